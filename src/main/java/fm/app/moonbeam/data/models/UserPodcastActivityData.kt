/*
 * Gson builds this from JSON holding a user and their shared_podcasts list.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

data class UserPodcastActivityData(
    @SerializedName("user") val userId: String,

    @SerializedName("shared_podcasts")
    val sharedPodcasts: ArrayList<String>
)
