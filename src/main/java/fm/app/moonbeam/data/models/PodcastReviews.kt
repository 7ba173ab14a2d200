/*
 * Wraps one page of reviews with paging counters; the SerializedName keys map snake_case JSON
 * fields for Gson.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

data class PodcastReviews(
    val data: ArrayList<PodcastReview>,
    val page: Int,
    @SerializedName("total_records")
    val totalRecords: Int,
    @SerializedName("total_pages")
    val totalPages: Int,
    @SerializedName("has_next")
    val hasNext: Boolean,
)
