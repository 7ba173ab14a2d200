/*
 * Keeps one show's episode list for a screen. It loads episodes page by page through
 * PodcastRepository and republishes the episodes of the repository's current podcast as LiveData.
 * Loading is triggered in three ways: at creation, by the Paginate callbacks, and by changes to
 * the player's current audio source. A sort change either re-sorts locally once every episode is
 * loaded, or clears the repository's episodes and reloads from page 1. The loading state and
 * hasLoadedAllItems gate every request.
 */
package fm.app.moonbeam.data.viewmodels.showViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.paginate.Paginate
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.analytics.EventManager
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.enums.isLoading
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShowEpisodesViewModel(
    private val podcastRepository: PodcastRepository = PodcastRepository.getInstance(),
    private val playerRepository: PlayerRepository = PlayerRepository.getInstance(),
    private val eventManager: EventManager = EventManager.getInstance(),
) : BaseViewModel() {
    private val _episodesList: MutableLiveData<List<Episode>?> = MutableLiveData()
    val episodeLoadingState: MutableLiveData<LoadingState?> = MutableLiveData()
    val sortOptionLiveData: MutableLiveData<SortOption> = MutableLiveData(SortOption.NEWEST_TO_OLDEST)
    /**
     * Advanced to page + 1 only after a successful response, so a failed page is requested again
     * on the next load.
     */
    private var nextPage: Int = 1
    private var episodesJob: Job? = null

    /** LiveData */
    val podcastShow: LiveData<Podcast>
        get() = podcastRepository.currentPodcastShow

    val episodesList: LiveData<List<Episode>?>
        get() = _episodesList

    /**
     * Fetches the next page while audio plays, but only when the player wants more items and the
     * playing item is one of this show's loaded episodes.
     */
    private val repositoryEpisodeObserver =
        Observer<AudioSourceObject?> { audioSource ->
            if (shouldFetchNextPage()) getPodcastEpisodes(podcastShow.value?.id, nextPage)
        }

    var hasLoadedAllItems: Boolean = false
        private set

    /**
     * With no podcast, hasNext == false is false, so getPodcastEpisodes runs with a null id and
     * returns at once.
     */
    init {
        hasLoadedAllItems = podcastShow.value?.hasNext == false
        if (hasLoadedAllItems) {
            _episodesList.value = podcastShow.value?.episodes
        } else {
            getPodcastEpisodes(podcastShow.value?.id)
        }
        // observeForever has no lifecycle owner, so onCleared must remove this observer or the
        // repository keeps the view model alive.
        playerRepository.currentAudioSrc.observeForever(repositoryEpisodeObserver)
    }

    override fun onCleared() {
        playerRepository.currentAudioSrc.removeObserver(repositoryEpisodeObserver)
    }

    /**
     * All four checks must pass; the last one limits auto-paging to audio from this show.
     */
    private fun shouldFetchNextPage(): Boolean = playerRepository.shouldFetchNextPage() && !episodeLoadingState.value.isLoading() && !hasLoadedAllItems && getCurrentEpisodeFromPodcast() != null

    private fun getCurrentEpisodeFromPodcast(): Episode? = podcastShow.value?.episodes?.find { it.id == playerRepository.currentAudioSrc.value?.itemId }

    /** If the page query is not defined then the function will retrieve the first page from the podcast feed */
    private fun getPodcastEpisodes(
        podcastId: String?,
        page: Int = 1,
    ) {
        podcastId ?: return
        // Skips the request while one is in flight or once the feed reports no further pages.
        if (episodeLoadingState.value.isLoading() || hasLoadedAllItems) return

        episodesJob = viewModelScope.launch {
            // Page 1 shows skeleton placeholders; later pages show a plain loading indicator.
            episodeLoadingState.value =
                if (page == 1) {
                    LoadingState.SKELETON_LOADING
                } else {
                    LoadingState.LOADING
                }
            val response = podcastRepository.getPodcastEpisodes(podcastId, page, sortOptionLiveData.value)
            if (response.success && response.data != null) {
                nextPage = page + 1
                // hasNext and the episodes are reread from the repository's podcast, not taken
                // from response.data.
                hasLoadedAllItems = podcastShow.value?.hasNext == false
                _episodesList.value = podcastShow.value?.episodes
            } else {
                setErrorMessage(response.message)
            }
            // Set after both success and failure, so the loading gate reopens either way.
            episodeLoadingState.value = LoadingState.COMPLETED
        }
    }

    private fun sortEpisodeList() {
        val podcast =
            podcastShow.value ?: return
        _episodesList.value =
            when (sortOptionLiveData.value) {
                // The else branch covers a null or any other sort option and keeps the
                // repository's order.
                SortOption.OLDEST_TO_NEWEST -> podcast.episodes?.sortedBy { it.pubDate }
                SortOption.NEWEST_TO_OLDEST -> podcast.episodes?.sortedByDescending { it.pubDate }
                else -> podcast.episodes
            }
    }

    /** Sort Function */
    fun updateSortBy(newSortOption: SortOption) {
        // Options are compared by label, so a new option with the same label is ignored.
        if (sortOptionLiveData.value?.label == newSortOption.label) return
        sortOptionLiveData.value = newSortOption
        if (hasLoadedAllItems) sortEpisodeList() else {
            // The running request is cancelled and its loading state cleared first, otherwise the
            // isLoading guard would block the reload.
            episodesJob?.cancel()
            episodeLoadingState.value = LoadingState.COMPLETED
            podcastRepository.clearPodcastEpisodes()
            getPodcastEpisodes(podcastShow.value?.id)
        }
    }

    fun sendEpisodeDetailEvent(episode: Episode) {
        eventManager.logEpisodeDetailClick(episode.id, episode.itemTitle, AnalyticsKeys.CategoryNames.SHOW_PAGE)
    }

    /** Pagination Functions */
    val paginationCallbacks: Paginate.Callbacks =
        object : Paginate.Callbacks {
            // Requests nextPage; does nothing while loading or after the last page.
            override fun onLoadMore() = getPodcastEpisodes(podcastShow.value?.id, nextPage)

            override fun isLoading(): Boolean = episodeLoadingState.value.isLoading()

            override fun hasLoadedAllItems(): Boolean = hasLoadedAllItems
        }
}
