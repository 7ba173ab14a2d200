/*
 * Holds one page of episodes; every field defaults to null when absent.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.Episode

data class EpisodeResponse(
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    val results: MutableList<Episode>? = null
)
