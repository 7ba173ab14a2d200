/*
 * Pairs refresh and access strings, both nullable and defaulting to null.
 */
package fm.app.moonbeam.data.network

data class RefreshResponse(
    val refresh: String? = null,
    val access: String? = null
)
