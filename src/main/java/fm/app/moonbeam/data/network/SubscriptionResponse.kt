/*
 * Wraps a nullable list of org.json JSONObject subscriptions, defaulting to null.
 */
package fm.app.moonbeam.data.network

import org.json.JSONObject

data class SubscriptionResponse(
    val subscriptions: List<JSONObject>? = null
)
