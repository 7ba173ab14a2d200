/*
 * Keeps the show being viewed as observable state and wraps the podcast network calls, each run on
 * the injected dispatcher. Most suspend methods execute a NetworkManager call and pass the
 * response and its body to parseNetworkResponse. The episode, join, rating and seen calls also
 * update state: the current show, a rating cache or the library. updateSubscription, toggleLike
 * and setCurrentPodcast change the show directly. setInstance must run before getInstance.
 */
package fm.app.moonbeam.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.PodcastRating
import fm.app.moonbeam.data.models.ShowDescription
import fm.app.moonbeam.data.models.ShowReviewsResponse
import fm.app.moonbeam.data.network.ClipsResponse
import fm.app.moonbeam.data.network.IsSubscribedResponse
import fm.app.moonbeam.data.network.JoinPodcastResponse
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.NetworkResponse
import fm.app.moonbeam.data.network.TipResponse
import fm.app.moonbeam.data.network.parseNetworkResponse
import fm.app.moonbeam.extensions.postUpdate

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PodcastRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val networkManager: NetworkManager = NetworkManager.getInstance()
) {

    companion object {
        private const val PAGE_SIZE = 20

        /**
         * Each setInstance call replaces this, which drops the current show and any cached
         * ratings.
         */
        private var repositoryInstance: PodcastRepository? = null

        fun setInstance() {
            repositoryInstance = PodcastRepository()
        }

        fun getInstance(): PodcastRepository = repositoryInstance
            ?: throw IllegalStateException("Podcast repository must be initialized on app start")
    }

    /**
     * Written only by setCurrentPodcast, so it can differ from currentPodcastShow after
     * getPodcastEpisodes or joinPodcast post new values.
     */
    private var currentPodcast: Podcast = Podcast()
    /**
     * Keyed by the requested id, which may be null. Entries are never removed while this instance
     * lives.
     */
    private val podcastRatingMap: HashMap<String?, PodcastRating> = HashMap()

    private val _currentPodcastShow: MutableLiveData<Podcast> = MutableLiveData()
    val currentPodcastShow: LiveData<Podcast> get() = _currentPodcastShow

    fun setCurrentPodcast(podcast: Podcast) {
        // A show with the same id that already has episodes is kept, so loaded pages survive
        // reopening it. A new id, or null or empty episodes, replaces it. This uses setValue, so
        // it must run on the main thread.
        if (podcast.id != currentPodcastShow.value?.id || currentPodcastShow.value?.episodes.isNullOrEmpty()) {
            this.currentPodcast = podcast
            _currentPodcastShow.value = podcast
        }
    }

    fun getCurrentPodcast(): Podcast = currentPodcast

    fun updateSubscription(isSubscribed: Boolean) {
        // Changes the flag on the held object in place. If no show is loaded, nothing is set.
        currentPodcastShow.value?.isSubscribed = isSubscribed
        _currentPodcastShow.postUpdate()
    }

    fun toggleLike() {
        // A null isLiked becomes true; otherwise the flag is flipped.
        currentPodcastShow.value?.isLiked = currentPodcastShow.value?.isLiked?.not() ?: true
        _currentPodcastShow.postUpdate()
    }

    suspend fun getPodcastEpisodes(
        id: String?,
        page: Int,
        sortOption: SortOption?
    ): NetworkResponse<Podcast> {
        return withContext(dispatcher) {
            // A null id falls back to the current show's id, and a null sort falls back to newest
            // to oldest.
            val response = networkManager.execute(
                networkManager.getPodcastEpisodes(
                    id ?: currentPodcastShow.value?.id,
                    SessionRepository.getInstance().getUser()?.id,
                    PAGE_SIZE,
                    page,
                    sortOption?.value ?: SortOption.NEWEST_TO_OLDEST.value
                )
            )

            val podcast = response.body()

            if (response.isSuccessful && podcast != null) {
                // Page 1, a different show, or no loaded episodes replaces the whole value.
                // Example: A and B are loaded and page 2 returns B and C, so only C is appended
                // and hasNext is copied from the response.
                if (_currentPodcastShow.value?.id != podcast.id || _currentPodcastShow.value?.episodes.isNullOrEmpty() || page == 1) {
                    // postValue is used because this runs on the dispatcher thread, not the main
                    // thread.
                    _currentPodcastShow.postValue(podcast)
                } else {
                    // Later pages of the same show: append only episodes not loaded yet
                    podcast.episodes?.forEach { episode ->
                        if (_currentPodcastShow.value?.episodes?.firstOrNull { it.id == episode.id } == null) {
                            // Adds to the held list in place; this branch posts no new value.
                            _currentPodcastShow.value?.episodes?.add(episode)
                        }
                    }
                    _currentPodcastShow.value?.hasNext = podcast.hasNext
                }
            }

            // The caller gets the parsed result whether or not the show state changed.
            return@withContext parseNetworkResponse(response, podcast)
        }
    }

    suspend fun getEpisode(id: String?): NetworkResponse<Episode> {
        // Like the fetches below it, this touches no repository state and returns only what
        // parseNetworkResponse builds.
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.fetchEpisode(id))
            val episode = response.body()

            return@withContext parseNetworkResponse(response, episode)
        }
    }

    suspend fun getClip(id: String?): NetworkResponse<Clip> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.fetchClip(id))
            val clip = response.body()

            return@withContext parseNetworkResponse(response, clip)
        }
    }

    suspend fun getShowClips(
        podcastId: String?,
        offset: Int,
        sortBy: String?,
    ): NetworkResponse<ClipsResponse> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.getShowClips(podcastId, offset, sortBy))
            val body = response.body()

            return@withContext parseNetworkResponse(response, body)
        }
    }

    suspend fun fetchShowDescription(podcastId: String?): NetworkResponse<ShowDescription> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.fetchShowDescription(podcastId))
            val body = response.body()

            return@withContext parseNetworkResponse(response, body)
        }
    }

    suspend fun fetchShowReviews(podcastId: String?, page: Int): NetworkResponse<ShowReviewsResponse> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.fetchShowReviews(podcastId, page))
            val body = response.body()

            return@withContext parseNetworkResponse(response, body)
        }
    }

    suspend fun isUserSubscribed(body: Map<String, Any>?): NetworkResponse<IsSubscribedResponse> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.isUserSubscribed(body))
            val responseBody = response.body()

            return@withContext parseNetworkResponse(response, responseBody)
        }
    }

    suspend fun joinPodcast(body: Map<String, Any>?): NetworkResponse<JoinPodcastResponse> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.joinPodcast(body))
            val responseBody = response.body()

            // Only a successful response changes the show; a failure leaves it untouched.
            if (response.isSuccessful) {
                _currentPodcastShow.value?.apply {
                    // Posts a copy with isJoined from the response, or false when the body or its
                    // podcast is missing. Nothing is posted when no show is loaded.
                    _currentPodcastShow.postValue(copy(isJoined = responseBody?.podcast?.isJoined ?: false))
                }
            }

            return@withContext parseNetworkResponse(response, responseBody)
        }
    }

    suspend fun tipPodcast(body: Map<String, Any>?): NetworkResponse<TipResponse> {
        return withContext(dispatcher) {
            val call = networkManager.execute(networkManager.tipPodcast(body))
            val response = call.body()

            return@withContext parseNetworkResponse(call, response)
        }
    }

    suspend fun getPodcastAvgRating(id: String?): NetworkResponse<PodcastRating> {
        return withContext(dispatcher) {
            val cachedRating = podcastRatingMap[id]
            // An entry whose ratingAverage is null counts as a miss, so it is fetched again.
            if (cachedRating == null || cachedRating.ratingAverage == null) {
                val response = networkManager.execute(networkManager.getPodcastAverageRating(id))
                val rating = response.body()

                // Any non-null body is cached, even from an unsuccessful response. A null body
                // leaves an older entry in place.
                if (rating != null) {
                    podcastRatingMap[id] = rating
                }

                return@withContext parseNetworkResponse(response, rating)
            }

            // A cache hit is wrapped as a success without any network call.
            return@withContext NetworkResponse(success = true, data = cachedRating)
        }
    }

    suspend fun markPodcastAsSeen(id: String?) {
        withContext(dispatcher) {
            // The user id falls back to 0 when no user is signed in, and the id is sent as a
            // one-element list.
            val response = networkManager.execute(
                networkManager.markPodcastAsSeen(
                    mapOf(
                        "user_id" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                        "shows" to listOf(id)
                    )
                )
            )

            // The library entry is updated only on success. A failure returns nothing to the
            // caller.
            if (response.isSuccessful) {
                LibraryRepository.getInstance().markPodcastAsSeen(id)
            }
        }
    }

    fun clearPodcastEpisodes() {
        // Clearing leaves the list empty, so the next getPodcastEpisodes or setCurrentPodcast call
        // for the same show replaces the value instead of appending.
        _currentPodcastShow.value?.episodes?.clear()
        // Set to true so paging can start again from the first page.
        _currentPodcastShow.value?.hasNext = true
    }
}
