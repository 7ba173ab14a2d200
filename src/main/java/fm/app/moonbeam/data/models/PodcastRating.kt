/*
 * Carries an optional average rating that defaults to zero when not supplied.
 */
package fm.app.moonbeam.data.models

data class PodcastRating (
    var ratingAverage: Float? = 0.0f
)
