/*
 * Builds a clip-creation session from whatever the player is currently playing, then submits a
 * chosen time range as a new clip. fetchDataForCreateClip reads the player's source and progress
 * and passes them to fetchEpisodeS3AudioUrl, which reuses cached data for the same episode or
 * fetches a fresh audio URL, starts playback and publishes the result to createClip. Slider values
 * go through submitRangeUpdate into a StateFlow that is debounced before reaching rangeValues, and
 * rangeStart and rangeEnd read from that debounced list. createNewClip does nothing until both
 * createClip and two range values exist, and clearDataIfNecessary drops both when the episode
 * changes.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.CreateClipData
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.repositories.ClipRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.extensions.secToMs
import fm.app.moonbeam.lifecycle.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CreateClipViewModel(
    private val playerRepository: PlayerRepository = PlayerRepository.getInstance(),
    private val clipRepository: ClipRepository = ClipRepository.getInstance()
) : BaseViewModel() {

    private val _createClip = MutableLiveData<CreateClipData?>()
    private val _isClipCreated = MutableLiveData<Event<Boolean>>()

    private val _rangeValues = MutableLiveData<List<Float>>(emptyList())

    /**
     * As a StateFlow it keeps only the latest list and skips a list equal to the current one, so
     * debounce sees just the last slider position.
     */
    private val rangeValuesChanel = MutableStateFlow<List<Float>>(emptyList())

    init {
        // Debounced range updates are published to the UI
        viewModelScope.launch {
            // flowOn moves only the upstream debounce to Dispatchers.Default, while the collect
            // block runs in viewModelScope's context for the ViewModel's whole lifetime.
            @OptIn(FlowPreview::class)
            rangeValuesChanel
                .debounce(RANGE_DELAY_MILLIS)
                .flowOn(Dispatchers.Default)
                .collect { values ->
                    _rangeValues.postValue(values)
                }
        }
    }

    val createClip: LiveData<CreateClipData?>
        get() = _createClip

    val isClipCreated: LiveData<Event<Boolean>>
        get() = _isClipCreated

    val rangeValues: LiveData<List<Float>>
        get() = _rangeValues

    private fun fetchEpisodeS3AudioUrl(
        audioSourceObject: AudioSourceObject,
        episode: Episode,
        playedTime: Long
    ) {
        val prevClipData = _createClip.value
        // When the same episode is already loaded, the network call is skipped and only playedTime
        // is updated on a copy of the cached data.
        if (prevClipData == null || prevClipData.episode.itemId != episode.itemId) {
            mShowLoader.value = true
            viewModelScope.launch {
                val response = clipRepository.fetchEpisodeS3AudioUrlForCreateClip(
                    episode.id,
                    episode.audioSrcUrl
                )
                // The loader is cleared before the result is checked, so it is hidden on both
                // success and failure.
                mShowLoader.value = false
                if (response.success && response.data?.audio_url != null) {
                    val newClipData = CreateClipData(
                        response.data!!.audio_url,
                        audioSourceObject,
                        episode,
                        playedTime
                    )
                    playerRepository.playCreateClipData(newClipData)
                    _createClip.value = newClipData
                } else {
                    setErrorMessage(response.message)
                }
            }
        } else {
            val playUpdatedClipData = CreateClipData(
                prevClipData.audioUrl,
                prevClipData.source,
                prevClipData.episode,
                playedTime
            )
            playerRepository.playCreateClipData(playUpdatedClipData)
            _createClip.value = playUpdatedClipData
        }
    }

    /**
     * Reads the debounced list, so a value submitted less than RANGE_DELAY_MILLIS ago is not
     * visible here yet.
     */
    val rangeStart: Float?
        get() {
            _rangeValues.value?.let { values ->
                values.getOrNull(0)?.let {
                    return it
                }
            }
            return null
        }

    val rangeEnd: Float?
        get() {
            _rangeValues.value?.let { values ->
                values.getOrNull(1)?.let {
                    return it
                }
            }
            return null
        }

    fun clearDataIfNecessary(newEpisode: Episode) {
        // With no clip data the left side is null and never equals an itemId, so the range is
        // reset even though createClip is already null.
        if (_createClip.value?.episode?.itemId != newEpisode.itemId) {
            _createClip.value = null
            _rangeValues.value = emptyList()
        }
    }

    fun fetchDataForCreateClip() {
        val audioSrc = playerRepository.currentAudioSrc.value
        // Live progress wins: 45000 is used as is. At 0, an Episode falls back to its playedTime
        // or 0, and a Clip to its startMark passed through secToMs.
        val playedTime = if (playerRepository.latestPlayerUpdate.playProgress > 0) {
            playerRepository.latestPlayerUpdate.playProgress
        } else {
            when (audioSrc) {
                is Episode -> {
                    audioSrc.playedTime ?: 0L
                }
                is Clip -> {
                    audioSrc.startMark.secToMs().toLong()
                }
                else -> {
                    0L
                }
            }
        }
        // A Clip is checked first and needs an attached episode. A Clip without one matches none
        // of the later branches and reports the generic error.
        if (audioSrc is Clip && audioSrc.episode != null) {
            fetchEpisodeS3AudioUrl(audioSrc, audioSrc.episode!!, playedTime)
        } else if (audioSrc is Episode) {
            fetchEpisodeS3AudioUrl(audioSrc, audioSrc, playedTime)
        } else if (audioSrc is CreateClipData) {
            fetchEpisodeS3AudioUrl(audioSrc.source, audioSrc.episode, playedTime)
        } else {
            setErrorMessage("Something went wrong. Please try again.")
        }
    }

    fun submitRangeUpdate(values: List<Float>) {
        viewModelScope.launch { rangeValuesChanel.emit(values) }
    }

    fun createNewClip() {
        val prevClipData = createClip.value
        val startMarkInSec = rangeStart
        val endMarkInSec = rangeEnd
        // Returns silently, with no loader and no error, when clip data is missing or the range
        // has fewer than two values.
        if (prevClipData == null || startMarkInSec == null || endMarkInSec == null) {
            return
        }
        mShowLoader.value = true
        viewModelScope.launch {
            val accessToken = SessionRepository.getInstance().getAuthToken()?.access
            // The range values go through unchanged as start_mark and end_mark. The title is taken
            // from the episode, the clip is sent as not visible, and a missing user id becomes 0.
            val response = clipRepository.createNewClip(
                "Bearer $accessToken",
                mapOf(
                    "user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                    "episode" to prevClipData.episode.itemId,
                    "start_mark" to startMarkInSec,
                    "end_mark" to endMarkInSec,
                    "clip_title" to prevClipData.episode.itemTitle,
                    "visible" to false
                )
            )
            mShowLoader.value = false
            if (response.success) {
                // Wrapped in an Event so an observer can act on the success once, not again after
                // it resubscribes.
                _isClipCreated.value = Event.create(true)
            } else {
                setErrorMessage(response.message)
            }
        }
    }

    companion object {
        /**
         * Quiet period, in milliseconds, that slider updates must wait before they reach
         * rangeValues.
         */
        private const val RANGE_DELAY_MILLIS = 200L
    }
}
