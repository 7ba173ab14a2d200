/*
 * Backs the user's clips library list on the shared audio-source base. It observes the clip update
 * state and fetches pages through the repository. It can clear the cached clips and reload from
 * the start, and on removal it sends a delete for the clip.
 */
package fm.app.moonbeam.data.viewmodels.libraryViewModels

import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.repositories.ClipRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyClipsViewModel : BaseLibraryAudioSrcViewModel() {

    init {
        observeUpdateState(libraryRepository.myClipsUpdateState)
    }

    override fun fetchItems() {
        viewModelScope.launch {
            enableApiCall = false
            libraryRepository.fetchMyClips()
        }
    }

    /**
     * Resets the paging flags and the cached clips, waits 100 ms, and then requests page 0, so the
     * list restarts from the beginning.
     */
    fun clearDataAndFetch() {
        viewModelScope.launch {
            enableApiCall = false
            hasLoadedAllItems = false
            libraryRepository.clearMyClips()
            delay(100)
            // Page 0 is passed here, whereas fetchItems calls fetchMyClips without an argument.
            libraryRepository.fetchMyClips(0)
        }
    }

    override fun getAllItemsFromRepository(): List<Clip> = libraryRepository.myClipList

    override fun removeItem(audioSrc: AudioSourceObject) {
        viewModelScope.launch {
            val userToken = SessionRepository.getInstance().getAuthToken()?.access
            // Sends an is_deleted flag set to true for the clip, with the session's access token
            // as the bearer header.
            ClipRepository.getInstance().deleteClip(
                "Bearer $userToken",
                audioSrc.itemId,
                mapOf("is_deleted" to true)
            )
        }
    }
}
