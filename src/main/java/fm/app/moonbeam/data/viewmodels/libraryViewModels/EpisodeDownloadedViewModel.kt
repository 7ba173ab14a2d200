package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.models.AudioSourceObject
import kotlinx.coroutines.launch

class EpisodeDownloadedViewModel : BaseLibraryAudioSrcViewModel() {
    init {
        // Observed forever, so the observer stays attached to the repository beyond this view
        // model unless removed.
        libraryRepository.downloadedEpisodesUpdateState.observeForever(libraryUpdateObserver)
        viewModelScope.launch {
            libraryRepository.fetchDownloadedEpisode()
        }
    }

    override fun getAllItemsFromRepository(): List<AudioSourceObject>
    = libraryRepository.downloadedEpisodeList


    override fun removeItem(audioSrc: AudioSourceObject) {
        TODO("Make DownloadTracker accessible without context so we can use it here instead " +
                "of DownloadedEpisodesFragment")
    }

    /**
     * Downloaded episodes load once in init, so paging has nothing further to fetch.
     */
    override fun fetchItems() {}
}
