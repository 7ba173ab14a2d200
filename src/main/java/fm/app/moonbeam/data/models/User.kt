/*
 * Holds a user profile, with Gson SerializedName entries mapping snake_case JSON keys to
 * properties. It can also check whether a given device and token pair appears in the user's device
 * list.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

data class User(
        var id: Int = 0,
        var email: String = "",
        @SerializedName("username") var userName: String = "",
        @SerializedName("first_name") var firstName: String = "",
        @SerializedName("last_name") var lastName: String = "",
        @SerializedName("avatar") var avatarUrl: String? = "",
        @SerializedName("tip_balance") var tipBalance: Int = 0,
        @SerializedName("tipped_before") var tippedBefore: Boolean = false,
        @SerializedName("is_anonymous") var isAnonymous: Boolean = false,
        @SerializedName("user_devices_info") var userDevicesInfo: List<DeviceInfo>? = null,
        val subscriptions: Int,
        @SerializedName("discovered_shows") val discoveredShows: Int,
        @SerializedName("total_listen_time") val totalListenTime: Long,
        @SerializedName("favourite_genre")val favouriteGenre: String
) {
    /**
     * Returns true only when some entry matches both deviceId and fcmToken. A null list gives
     * false, and the same deviceId with a different token also gives false.
     */
    fun isDeviceInfoAvailable(deviceInfo: DeviceInfo): Boolean {
        if (userDevicesInfo == null) {
            return false
        } else {
            userDevicesInfo!!.forEach({info: DeviceInfo ->
                if (info.deviceId == deviceInfo.deviceId && info.fcmToken == deviceInfo.fcmToken) {
                    // This return is non-local, so it leaves isDeviceInfoAvailable itself at the
                    // first match instead of only the forEach lambda.
                    return true
                }
            })
            return false
        }
    }
}
