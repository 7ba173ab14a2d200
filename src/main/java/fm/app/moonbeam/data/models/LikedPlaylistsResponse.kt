/*
 * Paged playlist results with next and previous page links, where every field may be null.
 */
package fm.app.moonbeam.data.models

data class LikedPlaylistsResponse(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val results: ArrayList<Playlist>?
)
