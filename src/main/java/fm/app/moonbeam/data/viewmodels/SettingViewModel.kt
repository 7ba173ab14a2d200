/*
 * Runs the settings screen's notification toggle and its podcast import from OPML outlines,
 * followed by a subscription to the imported shows. Each action sets the inherited loader flag,
 * does its work in viewModelScope, and reports back through LiveData or setErrorMessage.
 * subscribeToImports depends on importPodcast having run first, because it reads the podcast ids
 * from importResult. Network calls run on Dispatchers.IO, and their response bodies are cast to a
 * podcast list.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.enums.LibraryUpdateState
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.models.OpmlOutline
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.NetworkResponse
import fm.app.moonbeam.data.network.parseNetworkResponse
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.data.repositories.UserRepository
import fm.app.moonbeam.lifecycle.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingViewModel(
    private val networkManager: NetworkManager = NetworkManager.getInstance(),
    private val userRepository: UserRepository = UserRepository.getInstance(),
    private val sessionRepository: SessionRepository = SessionRepository.getInstance()
) : BaseViewModel() {
    private val _navigateToImportPodcast = MutableLiveData<Event<Boolean>>()
    val navigateToImportPodcast: LiveData<Event<Boolean>> get() = _navigateToImportPodcast
    private val _podcastLoadingState = MutableLiveData<LoadingState>()

    private val _importResult = MutableLiveData<List<Podcast>>()
    val podcastLoadingState: LiveData<LoadingState> get() = _podcastLoadingState
    val importResult: LiveData<List<Podcast>> get() = _importResult
    private val _subscriptionMessage = MutableLiveData<String>()
    val subscriptionMessage: LiveData<String> get() = _subscriptionMessage
    /**
     * Fires after every toggle attempt, whether it succeeded or failed, so an observer can re-read
     * isNotificationEnabled and reset the switch.
     */
    val isNotificationUpdate: MutableLiveData<Event<Boolean>> = MutableLiveData()

    fun isNotificationEnabled(): Boolean {
        // A missing device record counts as disabled.
        return sessionRepository.getCurrentDeviceInfo()?.isActive ?: false
    }

    fun toggleNotification(enable: Boolean) {
        // The elvis binds tighter than ==, so this compares the stored state with the request; for
        // example, enable = true while isActive is already true sends no request.
        if (sessionRepository.getCurrentDeviceInfo()?.isActive ?: false == enable) return
        val deviceId = sessionRepository.getCurrentDeviceInfo()?.deviceId
        // With no device id there is no device record to update, so the token path handles it
        // instead.
        if (deviceId.isNullOrEmpty()) {
            updateUserToken(enable)
            return
        }
        viewModelScope.launch {
            mShowLoader.value = true
            val response =
                userRepository.toggleNotification(
                    sessionRepository.getCurrentDeviceInfo()?.deviceId.orEmpty(),
                    mapOf(
                        "is_active" to enable
                    )
                )
            if (response.success && response.data != null) {
                // Stores the device info the server returned, so isNotificationEnabled reports the
                // server's state.
                sessionRepository.updateDeviceInfoIsActive(response.data)
            } else {
                setErrorMessage(response.message)
            }
            isNotificationUpdate.value = Event.create(true)
            mShowLoader.value = false
        }
    }

    fun importPodcast(outlineList: List<OpmlOutline>) {
        mShowLoader.value = true

        viewModelScope.launch {
            // Outlines without an xmlUrl are dropped, and titles are always sent as an empty list.
            val feedUrls = outlineList.mapNotNull { it.xmlUrl }
            val body = mapOf(
                "feed_urls" to feedUrls,
                "titles" to emptyList<String>()
            )

            val response = performImportPodcast(body)

            if (response.success && response.data != null) {
                val importedPodcasts = response.data
                // A successful response with an empty list means none of the feeds were found, so
                // it is reported as an error and no navigation happens.
                if (importedPodcasts.isEmpty()) {
                    setErrorMessage("Sorry, the imported shows are not currently available in Moonbeam. Please check back later.")
                } else {
                    // The result is set before the navigation event, so the next screen and
                    // subscribeToImports can read the list.
                    _importResult.value = importedPodcasts
                    _navigateToImportPodcast.value = Event.create(true)
                }
            } else {
                setErrorMessage(response.message)
            }

            mShowLoader.value = false
        }
    }

    fun subscribeToImports() {
        mShowLoader.value = true
        viewModelScope.launch {
            // Returns without any request if there is no logged-in user or no import result yet.
            val userId = SessionRepository.getInstance().getUser()?.id ?: return@launch
            val podcastIds = importResult.value?.map { it.id } ?: return@launch
            val body = mapOf(
                "user" to userId,
                "podcasts" to podcastIds
            )

            val response = performSubscribeToImports(body)

            if (response.success) {
                // A null data field is treated as empty, which produces the already-subscribed
                // message.
                val newlySubscribed = response.data.orEmpty()
                val message = if (newlySubscribed.isNotEmpty()) {
                    "Successfully Subscribed"
                } else {
                    "All Podcasts are already Subscribed."
                }
                _subscriptionMessage.value = message

                // postValue queues the change onto the main thread, and this coroutine also runs
                // there; the short delay lets that update be delivered before the library refetch
                // starts.
                LibraryRepository.getInstance().showsUpdateState.postValue(LibraryUpdateState.NOT_UPDATED)
                delay(100)
                LibraryRepository.getInstance().fetchSubscribedShows()
            } else {
                setErrorMessage(response.message)
            }
            mShowLoader.value = false
        }
    }

    private fun updateUserToken(enable: Boolean) {
        mShowLoader.value = true
        // The callback always hides the loader and fires the update event; the error message is
        // shown only on failure.
        userRepository.updateFcmTokenIfRequired(enable) { success ->
            mShowLoader.value = false
            isNotificationUpdate.value = Event.create(true)
            if (!success)
                setErrorMessage("Unable to enable notification. Please try again later.")
        }
    }

    private suspend fun performImportPodcast(body: Map<String, Any>): NetworkResponse<List<Podcast>> {
        return withContext(Dispatchers.IO) {
            val response = networkManager.execute(networkManager.importPodcast(body))
            // The as? cast gives null when the body is not a List, but it does not check the
            // element types.
            parseNetworkResponse(response, response.body() as? List<Podcast>)
        }
    }

    private suspend fun performSubscribeToImports(body: Map<String, Any>): NetworkResponse<List<Podcast>> {
        return withContext(Dispatchers.IO) {
            val response = networkManager.execute(networkManager.subscribeToImports(body))
            parseNetworkResponse(response, response.body() as? List<Podcast>)
        }
    }
}
