/*
 * Turns an incoming link or a push notification payload into a link type and item id, and stores
 * both on the session repository singleton for other code to read later.
 */
package fm.app.moonbeam.utils

import android.net.Uri
import android.os.Bundle

import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.utils.Constants.DeepLinks

import timber.log.Timber

object DeepLinkManager {

    fun parseLink(uri: Uri){
        val path = uri.path ?: return
        // path is expected as /<type>/<id>; trailing empty segments are ignored
        val parts = path.replaceFirst("/", "").split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
        // For example, /episode/42/ gives the parts [episode, 42]. A path with fewer than two
        // segments returns early and leaves the session untouched.
        val type = parts.getOrNull(0) ?: return
        val id = parts.getOrNull(1) ?: return
        SessionRepository.getInstance().deepLinkType = DeepLinks.getDeepLinkType(type)
        SessionRepository.getInstance().deepLinkItemId = id


    }

    fun parseNotificationData(extras: Bundle) {
        val type = extras.get("type") as? String  ?: return
        val pushId =  extras.get("episode_id") as? String
        // When episode_id is present, the type is forced to EPISODE whatever "type" says. The item
        // id is written even when it is null, which clears any earlier id.
        pushId?.let {
            SessionRepository.getInstance().deepLinkType = DeepLinks.EPISODE
        } ?: kotlin.run {
            SessionRepository.getInstance().deepLinkType = DeepLinks.getDeepLinkType(type)
        }
        Timber.i("episode_id"+pushId)
        SessionRepository.getInstance().deepLinkItemId = pushId
    }
}
