/*
 * Serves discover-tab data by running each network call on the injected dispatcher and converting
 * the response with parseNetworkResponse. One LiveData holds the playlist being viewed:
 * getPlaylistClips either replaces it or merges later pages into it, and updatePlaylistLikeStatus
 * patches its like fields and mirrors the change into LibraryRepository. User-scoped calls read
 * the user id from SessionRepository at call time. The companion keeps one shared instance, and
 * setInstance must run before getInstance or getInstance throws.
 */
package fm.app.moonbeam.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.network.DiscoverResponse
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.NetworkResponse
import fm.app.moonbeam.data.network.PlaylistResponse
import fm.app.moonbeam.data.network.parseNetworkResponse
import fm.app.moonbeam.extensions.postUpdate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository representing access to data related to the discover tab
 * @param dispatcher Dispatcher for coroutines. Default being IO.
 */
class DiscoverRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val networkManager: NetworkManager = NetworkManager.getInstance()
)  {

    /**
     * Private mutable backing field; outside code only sees the read-only currentPlayList view
     * below.
     */
    private val _currentPlaylist = MutableLiveData<Playlist>()
    val currentPlayList: LiveData<Playlist> get() = _currentPlaylist
    fun setCurrentPlaylist(playlist: Playlist) {
        // Uses value rather than postValue, so this must be called on the main thread, and the new
        // playlist is readable immediately.
        _currentPlaylist.value = playlist
    }

    // Network Calls

    /**
     * Fetch discover categories paged from server
     * @param page Page of results
     * @return Paged results
     */
    suspend fun fetchDiscoverCategories(page: Int): NetworkResponse<DiscoverResponse> {
        return withContext(dispatcher) {
            // With no logged-in user, the request is sent with user id 0.
            val response = networkManager.execute(networkManager.fetchDiscoverCategories(SessionRepository.getInstance().getUser()?.id ?: 0, page))
            parseNetworkResponse(response, response.body())
        }
    }

    /**
     * Fetch discover playlists
     * @return Paged results
     */
    suspend fun fetchPlaylists(): NetworkResponse<PlaylistResponse> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.fetchPlaylists(SessionRepository.getInstance().getUser()?.id ?: 0, 1, 9))
            parseNetworkResponse(response, response.body())
        }
    }

    /**
     * Fetch featured playlists
     * @return Featured playlists
     */
    suspend fun fetchFeaturedPlaylists(): NetworkResponse<List<Playlist>> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.fetchFeaturedPlaylists())
            parseNetworkResponse(response, response.body())
        }
    }

    /**
     * Fetch playlist's clips paged
     * @param id Id of playlist. Null to use current playlist id.
     * @param page Page of results
     * @return Playlist
     */
    suspend fun getPlaylistClips(id: String?, page: Int): NetworkResponse<Playlist> {
        return withContext(dispatcher) {
            // A null id falls back to the current playlist's id. Unlike the other calls, the user
            // id is passed as nullable, with no 0 fallback.
            val response = networkManager.execute(networkManager.getPlaylistClips(id ?: _currentPlaylist.value?.id, SessionRepository.getInstance().getUser()?.id, PAGE_SIZE, page))
            val body = response.body()
            if(response.isSuccessful && body != null) {
                // Merges only when the response is the same playlist already holding clips and
                // this is not page 1. For example, if playlist A holds 10 clips, page 2 of A is
                // appended; page 1 of A, or any page of another playlist, replaces the value
                // instead.
                if(_currentPlaylist.value?.id == body.id && !_currentPlaylist.value?.clips.isNullOrEmpty() && page != 1) {
                    // Clips whose clip_id is already present are skipped. New clips are added in
                    // place to the existing list, and no new value is posted in this branch.
                    body.clips?.forEach { newPlaylistClip ->
                        _currentPlaylist.value?.clips?.find { playlistClip ->
                            playlistClip.clip_id == newPlaylistClip.clip_id
                        } ?: run {
                            _currentPlaylist.value?.let { playlist ->
                                playlist.clips?.add(newPlaylistClip)
                            }
                        }
                    }
                    // Copies hasNext from the newly fetched page onto the held playlist.
                    _currentPlaylist.value?.hasNext = body.hasNext
                } else {
                    // Posted because this runs on the dispatcher thread, so the held value changes
                    // later rather than at once.
                    _currentPlaylist.postValue(body)
                }
            }
            parseNetworkResponse(response, body)
        }
    }

    /**
     * Update playlist liked status
     * @param body Request body
     * @return Playlist
     */
    suspend fun updatePlaylistLikeStatus(body: Map<String, Any>): NetworkResponse<Playlist> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.updatePlaylistLikeStatus(body))
            // Shadows the request-body parameter from here on.
            val body = response.body()
            if(response.isSuccessful) {
                // A null response body clears both like fields to null.
                _currentPlaylist.value?.isLiked = body?.isLiked
                _currentPlaylist.value?.likedAtDateStr = body?.likedAtDateStr
                _currentPlaylist.postUpdate()
                //Update liked playlists list
                LibraryRepository.getInstance().run {
                    // Reads the just-patched flag, so a null isLiked counts as not liked and
                    // removes the playlist.
                    if(_currentPlaylist.value?.isLiked == true) {
                        addLikedPlaylist(_currentPlaylist.value)
                    } else {
                        removeLikedPlaylist(_currentPlaylist.value)
                    }
                    likedPlaylistsUpdateState.postUpdate()
                }
            }
            parseNetworkResponse(response, body)
        }
    }

    /**
     * Repository static
     */
    companion object {
        /**
         * Page size of the playlist clip request.
         */
        private const val PAGE_SIZE = 10
        private var instance: DiscoverRepository? = null
        /**
         * Replaces any existing instance with one built from the default dispatcher and network
         * manager.
         */
        fun setInstance() {
            instance = DiscoverRepository()
        }
        fun getInstance(): DiscoverRepository {
            // Throws until setInstance has been called.
            return instance ?: throw IllegalStateException("Discover Repository must be initialized on app start")
        }
    }


}
