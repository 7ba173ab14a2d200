/*
 * Holds a page of playlists with a count and next/previous strings, all nullable.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.Playlist

data class PlaylistResponse(
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    val results: List<Playlist>? = null
)
