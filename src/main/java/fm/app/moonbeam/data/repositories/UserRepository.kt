/*
 * Wraps the account endpoints of NetworkManager in suspend functions that run on the injected
 * dispatcher and return a parsed NetworkResponse. Successful logins and registration store the
 * returned body in SessionRepository, and the three login paths also fetch the user's topics.
 * fetchUserDetails publishes the user through the user LiveData, saves it to the session and then
 * starts updateFcmTokenIfRequired, which sends this device's FCM token through a profile update
 * and, on success, calls fetchUserDetails again. The parameterless logout signs out of Facebook
 * and Google and clears downloads, caches, other repositories and the Room database. One shared
 * instance is created by setInstance and must exist before getInstance is called.
 */
package fm.app.moonbeam.data.repositories

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging

import fm.app.moonbeam.data.models.DeviceInfo
import fm.app.moonbeam.data.models.User
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.NetworkResponse
import fm.app.moonbeam.data.network.parseNetworkResponse
import fm.app.moonbeam.playerUtils.AudioUtil
import fm.app.moonbeam.playerUtils.CacheManager
import fm.app.moonbeam.room.AppDatabase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody

import timber.log.Timber

/**
 * Every dependency except the context defaults to a singleton or Dispatchers.IO, so callers can
 * pass substitutes.
 */
