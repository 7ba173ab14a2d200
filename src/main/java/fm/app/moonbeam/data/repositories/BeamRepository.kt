/*
 * Keeps beam playback and filter settings in PreferencesManager, and loads beam clips from the
 * network page by page into an in-memory list. beam() builds each request from the filter settings
 * and the selected genre. It appends a non-empty result page to the list and records the next page
 * number. clearData() resets that paging state. One shared instance is created by setInstance()
 * and read through getInstance().
 */
package fm.app.moonbeam.data.repositories

import android.net.Uri
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.network.ClipsResponse
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.NetworkResponse
import fm.app.moonbeam.data.network.parseNetworkResponse
import fm.app.moonbeam.extensions.getGenre
import fm.app.moonbeam.playerUtils.CacheManager
import fm.app.moonbeam.utils.PreferencesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BeamRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val networkManager: NetworkManager = NetworkManager.getInstance(),
) {

    private var cachedExcludePopularShows : Boolean = false
    private var cachedFilterExplicitContent: Boolean = false
    private var cachedBeamSpeed : Float = 1f
    private var cachedBeamAutoplay = true

    // Beam
    var beamSpeed: Float
        get() =  PreferencesManager.getFloat("beam_play_speed", 1f)
        set(speed) {
            // Compares against the stored preference through the getter, so setting the current
            // speed writes nothing.
            if (beamSpeed == speed) return
            cachedBeamSpeed = speed
            PreferencesManager.setFloat("beam_play_speed", speed)
        }

    var beamAutoplay: Boolean
        get() = PreferencesManager.getBoolean("BEAM_AUTOPLAY", true)
        set(enabled) {
            if (beamAutoplay == enabled) return
            cachedBeamAutoplay = enabled
            PreferencesManager.setBoolean("BEAM_AUTOPLAY", enabled)
        }

    // Filtering
    var filterExplicitContent: Boolean
        get() = PreferencesManager.getBoolean("filter_explicit_content", true)
        set(enabled) {
            if (filterExplicitContent == enabled) return
            cachedFilterExplicitContent = enabled
            PreferencesManager.setBoolean("filter_explicit_content", enabled)
        }

    var excludePopularShows: Boolean
        get() = PreferencesManager.getBoolean("exclude_popular_shows")
        set(enabled) {
            if (excludePopularShows == enabled) return
            cachedExcludePopularShows = enabled
            PreferencesManager.setBoolean("exclude_popular_shows", enabled)
        }

    /**
     * Grows by one page per successful beam() call and is emptied only by clearData(); beamList
     * returns this same list typed read-only, so callers see later appends.
     */
    private val _beamResult = mutableListOf<Clip>()
    val beamList: List<Clip> get() = _beamResult
    /**
     * Null before any page loads, after clearData(), or when the last response gave no usable next
     * page.
     */
    var beamNextPage: Int? = null
        private set

    var selectedGenre: String = ""
        private set
    fun beamFavouriteTopicsList(): List<String> {
        return TopicRepository.getInstance().favouriteTopicMap.keys.toList()
    }

    /**
     * FOR_YOU requests are sent without a page, e.g. getPage(3, FOR_YOU) gives null while any
     * other genre gives 3.
     */
    fun getPage(page: Int, genre: String): Int? {
        return if (genre == FOR_YOU) {
            null
        } else {
            page
        }
    }

    suspend fun beam(page: Int, genre: String? = null): NetworkResponse<ClipsResponse> =
        withContext(dispatcher) {
            // A null genre keeps the previous selection, so later pages reuse it for both the
            // genre code and the page decision.
            genre?.let { selectedGenre = it }

            val genreCode: String = (genre ?: selectedGenre).getGenre()
            // With filtering on, explicit is sent as false; otherwise null is passed.
            val requestedExplicitContent = if (filterExplicitContent) {
                false
            } else null

            val response = networkManager.execute(
                networkManager.beam(
                    userId= SessionRepository.getInstance().getUser()?.id,
                    size = BEAM_PAGE_SIZE,
                    page = getPage(
                        page,
                        genre = selectedGenre
                    ),
                    genre = genreCode,
                    explicit = requestedExplicitContent,
                    excludePopular = excludePopularShows
                )
            )
            val body = response.body()
            // On failure, a null result list or an empty page, the list and beamNextPage stay as
            // they were and only the parsed response is returned.
            if (!response.isSuccessful || body?.results == null || body.results.isEmpty()) {
                return@withContext parseNetworkResponse(response, body)
            }

            // Only the first page asks CacheManager to cache its first clip's audio, then suspends
            // for FIRST_CLIP_CACHING_DELAY (1000 ms) before the list is updated and the result
            // returned.
            if(page == 1) {
                body.results.getOrNull(0)?.let {
                    CacheManager.getInstance().cacheAudioSrc(
                        audioSourceObject = it
                    )
                }
                delay(FIRST_CLIP_CACHING_DELAY)
            }

            _beamResult.addAll(body.results)

            // Reads the page query parameter of the next URL, e.g. a next ending in ?page=3 gives
            // 3; a missing next, a missing parameter or a non-number gives null.
            beamNextPage = body.next?.let {
                Uri.parse(it).getQueryParameter("page")?.toIntOrNull()
            }

            return@withContext parseNetworkResponse(response, body)
        }

    /**
     * Resets only paging and genre state; the preference-backed settings are untouched.
     */
    fun clearData() {
        beamNextPage = null
        selectedGenre = ""
        _beamResult.clear()
    }

    /**
     * Removes only speed and autoplay, so their getters fall back to 1f and true; both filter
     * settings remain stored.
     */
    fun logout() {
        PreferencesManager.remove("beam_play_speed")
        PreferencesManager.remove("BEAM_AUTOPLAY")
    }


    companion object {
        const val FIRST_CLIP_CACHING_DELAY = 1000L
        private const val BEAM_PAGE_SIZE = 6

        const val FOR_YOU = "FOR YOU"
        const val ALL_CLIPS = "FOLLOWING"


        private var instance: BeamRepository? = null
        fun setInstance() {
            instance = BeamRepository()
        }
        /**
         * Throws IllegalStateException until setInstance() has run; calling setInstance() again
         * replaces the instance and drops its loaded list.
         */
        fun getInstance(): BeamRepository = instance
            ?: error("BeamRepository must be initialized on app start")
    }
}
