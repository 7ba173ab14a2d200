/*
 * Holds the loading, pagination and update signals shared by library list view models. A subclass
 * passes its repository's update-state LiveData to observeUpdateState. From each state,
 * libraryUpdateObserver sets loadingState, enableApiCall and hasLoadedAllItems, and it posts
 * isDataUpdated once a load finishes. paginationCallbacks reads the same fields to decide when
 * Paginate may call fetchItems. onCleared detaches the observer.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.paginate.Paginate
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.LibraryUpdateState
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.lifecycle.Event

abstract class BaseLibraryViewModel(
    protected val libraryRepository: LibraryRepository = LibraryRepository.getInstance(),
) : BaseViewModel() {

    /**
     * Starts at EMPTY until the first update state arrives.
     */
    protected val mLoadingState = MutableLiveData(LoadingState.EMPTY)
    val loadingState : LiveData<LoadingState> = mLoadingState
    /**
     * Receives a new Event each time the list content or sort order changes, which signals the UI
     * to reload.
     */
    private val _isDataUpdated = MutableLiveData<Event<Boolean>>()
    val isDataUpdated : LiveData<Event<Boolean>> = _isDataUpdated

    /**
     * Shared by subclasses, which register it through observeUpdateState on their repository's
     * update state, so it must run on the main thread to set LiveData values directly.
     */
    protected val libraryUpdateObserver  = Observer<LibraryUpdateState> {
        // API calls are disabled only while a load is running; any other state re-enables them.
        enableApiCall = it!=LibraryUpdateState.LOADING_DATA
        when(it) {
            LibraryUpdateState.NOT_UPDATED -> mLoadingState.value = LoadingState.COMPLETED
            LibraryUpdateState.LOADING_DATA -> {
                // An empty list shows skeleton placeholders, while a non-empty list keeps its
                // existing items under LOADING.
                if(getAllItemsFromRepository().isEmpty())
                    mLoadingState.value = LoadingState.SKELETON_LOADING
                else
                    mLoadingState.value = LoadingState.LOADING
            }
            else -> {
                // Any state other than NOT_UPDATED and LOADING_DATA means a load has finished;
                // only LOADED_ALL_DATA stops further pagination.
                hasLoadedAllItems = it == LibraryUpdateState.LOADED_ALL_DATA
                _isDataUpdated.postValue(Event.create(true))
                updateOfLoadingState()
            }
        }
    }

    val isListSortable : MutableLiveData<Boolean> = MutableLiveData()
    open var sortOption : SortOption = SortOption.NEWEST_TO_OLDEST
        set(value) {
            field = value
            // Changing the sort only signals a reload; the list is not reordered here.
            _isDataUpdated.postValue(Event.create(true))
        }
    var enableApiCall = false
    var hasLoadedAllItems = false
        protected set
    val paginationCallbacks = object: Paginate.Callbacks {
        // While API calls are disabled, the load request is skipped once and calls are re-enabled
        override fun onLoadMore() {
            if(enableApiCall) fetchItems() else enableApiCall = true
        }
        override fun isLoading(): Boolean {
            // Both loading states count, so Paginate does not request another page while either is
            // shown.
            return mLoadingState.value == LoadingState.LOADING ||
                    mLoadingState.value == LoadingState.SKELETON_LOADING
        }
        override fun hasLoadedAllItems(): Boolean {
            return hasLoadedAllItems
        }
    }

    abstract fun getAllItemsFromRepository() : List<LibraryItem>
    abstract fun fetchItems()

    open fun setPlayingList(episode: AudioSourceObject, itemList: List<AudioSourceObject>?, title : String = "") {
        PlayerRepository.getInstance().apply {
            // If itemList is null, the call falls back to a one-item list holding just the
            // episode.
            updateCurrentData(
                false,
                episode,
                itemList ?: mutableListOf(episode),
                true,
                title
            )
            setPlayingState(PlayingState.PLAYING)
        }
    }

    private var observedUpdateState: LiveData<LibraryUpdateState>? = null

    /**
     * Runs libraryUpdateObserver on every change of [updateState] until this view model is cleared.
     */
    protected fun observeUpdateState(updateState: LiveData<LibraryUpdateState>) {
        // Only the latest state is kept for removal in onCleared, so each subclass calls this
        // once.
        observedUpdateState = updateState
        updateState.observeForever(libraryUpdateObserver)
    }

    override fun onCleared() {
        // observeForever has no lifecycle owner, so without this removal the observer keeps
        // running and keeps this view model reachable after it is cleared.
        observedUpdateState?.removeObserver(libraryUpdateObserver)
        super.onCleared()
    }

    private fun updateOfLoadingState(){
        if(getAllItemsFromRepository().isEmpty()){
            mLoadingState.value = LoadingState.EMPTY
        }else{
            mLoadingState.value = LoadingState.COMPLETED
        }
    }
}
