/*
 * Holds a page of podcasts with a count and next/previous strings, all nullable.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.Podcast

data class ShowsResponse(
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    val results: List<Podcast>? = null
)
