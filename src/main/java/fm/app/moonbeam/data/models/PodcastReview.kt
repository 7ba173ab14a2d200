/*
 * Describes one review and lazily converts its raw reviewedAt text into a cached Date and a
 * display string.
 */
package fm.app.moonbeam.data.models

import fm.app.moonbeam.extensions.getDate
import fm.app.moonbeam.extensions.getString
import fm.app.moonbeam.utils.Constants
import java.util.Date

data class PodcastReview(
    val user: ReviewAuthor,
    val content: String,
    val url: String,
    val reviewedAt: String,
    var dateReviewedAt: Date? = null,
    var reviewedAtDateStr: String? = null,
    val rating: Int,
    val ratingAt: String
) {

    /**
     * Synchronized, so concurrent callers on one instance do not race on the cached fields.
     */
    @Synchronized
    fun getReviewedAtDate(): Date? {
        if (dateReviewedAt == null)
            dateReviewedAt = reviewedAt.getDate(Constants.SERVER_DATE_FORMAT)
        return dateReviewedAt
    }

    @Synchronized
    fun getReviewedAtDateString(): String {
        // The formatted text is cached once it is non-empty; when no Date is available, the result
        // is an empty string that is rebuilt on each call.
        if (reviewedAtDateStr.isNullOrEmpty()) {
            reviewedAtDateStr = getReviewedAtDate()?.getString(Constants.REVIEW_FORMAT) ?: ""
        }
        return reviewedAtDateStr!!
    }
}
