/*
 * Turns each incoming Firebase message into a notification that opens the app when tapped.
 * onMessageReceived passes the image URL, title, body and data map to createNotification, which
 * fetches the image on the calling thread and creates the channel on Android 8 and later. It then
 * builds a notification whose tap opens SplashActivity with the message's type and episode_id.
 * Both the pending intent request code and the notification id come from the current time, so each
 * message posts its own notification instead of replacing the last one.
 */
package fm.app.moonbeam.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fm.app.moonbeam.R
import fm.app.moonbeam.ui.activities.SplashActivity
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber

class MBFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Only logs the refresh; the token value is not stored or sent anywhere here.
     */
    override fun onNewToken(token: String) {
        Timber.d("#--- FCM Token refreshed")
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)
        // A missing image URL becomes the text "null" through the string template, and URL rejects
        // that with a MalformedURLException. The notification is then built without a picture.
        createNotification(
            "${msg.notification?.imageUrl}", msg.notification?.title, msg.notification?.body,
            msg.data
        )
    }

    private fun createNotification(
        imageUrl: String,
        title: String?,
        body: String?,
        data: MutableMap<String, String>
    ) {
        val channelId = getString(R.string.new_episode_notifications)
        val bitmap = getBitmapFromURL(imageUrl)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannels(notificationManager, channelId)
        }
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        intent.putExtra("type", data["type"])
        intent.putExtra("episode_id", data["episode_id"])
        // FLAG_IMMUTABLE exists only from API 23, hence the split. The millisecond clock truncated
        // to Int gives each intent its own request code, so FLAG_UPDATE_CURRENT does not overwrite
        // the extras of an earlier notification's intent.
        val pendingIntent: PendingIntent?
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this, System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .apply {
                    setContentTitle(title)
                    setSmallIcon(R.drawable.ic_notification)
                    setContentText(body)
                    // The big picture style shows the image when the notification is expanded, and
                    // bigLargeIcon(null) hides the large icon there. setLargeIcon keeps the icon
                    // in the collapsed view, and a null bitmap leaves both empty.
                    setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .bigLargeIcon(null)
                    )
                    color = Color.WHITE
                    setAutoCancel(true)
                    setContentIntent(pendingIntent)
                    setLargeIcon(bitmap)
                    // Priority only matters before Android 8; on later versions the channel's high
                    // importance decides how prominently the notification appears.
                    priority = NotificationCompat.PRIORITY_MAX
                    setSound(defaultSoundUri)
                }

        notificationManager.notify(
            System.currentTimeMillis().toInt() /* ID of notification */,
            notificationBuilder.build()
        )

    }

    private fun setupNotificationChannels(
        notificationManager: NotificationManager,
        channelId: String
    ) {
        val name: CharSequence = getString(R.string.moonbeam_notifications)
        val description = name
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        // The channel id doubles as its user-visible name, and the moonbeam_notifications string
        // is used only as the description. Re-creating a channel whose id already exists does not
        // change its sound or importance, so those settings apply only on first creation.
        @SuppressLint("WrongConstant") val mChannel: NotificationChannel =
            NotificationChannel(
                channelId, channelId,
                NotificationManager.IMPORTANCE_HIGH
            )

        mChannel.description = description.toString()
        mChannel.enableLights(true)
        mChannel.lightColor = Color.BLUE
        mChannel.enableVibration(true)
        mChannel.setSound(defaultSoundUri, audioAttributes)
        notificationManager.createNotificationChannel(mChannel)
    }

    private fun getBitmapFromURL(strURL: String): Bitmap? {
        return try {
            val url: URL = URL(strURL)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input: InputStream = connection.inputStream
            // Returns null when the response cannot be decoded as an image. Only I/O failures are
            // caught, which include malformed URLs.
            BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
