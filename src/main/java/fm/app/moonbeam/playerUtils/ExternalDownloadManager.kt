/*
 * Downloads queued clips one at a time through the system DownloadManager into DCIM/moonbeam, and
 * asks the server to render a clip first when it has no video URL yet. queueDownloadForClipVideo
 * appends to the batch, and downloadClipAtIndex starts one clip. downloadVideo enqueues the
 * request and starts a handler poll every PROGRESS_UPDATE_DELAY ms that reads the download's
 * status. On success or failure the poll schedules onDownloadComplete, which moves to the next
 * index and clears the batch after the last clip. Listeners hear each stage, and setInstance must
 * run before instance is read.
 */
package fm.app.moonbeam.playerUtils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.DownloadItem
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.RenderResponse
import fm.app.moonbeam.extensions.runAfterDelay
import fm.app.moonbeam.extensions.showMessage
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ExternalDownloadManager private constructor(val appContext: Context){

    private val listeners: CopyOnWriteArraySet<Listener> = CopyOnWriteArraySet()
    /**
     * Set only while a DownloadManager request is active; the progress poll keeps rescheduling
     * itself only while this is non-null.
     */
    private var currentDownloadItem: DownloadItem? = null

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    interface Listener {
        fun onDownloadQueued(currentItemNumber: Int, totalItems: Int)
        fun onDownloadStarting(currentItemNumber: Int, totalItems: Int)
        fun onDownloadStarted(downloadItem: DownloadItem, currentItemNumber: Int, totalItems: Int)
        fun onDownloadProgressChanged(downloadItem: DownloadItem, progress: Long)
        fun onDownloadComplete(downloadItem: DownloadItem, areAllDownloadCompleted: Boolean)
    }

    private val downloadManager by lazy {
        appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * -1 means no clip is running; listeners get currentItemIndex + 1, so queueing while idle
     * reports position 0.
     */
    private var currentItemIndex: Int = -1
    /**
     * Bound to the looper of the thread that first touches it, or to the main looper; the poll,
     * the started callbacks and the failure path all run on it.
     */
    private val handler: Handler by lazy { Handler(Looper.myLooper() ?: Looper.getMainLooper()) }

    /**
     * Kept as one instance so removeCallbacks can cancel a pending poll before a new one is
     * posted.
     */
    private val progressRunnable = Runnable { notifyDownloadProgress() }

    /**
     * Holds the whole batch, finished clips included, until the last one completes; progress moves
     * by index rather than by removing items.
     */
    private val clipListForDownload: CopyOnWriteArrayList<Clip> = CopyOnWriteArrayList()

    companion object {

        private const val PROGRESS_UPDATE_DELAY: Long = 400

        private var manager: ExternalDownloadManager? = null

        // Replaces any earlier instance.
        fun setInstance(context: Context) {
            manager = ExternalDownloadManager(context)
        }

        val instance: ExternalDownloadManager
            get() = manager ?: throw IllegalStateException(
                "ExternalDownloadManager must be initialized on app start"
            )
    }

    /**
     * Only the first clip of an empty batch starts a download; later clips are reached by the
     * onDownloadComplete chain. For example, one call makes size 1 and downloads index 0, and a
     * second call makes size 2 and returns.
     */
    fun queueDownloadForClipVideo(clip: Clip) {
        addClipToList(clip)
        notifyDownloadQueued()
        if (clipListForDownload.size > 1) return
        downloadClipAtIndex(0)
    }

    fun isClipQueuedForDownload(clipId: String?)= clipListForDownload.any { clipId == it.clip_id }

    /**
     * Stays true between items, since the list is only cleared after the last clip.
     */
    fun isAnyDownloadInProgress() = clipListForDownload.isNotEmpty()

    @Synchronized
    private fun addClipToList(clip: Clip) {
        clipListForDownload.add(clip)
    }

    private fun downloadClipAtIndex(index: Int) {
        // An index past the end returns quietly, which ends the chain after the last completion.
        val clip = clipListForDownload.getOrNull(index) ?: return
        currentItemIndex = index
        notifyDownloadStarting()
        clip.clipVideoUrl?.run {
            downloadVideo(
                clip.itemId, "Clip_${clip.itemId}", this)
            return
        }
        // No ready video yet: have the server render the clip first
        CoroutineScope(Dispatchers.IO).launch {
            val response = NetworkManager.getInstance().execute(
                NetworkManager.getInstance().renderCLip(clip.clip_id)
            )
            val body: RenderResponse? = response.body()
            // Anything other than an HTTP success with a body whose Status is "Success" goes
            // through the failure path, so the batch still advances.
            if (response.isSuccessful && body != null && body.Status == "Success") {
                downloadVideo(clip.itemId, "Clip_${clip.itemId}", body.DownloadURL)
            } else {
                onDownloadFailedToStart()
            }
        }
    }

    /**
     * May run on the IO dispatcher when called from the render coroutine, which is why the started
     * notification is posted to the handler.
     */
    internal fun downloadVideo(itemId: String, name: String, videoUrl: String) {
        try {
            val request = DownloadManager.Request(Uri.parse(videoUrl)).apply {
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or
                        DownloadManager.Request.NETWORK_WIFI)
                setNotificationVisibility(DownloadManager.Request
                    .VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM,
                    "moonbeam/${name}.mp4")
            }

            val downloadId = downloadManager.enqueue(request)
            currentDownloadItem = DownloadItem(itemId, downloadId,)
            notifyDownloadStarted()

        }catch (e: Exception) {
            // The failure path shows a message and completes the item, moving on to the next clip.
            Timber.e("Downloading Error: %s", e.stackTraceToString())
            onDownloadFailedToStart()
        }
        // Runs even after a failure; it starts the polling loop only when an item was recorded.
        notifyDownloadProgress()
    }

    private fun getCurrentDownloadProgress(): Long {
        // Returns a percentage, or -1 when nothing is downloading or the query throws. For
        // example, 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. A total of 0
        // makes the division throw, and the catch returns -1.
        val downloadItem = currentDownloadItem?.run { downloadId } ?: return - 1
        try {
            downloadManager.query(DownloadManager.Query()
                .setFilterById(downloadItem)).apply {
                try {
                    // A missing row, such as a removed download, counts as failed so the batch
                    // moves on.
                    val status = if (moveToFirst()) {
                        getInt(getColumnIndex(DownloadManager.COLUMN_STATUS))
                    } else {
                        DownloadManager.STATUS_FAILED
                    }
                    if (status == DownloadManager.STATUS_SUCCESSFUL ||
                        status == DownloadManager.STATUS_FAILED) {
                        // Completion is deferred by one poll interval, and this poll still returns
                        // its percentage.
                        runAfterDelay(PROGRESS_UPDATE_DELAY,::onDownloadComplete)
                    }
                    return ((getInt(getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    ) * 100L) / getInt(getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)))
                } finally {
                    // Closes the cursor even when the return above leaves early.
                    close()
                }
            }
        }catch (e: Exception) {
            Timber.e("Downloading Progress Error: %s", e.stackTraceToString())
            return -1
        }
    }

    internal fun onDownloadFailedToStart() {
        // Posting keeps the message and the completion on the handler thread even when called from
        // the render coroutine.
        handler.post {
            appContext.showMessage("Unable to download Clip. Please Try Again.")
            onDownloadComplete()
        }
    }

    /**
     * Worked case with 3 clips: finishing index 2 gives newIndex 3, which equals the size, so the
     * list is cleared, the index resets and listeners see all completed. downloadClipAtIndex(3)
     * then returns on the empty list. Listeners are notified before currentDownloadItem is nulled
     * because the notification reads it.
     */
    private fun onDownloadComplete() {
        val downloadItem = currentDownloadItem
        Timber.i("Downloading Progress successful. itemId:${downloadItem?.itemId}")
        val newIndex = currentItemIndex + 1
        if (newIndex == clipListForDownload.size) {
            clipListForDownload.clear()
            currentItemIndex = -1
        }
        notifyDownloadCompleted()
        // Nulling the item also stops the progress poll from rescheduling.
        currentDownloadItem = null
        downloadClipAtIndex(newIndex)
    }

    private fun notifyDownloadQueued() {
        listeners.forEach {
            it.onDownloadQueued(currentItemIndex + 1, clipListForDownload.size)
        }
    }

    private fun notifyDownloadStarting() {
        listeners.forEach {
            it.onDownloadStarting(currentItemIndex + 1, clipListForDownload.size)
        }
    }

    private fun notifyDownloadStarted() {
        handler.post {
            // Reads the item when the posted block runs, not when it was posted.
            currentDownloadItem?.let { download ->
                listeners.forEach {
                    it.onDownloadStarted(download, currentItemIndex + 1, clipListForDownload.size)
                }
            }
        }
    }

    private fun notifyDownloadCompleted() {
        currentDownloadItem?.let { download ->
            listeners.forEach {
                // True only after the list was cleared, which happens just when the last item
                // finishes.
                it.onDownloadComplete(download, clipListForDownload.isEmpty())
            }
        }
    }

    private fun notifyDownloadProgress() {
        val progress = getCurrentDownloadProgress()
        val currentItem = currentDownloadItem
        // -1 means no reading, so listeners only see real percentages.
        if (progress != -1L && currentItem != null) {
            listeners.forEach {
                it.onDownloadProgressChanged(currentItem, progress)
            }
        }
        // Clears any pending progress poll on this handler so only one progress poll is ever
        // scheduled at a time.
        handler.removeCallbacks(progressRunnable)
        if (currentItem != null) {
            handler.postDelayed(progressRunnable, PROGRESS_UPDATE_DELAY)
        }
    }
}
