/*
 * Shows the repository's trending episodes and refreshes them with fetchTrendingEpisodes, watching
 * the trending update state.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Episode
import kotlinx.coroutines.launch

class EpisodesTrendingViewModel : BaseLibraryAudioSrcViewModel() {

    init {
        observeUpdateState(libraryRepository.trendingEpisodeUpdateState)
    }

    override fun getAllItemsFromRepository(): List<Episode> {
        return libraryRepository.trendingEpisodes
    }

    override fun fetchItems() {
        viewModelScope.launch {
            libraryRepository.fetchTrendingEpisodes()
        }
    }

    /**
     * Deliberately a no-op, so a swipe or delete action leaves this list unchanged.
     */
    override fun removeItem(audioSrc: AudioSourceObject) {
        // will not remove anything from trending list
    }

}
