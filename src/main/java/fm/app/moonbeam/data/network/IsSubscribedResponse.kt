/*
 * Holds a required subscribed flag and an optional Podcast that defaults to null.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.data.models.Podcast

data class IsSubscribedResponse(
    val subscribed: Boolean,
    val subscription: Podcast? = null
)
