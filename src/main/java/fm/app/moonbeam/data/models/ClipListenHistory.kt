/*
 * Reports one clip listen, sending its time and percentage under snake_case keys.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

data class ClipListenHistory(
    val clip: String,
    @SerializedName("listen_time") val listenTime: Double,
    @SerializedName("listen_percentage") val listenPercentage: Double
)
