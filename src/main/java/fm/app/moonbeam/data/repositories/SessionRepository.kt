/*
 * Keeps the signed-in session in PreferencesManager as Gson JSON: user, auth token, device id, the
 * explicit-content flag and up to ten recent searches. Deep-link target and connectivity are held
 * only in memory on the instance. Login writes the user and token, refreshToken replaces the
 * token, and logout removes everything except recent searches. Network calls run on
 * Dispatchers.IO. The companion holds one shared instance, so setInstance must run before any
 * getInstance call.
 */
package fm.app.moonbeam.data.repositories

import com.google.gson.Gson
import fm.app.moonbeam.data.models.AuthToken
import fm.app.moonbeam.data.models.CheckForUpdateResponse
import fm.app.moonbeam.data.models.DeviceInfo
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.User
import fm.app.moonbeam.data.network.LoginResponse
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.NetworkResponse
import fm.app.moonbeam.data.network.RefreshResponse
import fm.app.moonbeam.data.network.parseNetworkResponse
import fm.app.moonbeam.utils.Constants
import fm.app.moonbeam.utils.MiscUtils
import fm.app.moonbeam.utils.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class SessionRepository(val networkManager: NetworkManager = NetworkManager.getInstance()) {

    var isConnectivityOk = true
    var deepLinkType: Constants.DeepLinks = Constants.DeepLinks.NONE
    var deepLinkItemId: String? = null


    fun isUserLoggedIn(): Boolean {
        val user = getUser()
        return user != null && !user.isAnonymous
    }

    /**
     * The id is created once and reused until logout removes it, after which the next call stores
     * a fresh random UUID.
     */
    fun getDeviceId(): String {
        var deviceId = PreferencesManager.getString("device_id")
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            PreferencesManager.setString("device_id", deviceId)
        }
        return deviceId
    }

    fun getUser(): User? {
        val json = PreferencesManager.getString("user")
        return Gson().fromJson(json, User::class.java)
    }

    fun getFilterExplicitContent(): Boolean {
        return PreferencesManager.getBoolean("filter_explicit_content")
    }

    fun getAuthToken(): AuthToken? {
        val json = PreferencesManager.getString("auth_token")
        return Gson().fromJson(json, AuthToken::class.java)
    }

    fun getCurrentDeviceInfo(): DeviceInfo? {
        // Looks up the stored user's device entry whose id matches this install, so it may also
        // create the device id.
        return getUser()?.userDevicesInfo?.firstOrNull {
            it.deviceId == getDeviceId()
        }
    }

    fun getRecentSearches(): MutableList<LibraryItem> {
        val list = mutableListOf<LibraryItem>()

        val json = PreferencesManager.getJsonString("key_recent_searches")
        val obj = JSONObject(json)
        // Adding an empty array when the key is absent makes a first read return an empty list
        // instead of getJSONArray throwing.
        if (!obj.has("values")) obj.put("values", JSONArray())
        val items = obj.getJSONArray("values")
        for (i in 0 until items.length()) {
            // Each element was saved as a JSON string by addToRecentSearches, so it is parsed
            // again here before the type check.
            val item = items[i].toString()
            val libraryItem: LibraryItem = if (MiscUtils.isJsonPodcast(JSONObject(item))) {
                Gson().fromJson(item, Podcast::class.java)
            } else {
                Gson().fromJson(item, Episode::class.java)
            }
            list.add(libraryItem)
        }
        return list
    }

    /**
     * Moves the item to the front, removing any earlier entry with the same itemId, then caps the
     * list. For example, with ten stored items and a new one, the list grows to eleven and the
     * oldest is dropped.
     */
    fun addToRecentSearches(item: LibraryItem) {
        var list = getRecentSearches()
        if (list.any { it.itemId == item.itemId }) {
            list.removeAll { it.itemId == item.itemId }
        }
        list.add(0, item)
        list = if (list.size > 10) list.subList(0, 10) else list
        val json = JSONObject().apply {
            put("values", JSONArray().apply {
                list.forEach { this.put(Gson().toJson(it)) }
            })
        }
        PreferencesManager.setString("key_recent_searches", json.toString())
    }

    fun setUserLoggedIn(data: LoginResponse) {
        UserRepository.getInstance().logout()
        val user = data.user
        // The access token is stored in both the refresh and the access slot
        val authToken = AuthToken(data.key, data.access, data.access)
        PreferencesManager.setString("user", Gson().toJson(user))
        PreferencesManager.setString("auth_token", Gson().toJson(authToken))
        setUserData(user as User)
    }


    fun setUserData(data: User) {
        PreferencesManager.setString("user", Gson().toJson(data))
    }

    fun resetDeepLinkData() {
        deepLinkType = Constants.DeepLinks.NONE
        deepLinkItemId = null
    }

    fun logout() {
        PreferencesManager.remove("auth_token")
        PreferencesManager.remove("user")
        PreferencesManager.remove("filter_explicit_content")
        PreferencesManager.remove("device_id")
    }

    /**
     * Only the isActive flag is copied onto this device's entry. With no stored user, nothing is
     * written.
     */
    fun updateDeviceInfoIsActive(deviceInfo: DeviceInfo) {
        val user = getUser() ?: return
        user.userDevicesInfo?.firstOrNull { it.deviceId == getDeviceId() }
            ?.let { it.isActive = deviceInfo.isActive }
        setUserData(user)
    }

    suspend fun checkForUpdates(version: String): NetworkResponse<CheckForUpdateResponse> =
        withContext(Dispatchers.IO) {
            val response =
                networkManager.execute(networkManager.checkForUpdates(version = version))
            parseNetworkResponse(response, response.body())
        }

    suspend fun refreshToken(): NetworkResponse<RefreshResponse> = withContext(Dispatchers.IO) {
        val response =
            networkManager.execute(networkManager.refreshToken(getUser()?.id))
        val res = response.body()
         // The stored token is replaced only when both tokens come back. Its key is kept from the
         // previous token, or set to an empty string if there was none.
         if (res?.access != null && res.refresh != null) {
            val authToken = AuthToken(getAuthToken()?.key ?: "", res.refresh, res.access)
            PreferencesManager.setString("auth_token", Gson().toJson(authToken))
        }
        // The response is parsed and returned whether or not the token was saved.
        parseNetworkResponse(response, res)
    }

    companion object {
        /**
         * Stays null until setInstance runs, and getInstance throws IllegalStateException before
         * then.
         */
        private var instance: SessionRepository? = null

        fun setInstance() {
            instance = SessionRepository()
        }

        fun getInstance(): SessionRepository {
            return instance
                ?: throw IllegalStateException("Session repository must be initialized on app start")
        }
    }
}
