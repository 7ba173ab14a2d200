/*
 * Loads the discover screen's data. On creation it fetches the featured playlists and inserts them
 * as the first category, and only then requests page 1 of the categories. Later pages come through
 * the Paginate callbacks, which call fetchDiscoverCategories with the page number parsed from the
 * previous response. The callbacks and both fetch methods share the loading state, nextPage and
 * hasLoadedAllItems.
 */
package fm.app.moonbeam.data.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.paginate.Paginate
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.isLoading
import fm.app.moonbeam.data.models.DiscoverCategory
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.network.DiscoverResponse
import fm.app.moonbeam.data.network.NetworkResponse
import fm.app.moonbeam.data.repositories.DiscoverRepository
import fm.app.moonbeam.extensions.postUpdate
import kotlinx.coroutines.launch

class DiscoverViewModel(private val discoverRepository: DiscoverRepository = DiscoverRepository.getInstance()) : BaseViewModel() {
  private val _discoverCategories = MutableLiveData<MutableList<DiscoverCategory>>()
  val discoverCategories: LiveData<MutableList<DiscoverCategory>>
    get() = _discoverCategories
  private val _loadingState = MutableLiveData<LoadingState>()
  val loadingState: LiveData<LoadingState>
    get() = _loadingState
  /**
   * Stays null until a response gives a next link, and becomes null again after the last page;
   * while it is null, onLoadMore does nothing.
   */
  private var nextPage: Int? = null
  var hasLoadedAllItems = false
    private set

  val paginationCallbacks = object : Paginate.Callbacks {
    override fun onLoadMore() {
      nextPage?.let { fetchDiscoverCategories(it) }
    }

    override fun isLoading(): Boolean {
      return loadingState.value.isLoading()
    }

    override fun hasLoadedAllItems(): Boolean {
      return hasLoadedAllItems
    }

  }

  init {
    _discoverCategories.value = ArrayList()
    fetchFeaturedPlaylists()
  }

  private fun fetchDiscoverCategories(page: Int = 1) {
    // Calls made while LOADING are dropped, so repeated onLoadMore calls don't fetch the same page
    // twice. The SKELETON_LOADING state set by fetchFeaturedPlaylists doesn't block page 1.
    if ((loadingState.value != LoadingState.LOADING) && !hasLoadedAllItems) {
      viewModelScope.launch {
        _loadingState.value = if (page == 1) LoadingState.SKELETON_LOADING else LoadingState.LOADING
        val response: NetworkResponse<DiscoverResponse> = discoverRepository.fetchDiscoverCategories(page)
        _loadingState.value = LoadingState.COMPLETED
        if (response.success) {
          if (response.data?.results != null) {
            // Categories without playlists are skipped
            _discoverCategories.value?.addAll(response.data.results.filter { it.playlist.isNotEmpty() })
            _discoverCategories.postUpdate()
            hasLoadedAllItems = response.data.next == null
            // A next link with page=3 in its query gives nextPage 3. A missing or non-numeric page
            // leaves nextPage null, which stops further loads.
            nextPage = response.data.next?.let { Uri.parse(it) }?.getQueryParameter("page")
              ?.toIntOrNull()
          } else {
            setErrorMessage(response.message)
          }
        } else {
          // On failure nextPage is left as it was, so the next onLoadMore retries that page.
          setErrorMessage(response.message)
        }
      }
    }

  }

  private fun fetchFeaturedPlaylists() {
    viewModelScope.launch {
      _loadingState.value = LoadingState.SKELETON_LOADING
      val response: NetworkResponse<List<Playlist>> = discoverRepository.fetchFeaturedPlaylists()
      if (response.success && response.data != null) {
        // Featured playlists are shown as the first category
        _discoverCategories.value?.add(0, DiscoverCategory(playlist = response.data))
        // Page 1 is requested only after the featured playlists succeed, which keeps them at index
        // 0. If they fail, no categories are loaded.
        fetchDiscoverCategories()
      } else {
        _loadingState.value = LoadingState.COMPLETED
        setErrorMessage(response.message)
      }
    }
  }

  fun setPlaylist(item: Playlist) {
    discoverRepository.setCurrentPlaylist(item)
  }

}
