/*
 * Backs the liked-episodes library list. It passes the repository's episode update state to the
 * inherited observeUpdateState, fetches liked episodes through the repository, reads them back
 * from its cached list, and on removal sends an unlike request for the episode.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.repositories.SessionRepository
import kotlinx.coroutines.launch

class LikedEpisodeViewModel : BaseLibraryAudioSrcViewModel() {

    init {
        observeUpdateState(libraryRepository.episodesUpdateState)
    }

    override fun fetchItems() {
        viewModelScope.launch {
            libraryRepository.fetchLikedEpisode()
        }
    }

    override fun getAllItemsFromRepository(): List<Episode> {
        return libraryRepository.likedEpisodeList
    }

    override fun removeItem(audioSrc: AudioSourceObject) {
        viewModelScope.launch {
            // With no signed-in user the id falls back to 0, so the UNLIKE request is still sent,
            // with user 0.
            val userId = SessionRepository.getInstance().getUser()?.id ?: 0
            val map = mapOf("user" to userId, "episode" to audioSrc.itemId, "action" to "UNLIKE")
            libraryRepository.updateEpisodeLikeStatus(map)
        }
    }
}
