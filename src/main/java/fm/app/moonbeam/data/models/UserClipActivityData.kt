/*
 * Gson maps one user's clip activity JSON onto this class, reading each field from its
 * SerializedName key.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

/**
 * Lists are mutable ArrayLists, so holders can change them after parsing.
 */
data class UserClipActivityData(

    @SerializedName("user") val userId: String,

    @SerializedName("liked_clips")
    val likedClips: ArrayList<String>,

    @SerializedName("shared_clips")
    val sharedClips: ArrayList<String>,

    @SerializedName("listen_history")
    val listenHistory: ArrayList<ClipListenHistory>

)
