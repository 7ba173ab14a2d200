/*
 * Backs the downloaded-episodes list. On creation it observes the repository's downloaded-episode
 * update state and starts one repository fetch, then reads the repository's downloaded list
 * directly.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.models.AudioSourceObject
import kotlinx.coroutines.launch

class EpisodeDownloadedViewModel : BaseLibraryAudioSrcViewModel() {
    init {
        // Observed until this view model is cleared.
        observeUpdateState(libraryRepository.downloadedEpisodesUpdateState)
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
     * Pagination load requests do nothing here; the list comes only from the fetch started in
     * init.
     */
    override fun fetchItems() {}
}
