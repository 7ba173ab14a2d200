/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method builds one request from
 * its annotations and returns a Call that does nothing until the caller executes or enqueues it.
 * The configured converter then parses the reply into the named model. Paths without a leading
 * slash resolve under the base URL's own path, those with one resolve from the host root, and one
 * method carries a full URL of its own. Paged list calls return wrapper types such as
 * ClipsResponse, which hold a count, next and previous links, and the results.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.CheckForUpdateResponse
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.ClipLikeStatus
import fm.app.moonbeam.data.models.DeviceInfo
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.EpisodeNotificationRequestModel
import fm.app.moonbeam.data.models.LikedPlaylistsResponse
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.PodcastRating
import fm.app.moonbeam.data.models.ShowDescription
import fm.app.moonbeam.data.models.ShowReviewsResponse
import fm.app.moonbeam.data.models.TopicMap
import fm.app.moonbeam.data.models.User
import fm.app.moonbeam.data.models.UserClipActivityData
import fm.app.moonbeam.data.models.UserEpisodeActivityData
import fm.app.moonbeam.data.models.UserPodcastActivityData

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Without this, parameter types such as Map<String, Any?> can get wildcard types in their Java
 * signatures, and Retrofit refuses wildcard parameter types when it builds the service.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null userId asks for
     * categories with no user_id parameter at all.
     */
    @GET("v2/user/category/")
    fun fetchDiscoverCategories(
        @Query("user_id") userId: Int?,
        @Query("page") page: Int
    ): Call<DiscoverResponse>

    @GET("v1/shows/genres/fetch/")
    fun fetchTopicMap(): Call<TopicMap>

    @GET("v1/user/favorite_tags/{id}/")
    fun fetchUserTopics(
        @Path("id") userId: Int
    ): Call<Map<String, List<String>>>

    /**
     * The map is serialised as the JSON body, and the reply has the same shape as fetchUserTopics:
     * string keys mapped to lists of strings.
     */
    @POST("v1/user/favorite_tags/")
    fun saveTopics(@Body data: Map<String, Any?>): Call<Map<String, List<String>>>

    /**
     * The size argument is sent as limit, next to a page number.
     */
    @GET("v2/user/playlist/")
    fun fetchPlaylists(
        @Query("user_id") userId: Int?,
        @Query("page") page: Int,
        @Query("limit") size: Int
    ): Call<PlaylistResponse>

    @GET("v2/user/playlist/likes/{id}")
    fun getLikedPlaylists(
        @Path("id") userId: Int,
        @Query("page") page: Int
    ): Call<LikedPlaylistsResponse>

    /**
     * Retrofit throws while building the request if a path value is null, so playlistId must be
     * set even though its type allows null. The value is URL-encoded, so a slash in it cannot
     * split the path.
     */
    @GET("v2/user/playlist/{id}/")
    fun getPlaylistClips(
        @Path("id") playlistId: String?,
        @Query("user_id") userId: Int?,
        @Query("size") size: Int,
        @Query("page") page: Int
    ): Call<Playlist>

    @GET("v2/user/playlist/featured_playlist/")
    fun fetchFeaturedPlaylists(): Call<ArrayList<Playlist>>

    @POST("v2/user/playlist/likes/")
    fun updatePlaylistLikeStatus(@Body request: Map<String, Any?>): Call<Playlist>

    /**
     * The url argument travels as a query parameter and Retrofit percent-encodes it, so a full URL
     * with its own ? and & reaches the server as one value.
     */
    @GET("v1/shows/episodes/get_audio/")
    fun fetchEpisodeS3AudioUrl(
        @Query("episode_id") episodeId: String,
        @Query("url") url: String
    ): Call<EpisodeS3UrlResponse>

    /**
     * The Authorization header value is supplied by the caller for this request, and the clip
     * fields form the JSON body.
     */
    @POST("v2/shows/episodes/beam/")
    fun createNewClip(
        @Header("Authorization") authToken: String,
        @Body clip: Map<String, Any?>
    ): Call<Clip>

    @GET("v2/shows/multi_search")
    fun searchQuery(
        @Query("search") searchQuery: String?,
        @Query("page") page: Int
    ): Call<SearchResponse>

    @POST("v2/user/subscriptions/")
    fun updateShowSubscription(@Body data: Map<String, Any?>): Call<Podcast>

    /**
     * Pages by offset and limit rather than by page number. Kotlin callers that omit limit get 10,
     * so walking the clips means offsets 0, 10, 20 and so on.
     */
    @GET("v3/shows/show/clips/")
    fun getShowClips(
        @Query("podcast") podcastId: String?,
        @Query("offset") offset: Int,
        @Query("ordering") ordering: String?,
        @Query("limit") limit: Int = 10
    ): Call<ClipsResponse>

    /**
     * Returns the podcast with a page of its episodes. sort_by has no default here, unlike the
     * list calls below that default to SortOption.NEWEST_TO_OLDEST's value.
     */
    @GET("v2/shows/podcasts/{id}/")
    fun getPodcastEpisodes(
        @Path("id") podcastId: String?,
        @Query("user_id") userId: Int?,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort_by") ordering: String
    ): Call<Podcast>

    @POST("v1/user/join/")
    fun joinPodcast(@Body data: Map<String, Any?>?): Call<JoinPodcastResponse>

    @POST("v1/user/podcast/is_subscribed/")
    fun isUserSubscribed(@Body data: Map<String, Any?>?): Call<IsSubscribedResponse>

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * prefix on the base URL. The same holds for every slash-prefixed path below.
     */
    @GET("/v1/accounts/user-devices/validate_version/")
    fun checkForUpdates(
        @Query("platform") platform: String?,
        @Query("version") version: String
    ): Call<CheckForUpdateResponse>

    // DELETE with a form body, which @DELETE does not allow
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/v1/user/clips_likes_dislikes/{id}/", hasBody = true)
    fun deleteClipLikeStatus(@Path("id") clipId: String?, @Field("user") user: Int): Call<ClipLikeStatus>

    @POST("/v1/user/clips_likes_dislikes/")
    fun setClipLikeStatus(@Body data: Map<String, Any?>?): Call<ClipLikeStatus>

    /**
     * The tab parameter is sent as EPISODES unless the caller passes another value.
     */
    @GET("/v1/user/library/")
    fun fetchAllEpisode(
        @Query("user_id") userId: Int,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String,
        @Query("tab") tab: String = "EPISODES"
    ): Call<EpisodeResponse>

    @POST("v2/shows/report-clips/")
    fun reportClip(@Body data: Map<String, Any?>): Call<JSONObject>

    /**
     * When sortBy is omitted, SortOption.NEWEST_TO_OLDEST's value goes out as sort_by. The other
     * calls with this default behave the same way.
     */
    @GET("/v2/user/episode/likes/{id}/")
    fun fetchLikedEpisodes(
        @Path("id") userId: Int,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String = SortOption.NEWEST_TO_OLDEST.value
    ): Call<EpisodeResponse>

    @GET("/v2/user/clip/likes/{id}/")
    fun fetchLikedClips(
        @Path("id") userId: Int,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String = SortOption.NEWEST_TO_OLDEST.value
    ): Call<ClipsResponse>

    /**
     * The platform query defaults to mobile, and a null clipId makes Retrofit throw before any
     * request is sent.
     */
    @GET("v3/shows/clip/beam/{id}/")
    fun fetchClip(
        @Path("id") clipId: String?,
        @Query("platform") platform: String = "mobile"
    ): Call<Clip>

    /**
     * Despite the argument names, page is sent as offset and size as limit. For example, a size of
     * 20 with page 40 asks for limit=20 and offset=40.
     */
    @GET("v2/shows/episodes/trending/")
    fun fetchTrendingEpisodes(
        @Query("user_id") id: Int,
        @Query("limit") size: Int,
        @Query("offset") page: Int,
        @Query("sort_by") sortBy: String = SortOption.NEWEST_TO_OLDEST.value
    ): Call<EpisodeResponse>

    @GET("v1/shows/episodes/{id}/")
    fun fetchEpisode(@Path("id") episodeId: String?): Call<Episode>

    @POST("v2/user/episode/likes/")
    fun updateEpisodeLikeStatus(@Body data: Map<String, Any?>): Call<Episode>

    @POST("v2/user/clip/likes/")
    fun updateClipSaveStatus(@Body data: Map<String, Any?>): Call<Clip>

    /**
     * Typed as Unit, so no model is built from the reply.
     */
    @POST("v2/user/subscriptions/notification/")
    fun updateEpisodeNotificationState(@Body data: EpisodeNotificationRequestModel): Call<Unit>

    @GET("v1/user/subscriptions/{id}/")
    fun fetchPodcast(@Path("id") userId: Int): Call<SubscriptionResponse>

    @GET("v2/user/subscriptions/{id}/")
    fun fetchSubscribedShows(
        @Path("id") userId: Int,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String = SortOption.NEWEST_TO_OLDEST.value
    ): Call<ShowsResponse>

    @GET("v2/user/subscriptions/{id}/new_episodes/")
    fun fetchShowsWithNewEpisodes(
        @Path("id") userId: Int,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String = SortOption.NEWEST_TO_OLDEST.value
    ): Call<PodcastWithNewEpisodeResponse>

    @GET("v2/accounts/users/{id}/")
    fun fetchUserDetails(@Path("id") userId: Int): Call<User>

    /**
     * Sign-up and the login calls below take flat string-to-string maps as their JSON bodies and
     * return a LoginResponse.
     */
    @POST("rest-auth/registration/")
    fun sigUpUser(@Body data: Map<String, String>?): Call<LoginResponse>

    @POST("rest-auth/google/")
    fun googleLogin(@Body data: Map<String, String>?): Call<LoginResponse>

    @POST("rest-auth/facebook/")
    fun facebookLogin(@Body data: Map<String, String>?): Call<LoginResponse>

    @POST("rest-auth/login/")
    fun loginUser(@Body data: Map<String, String>?): Call<LoginResponse>

    @POST("rest-auth/logout/")
    fun logout(@Body data: Map<String, Any?>?): Call<JSONObject>

    @POST("rest-auth/password/reset/")
    fun resetPassword(@Body data: Map<String, String>?): Call<ForgotPasswordResponse>

    @POST("v2/user/user-episodes/history/")
    fun sendUserEpisodeActivityData(
        @Body data: UserEpisodeActivityData
    ): Call<Unit>

    @POST("v2/user/user-episodes/history/mark_as_seen/")
    fun markPodcastAsSeen(@Body data: Map<String, Any?>): Call<Unit>

    @POST("v2/user/user-clips/history/")
    fun sendUserClipActivityData(@Body data: UserClipActivityData): Call<Unit>

    @POST("v2/user/user-podcasts/history/")
    fun sendUserPodcastActivityData(@Body data: UserPodcastActivityData): Call<Unit>

    /**
     * Sends a PATCH to the clip with the caller's fields as the body, not an HTTP DELETE. The
     * Authorization header is supplied per call.
     */
    @PATCH("v1/console/clips/{clip_id}/")
    fun deleteClip(
        @Header("Authorization") authToken: String,
        @Path("clip_id") clipId: String,
        @Body data: Map<String, Any?>
    ): Call<JSONObject>

    /**
     * pageOffset is sent as offset and size as limit, and the Authorization header comes from the
     * caller as with the other console calls.
     */
    @GET("v1/console/clips/")
    fun fetchCreatedClip(
        @Header("Authorization") authToken: String,
        @Query("user") userId: Int,
        @Query("limit") size: Int,
        @Query("offset") pageOffset: Int,
        @Query("sort_by") sortBy: String = SortOption.NEWEST_TO_OLDEST.value
    ): Call<ClipsResponse>

    @GET("v1/shows/podcasts/host")
    fun fetchShowDescription(@Query("id") showId: String?): Call<ShowDescription>

    @GET("v1/shows/podcasts/reviews")
    fun fetchShowReviews(@Query("id") showId: String?, @Query("page") page: Int): Call<ShowReviewsResponse>

    @GET("/v1/shows/podcasts/avg_rating/")
    fun getShowAverageRating(@Query("id") id: String?): Call<PodcastRating>

    /**
     * user_id, page and explicit are each dropped from the URL when null. A true explicit goes out
     * as explicit=true, while genre and exclude_popular are always sent.
     */
    @GET("v4/shows/episodes/beam/")
    fun beam(@Query("user_id") userId: Int?,
        @Query("genre") randomTag:String,
        @Query("size") size: Int,
        @Query("page") page: Int?,
        @Query("explicit") explicit: Boolean?,
        @Query("exclude_popular") excludePopularToday:Boolean
    ): Call<ClipsResponse>

    /**
     * A full URL in the annotation makes Retrofit ignore the base URL for this call, so it goes to
     * a separate host with clipId filling the last path segment.
     */
    @GET("https://render.audio-host.example/render/{id}")
    fun renderCLip(@Path("id") clipId: String): Call<RenderResponse>

    @POST("v3/payments/tip/")
    fun tipPodcast(@Body data: Map<String,Any?>?): Call<TipResponse>

    @POST("v2/user/import/")
    fun importPodcast(@Body data: Map<String, Any?>): Call<List<Podcast>>

    @POST("v2/user/import/subscribe/")
    fun subscribeToImports(@Body data: Map<String, Any?>): Call<List<Podcast>>

    /**
     * id is typed nullable, but a null path value makes Retrofit throw when the request is built.
     */
    @GET("/v1/accounts/user-devices/{id}/get_refresh_token/")
    fun refreshToken(@Path("id") id: Int?): Call<RefreshResponse>

    /**
     * Multipart overload for the user endpoint. profilePic is a prebuilt part that carries its own
     * name, and the text fields are named parts. Retrofit skips any null part, so leaving
     * profilePic at its null default sends only the name fields.
     */
    @PUT("v1/accounts/users/{id}/")
    @Multipart
    fun updateUserDetails(
        @Path("id") userId: Int,
        @Part profilePic: MultipartBody.Part? = null,
        @Part("first_name") firstName: RequestBody?,
        @Part("last_name") lastName: RequestBody?,
        @Part("username") username: RequestBody?
    ): Call<User>

    /**
     * JSON overload of the same PUT. Kotlin picks it over the multipart one when a map is passed
     * instead of parts.
     */
    @PUT("v1/accounts/users/{id}/")
    fun updateUserDetails(
        @Path("id") userId: Int,
        @Body data: Map<String, Any?>
    ): Call<User>

    /**
     * deviceId fills the path and must not be null. The body map is sent as JSON to toggle the
     * device's notification subscription.
     */
    @PATCH("v1/accounts/user-devices/{id}/subscribe_notification/")
    fun toggleNotification(
        @Path("id") deviceId: String?,
        @Body body: Map<String, Any?>?
    ): Call<DeviceInfo>

    @GET("v1/shows/recommendations/")
    fun fetchRecommendedEpisodes(
        @Query("user_id") userId: Int,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String = SortOption.NEWEST_TO_OLDEST.value
    ): Call<RecommendedEpisodeResponse>
}
