/*
 * Drives a search screen by turning typed text into lists of library items published through
 * LiveData. Text from submitQuery passes through a debounced state flow into searchQuery, which
 * either searches the local library at once or fetches numbered pages from the network in a
 * coroutine and appends them to the result list. The pagination callbacks reuse the stored
 * queryText and nextPage to ask for further pages. queryText, nextPage, hasLoadedAllItems and
 * searchJob are shared state written by searchQuery and read by the callbacks. Recent searches are
 * loaded from the session repository at construction and kept most-recent-first.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.paginate.Paginate

import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.SearchType
import fm.app.moonbeam.data.enums.isLoading
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.SearchResponse
import fm.app.moonbeam.data.network.parseNetworkResponse
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.extensions.postUpdate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

import org.json.JSONException

class SearchViewModel @Throws(JSONException::class) constructor(
    private val networkManager: NetworkManager = NetworkManager.getInstance(), // inject as dependencies
    private val sessionRepository: SessionRepository = SessionRepository.getInstance() // inject as dependencies
) : BaseViewModel() {

    var queryText: String? = null
    /**
     * Set to true once a response reports has_next as false, and reset to false only by the
     * debounced collector before each new first-page search.
     */
    var hasLoadedAllItems = false
        private set
    private val _loadingState = MutableLiveData(LoadingState.EMPTY)
    private val _searchResultList = MutableLiveData<MutableList<LibraryItem>>()
    private val _recentSearchList = MutableLiveData<MutableList<LibraryItem>>()
    /**
     * The page after the last one that loaded successfully, read by onLoadMore.
     */
    private var nextPage = 1
    private var searchJob: Job? = null
    var searchType = SearchType.ALL_PODCASTS

    val loadingState: LiveData<LoadingState> get() = _loadingState
    val searchResultList: LiveData<MutableList<LibraryItem>> get() = _searchResultList
    val recentSearchList: LiveData<MutableList<LibraryItem>> get() = _recentSearchList

    init {
        if (_recentSearchList.value == null) {
            _recentSearchList.value = sessionRepository.getRecentSearches()
            // No results exist yet, so this gives COMPLETED when stored recent searches exist and
            // EMPTY otherwise.
            updateLoadingState()
        }
    }

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private val searchChanel = MutableStateFlow("")

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below searchChanel or it would read an uninitialized field.
     */
    init {
        viewModelScope.launch {
            // Debounce passes on only the last text after 1000 ms of quiet. Typing "a" then "ab"
            // within a second gives one search, for "ab", and the filter drops the initial empty
            // value.
            searchChanel
                .debounce(SEARCH_DELAY_MILLIS)
                .filter {
                    return@filter it.length >= SEARCH_MIN_QUERY_LENGTH
                }
                .flowOn(Dispatchers.Default)
                .collect {
                    hasLoadedAllItems = false
                    // Always page 1, so any request still in flight is cancelled.
                    searchQuery(it, 1)
                }
        }
    }

    fun submitQuery(query: String) {
        viewModelScope.launch {
            // A StateFlow ignores a value equal to its current one, so submitting the same text
            // again starts no new search.
            searchChanel.emit(query)
        }
    }

    val paginationCallbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            if (!queryText.isNullOrEmpty()) {
                searchQuery(queryText, nextPage)
            }
        }

        override fun isLoading(): Boolean {
            return loadingState.value.isLoading()
        }

        override fun hasLoadedAllItems(): Boolean {
            return hasLoadedAllItems
        }
    }

    fun clearData() {
        updateLoadingState()
        _searchResultList.value = arrayListOf()
        _recentSearchList.postUpdate()
    }

    fun searchQuery(queryText: String? = null, page: Int) {
        this.queryText = queryText
        if (queryText.isNullOrEmpty()) {
            _searchResultList.value = arrayListOf()
            updateLoadingState()
            return
        }

        // Library search is synchronous and unpaged, and it leaves nextPage and hasLoadedAllItems
        // untouched.
        if (searchType == SearchType.YOUR_LIBRARY) {
            val list = LibraryRepository.getInstance().search(queryText)
            _searchResultList.value = parserSearchResponse(list)
            _loadingState.value = if (_searchResultList.value.isNullOrEmpty()) LoadingState.EMPTY else LoadingState.COMPLETED
            return
        }

        if (page == 1) {
            // Cancelling the previous job keeps pages of an older query from being appended to the
            // new results.
            searchJob?.cancel()
            _searchResultList.postValue(arrayListOf())
        }
        // A new request starts only when none is in flight (or it is a first page, which replaces
        // the one in flight) and more pages remain; other overlapping calls are dropped.
        if ((page == 1 || !loadingState.value.isLoading()) && !hasLoadedAllItems) {
            searchJob = viewModelScope.launch {
                _loadingState.value = LoadingState.LOADING

                val response = fetchQueryResult(queryText, page)
                val data = response.data
                if (response.success && data != null) {
                    // The list is changed in place, so observers only learn of it through
                    // postUpdate.
                    _searchResultList.value?.addAll(parserSearchResponse(data))
                    _searchResultList.postUpdate()
                    // A null has_next counts as more pages remaining.
                    hasLoadedAllItems = data.has_next == false

                    nextPage = page + 1
                }
                // On failure nextPage is not advanced, so the next onLoadMore asks for the same
                // page again.
                _loadingState.value =
                    if (_searchResultList.value.isNullOrEmpty()) LoadingState.EMPTY else LoadingState.COMPLETED
            }
        }
    }

    /**
     * Moves the item to the front, removing earlier entries with the same itemId, and trims to
     * ten. With ten entries plus a new item, the oldest is dropped. The LiveData list is changed
     * in place without notifying observers.
     */
    fun addToRecentSearch(item: LibraryItem) {
        sessionRepository.addToRecentSearches(item)
        _recentSearchList.value?.let { list ->
            if (list.any { libraryItem -> libraryItem.itemId == item.itemId }) {
                list.removeAll { it.itemId == item.itemId }
            }
            list.add(0, item)
            while (list.size > 10) {
                list.removeLast()
            }
        }
    }

    private fun updateLoadingState() {
        _loadingState.value =
            if (_searchResultList.value.isNullOrEmpty()) {
                if (_recentSearchList.value.isNullOrEmpty()) LoadingState.EMPTY else LoadingState.COMPLETED
            } else LoadingState.COMPLETED
    }

    private fun parserSearchResponse(data: SearchResponse): MutableList<LibraryItem> {
        val list = ArrayList<LibraryItem>()
        // Podcasts come before episodes in the merged list.
        data.podcasts?.let { list.addAll(it) }
        data.episodes?.let { list.addAll(it) }
        return list
    }

    private suspend fun fetchQueryResult(query: String, page: Int) =
        withContext(Dispatchers.IO) {
            val response = networkManager.execute(networkManager.searchQuery(query, page))
            parseNetworkResponse(response, response.body())
        }

    companion object {
        private const val SEARCH_DELAY_MILLIS = 1000L
        private const val SEARCH_MIN_QUERY_LENGTH = 1
    }
}
