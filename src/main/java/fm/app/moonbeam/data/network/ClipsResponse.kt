/*
 * One page of clips with total count, neighbour-page links and results.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.Clip

data class ClipsResponse(
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    val results: List<Clip>? = null
)
