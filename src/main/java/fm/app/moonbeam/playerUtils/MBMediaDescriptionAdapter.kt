/*
 * Gives the player notification its title, text, tap intent and large icon, all read from
 * PlayerRepository's currentAudioSrc. The icon is fetched through Glide and kept together with its
 * URL, so later calls can return it at once. Before a fetch ends, null is returned and the bitmap
 * reaches the notification later through the callback.
 */
package fm.app.moonbeam.playerUtils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.ui.activities.SplashActivity

class MBMediaDescriptionAdapter(
    private val appContext: Context,
    val playerRepository: PlayerRepository) : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * The URL and bitmap last handed to the notification; null until the first load.
     */
    private var currentBitmap: Pair<String?, Bitmap>? = null

    override fun getCurrentContentTitle(player: Player): CharSequence {
        return playerRepository.currentAudioSrc.value?.itemTitle ?: ""
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        // Tapping the notification opens SplashActivity as a launcher main entry in a new task.
        val intent = Intent(appContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // M and later get an immutable PendingIntent, and older versions use FLAG_UPDATE_CURRENT.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(appContext, 0, intent,
                PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    override fun getCurrentContentText(player: Player): CharSequence {
        return playerRepository.currentAudioSrc.value?.itemDescription ?: ""
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        val url = playerRepository.currentAudioSrc.value?.itemImageUrl
        // The bitmap half is non-null when the pair exists, so the second check only catches an
        // empty cache.
        if (url != currentBitmap?.first || currentBitmap?.second == null) {
            Glide.with(appContext)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Skips delivering the same URL and bitmap twice.
                        if (url == currentBitmap?.first && resource == currentBitmap?.second) return
                        callback.onBitmap(resource)
                        currentBitmap = (url to resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        // A cached match is returned at once; otherwise null, and the Glide callback supplies the
        // icon later.
        return if (url == currentBitmap?.first) currentBitmap?.second else null
    }
}
