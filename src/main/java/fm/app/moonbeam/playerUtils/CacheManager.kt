/*
 * Pre-fills the player's buffering cache with the opening slice of an audio source, and can later
 * drop what was pre-filled. `cacheAudioSrc` parses the source URL on the IO dispatcher, skips URIs
 * it has already recorded, writes the range through `CacheWriter` and then records the `DataSpec`.
 * `clearCache` walks the recorded specs and removes each one's resource by its cache key.
 * `setInstance` must run before `getInstance`, or `getInstance` throws `IllegalStateException`.
 */
package fm.app.moonbeam.playerUtils

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import fm.app.moonbeam.data.models.AudioSourceObject
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CacheManager private constructor(val appContext: Context) {

    /**
     * URIs recorded here after `writeToCache` returns, even when that call only logged an
     * exception; `cacheAudioSrc` uses them to skip repeats and `clearCache` walks them.
     */
    private val dataSpecMap = HashMap<Uri, DataSpec>()

    private fun getDataSpec(uri: Uri, position: Long, length: Long): DataSpec {
        return DataSpec(uri, position, length)
    }

    private fun writeToCache(context: Context, dataSpec: DataSpec){
        try {
            // `cache()` blocks the IO coroutine until the range is written; the progress callback
            // ignores its values, and any exception is logged rather than rethrown.
            CacheWriter(AudioUtil.getCacheDataSourceFactory(context).createDataSourceForDownloading(), dataSpec, null) {requestLength, bytesCached, newBytesCache -> }.cache()
        } catch (e : Exception) { Timber.e(e) }
    }

    private fun removeFromCache(context: Context, dataSpec: DataSpec) {
        try{
            // The cache key is built from the spec, and `removeResource` drops every cached span
            // under that key, not only the pre-cached range.
            AudioUtil.getBufferingCache(context).removeResource(AudioUtil.getCacheDataSourceFactory(context).createDataSourceForRemovingDownload().cacheKeyFactory.buildCacheKey(dataSpec))
        } catch (e: Exception) { Timber.e(e) }
    }

    fun cacheAudioSrc(audioSourceObject: AudioSourceObject, position: Long = 0L) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val audioUri = Uri.parse(audioSourceObject.audioSrcUrl)
            if (dataSpecMap[audioUri] != null) return@launch
            // Pre-cache 256 KiB of the audio starting at the given position
            val dataSpec = getDataSpec(audioUri, position, 262144L)
            writeToCache(appContext, dataSpec)
            dataSpecMap[audioUri] = dataSpec
        }
    }

    fun clearCache() {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            dataSpecMap.forEach {ms ->
                removeFromCache(appContext, ms.value)
            }
        }
    }

    companion object {
        private var instance: CacheManager? = null

        /**
         * Replaces any existing instance, along with its recorded URIs.
         */
        fun setInstance(context: Context) {
            instance = CacheManager(context)
        }

        fun getInstance(): CacheManager {
            return instance ?: throw IllegalStateException("CacheManager must be initialized on app start")
        }
    }
}
