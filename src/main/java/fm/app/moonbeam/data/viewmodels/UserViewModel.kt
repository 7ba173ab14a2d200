/*
 * Drives sign-in, registration, social login, password reset and logout for the screens. Each
 * action launches a coroutine in viewModelScope, sends a small map to UserRepository and turns the
 * response into LiveData. SessionRepository supplies the stored user id and device id that
 * getUserDetails and logout need, and getUserDetails refreshes the user LiveData that
 * UserRepository exposes. Every action except logout raises mShowLoader before its request and
 * clears it afterwards.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.models.User
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.data.repositories.UserRepository
import fm.app.moonbeam.lifecycle.Event
import kotlinx.coroutines.launch

class UserViewModel(
    private val userRepository: UserRepository = UserRepository.getInstance(),
    private val sessionRepository: SessionRepository = SessionRepository.getInstance()
) : BaseViewModel() {

    /**
     * Null until the first login or registration answers; true only when that answer carries a
     * user, so a success without one gives false.
     */
    private val _sessionCreated = MutableLiveData<Boolean?>()
    private val _resetPasswordSuccess = MutableLiveData<Event<Boolean>>()
    private val _logoutSuccess = MutableLiveData<Event<Boolean>>()
    private val _userErrorMessage = MutableLiveData<String?>()

    val sessionCreated: LiveData<Boolean?>
        get() = _sessionCreated

    val resetPasswordSuccess: LiveData<Event<Boolean>>
        get() = _resetPasswordSuccess

    val logoutSuccess: LiveData<Event<Boolean>>
        get() = _logoutSuccess

    val userErrorMessage: LiveData<String?>
        get() = _userErrorMessage

    /**
     * Filled by getUserDetails through the repository, unlike userData, which reads the stored
     * session on each access.
     */
    val user: LiveData<User>
        get() = userRepository.user


    /**
     * Lets callers push their own text, such as a validation message, into the same error stream
     * that failed requests use.
     */
    fun setMessage(msg: String) {
        _userErrorMessage.value = msg
    }

    val userData: User?
        get() = sessionRepository.getUser()

    /**
     * Does nothing when no session user or id is stored.
     */
    fun getUserDetails() {
        sessionRepository.getUser()?.id?.let {
            viewModelScope.launch {
                userRepository.fetchUserDetails(it)
            }
        }
    }

    /**
     * Either username or email may be left empty, but both keys are always sent, with "" for the
     * one not given.
     */
    fun loginUser(username: String = "", email: String = "", password: String) {
        viewModelScope.launch {
            mShowLoader.value = true
            val map = mapOf<String, String>(
                "email" to email,
                "username" to username,
                "password" to password
            )
            val response = userRepository.loginUser(map)
            when {
                // Only the success branch touches sessionCreated, so a failed login leaves it
                // unchanged.
                response.success -> _sessionCreated.value = response.data?.user != null
                else -> _userErrorMessage.value = response.message
            }
            mShowLoader.value = false
        }
    }


    fun registerUer(email: String, username: String, password: String) {
        viewModelScope.launch {
            mShowLoader.value = true
            val map = mapOf<String, String>(
                "email" to email,
                "username" to username,
                "password" to password
            )
            val response = userRepository.registerUser(map)
            when {
                response.success -> _sessionCreated.value = response.data?.user != null
                else -> _userErrorMessage.value = response.message
            }
            mShowLoader.value = false
        }
    }

    fun googleLogin(tokenId: String) {
        viewModelScope.launch {
            mShowLoader.value = true
            val map = mapOf<String, String>(
                "access_token" to tokenId
            )
            val response = userRepository.googleLogin(map)
            when {
                response.success -> _sessionCreated.value = response.data?.user != null
                else -> {
                    // Signs out the Google account on a failed exchange, and reports the error
                    // through setErrorMessage rather than userErrorMessage.
                    userRepository.logoutGoogle()
                    setErrorMessage(response.message)
                }
            }
            mShowLoader.value = false
        }
    }

    fun facebookLogin(tokenId: String) {
        viewModelScope.launch {
            mShowLoader.value = true
            val map = mapOf<String, String>(
                "access_token" to tokenId
            )
            val response = userRepository.facebookLogin(map)
            when {
                response.success -> _sessionCreated.value = response.data?.user != null
                else -> {
                    // Same failure handling as googleLogin, using the Facebook sign-out.
                    userRepository.logoutFacebook()
                    setErrorMessage(response.message)
                }
            }
            mShowLoader.value = false
        }
    }

    fun resetPassword(email: String) {
        viewModelScope.launch {
            mShowLoader.value = true
            val map = mapOf<String, String>(
                "email" to email
            )
            val response = userRepository.resetPassword(map)
            when {
                // The event holds whether data came back, so a success without data emits false.
                response.success -> _resetPasswordSuccess.value =
                    Event.create(response.data != null)
                else -> _userErrorMessage.value = response.message
            }
            mShowLoader.value = false
        }
    }

    fun logout() {
        viewModelScope.launch {
            // With no stored user the coroutine ends here, with no request, loader or event.
            val userId = sessionRepository.getUser()?.id ?: return@launch
            // Typed Any because the user id is passed as it is, not as a string.
            val map = mapOf<String, Any>(
                "user_id" to userId,
                "device_id" to sessionRepository.getDeviceId()
            )
            val response = userRepository.logout(map)
            when {
                response.success -> {
                    _logoutSuccess.value = Event.create(true)
                }
                else -> _userErrorMessage.value = response.message
            }
        }
    }

}
