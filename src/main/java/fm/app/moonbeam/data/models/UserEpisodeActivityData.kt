/*
 * Gson fills this from one user's episode activity JSON, matching SerializedName keys rather than
 * Kotlin property names.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

/**
 * Mirrors the clip activity shape, with episode lists instead.
 */
data class UserEpisodeActivityData(

    @SerializedName("user") val userId: String,

    @SerializedName("shared_episodes")
    val sharedEpisodes: ArrayList<String>,

    @SerializedName("liked_episodes")
    val likedEpisodes: ArrayList<String>,

    @SerializedName("listen_history")
    val listenHistory: ArrayList<EpisodeListenHistory>

)
