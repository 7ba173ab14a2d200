/*
 * Loads a show's clips a page at a time into a LiveData list, with the Paginate callbacks asking
 * for the next offset whenever the list nears its end. getShowClips starts each load, and the
 * loading state, hasLoadedAllItems and showClipsNextOffset it keeps up to date are the same values
 * the callbacks read back. Each page is fetched with the current sort ordering and appended to the
 * list, and the next offset is read from the response's next URL. Changing the sort either
 * re-sorts the list in place once all pages are loaded, or cancels the running load, clears the
 * list and starts again from offset 0.
 */
package fm.app.moonbeam.data.viewmodels.showViewModels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.paginate.Paginate
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.enums.isLoading
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.extensions.postUpdate
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

  class ShowClipsViewModel(
    private val podcastRepository: PodcastRepository = PodcastRepository.getInstance()
) : BaseViewModel() {

  var hasLoadedAllItems = false
    private set
  private val _showClipsList = MutableLiveData<MutableList<Clip>>()
  /**
   * Null means no further offset is known, so onLoadMore does nothing.
   */
  private var showClipsNextOffset:Int? = 0
  val sortOptionLiveData: MutableLiveData<SortOption?> = MutableLiveData(SortOption.NEWEST_TO_OLDEST)
  val showClipsLoadingState = MutableLiveData<LoadingState>()
  private var showClipsJob: Job? = null

  init {
    _showClipsList.value = mutableListOf()
    getShowClips(podcastShow.value?.id, 0)
  }

  val paginationCallbacks: Paginate.Callbacks = object : Paginate.Callbacks {
    override fun onLoadMore() {
      showClipsNextOffset?.let { getShowClips(podcastShow.value?.id, it) }
    }

    override fun isLoading(): Boolean {
      return showClipsLoadingState.value.isLoading()
    }

    override fun hasLoadedAllItems(): Boolean {
      return hasLoadedAllItems
    }
  }

  val podcastShow: LiveData<Podcast> get() = podcastRepository.currentPodcastShow

  val showClipsList: LiveData<MutableList<Clip>> get() = _showClipsList

  private fun getShowClips(
      podcastId: String?,
      offset: Int
  ) {
    // Skips the request with no show id, while another page is loading, or once the last page has
    // arrived.
    if (podcastId == null || showClipsLoadingState.value.isLoading() || hasLoadedAllItems) {
      return
    }

    showClipsJob = viewModelScope.launch {
      // The first page shows skeleton placeholders, and later pages show the plain loading state.
      showClipsLoadingState.value = if (offset == 0) LoadingState.SKELETON_LOADING else LoadingState.LOADING

      val ordering = sortOptionLiveData.value?.altValue.toString()
      val res = podcastRepository.getShowClips(podcastId, offset, ordering)
      // If updateSortBy cancelled this job while the request ran, execution stops here, so results
      // fetched under the old ordering are never appended.
      ensureActive()
      showClipsLoadingState.value = LoadingState.COMPLETED

      val data = res.data
      if (res.success && data != null && data.results != null) {
        _showClipsList.value?.addAll(data.results)
        _showClipsList.postUpdate()

        // For example, a next URL ending in "?limit=20&offset=40" gives 40. If the parameter is
        // missing or not a number, the offset becomes null while hasLoadedAllItems stays false,
        // and paging stops.
        hasLoadedAllItems = data.next == null
        showClipsNextOffset = if (data.next != null) {
          Uri.parse(data.next).getQueryParameter("offset")?.toIntOrNull()
        } else null
      } else {
        setErrorMessage(res.message)
      }
    }
  }

  private fun sortClipsList(){
      // Any other option, or a null option, replaces the list with null.
      val sortedClipsList = when (sortOptionLiveData.value) {
          SortOption.NEWEST_TO_OLDEST -> _showClipsList.value?.sortedByDescending { it.createdAtDate }?.toMutableList()
          SortOption.OLDEST_TO_NEWEST -> _showClipsList.value?.sortedBy { it.createdAtDate }?.toMutableList()
          else -> null
      }
      _showClipsList.value = sortedClipsList

  }

  fun updateSortBy(newSortOption: SortOption) {
    // Options are compared by label, so choosing the current one again does nothing.
    if (sortOptionLiveData.value?.label == newSortOption.label) {
      return
    }

    sortOptionLiveData.value = newSortOption

    // Once every page is loaded, the list is sorted locally and nothing is fetched again.
    if (hasLoadedAllItems) {
        sortClipsList()
        _showClipsList.postUpdate()
    } else {
      showClipsJob?.cancel()
      // A cancelled job never sets COMPLETED itself, and without this line getShowClips would see
      // a load still running and return early.
      showClipsLoadingState.value = LoadingState.COMPLETED
      _showClipsList.value?.clear()
      _showClipsList.postUpdate()
      getShowClips(podcastShow.value?.id, 0)
    }
  }

}
