/*
 * Playlist model read through Gson's JSON field names and shown as a HomeItem, with its id and
 * name as the item's id and title. The like date is parsed and formatted lazily, and the results
 * are cached in its mutable fields.
 */
package fm.app.moonbeam.data.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import fm.app.moonbeam.R
import fm.app.moonbeam.extensions.getDate
import fm.app.moonbeam.extensions.getString
import fm.app.moonbeam.utils.Constants
import java.util.Date

data class Playlist(
        val id: String = "",
        val name: String = "",
        val description: String? = "",
        val image: String = "",
        val clips: MutableList<Clip>? = ArrayList(),
        @SerializedName("total_time") var totalTime: String? = "",
        @SerializedName("playlist_total_clips") var playlistTotalClips: Int = 0,
        @SerializedName("color_scheme") var colorScheme: ColorScheme? = null,
        @SerializedName("has_next") var hasNext: Boolean? = null,
        @SerializedName(value = "is_liked") var isLiked: Boolean? = false,
        @SerializedName(value = "liked_at") var likedAtDateStr: String? = null,
        var likeDate: Date? = null,
        var likedAtDate: String? = null

) : HomeItem {
    /**
     * playlistTotalClips picks the plural form and is also the first format argument; totalTime is
     * the second.
     */
    fun getCountDurationStr(context: Context): String = context.resources.getQuantityString(
            R.plurals.playlist_clip_count_duration,
            playlistTotalClips,
            playlistTotalClips,
            totalTime)

    fun getLikedDate(): Date? {
        if (likeDate == null) {
            // This runs only while likeDate is null, so a missing date, or a parse that gives
            // null, is attempted again on each call.
            likeDate = likedAtDateStr?.getDate(Constants.SERVER_DATE_FORMAT)
        }
        return likeDate
    }

    fun getLikedDateString(): String {
        if (likedAtDate.isNullOrEmpty()) {
            // With no date this caches an empty string, which still counts as empty, so the next
            // call formats again.
            likedAtDate = (getLikedDate()?.getString("MMM dd, yyyy")).orEmpty()
        }
        return likedAtDate.orEmpty()
    }

    override val homeItemId get() = id
    override val homeItemTitle get() = name
}
