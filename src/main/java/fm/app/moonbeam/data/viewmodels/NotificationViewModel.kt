/*
 * Manages notification settings for the user's subscribed shows on top of the library list logic.
 * The list comes from the library repository's subscribed shows, which fetchItems refreshes.
 * Per-show changes go to the library repository, keyed by user id. The device-wide switch runs
 * through toggleNotification, which uses the stored device id or falls back to updateUserToken
 * when that id is missing. Both paths post an Event to isNotificationUpdate when they finish.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.models.EpisodeNotificationRequestModel
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.Show
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.data.repositories.UserRepository
import fm.app.moonbeam.data.viewmodels.libraryViewModels.BaseLibraryViewModel
import fm.app.moonbeam.lifecycle.Event
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val sessionRepository: SessionRepository = SessionRepository.getInstance(),
    private val userRepository: UserRepository = UserRepository.getInstance()
) : BaseLibraryViewModel() {


    /**
     * This is the repository's own LiveData object, not a copy, so its states show up here
     * directly.
     */
    val updateNotificationLoadingState: MutableLiveData<LoadingState> = libraryRepository.updateNotificationLoadingState

    val isNotificationUpdate = MutableLiveData<Event<Boolean>>()

    init {
        observeUpdateState(libraryRepository.showsUpdateState)
        // An Event is posted at construction, so an observer receives one update before any
        // toggle.
        isNotificationUpdate.value = Event.create(true)
    }

    fun isNotificationEnabled(): Boolean {
        return sessionRepository.getCurrentDeviceInfo()?.isActive ?: false
    }

    override fun getAllItemsFromRepository(): List<Podcast> {
        return libraryRepository.subscribedShowList;
    }

    override fun fetchItems() {
        viewModelScope.launch {
            libraryRepository.fetchSubscribedShows()
        }
    }


    fun updateEpisodeNotificationState(shows: ArrayList<Show>) {
        // Without a signed-in user the update is dropped, with no loader and no error.
        val userId = SessionRepository.getInstance().getUser()?.id ?: return
        val model = EpisodeNotificationRequestModel(userId, shows)
        viewModelScope.launch {
            libraryRepository.updateEpisodeNotificationStatus(model)
        }
    }


    fun toggleNotification(enable: Boolean) {
        val currentIsActive = sessionRepository.getCurrentDeviceInfo()?.isActive ?: false
        // A request for the state already stored (for example, enable true while isActive is true)
        // returns with no network call and no update event.
        if (currentIsActive == enable) {
            return;
        }
        val deviceId = sessionRepository.getCurrentDeviceInfo()?.deviceId
        // this mean fcm token is not updated on server
        if (deviceId.isNullOrEmpty()) {
            updateUserToken(enable)
            return;
        }
        viewModelScope.launch {
            mShowLoader.value = true
            val response = userRepository.toggleNotification(
                deviceId = sessionRepository.getCurrentDeviceInfo()?.deviceId ?: "",
                mapOf(
                    "is_active" to enable
                )
            )
            if (response.success && response.data != null) {
                // Stored device info changes only when the response succeeds and carries data. The
                // event below is posted in either case.
                sessionRepository.updateDeviceInfoIsActive(response.data)
            } else {
                setErrorMessage(response.message)
            }
            isNotificationUpdate.value = Event.create(true)
            mShowLoader.value = false
        }
    }

    private fun updateUserToken(enable: Boolean) {
        mShowLoader.value = true
        // The loader is cleared and the event posted inside the callback. A false result sets a
        // fixed error message.
        userRepository.updateFcmTokenIfRequired(enable) { data ->
            mShowLoader.value = false
            isNotificationUpdate.value = Event.create(true)
            if (!data) {
                setErrorMessage("Unable to enable notification. Please try again later.")
            }
        }
    }
}
