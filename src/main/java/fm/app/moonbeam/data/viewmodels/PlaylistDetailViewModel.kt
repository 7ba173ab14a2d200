/*
 * Backs a playlist detail screen: it reads the current playlist from the discover repository,
 * pages its clips in through Paginate callbacks, sends like or unlike requests and hands clips to
 * the player. The init block either reuses the playlist's own clips or requests page 1, and later
 * pages come through onLoadMore using nextPage. loadingState and hasLoadedAllItems block a new
 * request while one is running or once the last page is in.
 */
package fm.app.moonbeam.data.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.paginate.Paginate
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.isLoading
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.repositories.DiscoverRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import kotlinx.coroutines.launch

class PlaylistDetailViewModel(
    private val discoverRepository: DiscoverRepository = DiscoverRepository.getInstance()
):BaseViewModel(){

    /**
     * Stays null until a load succeeds, so onLoadMore does nothing before then; after page 2 loads
     * it holds 3.
     */
    private var nextPage:Int? = null

    val loadingState = MutableLiveData<LoadingState>()

    private val _clipList = MutableLiveData<List<Clip>>()

    val playlist: LiveData<Playlist> get() = discoverRepository.currentPlayList
    val clipList: LiveData<List<Clip>> get() = _clipList


    /**
     * Paginate checks isLoading and hasLoadedAllItems before it asks for more.
     */
    val paginationCallbacks: Paginate.Callbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            nextPage?.let { getPlaylistClips(it) }
        }

        override fun isLoading(): Boolean {
            return loadingState.value.isLoading()
        }

        override fun hasLoadedAllItems(): Boolean {
            return hasLoadedAllItems
        }

    }

    var hasLoadedAllItems = false
        private set

    init {
        // When the playlist already reports no further pages, its clips are used as they are
        hasLoadedAllItems = playlist.value?.hasNext == false
        if (hasLoadedAllItems){
            _clipList.value = playlist.value?.clips
        }else{
            getPlaylistClips()
        }
    }


    private fun getPlaylistClips(page: Int = 1){
        if (loadingState.value.isLoading() || hasLoadedAllItems)return
        viewModelScope.launch {
            // Page 1 shows skeleton placeholders, while later pages use the ordinary loading
            // state.
            loadingState.value = if (page == 1) LoadingState.SKELETON_LOADING else LoadingState.LOADING
            val response = discoverRepository.getPlaylistClips(playlist.value?.id,page)
            loadingState.value = LoadingState.COMPLETED
            if (response.success && response.data != null) {
                nextPage = page + 1
                // The end flag and the clip list are read from the playlist LiveData, not from
                // response.data.
                hasLoadedAllItems = playlist.value?.hasNext == false
                _clipList.value = playlist.value?.clips
            } else {
                setErrorMessage(response.message)
            }
        }
    }

    fun toggleLike(){
        // A null isLiked counts as not liked, so the request sends "LIKE".
        val action : String = if (playlist.value?.isLiked == true) "UNLIKE" else "LIKE"
        viewModelScope.launch {
            // A missing user id is sent as 0 and a missing playlist id as an empty string.
            val response = discoverRepository.updatePlaylistLikeStatus(mapOf("user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                "playlist" to (playlist.value?.id ?: ""),
                "action" to action))

            if (!response.success) setErrorMessage(response.message)
        }
    }


    fun playClip(clip: Clip?, context: Context) {
        PlayerRepository.getInstance().run {
            // Sends the whole current clip list with the chosen clip, and an empty name and
            // duration text when there is no playlist.
            updateCurrentData(
                false,clip,clipList.value,false,
                playlist.value?.name ?: "",
                playlist.value?.getCountDurationStr(context) ?: ""
            )
            setPlayingState(PlayingState.PLAYING)
        }
    }
}
