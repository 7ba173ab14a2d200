/*
 * Holds a device registration record for Gson, with the JSON keys user, device_type, device_id,
 * token and is_active mapped to renamed fields. Strings default to empty and nullable fields to
 * null.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

data class DeviceInfo (
    var id: Int? = null,

    @SerializedName("user")
    var userId: Int? = null,

    @SerializedName("device_type")
    var deviceType: String = "",

    @SerializedName("device_id")
    var deviceId: String = "",

    @SerializedName("token")
    var fcmToken: String = "",

    @SerializedName("is_active")
    var isActive: Boolean? = null
    )
