/*
 * Backs the liked-clips list. Items come from the repository's liked clip list and are refreshed
 * with fetchLikedClips. Removing a clip sends an UNLIKE action for the session user rather than
 * deleting it locally.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.repositories.SessionRepository
import kotlinx.coroutines.launch

class LikedClipsViewModel : BaseLibraryAudioSrcViewModel() {

    init {
        observeUpdateState(libraryRepository.clipsUpdateState)
    }

    override fun getAllItemsFromRepository(): List<Clip> {
        return libraryRepository.likedClipList
    }

    override fun removeItem(audioSrc: AudioSourceObject) {
        viewModelScope.launch {
            val user = SessionRepository.getInstance().getUser()
            // With no signed-in user, the user id falls back to 0 and the action is still sent.
            val action = mapOf(
                "user" to (user?.id ?: 0),
                "clip" to audioSrc.itemId,
                "action" to "UNLIKE"
            )
            libraryRepository.updateClipSaveStatus(action)
        }
    }

    override fun fetchItems() {
        viewModelScope.launch { libraryRepository.fetchLikedClips() }
    }

}
