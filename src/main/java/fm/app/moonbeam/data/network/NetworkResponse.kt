/*
 * Carries one call's outcome: success flag, optional message, optional payload.
 */
package fm.app.moonbeam.data.network

data class NetworkResponse<T>(
    val success: Boolean,
    val message: String? = null,
    val data: T? = null,
)
