/*
 * Builds one shared OkHttp and Retrofit stack for the backend API and exposes each endpoint as a
 * method that returns an unexecuted Retrofit Call. Callers get the singleton from getInstance,
 * pick an endpoint method to obtain a Call, and pass it to execute. execute runs the Call
 * synchronously on the calling thread and turns thrown exceptions into a 503 error response. It
 * also records reachability in SessionRepository's isConnectivityOk flag, which other code reads.
 * The client's cookie jar lives only in memory, so cookies set by one call are sent on later calls
 * in the same process and are lost when the process ends.
 */
package fm.app.moonbeam.data.network

import com.google.gson.GsonBuilder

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
import fm.app.moonbeam.data.repositories.SessionRepository

import java.net.ConnectException
import java.net.CookieManager
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.Unit

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.JavaNetCookieJar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

/**
 * The private constructor means getInstance is the only way to obtain an instance.
 */
class NetworkManager private constructor() {

    private val apiClientBuilder : OkHttpClient.Builder
    private val apiService: ApiService

    companion object {
        /**
         * Created on the first getInstance call and then reused, so every caller shares the same
         * client, cookie store and ApiService.
         */
        private var instance: NetworkManager? = null

        fun getInstance(): NetworkManager {
            if (instance == null) {
                instance =
                    NetworkManager()
            }
            return instance!!
        }
    }


