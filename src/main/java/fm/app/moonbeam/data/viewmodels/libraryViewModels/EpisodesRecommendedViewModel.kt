/*
 * Shows the repository's recommended episodes and refreshes them with fetchRecommendedEpisodes,
 * watching the recommended update state.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Episode
import kotlinx.coroutines.launch

class EpisodesRecommendedViewModel : BaseLibraryAudioSrcViewModel() {

    init {
        observeUpdateState(libraryRepository.recommendedEpisodeUpdateState)
    }

    override fun getAllItemsFromRepository(): List<Episode> {
        return libraryRepository.recommendedEpisodes
    }

    override fun fetchItems() {
        viewModelScope.launch {
            libraryRepository.fetchRecommendedEpisodes()
        }
    }

    /**
     * Deliberately a no-op, so a swipe or delete action leaves this list unchanged.
     */
    override fun removeItem(audioSrc: AudioSourceObject) {
        // will not remove anything from recommended list
    }
}
