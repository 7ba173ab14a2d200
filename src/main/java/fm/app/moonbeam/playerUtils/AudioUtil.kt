package fm.app.moonbeam.playerUtils

import android.content.Context
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * A utility class for managing audio playback and download.
 *
 * This class provides methods to build and retrieve various audio related components such as
 * renderers, media source factories, data source factories, download managers, and caches.
 * It uses singleton pattern to ensure these components are initialized only once and
 * reused throughout the application.
 *
 * The class also handles the upgrading of action files used by the download manager and
 * provides access to the database provider and external storage directory.
 */
object AudioUtil {

    /**
     * The identifier for the notification channel used for download notifications.
     */
    const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel"

    /**
     * The path to the directory where downloaded content is stored.
     */
    private const val DOWNLOAD_CONTENT_DIRECTORY: String = "downloads"

    /**
     * The path to the directory where bufferd content is stored.
     */
    private const val BUFFERED_CONTENT_DIRECTORY: String = "buffer_cache"

    /**
     * The filename for the file that stores download actions.
     */
    private const val DOWNLOAD_ACTION_FILE: String = "actions"

    /**
     * The filename for the file that stores information about tracked downloads actions.
     */
    private const val DOWNLOAD_TRACKER_ACTION_FILE: String = "tracked_actions"

    /**
     * The singleton instance of the database provider.
     */
    private var databaseProvider: DatabaseProvider? = null

    /**
     * The singleton instance of the external storage directory.
     */
    private var externalDirectory: File? = null

    /**
     * The singleton instance of the media source factory used for network streams.
     */
    private var mediaSourceFactory: MediaSourceFactory? = null

    /**
     * The singleton instance of the media source factory used for downloads.
     */
    private var downloadMediaSourceFactory: MediaSourceFactory? = null

    /**
     * The singleton instance of the http data source factory.
     */
    private var httpDataSourceFactory: DefaultHttpDataSource.Factory? = null

    /**
     * The singleton instance of the cache data source factory used for network streams.
     */
    private var cacheDataSourceFactory: CacheDataSource.Factory? = null

    /**
     * The singleton instance of the cache data source factory used for downloads.
     */
    private var downloadDataSourceFactory: CacheDataSource.Factory? = null

    /**
     * The singleton instance of the download notification helper.
     */
    private var downloadNotificationHelper: DownloadNotificationHelper? = null

    /**
     * The singleton instance of the download manager.
     */
    private var downloadManager: DownloadManager? = null

    /**
     * The singleton instance of the download tracker.
     */
    private var downloadTracker: DownloadTracker? = null

    /**
     * The singleton instance of the download cache.
     */
    private var downloadCache: Cache? = null

    /**
     * The singleton instance of the buffer cache.
     */
    private var bufferCache: Cache? = null

    /**
     * Returns a [RenderersFactory] that builds an [MediaCodecAudioRenderer].
     *
     * @param context The context to build renderer with.
     * @return A [RenderersFactory] for [MediaCodecAudioRenderer].
     */
    fun buildAudioRenderersFactory(context: Context): RenderersFactory {
        // Only an audio renderer is supplied, so video, text and metadata tracks get no renderer
        // and are not played.
        return RenderersFactory { handler, _, audioListener, _, _ ->
            val audioRenderer = MediaCodecAudioRenderer(
                context,
                MediaCodecSelector.DEFAULT,
                handler,
                audioListener,
            )
            return@RenderersFactory arrayOf<Renderer>(audioRenderer)
        }
    }

    /**
     * Returns a [MediaSourceFactory] for network streams.
     *
     * @param context The context to build media source factory with.
     * @return A [MediaSourceFactory] for network streams.
     */
    @Synchronized
    fun getMediaSourceFactory(context: Context): MediaSourceFactory {
        if (mediaSourceFactory == null) {
            // Streams go through the buffer cache, so repeat reads of the same content can be
            // served from disk.
            mediaSourceFactory = DefaultMediaSourceFactory(getCacheDataSourceFactory(context))
        }
        return mediaSourceFactory!!
    }

    /**
     * Returns a [MediaSourceFactory] for downloaded content.
     *
     * @param context The context to build media source factory with.
     * @return A [MediaSourceFactory] for downloaded content.
     */
    @Synchronized
    fun getDownloadMediaSourceFactory(context: Context): MediaSourceFactory {
        if (downloadMediaSourceFactory == null) {
            // Downloaded content is read through the download cache, so completed downloads can
            // play without the network.
            downloadMediaSourceFactory =
                DefaultMediaSourceFactory(getDownloadDataSourceFactory(context))
        }
        return downloadMediaSourceFactory!!
    }

