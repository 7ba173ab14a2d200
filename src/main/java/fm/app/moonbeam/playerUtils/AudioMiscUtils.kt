/*
 * Builds the playback notification pieces: a low-importance notification channel, and a
 * PlayerNotificationManager bound to the fixed channel id, whose description adapter reads from
 * the player repository.
 */
package fm.app.moonbeam.playerUtils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.utils.Constants

object AudioMiscUtils {
    private const val CHANNEL_ID = "moonbeam_channel"
    private const val CHANNEL_NAME = "Moonbeam Podcast"

    /**
     * Returns the id it was given so callers can pass it on; creating a channel whose id already
     * exists only updates its name rather than making a second channel.
     */
    fun createNotificationChannel(context: Context, channelId: String = CHANNEL_ID, channelName: String = CHANNEL_NAME): String{
        // Create a new notification channel
        val notificationChannel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)

        return channelId
    }

    fun getPlayerNotificationManager(
        service: Service,
        playerRepository: PlayerRepository,
        notificationListener: PlayerNotificationManager.NotificationListener,
    ): PlayerNotificationManager {
        // CHANNEL_ID must match a channel created through createNotificationChannel, or the
        // notification cannot be shown on API 26 and later.
        val playerNotificationManager = PlayerNotificationManager.Builder(
            service,
            Constants.PLAYER_NOTIFICATION_ID,
            CHANNEL_ID,
        )
            .setMediaDescriptionAdapter(
                MBMediaDescriptionAdapter(
                    appContext = service.applicationContext,
                    playerRepository = playerRepository,
                ),
            )
            .setNotificationListener(notificationListener)
            .build()

        // add actions support
        playerNotificationManager.setUseNextAction(true)
        // The compact view also shows next and previous, so both stay reachable when the
        // notification is collapsed.
        playerNotificationManager.setUseNextActionInCompactView(true)
        playerNotificationManager.setUsePreviousAction(true)
        playerNotificationManager.setUsePreviousActionInCompactView(true)
        // Rewind, fast-forward and stop buttons and the elapsed-time chronometer are switched off
        // in every view.
        playerNotificationManager.setUseRewindAction(false)
        playerNotificationManager.setUseRewindActionInCompactView(false)
        playerNotificationManager.setUseFastForwardAction(false)
        playerNotificationManager.setUseStopAction(false)
        playerNotificationManager.setUseChronometer(false)

        // No player is attached here, so the notification does not appear until a player is set on
        // the returned manager.
        return playerNotificationManager
    }
}
