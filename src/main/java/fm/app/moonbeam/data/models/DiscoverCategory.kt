/*
 * Describes a discover category by id and name with its playlists; Gson fills createdAtDateStr
 * from created_at.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

data class DiscoverCategory (
    val id: Int = 0,

    val name: String = "",

    val playlist: List<Playlist> = emptyList(),

    @SerializedName("created_at")
    var createdAtDateStr: String? = ""

    )
