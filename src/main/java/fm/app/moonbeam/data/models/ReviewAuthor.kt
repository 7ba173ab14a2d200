/*
 * Identifies a review's author by username, display name and URL.
 */
package fm.app.moonbeam.data.models

data class ReviewAuthor(
    val username: String,
    val displayName: String,
    val url: String
)
