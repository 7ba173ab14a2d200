/*
 * Holds one count and value pair of the rating breakdown in PodcastDetails.
 */
package fm.app.moonbeam.data.models

data class RatingSummary(
    val count: Int,
    val value: Int
)
