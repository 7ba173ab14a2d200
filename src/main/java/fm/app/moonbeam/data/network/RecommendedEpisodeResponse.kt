/*
 * Carries a list of episodes and a has_next flag, both defaulting to null.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.Episode

data class RecommendedEpisodeResponse(
    val results: List<Episode>? = null,
    val has_next: Boolean? = null
)
