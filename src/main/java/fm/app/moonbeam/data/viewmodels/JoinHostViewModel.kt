/*
 * Asks the server for the signed-in user to join the podcast show held in the podcast repository.
 * joinPodcast reads the user and show when it is called, shows the shared loader during the
 * request, and reports success through isJoined or failure through the base error message.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import kotlinx.coroutines.launch

class JoinHostViewModel(
    private val podcastRepository: PodcastRepository = PodcastRepository.getInstance()
) : BaseViewModel() {

    private val _isJoined = MutableLiveData<Boolean>()

    fun isJoined(): LiveData<Boolean> {
        return _isJoined
    }

    fun getPodcastShow(): LiveData<Podcast> {
        return podcastRepository.currentPodcastShow
    }

    fun joinPodcast() {
        viewModelScope.launch {
            mShowLoader.value = true
            // When there is no user or no show, the request still goes out, using id 0 and an
            // empty email.
            val response = podcastRepository.joinPodcast(
                mapOf(
                    "user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                    "email" to (SessionRepository.getInstance().getUser()?.email ?: ""),
                    "podcast" to (getPodcastShow().value?.id ?: 0),
                    "action" to "JOIN"
                )
            )
            if (response.success) {
                // Nothing here sets this value back to false, so a failed request leaves it as it
                // was.
                _isJoined.value = true
            } else {
                setErrorMessage(response.message)
            }
            mShowLoader.value = false
        }
    }
}
