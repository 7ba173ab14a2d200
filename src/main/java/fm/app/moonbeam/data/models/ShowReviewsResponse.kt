/*
 * Wraps a PodcastShowData payload under one field named data.
 */
package fm.app.moonbeam.data.models

data class ShowReviewsResponse(
        val data: PodcastShowData
)
