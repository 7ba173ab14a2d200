/*
 * Carries an optional User and four strings that default to empty rather than null.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.User

data class LoginResponse(
    val user: User? = null,
    val key: String = "",
    val created: String = "",
    val refresh: String = "",
    val access: String = ""
)
