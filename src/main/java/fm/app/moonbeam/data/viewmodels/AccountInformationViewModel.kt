/*
 * Backs an account-editing screen by loading the session user into editable two-way fields and
 * keeping the loaded values as a baseline, so saving is enabled only when a text field or the
 * avatar differs from that baseline. Saving first validates the fields, then sends the trimmed
 * text and optional new image through the user repository in a coroutine. On success the baseline
 * moves to the returned user, which is also stored in the session. Validation and server errors
 * reach the view through one message value.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.models.User
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.data.repositories.UserRepository
import fm.app.moonbeam.extensions.isValidUserName
import fm.app.moonbeam.utils.MiscUtils

import kotlinx.coroutines.launch

class AccountInformationViewModel(
    private val userRepository: UserRepository = UserRepository.getInstance(),
    private val sessionRepository: SessionRepository = SessionRepository.getInstance()
) : BaseViewModel() {

    private val _shouldEnableSaveButton = MutableLiveData(false)
    private val _validationErrorMessage = MutableLiveData("")
    private val _isProfileUpdateSuccessfully = MutableLiveData(false)
    private val _initialLetter = MutableLiveData<String>()

    val shouldEnableSaveButton: LiveData<Boolean> get() = _shouldEnableSaveButton
    val validationErrorMessage: LiveData<String> get() = _validationErrorMessage
    val isProfileUpdateSuccessfully: LiveData<Boolean> get() = _isProfileUpdateSuccessfully
    val initialLetter: LiveData<String> get() = _initialLetter

    val shouldDisplayDefaultAvatar = MutableLiveData(true)
    val isUserProfileImageChanged = MutableLiveData(false)
    val newProfileImagePath = MutableLiveData<String>()
    val isUpdateApiLoading = MutableLiveData(false)

    /**
     * Baseline values for change detection; they are assigned only when a session user exists and
     * must be set before checkIfFieldsAreChanged reads them.
     */
    private lateinit var oldFirstName: String
    private lateinit var oldLastName: String
    private lateinit var oldUsername: String

    /**
     * Stays -1 when the session has no user, and is sent as the id in every update request.
     */
    private var userId = -1

    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val username = MutableLiveData<String>()
    val avatarUrl = MutableLiveData(sessionRepository.getUser()?.avatarUrl)


    init {
        userId = sessionRepository.getUser()?.id ?: -1
        setupUserData(sessionRepository.getUser())
    }

    fun updateUserData(){

        // A failed check has already set the message, so no loading state or request starts.
        if (!validate()) return

        viewModelScope.launch {
            isUpdateApiLoading.value = true

            // The path is unset when only text changed; it is passed through unchanged in that
            // case.
            val avatarImage = MiscUtils.getMultipartBody(newProfileImagePath.value, "avatar")
            val fName = MiscUtils.getRequestBody(firstName.value?.trim())
            val lName = MiscUtils.getRequestBody(lastName.value?.trim())
            val uName = MiscUtils.getRequestBody(username.value?.trim())

            val response = userRepository.updateUserDetails(userId,avatarImage, fName, lName, uName)

            // The baseline is reset to the server's values, so later edits compare against saved
            // data; the save button is disabled directly.
            if(response.success && response.data != null){
                oldFirstName = response.data.firstName
                oldLastName = response.data.lastName
                oldUsername = response.data.userName

                _shouldEnableSaveButton.value = false
                isUserProfileImageChanged.value = false
                sessionRepository.setUserData(response.data)

                _isProfileUpdateSuccessfully.value = true
            }else _validationErrorMessage.value = response.message

            // Runs after both the success and the failure branch.
            isUpdateApiLoading.value = false
        }
    }

    private fun validate(): Boolean {
        // Checks run in order and only the first failing field is reported, e.g. empty first and
        // last names show just the first-name message; the message is cleared only when every
        // check passes.
        when{
            firstName.value.isNullOrEmpty() -> {
                _validationErrorMessage.value = "First name can not be empty"
            }
            lastName.value.isNullOrEmpty() -> {
                _validationErrorMessage.value = "Last name can not be empty"

            }
            username.value.isNullOrEmpty() -> {
                _validationErrorMessage.value = "Username can not be empty"

            }
            else -> {
                // The value is non-null here because the earlier branch excluded null.
                if(!username.value.toString().isValidUserName()){
                    _validationErrorMessage.value = "Username should be at least 5 characters long"
                }else {
                    _validationErrorMessage.value = ""
                    return true
                }
            }
        }
        return false
    }

    private fun setupUserData(user: User?){
        // With no user, the fields and the baselines stay unset.
        if(user == null) return

        oldFirstName = user.firstName
        oldLastName = user.lastName
        oldUsername = user.userName

        firstName.value = user.firstName
        lastName.value = user.lastName
        username.value = user.userName
        avatarUrl.value = user.avatarUrl ?: ""

        // The URL was already turned from null into "", so a missing URL shows the default avatar.
        shouldDisplayDefaultAvatar.value = avatarUrl.value.isNullOrEmpty()

        // Falls back to the email's first character when the first name is empty.
        _initialLetter.value = if (firstName.value.isNullOrEmpty()) user.email[0].toString() else user.firstName[0].toString()
    }

    fun checkIfFieldsAreChanged() {

        // A changed image alone is enough to enable saving, even when all text matches the
        // baseline.
        val areAllFieldsUnchanged = ((firstName.value == oldFirstName) && (lastName.value == oldLastName) && (username.value == oldUsername) && isUserProfileImageChanged.value == false)

        _shouldEnableSaveButton.value = !areAllFieldsUnchanged
    }
}
