/*
 * Request body pairing an integer user id with a list of shows.
 */
package fm.app.moonbeam.data.models

data class EpisodeNotificationRequestModel(
    val user: Int,
    val shows: ArrayList<Show>
)
