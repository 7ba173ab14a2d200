/*
 * Carries a list of podcasts and a has_next flag, both defaulting to null.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.Podcast

data class PodcastWithNewEpisodeResponse(
    val results: List<Podcast>? = null,
    val has_next: Boolean? = null
)
