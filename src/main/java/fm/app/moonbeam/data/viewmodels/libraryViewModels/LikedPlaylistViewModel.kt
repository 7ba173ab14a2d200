/*
 * Drives the liked-playlists screen by turning the repository's shared update state into a loading
 * state and refresh events for the UI. An observer registered forever in init maps each update
 * state. Fetches go through the repository, and its list is read back directly. The pagination
 * callbacks trigger further fetches, gated by enableApiCall and the current loading state.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.paginate.Paginate
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.LibraryUpdateState
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.lifecycle.Event
import kotlinx.coroutines.launch

class LikedPlaylistViewModel(
    private val libraryRepository: LibraryRepository = LibraryRepository.getInstance()
) : BaseViewModel() {

    private val mLoadingState = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState> get() = mLoadingState
    /**
     * Starts false, so the first onLoadMore only sets it to true rather than fetching, because
     * init has already requested the first batch.
     */
    var enableApiCall: Boolean = false

    private val _isDataUpdated = MutableLiveData<Event<Boolean>>()
    val isDataUpdated: LiveData<Event<Boolean>> = _isDataUpdated

    val paginationCallbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            if (enableApiCall)
                fetchItems()
            else
                enableApiCall = true
        }

        // While a request is running this reports true, which tells the paginator that a load is
        // already in progress.
        override fun isLoading(): Boolean =
            mLoadingState.value == LoadingState.LOADING

        override fun hasLoadedAllItems(): Boolean = hasLoadedAllItems
    }

    /**
     * Set only by the observer: true when the repository reports LOADED_ALL_DATA, and reset to
     * false by any other finished state.
     */
    var hasLoadedAllItems: Boolean = false
        private set

    private lateinit var likedPlaylistsUpdateObserver: Observer<LibraryUpdateState>

    init {
        // observeForever has no lifecycle owner, so this observer is removed in onCleared.
        likedPlaylistsUpdateObserver = Observer {
            when (it) {
                LibraryUpdateState.NOT_UPDATED -> {
                    mLoadingState.value = LoadingState.COMPLETED
                }

                LibraryUpdateState.LOADING_DATA -> {
                    // An empty list shows skeleton placeholders. With items already shown, for
                    // example 12, plain LOADING is used instead, which also makes isLoading return
                    // true.
                    if (getAllItemsFromRepository().isEmpty()) {
                        mLoadingState.value = LoadingState.SKELETON_LOADING
                    } else
                        mLoadingState.value = LoadingState.LOADING
                }

                else -> {
                    // Every finished state lands here: it posts the refresh event, then recomputes
                    // the loading state from the list size.
                    hasLoadedAllItems = it == LibraryUpdateState.LOADED_ALL_DATA
                    _isDataUpdated.postValue(Event.create(true))
                    updateOfLoadingState()
                }
            }
        }
        libraryRepository.likedPlaylistsUpdateState.observeForever(likedPlaylistsUpdateObserver)
        fetchItems()
    }

    fun fetchItems() {
        viewModelScope.launch {
            libraryRepository.fetchLikedPlaylists()
        }
    }

    fun getAllItemsFromRepository(): List<Playlist> {
        return libraryRepository.likedPlaylists
    }

    /**
     * EMPTY when the repository holds no liked playlists, otherwise COMPLETED.
     */
    private fun updateOfLoadingState() {
        if (getAllItemsFromRepository().isEmpty()) {
            mLoadingState.value = LoadingState.EMPTY
        } else
            mLoadingState.value = LoadingState.COMPLETED
    }

    override fun onCleared() {
        libraryRepository.likedPlaylistsUpdateState.removeObserver(likedPlaylistsUpdateObserver)
        super.onCleared()
    }
}
