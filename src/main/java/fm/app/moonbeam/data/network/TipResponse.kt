/*
 * Holds a nullable user, podcast and region, and an amount defaulting to zero.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.User

data class TipResponse(
    val user: User? = null,
    val podcast: String? = null,
    val region: String? = null,
    val amount: Int = 0
)
