/*
 * Mirrors ExoPlayer's download state in a URI-keyed map so callers can ask whether an
 * `AudioSourceObject` is downloaded, in progress, or how far along it is. On construction the
 * tracker registers a manager listener and loads existing downloads from the index. Manager
 * callbacks then refresh the map and notify listeners. For sources started or deleted through this
 * tracker, they also persist the downloaded flag and date via `LibraryRepository`. Add and remove
 * requests are sent through `DownloadService` to `AudioDownloadService`, not to the manager
 * directly. While the manager is not idle, notifications repeat every `NOTIFY_DELAY` ms so
 * listeners can refresh progress.
 */
package fm.app.moonbeam.playerUtils

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.Assertions
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.services.AudioDownloadService
import java.io.IOException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("DEPRECATION")
class DownloadTracker(context: Context, private val downloadManager: DownloadManager) {

    interface Listener {
        fun onDownloadsChanged()
    }

    private val context = context.applicationContext
    private val listeners = CopyOnWriteArraySet<Listener>()
    /**
     * Latest `Download` snapshot per request URI, filled from the index and replaced on every
     * change callback.
     */
    private val downloads = HashMap<Uri?, Download?>()
    private val downloadIndex: DownloadIndex = downloadManager.downloadIndex
    /**
     * Sources whose request was sent from here; state callbacks look them up to persist the
     * downloaded flag.
     */
    private val currentDownloads = HashMap<Uri?, AudioSourceObject>()

    /**
     * Lazy, so it binds to the looper of the thread that first calls `notifyDownloadUpdates`, or
     * to the main looper if that thread has none.
     */
    private val handler: Handler by lazy { Handler(Looper.myLooper() ?: Looper.getMainLooper()) }
    init {
        downloadManager.addListener(DownloadManagerListener())
        loadDownloads()
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun isDownloaded(episode: AudioSourceObject): Boolean {
        val download = downloads[episode.uri]
        // Only `STATE_COMPLETED` counts; a queued or downloading entry returns false.
        return download != null && download.state == Download.STATE_COMPLETED
    }

    fun isDownloading(episode: AudioSourceObject): Boolean {
        val download = downloads[Assertions.checkNotNull(episode.uri)]
        return download != null && (download.state == Download.STATE_DOWNLOADING || download.state == Download.STATE_QUEUED)
    }

    fun getDownloadingProgress(episode: AudioSourceObject): Int {
        val download = downloads[Assertions.checkNotNull(episode.uri)]
        // The float percentage is truncated, so 57.9 gives 57; ExoPlayer reports -1 when the total
        // length is unknown, and that passes through.
        return if (download == null) 0 else download.percentDownloaded.toInt()
    }


    fun startDownload(audioSrc: AudioSourceObject) {
        val download = downloads[Assertions.checkNotNull(audioSrc.uri)]
        // A known download is re-sent only when queued, failed or stopped; downloading, completed
        // or removing entries are left alone, and this path does not record the source in
        // `currentDownloads`.
        if (download != null) {
            if (download.state == Download.STATE_QUEUED || download.state == Download.STATE_FAILED
                || download.state == Download.STATE_STOPPED
            ) {
                startDownload(download.request)
            }
        } else {
            // A new request is recorded in `currentDownloads` so its completion can be persisted.
            startDownload(audioSrc.downloadRequest)
            currentDownloads[audioSrc.uri] = audioSrc
        }
    }

    fun cancelDownload(audioSrc: AudioSourceObject){
        // Sends the removal whether or not the tracker knows the download.
        deleteDownload(audioSrc.downloadRequest)
    }

    fun deleteDownloaded(audioSrc: AudioSourceObject) {
        val download = downloads[Assertions.checkNotNull(audioSrc.uri)]
        // Acts only on a known download, and records the source so the `STATE_REMOVING` callback
        // can clear its downloaded flag.
        if (download != null) {
            deleteDownload(audioSrc.downloadRequest)
            currentDownloads[audioSrc.uri] = audioSrc
        }
    }

    private fun startDownload(downloadRequest: DownloadRequest) {
        // The final `false` sends the request without asking for the service to start in the
        // foreground.
        DownloadService.sendAddDownload(context, AudioDownloadService::class.java, downloadRequest, false)
    }

    private fun deleteDownload(downloadRequest: DownloadRequest) {
        DownloadService.sendRemoveDownload(context, AudioDownloadService::class.java, downloadRequest.id, false)
    }

    private fun loadDownloads() {
        try {
            // `use` closes the cursor even when iteration throws.
            downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    downloads[download.request.uri] = download
                }
            }
        } catch (e: IOException) {
            // On failure, any entries read before the error stay in the map.
            Timber.e(e, "Failed to query downloads")
        }
    }

    private inner class DownloadManagerListener : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // The map is updated before the repository writes and notification, so listeners see
            // the new state.
            downloads[download.request.uri] = download
            when (download.state) {
                Download.STATE_COMPLETED -> {
                    val audioSource = currentDownloads[download.request.uri]
                    if (audioSource != null){
                        audioSource.setItemDownloaded(true)
                        audioSource.itemDownloadDate = Date()
                        // The repository write runs on IO, off the callback thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            LibraryRepository.getInstance().updateDownloadedAudioSrc(audioSource)
                        }
                    }
                }
                Download.STATE_FAILED, Download.STATE_REMOVING -> {
                    val audioSource = currentDownloads[download.request.uri]
                    if (audioSource != null){
                        audioSource.setItemDownloaded(false)
                        audioSource.itemDownloadDate = null
                        CoroutineScope(Dispatchers.IO).launch {
                            LibraryRepository.getInstance().updateDownloadedAudioSrc(audioSource)
                        }
                    }
                    if (download.state == Download.STATE_FAILED) {
                        // A failed download is removed, which later fires `onDownloadRemoved` and
                        // drops its map entry.
                        deleteDownload(download.request)
                    }
                }
                else -> {}
            }
            notifyDownloadUpdates()
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            downloads.remove(download.request.uri)
            notifyDownloadUpdates()
        }
    }

    private fun notifyDownloadUpdates() {
        for (listener in listeners) {
            listener.onDownloadsChanged()
        }
        // Clearing pending posts first stops callback-driven calls from stacking several polling
        // loops.
        handler.removeCallbacksAndMessages(null)
        // Keep polling while downloads are still in progress
        if (!downloadManager.isIdle) {
            handler.postDelayed(this::notifyDownloadUpdates, NOTIFY_DELAY)
        }
    }

    companion object {
        private const val NOTIFY_DELAY = 1000L
    }
}
