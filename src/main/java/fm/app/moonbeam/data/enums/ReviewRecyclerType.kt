/*
 * Integer view types for the review list: a rating header row and review rows.
 */
package fm.app.moonbeam.data.enums

enum class ReviewRecyclerType(val type: Int) {
    TYPE_RATING_HEADER(1),
    TYPE_REVIEW_ITEM(2)
}