    /**
     * Returns a [DefaultHttpDataSource.Factory].
     *
     * @return A [DefaultHttpDataSource.Factory].
     */
    @Synchronized
    fun getHttpDataSourceFactory(): DefaultHttpDataSource.Factory {
        if (httpDataSourceFactory == null) {
            // Cross-protocol redirects are allowed so an http link that redirects to https, or the
            // reverse, still loads. Both the connect and read timeouts are 16 seconds.
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(16000)
                .setReadTimeoutMs(16000)
        }
        return httpDataSourceFactory!!
    }

    /**
     * Returns a [CacheDataSource.Factory] for buffered content.
     *
     * @param context The context to build the data source factory with.
     * @return A [CacheDataSource.Factory] for buffered content.
     */
    @Synchronized
    fun getCacheDataSourceFactory(context: Context): CacheDataSource.Factory {
        if (cacheDataSourceFactory == null) {
            // Upstream is a DefaultDataSourceFactory, so local and content URIs work as well as
            // http ones.
            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(getBufferingCache(context))
                .setUpstreamDataSourceFactory(
                    DefaultDataSourceFactory(context, getHttpDataSourceFactory()),
                )
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
        return cacheDataSourceFactory!!
    }

    /**
     * Returns a [CacheDataSource.Factory] for downloads.
     *
     * @param context The context to build the data source factory with.
     * @return A [CacheDataSource.Factory] for downloads.
     */
    @Synchronized
    fun getDownloadDataSourceFactory(context: Context): CacheDataSource.Factory {
        if (downloadDataSourceFactory == null) {
            downloadDataSourceFactory = buildReadOnlyBufferCacheDataSource(
                DefaultDataSourceFactory(context, getHttpDataSourceFactory()),
                getDownloadCache(context),
            )
        }
        return downloadDataSourceFactory!!
    }

    /**
     * Returns a [DownloadNotificationHelper] for the notification channel.
     *
     * @param context The context to build the helper with.
     * @return A [DownloadNotificationHelper] for the notification channel.
     */
    @Synchronized
    fun getDownloadNotificationHelper(context: Context): DownloadNotificationHelper {
        if (downloadNotificationHelper == null) {
            downloadNotificationHelper = DownloadNotificationHelper(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
        }
        return downloadNotificationHelper!!
    }

    /**
     * Returns the [DownloadManager].
     * This function also initializes the download manager if it's not already initialized.
     *
     * @param context The context to get the download manager with.
     * @return The [DownloadManager].
     */
    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager {
        // Initialisation also builds the tracker, so the manager and the tracker are always
        // created together.
        ensureDownloadManagerInitialized(context)
        return downloadManager!!
    }

    /**
     * Returns the [DownloadTracker].
     *
     * @param context The context to get the download tracker with.
     * @return The [DownloadTracker].
     */
    @Synchronized
    fun getDownloadTracker(context: Context): DownloadTracker {
        ensureDownloadManagerInitialized(context)
        return downloadTracker!!
    }

    /**
     * Returns the [Cache] for downloads.
     *
     * @param context The context to get the download cache with.
     * @return The [Cache] for downloads.
     */
    @Synchronized
    fun getDownloadCache(context: Context): Cache {
        if (downloadCache == null) {
            val downloadContentDirectory =
                File(getExternalDirectory(context), DOWNLOAD_CONTENT_DIRECTORY)
            // NoOpCacheEvictor never evicts anything, so downloads stay until they are removed
            // explicitly.
            downloadCache = SimpleCache(
                downloadContentDirectory,
                NoOpCacheEvictor(),
                getDatabaseProvider(context),
            )
        }
        return downloadCache!!
    }

    /**
     * Returns the [Cache] for buffered content.
     *
     * @param context The context to get the buffer cache with.
     * @return The [Cache] for buffered content.
     */
    @Synchronized
    fun getBufferingCache(context: Context): Cache {
        if (bufferCache == null) {
            // A SimpleCache locks its folder, so each cache needs its own directory, and each is
            // opened once and kept for the life of the process.
            val bufferContentDirectory =
                File(getExternalDirectory(context), BUFFERED_CONTENT_DIRECTORY)
            bufferCache = SimpleCache(
                bufferContentDirectory,
                LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024),
                getDatabaseProvider(context),
            )
        }
        return bufferCache!!
    }

    /**
     * Ensures that the [DownloadManager] is initialized.
     *
     * This function is synchronized to prevent multiple threads from initializing the manager
     * at the same time.
     *
     * @param context The context to initialize the download manager with.
     */
    @Synchronized
    private fun ensureDownloadManagerInitialized(context: Context) {
        if (downloadManager == null) {
            // The legacy action files are migrated into the index before the DownloadManager is
            // built, so the manager loads the migrated entries.
            val downloadIndex = DefaultDownloadIndex(getDatabaseProvider(context))
            upgradeActionFile(context, DOWNLOAD_ACTION_FILE, downloadIndex, /* addNewDownloadsAsCompleted= */ false)
            // Tracked actions are imported as completed, while plain download actions are not.
            upgradeActionFile(context, DOWNLOAD_TRACKER_ACTION_FILE, downloadIndex, /* addNewDownloadsAsCompleted= */ true)
            downloadManager = DownloadManager(
                context,
                getDatabaseProvider(context),
                getDownloadCache(context),
                getHttpDataSourceFactory(),
                Executors.newFixedThreadPool(/* nThreads= */ 6),
            )
            // The tracker is built after the manager is assigned, because it needs that instance.
            downloadTracker = DownloadTracker(context, downloadManager!!)
        }
    }

    /**
     * Upgrades the action file for a given filename if it exists.
     *
     * This function is synchronized to prevent multiple threads from upgrading the same file at the same time.
     *
     * @param context The context to get the file from.
     * @param filename The filename of the action file to upgrade.
     * @param downloadIndex The download index to add the downloads to.
     * @param addNewDownloadsAsCompleted Whether to add new downloads as completed or not.
     */
    @Synchronized
    private fun upgradeActionFile(
        context: Context,
        filename: String,
        downloadIndex: DefaultDownloadIndex,
        addNewDownloadsAsCompleted: Boolean,
    ) {
        try {
            // This does nothing if the file does not exist. The file is deleted after the upgrade,
            // and also when the upgrade fails.
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(getExternalDirectory(context), filename),
                /* downloadIdProvider= */ null,
                downloadIndex,
                /* deleteOnFailure= */ true,
                addNewDownloadsAsCompleted,
            )
        } catch (e: IOException) {
            // A failed migration is logged and does not stop the download manager from starting.
            Timber.e(e, "Failed to upgrade action file: $filename")
        }
    }

