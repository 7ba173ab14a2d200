/*
 * One page of discover categories, with total count, neighbour-page links and results.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.DiscoverCategory

data class DiscoverResponse(
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    val results: List<DiscoverCategory>? = null
)
