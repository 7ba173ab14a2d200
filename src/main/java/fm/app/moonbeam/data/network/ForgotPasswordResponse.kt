/*
 * Wraps a single optional detail string, which is null unless it is supplied.
 */
package fm.app.moonbeam.data.network

data class ForgotPasswordResponse(
    val detail: String? = null
)