    /**
     * Returns the singleton instance of the [DatabaseProvider].
     *
     * This function is synchronized to prevent multiple threads from initializing the provider
     * at the same time.
     *
     * @param context The context to get the database provider with.
     * @return The [DatabaseProvider] singleton instance.
     */
    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider {
        if (databaseProvider == null) {
            // Both caches and the download index share this one database provider.
            databaseProvider = ExoDatabaseProvider(context)
        }
        return databaseProvider!!
    }

    /**
     * Returns the singleton instance of the external storage directory.
     *
     * This function is synchronized to prevent multiple threads from initializing the directory
     * at the same time.
     *
     * @param context The context to get the external storage directory with.
     * @return The external storage directory singleton instance.
     */
    @Synchronized
    private fun getExternalDirectory(context: Context): File {
        if (externalDirectory == null) {
            // Falls back to internal storage when external storage is unavailable. The choice is
            // fixed at the first call, so the caches stay in one place.
            externalDirectory = context.getExternalFilesDir(null) ?: context.filesDir
        }
        return externalDirectory!!
    }

    /**
     * Builds a [CacheDataSource.Factory] with the given upstream data source factory and cache.
     *
     * This function sets up a read-only [CacheDataSource.Factory] which will not try to write to
     * the cache when it reads from the upstream data source.
     *
     * @param upstreamFactory The upstream data source factory.
     * @param cache The cache to use.
     * @return A [CacheDataSource.Factory] for reading from the cache and upstream.
     */
    private fun buildReadOnlyBufferCacheDataSource(
        upstreamFactory: DataSource.Factory,
        cache: Cache,
    ): CacheDataSource.Factory {
        // With a null write sink, data fetched upstream is never written into the cache. The
        // caches are only read here, and are filled elsewhere.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
}
