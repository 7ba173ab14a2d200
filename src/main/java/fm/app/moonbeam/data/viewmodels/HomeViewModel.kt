/*
 * Backs the home screen: it exposes repository-held lists of podcasts with new episodes,
 * recommended episodes and trending episodes, plus its own playlist list and a filtered recently
 * played list. Construction reads the repository lists, registers a forever-observer on the
 * recently played update state and starts a recently played fetch. fetchDataOfRequired then
 * requests each of the four sections only while its list is empty. Loading states for repository
 * sections come from the repository, while playlist loading is tracked here in
 * moonbeamPlaylistUpdateState. Playback and analytics calls are passed on to the player repository
 * and the event manager.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import fm.app.moonbeam.analytics.EventManager
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.HomeItemType
import fm.app.moonbeam.data.enums.LibraryUpdateState
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.models.addDistinct
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.repositories.DiscoverRepository
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.lifecycle.Event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(
    private val libraryRepository: LibraryRepository = LibraryRepository.getInstance(),
    private val playerRepository: PlayerRepository = PlayerRepository.getInstance(),
    private val eventManager: EventManager = EventManager.getInstance()
) : BaseViewModel() {

    /**
     * This is a var because the observer replaces it with a newly filtered list, so the view
     * should read it again after isRecentlyPlayedUpdated fires.
     */
    var recentlyPlayedList: List<Episode>
    /**
     * Assigned from repository properties in init and never reassigned here, so the emptiness
     * checks in fetchDataOfRequired see whatever those repository lists hold.
     */
    val podcastWithNewEpisode: List<Podcast>
    val recommendedEpisodes: List<Episode>
    val trendingEpisodes: List<Episode>
    private val _moonbeamPlaylists: MutableList<Playlist>
    private val _isRecentlyPlayedUpdated: MutableLiveData<Event<Boolean>>
    private val recentlyPlayedObserver: Observer<Any?>
    val isRecentlyPlayedUpdated: LiveData<Event<Boolean>>
        get() = _isRecentlyPlayedUpdated
    val podcastWithNewEpisodeUpdateState: LiveData<LibraryUpdateState>
        get() = libraryRepository.podcastWithNewEpisodeUpdateState
    val moonbeamPlaylistUpdateState: MutableLiveData<LibraryUpdateState>
    val moonbeamPlaylists: List<Playlist>
        get() = _moonbeamPlaylists
    val recommendedEpisodeUpdateState: LiveData<LibraryUpdateState>
        get() = libraryRepository.recommendedEpisodeUpdateState
    val trendingEpisodeUpdateState: LiveData<LibraryUpdateState>
        get() = libraryRepository.trendingEpisodeUpdateState

    /**
     * A section that has loaded with zero items is still empty, so it is requested again on every
     * call.
     */
    fun fetchDataOfRequired() {
        if (podcastWithNewEpisode.isEmpty()) {
            fetchPodcastWithNewEpisodes()
        }

        if (_moonbeamPlaylists.isEmpty()) {
            fetchPlaylists()
        }

        if(trendingEpisodes.isEmpty()) {
            fetchTrendingEpisodes()
        }

        if (recommendedEpisodes.isEmpty()) {
            fetchRecommendedEpisodes()
        }
    }

    /**
     * With a null itemList the queue becomes a one-element list holding just the episode; the
     * current data is set before the state changes to PLAYING.
     */
    fun setPlayingList(episode: AudioSourceObject, itemList: List<AudioSourceObject>?) {
        playerRepository.updateCurrentData(
            false,
            episode,
            itemList ?: mutableListOf(episode),
            true
        )
        playerRepository.setPlayingState(PlayingState.PLAYING)
    }

    fun removeRecentlyPlayedItem(audioSrc: Episode) {
        // A fresh scope on the IO dispatcher is not cancelled when the view model is cleared, so
        // the removal can outlive the screen.
        CoroutineScope(Dispatchers.IO).launch {
            libraryRepository.removeRecentlyPlayedEpisode(audioSrc)
        }
    }

    private fun fetchRecentlyPlayedItems() {
        viewModelScope.launch {
            libraryRepository.getRecentlyPlayedEpisodes()
        }
    }

    private fun fetchPodcastWithNewEpisodes() {
        viewModelScope.launch {
            libraryRepository.fetchPodcastWithNewEpisode()
        }
    }

    private fun fetchPlaylists() {
        // Set synchronously before the launch, so observers see LOADING_DATA before the request
        // begins.
        moonbeamPlaylistUpdateState.value =
            LibraryUpdateState.LOADING_DATA
        viewModelScope.launch {
            val response =
                DiscoverRepository.getInstance().fetchPlaylists()
            // A successful response with non-null results gives LOADED_ALL_DATA. A success with
            // null data or results, or any failure, records the message and gives ERROR.
            moonbeamPlaylistUpdateState.value =
                    if (response.success) {
                        val data = response.data
                        if (data?.results != null) {
                            // Clearing first makes a repeated fetch replace the list rather than
                            // append to it.
                            _moonbeamPlaylists.clear()
                            _moonbeamPlaylists.addDistinct(
                                response.data?.results!!
                            )
                            LibraryUpdateState.LOADED_ALL_DATA
                        } else {
                            setErrorMessage(response.message)
                            LibraryUpdateState.ERROR
                        }
                    } else {
                        setErrorMessage(response.message)
                        LibraryUpdateState.ERROR
                    }
        }
    }

    private fun fetchRecommendedEpisodes() {
        viewModelScope.launch {
            libraryRepository.fetchRecommendedEpisodes()
        }
    }

    private fun fetchTrendingEpisodes() {
        viewModelScope.launch {
            libraryRepository.fetchTrendingEpisodes()
        }
    }

    fun setPlaylist(item: Playlist) {
        DiscoverRepository.getInstance().setCurrentPlaylist(item)
    }

    fun logSeeAllEvent(type: HomeItemType) {
        eventManager.logHomeSeeAllEvent(type.seeAllEventName)
    }

    fun logHomeItemClickEvent(itemId: String, title: String, type: HomeItemType) {
        eventManager.logHomeItemClickEvent(itemId, title, type.itemClickEventName)
    }

    override fun onCleared() {
        // observeForever is not tied to any lifecycle, so without this removal the repository
        // LiveData would keep holding the observer and this view model.
        libraryRepository.recentlyPlayedEpisodesUpdateState.removeObserver(recentlyPlayedObserver)
        super.onCleared()
    }

    init {
        // The comparison with false keeps only episodes whose isFinished is exactly false.
        recentlyPlayedList = libraryRepository.recentlyPlayedEpisodeList.filter { it.isFinished == false }
        podcastWithNewEpisode = libraryRepository.podcastWithNewEpisode
        recommendedEpisodes = libraryRepository.recommendedEpisodes
        trendingEpisodes = libraryRepository.trendingEpisodes
        _moonbeamPlaylists = mutableListOf()
        _isRecentlyPlayedUpdated = MutableLiveData()
        moonbeamPlaylistUpdateState =
            MutableLiveData(LibraryUpdateState.NOT_UPDATED)
        // Registered with observeForever and removed in onCleared; each state change re-reads the
        // repository list and drops finished episodes.
        recentlyPlayedObserver = Observer {
            val items = libraryRepository.recentlyPlayedEpisodeList.filter { it.isFinished == false }
            recentlyPlayedList = items
            // postValue lets the update come from a non-main thread.
            _isRecentlyPlayedUpdated.postValue(Event.create(true))
        }
        libraryRepository.recentlyPlayedEpisodesUpdateState.observeForever(recentlyPlayedObserver)
        // The result of this call is not used here; recentlyPlayedList changes only when the
        // observer runs.
        fetchRecentlyPlayedItems()
    }
}
