/*
 * Top-level wrapper whose only field is the podcast details.
 */
package fm.app.moonbeam.data.models

data class PodcastShowData(
    val podcast: PodcastDetails
)
