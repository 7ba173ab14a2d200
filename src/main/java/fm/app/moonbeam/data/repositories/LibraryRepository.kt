/*
 * Keeps in-memory lists of the user's library and feeds (subscribed shows, liked episodes, clips
 * and playlists, own clips, downloaded, finished and recently played episodes, new, recommended
 * and trending items) and keeps them in step with the Room database and the server. Each list is a
 * private mutable list exposed read-only and paired with a LiveData state that fetchers move
 * between NOT_UPDATED, LOADING_DATA, HAS_MORE_DATA, LOADED_ALL_DATA and ERROR. Paged fetchers seed
 * an empty list from the database, ask the server for the next page derived from the list size,
 * merge the results and choose the state from the server's count or has_next flag. Update methods
 * change server, database and list together, and logout and the clear methods reset lists and
 * states so the next fetch starts from the first page. One shared instance is created by
 * setInstance and returned by getInstance.
 */
package fm.app.moonbeam.data.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import fm.app.moonbeam.data.enums.LibraryUpdateState
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.ClipLikeStatus
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.EpisodeNotificationRequestModel
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.addDistinct
import fm.app.moonbeam.data.models.addDistinctAtStart
import fm.app.moonbeam.data.models.addDistinctOrReplaceExisting
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.NetworkResponse
import fm.app.moonbeam.data.network.SearchResponse
import fm.app.moonbeam.data.network.parseNetworkResponse
import fm.app.moonbeam.extensions.postUpdate
import fm.app.moonbeam.playerUtils.AudioUtil
import fm.app.moonbeam.playerUtils.UserActivityLogger
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.room.UpdateType
import fm.app.moonbeam.utils.Constants
import fm.app.moonbeam.utils.PreferencesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher and networkManager defaults let callers supply their own. All blocking database
 * and network work in the fetch and update methods runs inside withContext(dispatcher).
 */
