/*
 * Groups podcast and episode lists with a has_next flag, each defaulting to null.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Podcast

data class SearchResponse(
    val podcasts: List<Podcast>? = null,
    val episodes: List<Episode>? = null,
    val has_next: Boolean? = null
)
