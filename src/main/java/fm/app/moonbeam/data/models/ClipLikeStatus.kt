/*
 * Records one like state, linking a user id to a clip id.
 */
package fm.app.moonbeam.data.models

data class ClipLikeStatus(
    val id: Int,
    val liked: Boolean,
    val user: Int,
    val clip: Int
)