class LibraryRepository(
    private val appContext: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val networkManager: NetworkManager = NetworkManager.getInstance()
) {

    /**
     * These getters return the backing mutable lists typed as List, not copies. A caller holding
     * one sees every later add, remove or clear made by this repository.
     */
    val subscribedShowList: List<Podcast> get() = _subscribedShowList
    val likedClipList: List<Clip> get() = _likedClipList //getOnly
    val myClipList: List<Clip> get() = _myClipList
    val likedEpisodeList: List<Episode> get() = _likedEpisodeList
    val recentlyPlayedEpisodeList: List<Episode> get() = _recentlyPlayedEpisodeList //getOnly
    val downloadedEpisodeList: List<Episode> get() = _downloadedEpisodeList //getOnly
    val finishedEpisodeList: List<Episode> get() = _finishedEpisodeList //getOnly
    val allSubscribedEpisodeList: List<Episode> get() = _allSubscribedEpisodeList //getOnly
    val likedPlaylists: List<Playlist> get() = _likedPlaylists
    val podcastWithNewEpisode: List<Podcast> get() = _podcastWithNewEpisode
    val recommendedEpisodes: List<Episode> get() = _recommendedEpisodes
    val trendingEpisodes: List<Episode> get() = _trendingEpisodes //getOnly

    /**
     * A null id gives false without scanning. Any other id is matched against the in-memory
     * subscribed list only, so the result depends on fetchSubscribedShows or
     * updateShowSubscription having filled that list.
     */
    fun isPodcastSubscribed(podcastId: String?): Boolean {
        return podcastId?.let {
            subscribedShowList.any { it.id == podcastId }
        } ?: run {
            false
        }
    }

    /**
     * Checks only the liked episodes already loaded in memory. Liked episodes on later server
     * pages are not seen until they are fetched.
     */
    fun isEpisodeLiked(episodeId: String): Boolean {
        return likedEpisodeList.any { it.id == episodeId }
    }

    /**
     * Clips are matched on clip_id, the same key that updateClipSaveStatus uses to add and remove
     * clips.
     */
    fun isClipLiked(clipId: String): Boolean {
        return likedClipList.any { it.clip_id == clipId }
    }

    /**
     * There is one state per list. The fetch methods read these values to skip a call while a load
     * is running or after everything has loaded, so setting a state back to NOT_UPDATED is what
     * allows a list to be fetched again.
     */
    val recentlyPlayedEpisodesUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)
    val showsUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)
    val episodesUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)
    val clipsUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)
    val myClipsUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)
    val allSubscribedEpisodesUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)
    val downloadedEpisodesUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)
    val likedPlaylistsUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)
    val podcastWithNewEpisodeUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)
    val recommendedEpisodeUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)
    val trendingEpisodeUpdateState = MutableLiveData(LibraryUpdateState.NOT_UPDATED)

    /**
     * Only updateEpisodeNotificationStatus sets this, moving it to LOADING before the request and
     * to COMPLETED after it, whether the request succeeded or not.
     */
    val updateNotificationLoadingState = MutableLiveData(LoadingState.EMPTY)

    private val _subscribedShowList = mutableListOf<Podcast>()
    /**
     * This list and the next are internal, so other classes in the module can change them directly
     * without updating any state LiveData.
     */
    internal val _likedEpisodeList = mutableListOf<Episode>()
    internal val _likedClipList: MutableList<Clip> = mutableListOf()
    private val _myClipList: MutableList<Clip> = mutableListOf()
    private val _recentlyPlayedEpisodeList = mutableListOf<Episode>()
    private val _downloadedEpisodeList = mutableListOf<Episode>()
    private val _finishedEpisodeList = mutableListOf<Episode>()
    private val _allSubscribedEpisodeList = mutableListOf<Episode>()
    private val _likedPlaylists = mutableListOf<Playlist>()
    private val _podcastWithNewEpisode = mutableListOf<Podcast>()
    private val _recommendedEpisodes = mutableListOf<Episode>()
    private val _trendingEpisodes = mutableListOf<Episode>()

    /**
     * Next 1-based page number, found by integer division of the loaded count. With a page size of
     * 20, 0 to 19 items give page 1 and 45 items give 45 / 20 + 1 = 3. A partly filled page
     * therefore asks for the same page again, and the results are merged with addDistinct.
     */
    private val subscribedShowPage get() = (_subscribedShowList.size / Constants.DEFAULT_PAGE_SIZE) + 1
    private val likedEpisodePage get() = (_likedEpisodeList.size / Constants.DEFAULT_PAGE_SIZE) + 1
    private val likedPlaylistPage get() = (_likedPlaylists.size / Constants.DEFAULT_PAGE_SIZE) + 1
    private val likedClipPage get() = (_likedClipList.size / Constants.DEFAULT_PAGE_SIZE) + 1
    private val allEpisodePage get() = (_allSubscribedEpisodeList.size / Constants.DEFAULT_PAGE_SIZE) + 1
    private val recommendEpisodePage get() = (_recommendedEpisodes.size / Constants.DEFAULT_PAGE_SIZE) + 1

    /**
     * Loads only while the in-memory list is empty, so the database is read once. After that,
     * updateDownloadedAudioSrc keeps the list current.
     */
    suspend fun fetchDownloadedEpisode() {
        if (downloadedEpisodeList.isEmpty()) {
            downloadedEpisodesUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            withContext(dispatcher) {
                val response = AppDatabase.instance.episodeDao().getAllDownloaded()
                _downloadedEpisodeList.addDistinct(response)
                downloadedEpisodesUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
            }
        }
    }

    /**
     * Writes the database first and then mirrors the change in memory. Only Episode values affect
     * the list: isDownloaded true moves the episode to the front, and false or null removes every
     * entry with that id.
     */
    suspend fun updateDownloadedAudioSrc(audioSrc: AudioSourceObject) {
        AppDatabase.instance.insertOrUpdateAudioSrc(audioSrc, UpdateType.DOWNLOAD)
        if (audioSrc is Episode) {
            if (audioSrc.isDownloaded == true) {
                _downloadedEpisodeList.addDistinctAtStart(audioSrc)
            } else {
                _downloadedEpisodeList.removeAll { it.id == audioSrc.id }
            }
            // Posted for every Episode so observers redraw after both adding and removing.
            downloadedEpisodesUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
        }

    }

    /**
     * Posts no state. The feed fetchers call it first so the finished episodes are in memory
     * before their own request. Like the downloaded list, it reads the database only while the
     * list is empty.
     */
    private suspend fun fetchFinishedEpisode() {
        if (finishedEpisodeList.isEmpty()) {
            withContext(dispatcher) {
                val response = AppDatabase.instance.episodeDao().getAllFinished()
                _finishedEpisodeList.addDistinct(response)
            }
        }
    }

    /**
     * Records the finish in the database and puts the episode at the front of the finished list.
     * It then signals the all-episodes and recently-played observers, because both show finished
     * status.
     */
    suspend fun updateFinishedAudioSrc(audioSrc: AudioSourceObject) {
        AppDatabase.instance.insertOrUpdateAudioSrc(audioSrc, UpdateType.FINISH)
        if (audioSrc is Episode) {
            _finishedEpisodeList.addDistinctAtStart(audioSrc)
            allSubscribedEpisodesUpdateState.postUpdate()
            recentlyPlayedEpisodesUpdateState.postUpdate()
            // When the auto_delete_played preference is set, the downloaded file for this episode
            // is also removed through the download tracker.
            if (PreferencesManager.getBoolean("auto_delete_played")) {
                AudioUtil.getDownloadTracker(appContext).deleteDownloaded(audioSrc)
            }
        }
    }

    /**
     * page overrides the page derived from the list size. The guard skips the call while a load is
     * running or after everything has loaded. To load again, the state has to be moved back first,
     * for example by clearSubscribedShows.
     */
    suspend fun fetchSubscribedShows(page: Int? = null) {
        // The guard reads showsUpdateState.value, while each change below is made with postValue.
        if (showsUpdateState.value != LibraryUpdateState.LOADED_ALL_DATA && showsUpdateState.value != LibraryUpdateState.LOADING_DATA) {
            showsUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            withContext(dispatcher) {
                // The database is the first source only while memory is empty. Server pages are
                // then merged on top and written back to the database.
                if (_subscribedShowList.isEmpty()) {
                    val response = AppDatabase.instance.podcastDao().getAll()
                    if (response.isNotEmpty()) {
                        _subscribedShowList.addDistinct(response)
                    }
                }
                // With no logged-in user the network step is skipped and the state goes back to
                // NOT_UPDATED, so a later call can load once a user is set.
                if (SessionRepository.getInstance().getUser()?.id == null) {
                    showsUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
                }
                SessionRepository.getInstance().getUser()?.id?.let { userId ->
                    val call = networkManager.fetchSubscribedShows(userId, Constants.DEFAULT_PAGE_SIZE, page?:subscribedShowPage)
                    val response = networkManager.execute(call)
                    val responseData = response.body()
                    // A successful reply with a body is merged and saved. Other replies fall
                    // through to the 404 and error branches below.
                    if (response.isSuccessful && responseData != null) {
                        responseData.results?.let { podcastList ->
                            _subscribedShowList.addDistinct(podcastList)
                            AppDatabase.instance.podcastDao().insertAllPodcast(*podcastList.toTypedArray())
                        }
                        // Compares the merged count with the server's total. Equal means done,
                        // fewer means more pages remain, and more means the local copy has entries
                        // the server no longer lists.
                        if (responseData.count != null) {
                            if (_subscribedShowList.size == responseData.count) {
                                showsUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                            } else if (_subscribedShowList.size < responseData.count) {
                                showsUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                            } else { //subscribed shows is more than response size
                                clearSubscribedShows()
                                AppDatabase.instance.podcastDao().nukeTable()
                                responseData.results?.let { podcastList ->
                                    _subscribedShowList.addDistinct(podcastList)
                                    AppDatabase.instance.podcastDao().insertAllPodcast(*podcastList.toTypedArray())
                                }
                                showsUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                            }
                        } else {
                            // With no count in the reply, the list is treated as complete.
                            showsUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                        }
                    } else {
                        // A 404 is treated as having no more shows rather than as an error.
                        if (response.code() == 404) {
                            showsUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                        } else {
                            showsUpdateState.postValue(LibraryUpdateState.ERROR)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other user lists, there is no database seed, no page override and no 404 case.
     * With no user id, the state stays LOADING_DATA because nothing posts a new one.
     */
    suspend fun fetchLikedPlaylists() {
        if (likedPlaylistsUpdateState.value != LibraryUpdateState.LOADED_ALL_DATA && likedPlaylistsUpdateState.value != LibraryUpdateState.LOADING_DATA) {
            likedPlaylistsUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            withContext(dispatcher) {
                SessionRepository.getInstance().getUser()?.id?.let { userId ->
                    val call = networkManager.getLikedPlaylists(userId, likedPlaylistPage)
                    val response = networkManager.execute(call)
                    val responseData = response.body()
                    if (response.isSuccessful && responseData != null) {
                        // The count branch only checks "fewer than total". If the merged size
                        // reaches or passes the count, the list is treated as complete.
                        responseData.results?.let { _likedPlaylists.addDistinct(it) }
                        if (responseData.count != null) {
                            if (_likedPlaylists.size < responseData.count) {
                                likedPlaylistsUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                            } else likedPlaylistsUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                        } else {
                            likedPlaylistsUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                        }
                    } else {
                        likedPlaylistsUpdateState.postValue(LibraryUpdateState.ERROR)
                    }
                }
            }
        }
    }

    /**
     * Works like fetchSubscribedShows with episodes: it seeds from the saved episodes in the
     * database, pages from likedEpisodePage unless page is given, and stores each page back into
     * the database.
     */
    suspend fun fetchLikedEpisode(page: Int? = null) {
        if (episodesUpdateState.value != LibraryUpdateState.LOADED_ALL_DATA && episodesUpdateState.value != LibraryUpdateState.LOADING_DATA) {
            episodesUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            withContext(dispatcher) {
                if (_likedEpisodeList.isEmpty()) {
                    val response = AppDatabase.instance.episodeDao().getAllSaved()
                    if (response.isNotEmpty()) {
                        _likedEpisodeList.addDistinct(response)
                    }
                }
                // With no user the state goes back to NOT_UPDATED before returning from
                // withContext, the same as when fetchSubscribedShows has no user.
                val userId = SessionRepository.getInstance().getUser()?.id ?: run {
                    episodesUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
                    return@withContext
                }
                val call = networkManager.fetchLikedEpisode(userId, Constants.DEFAULT_PAGE_SIZE, page?:likedEpisodePage)
                val response = networkManager.execute(call)
                val responseData = response.body()
                if (response.isSuccessful && responseData != null) {
                    responseData.results?.let { episodeList ->
                        _likedEpisodeList.addDistinct(episodeList)
                        AppDatabase.instance.episodeDao().insertAllEpisode(*episodeList.toTypedArray())
                    }
                    // Same three-way comparison as for shows. A larger local list is cleared
                    // through clearLikedEpisode and refilled from this reply.
                    if (responseData.count != null) {
                        if (_likedEpisodeList.size == responseData.count) {
                            episodesUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                        } else if (_likedEpisodeList.size < responseData.count) {
                            episodesUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                        } else {
                            //liked episodes are more than response size
                            clearLikedEpisode()
                            responseData.results?.let { episodeList ->
                                _likedEpisodeList.addDistinct(episodeList)
                                AppDatabase.instance.episodeDao().insertAllEpisode(*episodeList.toTypedArray())
                            }
                            episodesUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                        }
                    } else {
                        episodesUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                    }
                } else {
                    // A 404 means there are no more liked episodes, not an error.
                    if (response.code() == 404) {
                        episodesUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                    } else {
                        episodesUpdateState.postValue(LibraryUpdateState.ERROR)
                    }
                }
            }
        }
    }

    /**
     * This is the clip version of fetchLikedEpisode: it seeds from saved clips, pages with
     * likedClipPage, uses the same count comparison, and resets through clearLikedClips when the
     * local list is larger than the server's count.
     */
    suspend fun fetchLikedClips(page: Int? = null) {
        if (clipsUpdateState.value != LibraryUpdateState.LOADED_ALL_DATA&& clipsUpdateState.value!=LibraryUpdateState.LOADING_DATA) {
            clipsUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            withContext(dispatcher) {
                if (_likedClipList.isEmpty()) {
                    val response = AppDatabase.instance.clipDao().getAllSaved()
                    if (response.isNotEmpty()) {
                        _likedClipList.addDistinct(response)
                    }
                }
                val userId = SessionRepository.getInstance().getUser()?.id ?: run {
                    clipsUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
                    return@withContext
                }
                val call = networkManager.fetchLikedClips(userId, Constants.DEFAULT_PAGE_SIZE, page?:likedClipPage)
                val response = networkManager.execute(call)
                val responseData = response.body()
                if (response.isSuccessful && responseData != null) {
                    responseData.results?.let { clipList ->
                        _likedClipList.addDistinct(clipList)
                        AppDatabase.instance.clipDao().insertAllClips(*clipList.toTypedArray())
                    }
                    if (responseData.count != null) {
                        if (_likedClipList.size == responseData.count) {
                            clipsUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                        } else if (_likedClipList.size < responseData.count) {
                            clipsUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                        } else {
                            // Example: 12 clips cached and a server count of 10. Each cached clip
                            // is unmarked in the database, the list is emptied and refilled with
                            // this reply, and the state becomes HAS_MORE_DATA.
                            clearLikedClips()
                            responseData.results?.let { clipList ->
                                _likedClipList.addDistinct(clipList)
                                AppDatabase.instance.clipDao().insertAllClips(*clipList.toTypedArray())
                            }
                            clipsUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                        }
                    } else {
                        clipsUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                    }
                } else {
                    if (response.code() == 404) {
                        clipsUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                    } else {
                        clipsUpdateState.postValue(LibraryUpdateState.ERROR)
                    }
                }
            }
        }
    }

    /**
     * Pages by offset, not page number. By default the offset is the number of clips already held,
     * so 40 loaded clips request the next batch from offset 40.
     */
    suspend fun fetchMyClips(offset: Int? = null) {
        if (myClipsUpdateState.value != LibraryUpdateState.LOADED_ALL_DATA && myClipsUpdateState.value != LibraryUpdateState.LOADING_DATA) {
            myClipsUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            withContext(dispatcher) {
                // The auth token and user id fall back to fixed values when no session exists, so
                // the request is still sent.
                val headers = (SessionRepository.getInstance().getAuthToken()?.access ?: "") to (SessionRepository.getInstance().getUser()?.id ?: 0)
                val call = networkManager.fetchCreatedClips(headers.first, headers.second, Constants.DEFAULT_PAGE_SIZE, offset?: _myClipList.size)
                val response = networkManager.execute(call)
                val responseData = response.body()
                if (response.isSuccessful && responseData != null) {
                    // addDistinctOrReplaceExisting lets a repeated clip update the copy already
                    // held. The list is then sorted newest first by createdAtDate, whatever order
                    // the pages arrived in.
                    responseData.results?.let { clipList -> _myClipList.addDistinctOrReplaceExisting(clipList) }
                    _myClipList.sortByDescending { it.createdAtDate }
                    if (responseData.count != null) {
                        if (_myClipList.size < responseData.count) {
                            myClipsUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                        } else myClipsUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                    } else myClipsUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                } else myClipsUpdateState.postValue(LibraryUpdateState.ERROR)
            }
        }
    }

    /**
     * The reply decides the direction. A subscribed reply adds the show if its id is not already
     * held and saves it. Otherwise every entry whose id equals body["podcast"] is deleted from the
     * database and from memory. The parsed response is returned in every case.
     */
    suspend fun updateShowSubscription(body: Map<String, Any>): NetworkResponse<Podcast?> {
        return withContext(dispatcher) {
            val call = networkManager.updateShowSubscription(body)
            val response = networkManager.execute(call)
            val responseData = response.body()
            if (response.isSuccessful) {
                if (responseData != null && responseData.isSubscribed) {
                    // find returns null when the id is absent, which the elvis turns into Unit.
                    // The is Unit test is therefore true only when the show is not yet in the
                    // list.
                    val exists = _subscribedShowList.find { it.id == responseData.id } ?: Unit
                    if (exists is Unit) {
                        _subscribedShowList.add(responseData)
                    }
                    AppDatabase.instance.podcastDao().insertPodcast(responseData)
                } else {
                    // body["podcast"] is typed Any, so the comparison with it.id matches only when
                    // the caller passes the id in the same type as Podcast.id.
                    _subscribedShowList.find { it.id == body["podcast"] }?.let { AppDatabase.instance.podcastDao().delete(it) }
                    _subscribedShowList.removeAll { it.id == body["podcast"] }
                }
                // After success the all-episodes feed is cleared because it is built from the
                // subscriptions. The player repository receives the show id and the new subscribed
                // flag, which is null when the body is missing.
                showsUpdateState.postUpdate()
                clearAllEpisode()
                PlayerRepository.getInstance().updateEpisodeSubscription(body["podcast"].toString(), responseData?.isSubscribed)
            }
            return@withContext parseNetworkResponse(response, responseData)
        }
    }

    /**
     * Each show in body.shows gets its status written to the database and to the cached Podcast,
     * if that show is loaded. showsUpdateState is signalled once per show.
     */
    suspend fun updateEpisodeNotificationStatus(body: EpisodeNotificationRequestModel): NetworkResponse<Unit?> {
        return withContext(dispatcher) {
            updateNotificationLoadingState.postValue(LoadingState.LOADING)
            val call = networkManager.updateEpisodeNotificationState(body)
            val response = networkManager.execute(call)
            updateNotificationLoadingState.postValue(LoadingState.COMPLETED)
            val responseData = response.body()
            if (response.isSuccessful) {
                body.shows.forEach { requestModel ->
                    AppDatabase.instance.podcastDao().updatePodcastNotificationStatus(requestModel.status, requestModel.showId)
                    _subscribedShowList.find { it.id == requestModel.showId }?.notification =
                        requestModel.status
                    showsUpdateState.postUpdate()
                }
            }
            return@withContext parseNetworkResponse(response, responseData)
        }
    }

    /**
     * It first copies the new saved flag onto the first matching episode in the all-episodes feed,
     * treating a null reply as not saved. It then adds to or removes from the liked list and the
     * database, and reports the change to UserActivityLogger.
     */
    suspend fun updateEpisodeLikeStatus(body: Map<String, Any?>): NetworkResponse<Episode?> {
        return withContext(dispatcher) {
            val call = networkManager.updateEpisodeLikeStatus(body)
            val response = networkManager.execute(call)
            val responseData = response.body()
            if (response.isSuccessful) {
                for (episode in _allSubscribedEpisodeList) {
                    if (episode.id == body["episode"]) {
                        episode.isSaved = responseData?.isSaved == true
                        break
                    }
                }
                // When saved, the episode is added at the front only if its id is absent. The
                // database write with UpdateType.SAVE runs either way, so an existing row is
                // refreshed.
                if (responseData?.isSaved == true) {
                    val exists = _likedEpisodeList.find { it.id == responseData.id } ?: Unit
                    if (exists is Unit) {
                        _likedEpisodeList.addDistinctAtStart(responseData)
                    }
                    AppDatabase.instance.episodeDao().insertOrUpdateEpisode(responseData, UpdateType.SAVE)
                    UserActivityLogger.getInstance().addLikedEpisode(responseData.itemId)
                    episodesUpdateState.postUpdate()
                } else {
                    // The cached copy is marked unsaved before deleteOrUpdate so the database sees
                    // the cleared flag. The removal then drops every entry with that id.
                    _likedEpisodeList.find { it.id == body["episode"] }?.let {
                        it.isSaved = false
                        AppDatabase.instance.episodeDao().deleteOrUpdate(it, UpdateType.SAVE)
                    }
                    _likedEpisodeList.removeAll { it.id == body["episode"] }
                    UserActivityLogger.getInstance().removeLikedEpisode(responseData?.itemId)
                    episodesUpdateState.postUpdate()
                }
            }
            return@withContext parseNetworkResponse(response, responseData)
        }
    }

    /**
     * Memory only, with no database write. An episode already in the list keeps its position. A
     * new one goes to index 0, so the list stays most recent first.
     */
    fun addRecentlyPlayedEpisode(episode: Episode) {
        _recentlyPlayedEpisodeList.find { it.id == episode.id }
            ?: run {
                _recentlyPlayedEpisodeList.add(0, episode)
                recentlyPlayedEpisodesUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
            }
    }

    /**
     * The episode must already be in the list, because filter(...)[0] throws when no id matches.
     * The history flag is cleared and saved before the in-memory entry is removed.
     */
    suspend fun removeRecentlyPlayedEpisode(episode: Episode) {
        episode.isHistory = false
        AppDatabase.instance.episodeDao().insertOrUpdateEpisode(episode, UpdateType.HISTORY)
        recentlyPlayedEpisodesUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
        _recentlyPlayedEpisodeList.remove(_recentlyPlayedEpisodeList.filter { it.id == episode.id }[0])
        recentlyPlayedEpisodesUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
    }

    /**
     * This call and deleteClipLikeStatus only send the request and parse the reply. Neither
     * changes any list or state held here.
     */
    suspend fun setClipLikeStatus(body: Map<String, Any>): NetworkResponse<ClipLikeStatus?> {
        return withContext(dispatcher) {
            val call = networkManager.setClipLikeStatus(body)
            val response = networkManager.execute(call)
            val responseData = response.body()
            return@withContext parseNetworkResponse(response, responseData)
        }
    }

    suspend fun deleteClipLikeStatus(userId: Int, clipId: String): NetworkResponse<ClipLikeStatus?> {
        return withContext(dispatcher) {
            val call = networkManager.deleteClipLikeStatus(userId, clipId)
            val response = networkManager.execute(call)
            val responseData = response.body()
            return@withContext parseNetworkResponse(response, responseData)
        }
    }

    /**
     * Mirrors updateEpisodeLikeStatus for clips keyed by clip_id. When saved, the clip is added at
     * the front if absent and written to the database. Otherwise the cached copy is unmarked,
     * updated in the database and removed. Each branch then signals clipsUpdateState.
     */
    suspend fun updateClipSaveStatus(body: Map<String, Any?>): NetworkResponse<Clip?> {
        return withContext(dispatcher) {
            val call = networkManager.updateClipSaveStatus(body)
            val response = networkManager.execute(call)
            val responseData = response.body()
            if (response.isSuccessful) {
                if (responseData?.isSaved == true) {
                    val exists = _likedClipList.find { it.clip_id == responseData.clip_id } ?: Unit
                    if (exists is Unit) {
                        _likedClipList.addDistinctAtStart(responseData)
                    }
                    AppDatabase.instance.clipDao().insertOrUpdateClip(responseData, UpdateType.SAVE)
                    UserActivityLogger.getInstance().addLikedClip(responseData.clip_id)
                    clipsUpdateState.postUpdate()
                } else {
                    _likedClipList.find { it.clip_id == body["clip"] }?.let {
                        it.isSaved = false
                        AppDatabase.instance.clipDao().deleteOrUpdate(it, UpdateType.SAVE)
                    }
                    _likedClipList.removeAll { it.clip_id == body["clip"] }
                    UserActivityLogger.getInstance().removeLikedClip(responseData?.clip_id)
                    clipsUpdateState.postUpdate()
                }
            }
            return@withContext parseNetworkResponse(response, responseData)
        }
    }

    /**
     * The page comes from the list size and not from sortOption. To change the order from the
     * first page, call clearAllEpisode before this method. A null sortOption sends
     * NEWEST_TO_OLDEST.
     */
    suspend fun fetchAllEpisode(sortOption: SortOption?) {
        if (allSubscribedEpisodesUpdateState.value != LibraryUpdateState.LOADED_ALL_DATA && allSubscribedEpisodesUpdateState.value != LibraryUpdateState.LOADING_DATA) {
            allSubscribedEpisodesUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            withContext(dispatcher) {
                // The finished episodes are loaded before the feed. Without a user, the id falls
                // back to 0 and the request is still sent.
                fetchFinishedEpisode()
                val userId = SessionRepository.getInstance().getUser()?.id ?: 0
                val call = networkManager.fetchAllEpisode(userId, Constants.DEFAULT_PAGE_SIZE, allEpisodePage, sortOption?.value ?: SortOption.NEWEST_TO_OLDEST.value)
                val response = networkManager.execute(call)
                val responseData = response.body()
                if (response.isSuccessful && responseData != null) {
                    responseData.results?.let { episodeList ->
                        _allSubscribedEpisodeList.addDistinct(
                            episodeList
                        )
                    }
                    if (responseData.count != null) {
                        if (_allSubscribedEpisodeList.size < responseData.count) {
                            allSubscribedEpisodesUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                        } else allSubscribedEpisodesUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                    } else allSubscribedEpisodesUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                } else allSubscribedEpisodesUpdateState.postValue(LibraryUpdateState.ERROR)
            }
        }
    }

    /**
     * This always asks for page 1 and merges the results. The next state comes from has_next, so
     * HAS_MORE_DATA allows a later call, but that call fetches page 1 again.
     */
    suspend fun fetchPodcastWithNewEpisode() {
        if (podcastWithNewEpisodeUpdateState.value != LibraryUpdateState.LOADED_ALL_DATA && podcastWithNewEpisodeUpdateState.value != LibraryUpdateState.LOADING_DATA) {
            podcastWithNewEpisodeUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            withContext(dispatcher) {
                fetchFinishedEpisode()
                val userId = SessionRepository.getInstance().getUser()?.id ?: 0
                val call = networkManager.fetchShowsWithNewEpisodes(userId, Constants.DEFAULT_PAGE_SIZE, 1)
                val response = networkManager.execute(call)
                val responseData = response.body()
                if (response.isSuccessful && responseData != null) {
                    responseData.results?.let { _podcastWithNewEpisode.addDistinct(it) }
                    if (responseData.has_next == true) {
                        podcastWithNewEpisodeUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                    } else podcastWithNewEpisodeUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                } else podcastWithNewEpisodeUpdateState.postValue(LibraryUpdateState.ERROR)
            }
        }
    }

    /**
     * Pages by recommendEpisodePage, which is based on list size, and finishes when the server
     * reports no has_next.
     */
    suspend fun fetchRecommendedEpisodes() {
        if (recommendedEpisodeUpdateState.value != LibraryUpdateState.LOADED_ALL_DATA && recommendedEpisodeUpdateState.value != LibraryUpdateState.LOADING_DATA) {
            recommendedEpisodeUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            withContext(dispatcher) {
                fetchFinishedEpisode()
                val userId = SessionRepository.getInstance().getUser()?.id ?: 0
                val call =
                    networkManager.fetchRecommendedEpisodes(userId, Constants.DEFAULT_PAGE_SIZE, recommendEpisodePage)
                val response = networkManager.execute(call)
                val responseData = response.body()
                if (response.isSuccessful && responseData != null) {
                    responseData.results?.let { _recommendedEpisodes.addDistinct(it) }
                    if (responseData.has_next == true) {
                        recommendedEpisodeUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                    } else recommendedEpisodeUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                } else recommendedEpisodeUpdateState.postValue(LibraryUpdateState.ERROR)
            }
        }
    }

    /**
     * Trending uses an offset equal to the number of items held. Example: 30 loaded items send
     * offset 30. Completion comes from count and not from has_next.
     */
    suspend fun fetchTrendingEpisodes() {
        if (trendingEpisodeUpdateState.value != LibraryUpdateState.LOADED_ALL_DATA && trendingEpisodeUpdateState.value != LibraryUpdateState.LOADING_DATA) {
            trendingEpisodeUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            withContext(dispatcher) {
                fetchFinishedEpisode()
                val userId = SessionRepository.getInstance().getUser()?.id ?: 0
                val call =
                    networkManager.fetchTrendingEpisodes(userId, Constants.DEFAULT_PAGE_SIZE, _trendingEpisodes.size)
                val response = networkManager.execute(call)
                val responseData = response.body()
                if (response.isSuccessful && responseData != null) {
                    responseData.results?.let { _trendingEpisodes.addDistinct(it) }
                    if (responseData.count != null) {
                        if (_trendingEpisodes.size < responseData.count) {
                            trendingEpisodeUpdateState.postValue(LibraryUpdateState.HAS_MORE_DATA)
                        } else trendingEpisodeUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                    } else trendingEpisodeUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
                } else trendingEpisodeUpdateState.postValue(LibraryUpdateState.ERROR)
            }
        }
    }

    /**
     * There is no state guard and no paging. Each call replaces the whole list with the database's
     * recently played rows, and the state goes through LOADING_DATA to LOADED_ALL_DATA.
     */
    suspend fun getRecentlyPlayedEpisodes(){
        withContext(dispatcher){
            recentlyPlayedEpisodesUpdateState.postValue(LibraryUpdateState.LOADING_DATA)
            _recentlyPlayedEpisodeList.clear()
            _recentlyPlayedEpisodeList.addAll(AppDatabase.instance.episodeDao().getAllRecentlyPlayed())
            recentlyPlayedEpisodesUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
        }
    }

    /**
     * Saves the subscription change in the database and signals the all-episodes observers. None
     * of the in-memory lists change here.
     */
    suspend fun updateAudioSrcSubscribed(item: AudioSourceObject) {
        withContext(dispatcher) {
            AppDatabase.instance.insertOrUpdateAudioSrc(item, UpdateType.SUBSCRIBE)
            allSubscribedEpisodesUpdateState.postUpdate()
        }
    }

    /**
     * Removes every podcast with that id. A null id matches only entries whose id is null. The
     * state is set to LOADED_ALL_DATA, which stops fetchPodcastWithNewEpisode from running again
     * until logout resets it.
     */
    fun markPodcastAsSeen(podcastId: String?) {
        _podcastWithNewEpisode.removeAll { it.id == podcastId }
        podcastWithNewEpisodeUpdateState.postValue(LibraryUpdateState.LOADED_ALL_DATA)
    }

    /**
     * Resets every user-specific list and its state to NOT_UPDATED so the next user's fetches
     * start from page one. The recently played and finished lists are not cleared here, and
     * recentlyPlayedEpisodesUpdateState is not reset.
     */
    fun logout() {
        clearAllEpisode()
        clearMyClips()
        clearSubscribedShows()
        episodesUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
        clipsUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
        downloadedEpisodesUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
        likedPlaylistsUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
        podcastWithNewEpisodeUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
        recommendedEpisodeUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
        trendingEpisodeUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
        _likedEpisodeList.clear()
        _likedClipList.clear()
        _downloadedEpisodeList.clear()
        _likedPlaylists.clear()
        _podcastWithNewEpisode.clear()
        _recommendedEpisodes.clear()
        _trendingEpisodes.clear()
    }

    /**
     * A null query returns a default SearchResponse. Otherwise it filters only the subscribed
     * shows and liked episodes in memory, with a case-insensitive match on the title.
     */
    fun search(searchQuery: String?): SearchResponse {
        if (searchQuery == null) return SearchResponse()

        val shows = arrayListOf<Podcast>().apply {
            addAll(subscribedShowList.filter { it.title.contains(searchQuery, true) })
        }

        val episodes = arrayListOf<Episode>().apply {
            addAll(likedEpisodeList.filter { it.title.contains(searchQuery, true) })
        }

        return SearchResponse(shows, episodes)
    }

    /**
     * Inserts at the front with no id check and posts no state. Adding a playlist that is already
     * present gives two entries.
     */
    fun addLikedPlaylist(playlist: Playlist?) {
        playlist ?: return
        _likedPlaylists.add(0, playlist)
    }

    /**
     * Matches on id, so a different instance of the same playlist still removes the held entry.
     * Only the first match is removed.
     */
    fun removeLikedPlaylist(playlist: Playlist?) {
        playlist ?: return
        _likedPlaylists.find { it.id == playlist.id }?.let {
            _likedPlaylists.remove(it)
        }
    }

    /**
     * This only changes memory. Deleting the clip on the server or in the database is not done
     * here.
     */
    fun removeMyClip(clipId: String){
        _myClipList.removeAll { it.clip_id == clipId }
        myClipsUpdateState.postUpdate()
    }

    /**
     * Each liked episode is marked unsaved and passed to deleteOrUpdate with SAVE before the list
     * is emptied. The state is set to NOT_UPDATED first so the fetch guard allows a reload.
     */
    private suspend fun clearLikedEpisode() {
        episodesUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
        _likedEpisodeList.forEach {
            it.isSaved = false
            AppDatabase.instance.episodeDao().deleteOrUpdate(it, UpdateType.SAVE)
        }
        _likedEpisodeList.clear()
    }

    private suspend fun clearLikedClips() {
        clipsUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
        _likedClipList.forEach {
            it.isSaved = false
            AppDatabase.instance.clipDao().deleteOrUpdate(it, UpdateType.SAVE)
        }
        _likedClipList.clear()
    }

    /**
     * Memory only. fetchSubscribedShows also drops the podcast table when it needs a full reset.
     */
    private fun clearSubscribedShows() {
        showsUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
        _subscribedShowList.clear()
    }

    /**
     * This resets allEpisodePage to 1 and reopens fetchAllEpisode. updateShowSubscription and
     * logout rely on it.
     */
    fun clearAllEpisode() {
        _allSubscribedEpisodeList.clear()
        allSubscribedEpisodesUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
    }

    fun clearMyClips(){
        _myClipList.clear()
        myClipsUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
    }

    companion object {

        /**
         * Holds the single shared instance. setInstance replaces it on every call, and getInstance
         * throws IllegalStateException until setInstance has run.
         */
        private var instance: LibraryRepository? = null

        fun setInstance(context: Context){
            instance = LibraryRepository(context)
        }

        fun getInstance(): LibraryRepository {
            return instance ?: throw IllegalStateException("Library repository must be initialized on app start")
        }
    }

}
