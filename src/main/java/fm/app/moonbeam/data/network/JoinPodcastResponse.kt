/*
 * Wraps one nullable Podcast; it has no default, so it must always be passed.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.Podcast

data class JoinPodcastResponse(
    val podcast: Podcast?
)
