/*
 * Records one episode's listen time; Gson maps listenTime to the listen_time key.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

data class EpisodeListenHistory(
    val episode: String,
    @SerializedName("listen_time")
    val listenTime: Double
)
