/*
 * Loads the current podcast's reviews page by page and adds each page onto one growing list. The
 * constructor fetches page 1. After that, the `Paginate` callbacks ask for `nextPage` whenever the
 * list needs more items. `loadingState` blocks a new fetch while one is running, and
 * `hasLoadedAllItems` blocks any fetch after the last page. Both flags are read by the callbacks
 * and by the guard in `fetchShowReviews`.
 */
package fm.app.moonbeam.data.viewmodels.showViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.paginate.Paginate

import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.LoadingState.COMPLETED
import fm.app.moonbeam.data.enums.LoadingState.EMPTY
import fm.app.moonbeam.data.enums.LoadingState.LOADING
import fm.app.moonbeam.data.enums.LoadingState.SKELETON_LOADING
import fm.app.moonbeam.data.enums.isLoading
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.PodcastReview
import fm.app.moonbeam.data.models.ShowReviewsResponse
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.extensions.postUpdate

import kotlinx.coroutines.launch

class ShowReviewsViewModel(
    private val podcastRepository: PodcastRepository = PodcastRepository.getInstance()
): BaseViewModel() {

    private val _showReviewsResponse = MutableLiveData<ShowReviewsResponse>()
    private val _podcastReviewList = MutableLiveData<ArrayList<PodcastReview>>()


    /**
     * The page the next load-more call will request. After page 1 succeeds with more pages to
     * come, this becomes 2.
     */
    private var nextPage = 1
    var hasLoadedAllItems = false
        private set

    val loadingState = MutableLiveData<LoadingState>()


    val podcastShow: LiveData<Podcast>
        get() = podcastRepository.currentPodcastShow

    val showReviewsResponse: LiveData<ShowReviewsResponse>
        get() = _showReviewsResponse

    val podcastReviewList: LiveData<ArrayList<PodcastReview>>
        get() = _podcastReviewList

    /*******************[ Initialization ] *******************/

    init {
        // The list must be non-null before the first fetch, because `addAll` is called through
        // `?.` and would silently add nothing to a null value.
        _podcastReviewList.value = arrayListOf()
        fetchShowReviews(podcastShow.value?.id)
    }


    /************[ Pagination ] *****************************/
    /**
     * This method is used to set pagination for review listing.
     */
    val paginationCallbacks = object : Paginate.Callbacks {

        // Uses the current podcast's id and the stored `nextPage`, so every scroll-triggered load
        // continues from the last page that succeeded.
        override fun onLoadMore() = fetchShowReviews(
            podcastShow.value?.id,
            nextPage
        )

        override fun isLoading(): Boolean = loadingState.value.isLoading()
        override fun hasLoadedAllItems(): Boolean = hasLoadedAllItems
    }


    /**
     * This function is used to update reviews data whenever pagination is required.
     * @param podcastId id of the podcast whose reviews are fetched
     * @param page page of reviews to fetch
     */
    private fun fetchShowReviews(
        podcastId: String?,
        page: Int = 1
    ) {
        if ( podcastId == null ) return
        // Stops overlapping requests and any request after the final page, whether the call comes
        // from init or from the pagination callbacks.
        if ( loadingState.value.isLoading() || hasLoadedAllItems ) return

        viewModelScope.launch {
            // The first page shows a skeleton placeholder, and later pages show the ordinary
            // loading state.
            loadingState.value = if ( page == 1 ) SKELETON_LOADING else LOADING
            podcastRepository.fetchShowReviews(
                podcastId = podcastId,
                page
            ).apply {
                if( success && data != null ) {
                    _showReviewsResponse.value = data
                    _podcastReviewList.value?.addAll( data.data.podcast.reviews.data )
                    // `addAll` changes the list in place without setting a new LiveData value, so
                    // a separate update step is needed here.
                    _podcastReviewList.postUpdate()
                    loadingState.value = COMPLETED

                    // For example, if page 2 reports `hasNext`, `nextPage` becomes 3. If it does
                    // not, `hasLoadedAllItems` turns true, and both the guard and the callback
                    // stop any further loading.
                    if (data.data.podcast.reviews.hasNext) ++nextPage
                    else hasLoadedAllItems = true

                    // On page 1, an average rating of exactly 0 replaces COMPLETED with EMPTY,
                    // even though that page's reviews were already added to the list.
                    if (page == 1 && data.data.podcast.ratingAverage == 0F) {
                        loadingState.value = EMPTY
                    }

                } else {
                    setErrorMessage( message )
                    // `nextPage` is left unchanged on failure, so a later load request asks for
                    // the same page again.
                    loadingState.value = EMPTY
                }
            }
        }
    }

    /***********************[ Review Available ] ******************/

    /**
     * This method is used to check if review is available or not
     */
    fun isReviewAvailable(): Boolean = loadingState.value == COMPLETED

}