class UserRepository(
    private val appContext: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val networkManager: NetworkManager = NetworkManager.getInstance(),
    private val sessionRepository: SessionRepository = SessionRepository.getInstance(),
    private val topicRepository: TopicRepository = TopicRepository.getInstance()
) {
    /**
     * Only fetchUserDetails writes this, and the outside world sees it read-only through user.
     */
    private val _user = MutableLiveData<User>()
    val user: LiveData<User>
        get() = _user

    suspend fun loginUser(body: Map<String, String>?) =
            withContext(dispatcher) {
                // The session is stored only when the call succeeded and the body is non-null, but
                // parseNetworkResponse always gets the raw response so the caller still sees
                // failures.
                val response = networkManager.execute(networkManager.loginUser(body))
                val res = response.body()
                if (response.isSuccessful && res != null) {
                    sessionRepository.setUserLoggedIn(res)
                    // Runs only after the session has been stored in the line above.
                    topicRepository.fetchUserTopics()
                }
                return@withContext parseNetworkResponse(response, res)
            }

    suspend fun googleLogin(body: Map<String, String>?) =
            withContext(dispatcher) {
                // Same flow as loginUser, against the Google endpoint.
                val response = networkManager.execute(networkManager.googleLogin(body))
                val res = response.body()
                if (response.isSuccessful && res != null) {
                    sessionRepository.setUserLoggedIn(res)
                    topicRepository.fetchUserTopics()
                }
                return@withContext parseNetworkResponse(response, res)
            }

    suspend fun facebookLogin(body: Map<String, String>?) =
            withContext(dispatcher) {
                // Same flow as loginUser, against the Facebook endpoint.
                val response = networkManager.execute(networkManager.facebookLogin(body))
                val res = response.body()
                if (response.isSuccessful && res != null) {
                    sessionRepository.setUserLoggedIn(res)
                    topicRepository.fetchUserTopics()
                }
                return@withContext parseNetworkResponse(response, res)
            }

    suspend fun registerUser(body: Map<String, String>?) =
            withContext(dispatcher) {
                val response = networkManager.execute(networkManager.registerUser(body))
                val res = response.body()
                if (response.isSuccessful && res != null) {
                    // Unlike the three login paths, registration stores the session but does not
                    // fetch topics.
                    sessionRepository.setUserLoggedIn(res)
                }
                return@withContext parseNetworkResponse(response, res)
            }

    suspend fun resetPassword(body:Map<String,String>?)=
            withContext(dispatcher){
                // No session or LiveData side effects; the parsed result goes straight back.
                return@withContext networkManager.execute(networkManager.resetPassword(body)).let{
                        response->parseNetworkResponse(response, response.body())
                }
            }

    suspend fun fetchUserDetails(userId: Int): NetworkResponse<User> =
            withContext(dispatcher) {
                val response = networkManager.execute(networkManager.fetchUserDetails(userId))
                val user = response.body()
                if (response.isSuccessful && user != null) {
                    // postValue is needed because this block runs on the dispatcher rather than
                    // the main thread, so observers get the value later on the main thread.
                    _user.postValue(user)
                    sessionRepository.setUserData(user)
                    // Starts an asynchronous token check; this function returns without waiting
                    // for it.
                    updateFcmTokenIfRequired()
                }
                parseNetworkResponse(response, user)
            }

    suspend fun updateUserDetails(userId:Int,avatar:MultipartBody.Part?,firstName:RequestBody?,lastName: RequestBody?,username:RequestBody?):NetworkResponse<User> =
            withContext(dispatcher){
                val response = networkManager.execute(networkManager.updateUserDetails(userId,avatar,firstName,lastName,username))
                // Neither _user nor the session is updated here, so callers wanting fresh local
                // state must call fetchUserDetails.
                return@withContext parseNetworkResponse(response, response.body())
            }

    suspend fun toggleNotification(deviceId: String?, body: Map<String,Any>?):NetworkResponse<DeviceInfo>  =
            withContext(dispatcher) {
                val response = networkManager.execute(networkManager.toggleNotification(deviceId, body))
                return@withContext parseNetworkResponse(response, response.body())
            }

    suspend fun logout(body:Map<String,Any>?)=
            withContext(dispatcher) {
                // Server side only; local cleanup is done by the parameterless logout().
                val response = networkManager.execute(networkManager.logout(body))
                return@withContext parseNetworkResponse(response, response.body())
            }

    // Sends this device's FCM token to the user's profile unless it is already registered there.
    fun updateFcmTokenIfRequired(isActive: Boolean?= null, func:(success:Boolean) -> Unit = {}){
        // The listener fires once Firebase delivers the token; on failure, or with no stored user,
        // it returns without calling func.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w("Fetching FCM registration token failed" + task.exception)
                return@addOnCompleteListener
            }
            val user = sessionRepository.getUser() ?: return@addOnCompleteListener
            // Relies on a successful task carrying a non-null token.
            val fcmToken = task.result!!
            val  deviceInfo = DeviceInfo(userId = user.id, deviceType = "Android", deviceId = sessionRepository.getDeviceId(), fcmToken = fcmToken, isActive = isActive)
            // When the user already holds matching device info no request is sent and func is
            // never invoked.
            if(user.isDeviceInfoAvailable(deviceInfo)){
                return@addOnCompleteListener
            }
            // A fresh scope not tied to any lifecycle, so the request outlives the caller.
            CoroutineScope(Dispatchers.IO).launch {
                val response =
                        networkManager.execute(
                                networkManager.updateUserDetails(
                                        user.id,
                                        mapOf(
                                                "username" to user.userName,
                                                "user_devices_info" to listOf(deviceInfo)
                                        )
                                )
                        )
                val parsedResponse = parseNetworkResponse(response, response.body())
                val dt = parsedResponse.data
                if (parsedResponse.success && dt != null)
                    // Refetching goes through fetchUserDetails, which in turn calls
                    // updateFcmTokenIfRequired once more.
                    fetchUserDetails(dt.id)
                // The callback is delivered on the main thread after any refetch has finished.
                CoroutineScope(Dispatchers.Main).launch {
                    func(parsedResponse.success)
                }
            }
        }
    }

    fun logout() {
        logoutFacebook()
        logoutGoogle()
        // Local cleanup order: third-party sign-outs, downloads, cache, repositories, session,
        // topics, player.
        AudioUtil.getDownloadManager(appContext).removeAllDownloads()
        CacheManager.getInstance().clearCache()
        LibraryRepository.getInstance().logout()
        BeamRepository.getInstance().clearData()
        BeamRepository.getInstance().logout()
        sessionRepository.logout()
        topicRepository.logout()
        PlayerRepository.getInstance().clearData()
        // Room's clearAllTables may not run on the main thread, so it is launched on IO and this
        // function returns before the tables are empty.
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.instance.clearAllTables()
        }
    }

    fun logoutFacebook() {
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            // Exceptions are logged and swallowed so the remaining logout steps still run.
            Timber.d(e)
        }
    }

    fun logoutGoogle() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val mGoogleSignInClient = GoogleSignIn.getClient(appContext, gso)
        // The returned sign-out Task is ignored, so completion or failure is not observed.
        mGoogleSignInClient.signOut()
    }

    companion object {
        private var instance: UserRepository? = null

        fun setInstance(appContext: Context) {
            // Replaces any previously created instance.
            instance = UserRepository(appContext)
        }

        fun getInstance(): UserRepository {
            // Throws IllegalStateException until setInstance has been called.
            return instance
                    ?: throw IllegalStateException("User repository must be initialized on app start")
        }
    }
}
