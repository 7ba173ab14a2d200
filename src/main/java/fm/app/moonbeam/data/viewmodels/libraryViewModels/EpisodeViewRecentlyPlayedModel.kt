/*
 * Backs the recently played episodes list. It observes the repository's update state, fetches on
 * creation and on each pagination request, and removes entries through the repository.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Episode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EpisodeViewRecentlyPlayedModel : BaseLibraryAudioSrcViewModel() {
    init {
        observeUpdateState(libraryRepository.recentlyPlayedEpisodesUpdateState)
        fetchItems()
    }

    override fun getAllItemsFromRepository(): List<AudioSourceObject>
    = libraryRepository.recentlyPlayedEpisodeList

    override fun removeItem(audioSrc: AudioSourceObject) {
        // Runs on the IO dispatcher in a scope not tied to viewModelScope, so removal continues
        // after this view model is cleared; audioSrc must be an Episode or the cast throws inside
        // the coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            libraryRepository.removeRecentlyPlayedEpisode(audioSrc as Episode)
        }
    }

    override fun fetchItems() {
        viewModelScope.launch {
            libraryRepository.getRecentlyPlayedEpisodes()
        }
    }
}
