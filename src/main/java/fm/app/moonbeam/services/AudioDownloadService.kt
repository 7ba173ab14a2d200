/*
 * Runs audio downloads as a foreground ExoPlayer download service that hands the framework its
 * download manager, job scheduler and progress notification. It also registers a listener that
 * posts a separate notification whenever a download completes or fails. Both kinds of notification
 * are built through the helper obtained from AudioUtil.
 */
package fm.app.moonbeam.services

import android.app.Notification
import android.content.Context
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import fm.app.moonbeam.R
import fm.app.moonbeam.playerUtils.AudioUtil
import fm.app.moonbeam.utils.Constants

/**
 * The last argument is the channel description resource, and 0 leaves the download notification
 * channel without a description.
 */
class AudioDownloadService : DownloadService(
    Constants.DOWNLOADS_NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    AudioUtil.DOWNLOAD_NOTIFICATION_CHANNEL_ID,
    R.string.exo_download_notification_channel_name,
    0
) {

    companion object {
        /** Job id used by the platform scheduler.  */
        private const val JOB_ID = 1
    }


    /**
     * Every call registers a new TerminalStateNotificationHelper on the returned manager,
     * numbering its notifications from the download-success id.
     */
    override fun getDownloadManager(): DownloadManager {
        val manager = AudioUtil.getDownloadManager(applicationContext)
        val helper = AudioUtil.getDownloadNotificationHelper(this)
        manager.addListener(
            TerminalStateNotificationHelper(
                this, helper, Constants.DOWNLOAD_SUCCESS_NOTIFICATION_ID
            ))
        return manager
    }

    override fun getScheduler(): PlatformScheduler {
        return PlatformScheduler(this, JOB_ID)
    }

    /**
     * The title counts the downloads passed in, so three active downloads give "3 Items".
     * notMetRequirements lets the helper show why downloads are waiting.
     */
    override fun getForegroundNotification(
        downloads: List<Download>,
        notMetRequirements: Int
    ): Notification {
        return AudioUtil
            .getDownloadNotificationHelper(this)
            .buildProgressNotification(
                this,
                R.drawable.ic_download,
                null,
                "${downloads.size} Items",
                downloads,
                notMetRequirements
            )
    }

    private class TerminalStateNotificationHelper(
        context: Context,
        private val notificationHelper: DownloadNotificationHelper,
        firstNotificationId: Int
    ) : DownloadManager.Listener {
        private val context: Context
        private var nextNotificationId: Int

        /**
         * Only completed and failed states produce a notification, with the request's custom data
         * decoded as UTF-8 as the message text. Any other state returns before an id is used.
         */
        override fun onDownloadChanged(
            downloadManager: DownloadManager, download: Download, finalException: Exception?
        ) {
            val notification: Notification
            notification = when (download.state) {
                Download.STATE_COMPLETED -> {
                    notificationHelper.buildDownloadCompletedNotification(
                        context,
                        R.drawable.ic_download_done,
                        null,
                        Util.fromUtf8Bytes(download.request.data)
                    )
                }
                Download.STATE_FAILED -> {
                    notificationHelper.buildDownloadFailedNotification(
                        context,
                        R.drawable.ic_download_error,
                        null,
                        Util.fromUtf8Bytes(
                            download.request.data
                        )
                    )
                }
                else -> return
            }
            // The id is read and then incremented, so from a start of N a completion and a later
            // failure post under N and N+1, and neither replaces the other.
            NotificationUtil.setNotification(context, nextNotificationId++, notification)
        }

        init {
            // Keeps the application context, so the listener does not hold on to the service it
            // was created with.
            this.context = context.applicationContext
            nextNotificationId = firstNotificationId
        }
    }


}