    init {

        // A read timeout of 0 disables that timeout in OkHttp, so a slow response waits
        // indefinitely. A connect attempt gives up after 15 seconds; the exception it throws is
        // caught in execute and becomes a 503.
        apiClientBuilder = OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .cookieJar(JavaNetCookieJar(CookieManager())) //Keeps cookies in an in-memory cookie manager
        val logging = HttpLoggingInterceptor() //For logging
        // At Level.NONE this interceptor writes nothing; raising the level here is the only switch
        // for request and response logging.
        logging.level = HttpLoggingInterceptor.Level.NONE
        apiClientBuilder.addInterceptor(logging)
        // When set, every call (the render host's absolute URL included) goes to this base instead.
        val baseUrl = System.getProperty("moonbeam.api.baseUrl")
        baseUrl?.toHttpUrl()?.let { base ->
            apiClientBuilder.addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(request.newBuilder().url(request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build())
            }
        }
        // setLenient lets Gson accept loosely formed JSON, such as unquoted names, instead of
        // failing the conversion.
        val gson = GsonBuilder().setLenient().create()
        // Retrofit resolves ApiService's relative endpoint paths against this base. Retrofit
        // rejects a base URL whose path does not end in '/', so an override property must end with
        // one too.
        apiService = Retrofit.Builder()
            .baseUrl(baseUrl ?: "https://api.app-backend.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(apiClientBuilder.build())
            .build()
            .create(ApiService::class.java)

    }

    /**
     * Always returns a Response and never throws: either the server's real reply or a synthetic
     * 503 built from the caught exception.
     */
    fun <T> execute(call: Call<T>, expectUnAuthorization: Boolean = false): Response<T> {
        var response: Response<T>
        try {
            // Blocks the calling thread until the reply arrives. A Retrofit Call can run only
            // once, so passing a Call that was already executed or enqueued throws here and comes
            // back as the 503 below.
            response = call.execute()
            if(!expectUnAuthorization && response.code() == 401){
            }
            // Any completed exchange counts as reachable, including 4xx and 5xx replies.
            SessionRepository.getInstance().isConnectivityOk = true
        } catch (e : Exception){
            Timber.e(e)
            // Only these two exception types mark the device offline. Other failures, such as
            // timeouts, still produce a 503 but leave the flag as it was.
            if(e is ConnectException || e is UnknownHostException)
                    SessionRepository.getInstance().isConnectivityOk = false
            // The synthetic 503 lets callers handle every failure through response.code() and
            // errorBody() alone. Its text/plain body is "Server not available: " followed by the
            // exception message, which may be null.
            response = Response.error(503, textToResponseBody("Server not available: ${e.message}"))
        }
        return response
    }

    private fun textToResponseBody(text: String): ResponseBody {
        return text.toResponseBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * Every method from here down only builds a Call. Nothing reaches the network until that Call
     * goes through execute or is enqueued.
     */
    fun refreshToken(userId: Int?): Call<RefreshResponse> = apiService.refreshToken(userId)
    //Registration
    fun loginUser(body: Map<String, String>?): Call<LoginResponse> = apiService.loginUser(body)
    fun logout(body: Map<String, Any>?): Call<JSONObject> = apiService.logout(body)
    fun googleLogin(body: Map<String, String>?): Call<LoginResponse> = apiService.googleLogin(body)
    fun facebookLogin(body: Map<String, String>?): Call<LoginResponse> = apiService.facebookLogin(body)
    fun registerUser(body: Map<String, String>?): Call<LoginResponse> = apiService.sigUpUser(body)

    fun resetPassword(body: Map<String, String>?): Call<ForgotPasswordResponse> = apiService.resetPassword(body)

    fun fetchUserDetails(userId: Int): Call<User> = apiService.fetchUserDetails(userId)

    /**
     * Sends the fields as one body map. The overload below sends them as multipart parts, so an
     * avatar file can be uploaded.
     */
    fun updateUserDetails(userId: Int, body: Map<String, Any>): Call<User> = apiService.updateUserDetails(userId, body)

    fun updateUserDetails(userId: Int, avatar: MultipartBody.Part?, firstName: RequestBody?, lastName: RequestBody?, username: RequestBody?): Call<User>  = apiService.updateUserDetails(userId, avatar, firstName, lastName, username)

    fun fetchPodcast(userId: Int): Call<SubscriptionResponse> = apiService.fetchPodcast(userId)

    fun searchQuery(searchQuery: String?, page: Int): Call<SearchResponse> = apiService.searchQuery(searchQuery, page)

    fun fetchEpisode(episodeId: String?): Call<Episode> = apiService.fetchEpisode(episodeId)

    fun isUserSubscribed(body: Map<String, Any>?): Call<IsSubscribedResponse> = apiService.isUserSubscribed(body)

    fun joinPodcast(body: Map<String, Any>?): Call<JoinPodcastResponse> = apiService.joinPodcast(body)

    fun importPodcast(body: Map<String, Any>): Call<List<Podcast>> = apiService.importPodcast(body)

    fun subscribeToImports(body: Map<String, Any>): Call<List<Podcast>> = apiService.subscribeToImports(body)

    fun getPodcastEpisodes(podcastId: String?, userId: Int?, size: Int, page: Int, sortBy: String): Call<Podcast> = apiService.getPodcastEpisodes(podcastId, userId, size, page, sortBy)

    fun fetchSubscribedShows(userId: Int, size: Int, page: Int): Call<ShowsResponse> = apiService.fetchSubscribedShows(userId, size, page)

    fun fetchLikedEpisode(userId: Int, size: Int, page: Int): Call<EpisodeResponse> = apiService.fetchLikedEpisodes(userId, size, page)

    fun fetchLikedClips(userId: Int, size: Int, page: Int): Call<ClipsResponse> = apiService.fetchLikedClips(userId, size, page)
    
    /**
     * Unlike most endpoints, this one has the caller supply the token per call, and pages by
     * offset instead of page number.
     */
    fun fetchCreatedClips(token: String, userId: Int, size: Int, offset: Int): Call<ClipsResponse> = apiService.fetchCreatedClip(token, userId, size, offset)

    fun fetchAllEpisode(userId: Int, size: Int, page: Int, sortBy: String): Call<EpisodeResponse> = apiService.fetchAllEpisode(userId, size, page, sortBy)

    fun fetchShowsWithNewEpisodes(userId: Int, size: Int, page: Int): Call<PodcastWithNewEpisodeResponse> = apiService.fetchShowsWithNewEpisodes(userId, size, page)

    fun fetchRecommendedEpisodes(userId: Int, size: Int, page: Int): Call<RecommendedEpisodeResponse> = apiService.fetchRecommendedEpisodes(userId, size, page)

    fun fetchTrendingEpisodes(userId: Int, size: Int, offset: Int): Call<EpisodeResponse> = apiService.fetchTrendingEpisodes(userId, size, offset)

    fun updateShowSubscription(body: Map<String, Any>): Call<Podcast> = apiService.updateShowSubscription(body)

    fun updateEpisodeLikeStatus(body: Map<String, Any?>): Call<Episode> = apiService.updateEpisodeLikeStatus(body)

    fun setClipLikeStatus(body: Map<String, Any> ): Call<ClipLikeStatus> = apiService.setClipLikeStatus(body)
    /**
     * The arguments reach ApiService in the order clipId, userId, the reverse of this signature.
     */
    fun deleteClipLikeStatus(userId: Int, clipId: String ): Call<ClipLikeStatus> = apiService.deleteClipLikeStatus(clipId, userId)

    /**
     * ApiService takes genre before size and page, so the argument order differs from this
     * signature. userId, page and explicit may be null.
     */
    fun beam(userId: Int?, size: Int, page: Int?, genre: String, explicit: Boolean?, excludePopular: Boolean): Call<ClipsResponse> = apiService.beam(userId,  genre, size, page, explicit, excludePopular)

    fun fetchTopicMap(): Call<TopicMap> = apiService.fetchTopicMap()

    fun saveTopics(body: Map<String, Any>): Call<Map<String, List<String>>> = apiService.saveTopics(body)

    fun fetchUserTopics(userId: Int): Call<Map<String, List<String>>> = apiService.fetchUserTopics(userId)

    fun tipPodcast(body: Map<String, Any>?): Call<TipResponse> = apiService.tipPodcast(body)

    fun reportClip(body: Map<String, Any>): Call<JSONObject> = apiService.reportClip(body)

    fun fetchClip(clipId: String?): Call<Clip> = apiService.fetchClip(clipId)

    fun getPodcastAverageRating(id: String?): Call<PodcastRating> = apiService.getShowAverageRating(id)

    /**
     * Pages by offset, and this endpoint has no size argument.
     */
    fun getShowClips(podcastId: String?, offset: Int, sortBy: String?): Call<ClipsResponse> = apiService.getShowClips(podcastId,  offset, sortBy)

    fun renderCLip(clipId: String): Call<RenderResponse> = apiService.renderCLip(clipId)

    fun fetchShowDescription(podcastId: String?): Call<ShowDescription> = apiService.fetchShowDescription(podcastId)

    fun fetchShowReviews(podcastId: String?, page: Int): Call<ShowReviewsResponse> = apiService.fetchShowReviews(podcastId, page)

    fun fetchDiscoverCategories(userId: Int?, page: Int): Call<DiscoverResponse> = apiService.fetchDiscoverCategories(userId, page)

    fun fetchPlaylists(userId: Int?, page: Int, size: Int): Call<PlaylistResponse> = apiService.fetchPlaylists(userId, page, size)

    fun fetchFeaturedPlaylists(): Call<ArrayList<Playlist>> = apiService.fetchFeaturedPlaylists()

    fun getPlaylistClips(playlistId: String?, userId: Int?, size: Int, page: Int): Call<Playlist> = apiService.getPlaylistClips(playlistId, userId,  size, page)

    fun updatePlaylistLikeStatus(body: Map<String, Any> ) : Call<Playlist> = apiService.updatePlaylistLikeStatus(body)

    fun getLikedPlaylists(userId: Int, page: Int) : Call<LikedPlaylistsResponse> = apiService.getLikedPlaylists(userId, page)

    fun toggleNotification(deviceId: String?, body: Map<String, Any>?) : Call<DeviceInfo> = apiService.toggleNotification(deviceId, body)

    fun sendUserClipActivityData(body: UserClipActivityData) : Call<Unit> = apiService.sendUserClipActivityData(body)

    fun sendUserEpisodeActivityData(body: UserEpisodeActivityData) : Call<Unit> = apiService.sendUserEpisodeActivityData(body)

    fun sendUserPodcastActivityData(body: UserPodcastActivityData) : Call<Unit> = apiService.sendUserPodcastActivityData(body)

    /**
     * Because platform has a default and comes before the required version, a caller who wants
     * ANDROID must pass version by name, as in checkForUpdates(version = current).
     */
    fun checkForUpdates(platform: String = "ANDROID", version: String) : Call<CheckForUpdateResponse> = apiService.checkForUpdates(platform, version)

    fun updateEpisodeNotificationState(body: EpisodeNotificationRequestModel) : Call<Unit> = apiService.updateEpisodeNotificationState(body)


    fun updateClipSaveStatus(body: Map<String, Any?>): Call<Clip> = apiService.updateClipSaveStatus(body)

    fun markPodcastAsSeen(body: Map<String, Any>): Call<Unit> = apiService.markPodcastAsSeen(body)

    fun fetchEpisodeS3AudioUrl(episodeId: String, audioUrl: String): Call<EpisodeS3UrlResponse> = apiService.fetchEpisodeS3AudioUrl(episodeId, audioUrl)

    /**
     * The token is supplied by the caller, as with fetchCreatedClips and deleteClip.
     */
    fun createNewClip(token: String, body: Map<String, Any>): Call<Clip> = apiService.createNewClip(token, body)

    fun deleteClip(token: String, clipId: String, body: Map<String, Any?>): Call<JSONObject> = apiService.deleteClip(token, clipId, body)


}
