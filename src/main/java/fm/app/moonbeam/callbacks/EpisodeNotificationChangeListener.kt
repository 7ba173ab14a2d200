/*
 * Reports a podcast together with its new episode notification on/off state.
 */
package fm.app.moonbeam.callbacks

import fm.app.moonbeam.data.models.Podcast

interface EpisodeNotificationChangeListener {
    fun onEpisodeNotificationStatusChanged(podcast: Podcast, notificationStatus: Boolean)
}
