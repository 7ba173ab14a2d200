/*
 * Groups a podcast's title, author, rating totals, rating breakdown and one page of reviews.
 */
package fm.app.moonbeam.data.models

data class PodcastDetails(
    val title: String,
    val ratingCount: Int,
    val ratingAverage: Float,
    val reviewCount: Int,
    val author: Author,
    val ratingSummary: ArrayList<RatingSummary>,
    val reviews: PodcastReviews
)
