/*
 * Holds the shared player state: the current audio item, the playlist, speed, sleep timer and
 * playing state as LiveData, plus one-off commands and updates (seeks, player updates, playback
 * state, auto-play, text to speak) as SharedFlows for collectors. Setting the current item fires
 * an observer that marks it played, stores it in the database and resets the remaining time.
 * Setting PLAYING starts the audio service. Playlist navigation finds the current item's index by
 * itemId and selects a neighbour. A single instance is created with setInstance, and it must exist
 * before any getInstance call.
 */
package fm.app.moonbeam.data.repositories

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.Player
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SeekType
import fm.app.moonbeam.data.enums.SleepOption
import fm.app.moonbeam.data.enums.SpeedOption
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.CreateClipData
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.PlayerUpdate
import fm.app.moonbeam.data.network.ClipsResponse
import fm.app.moonbeam.extensions.startAudioService
import fm.app.moonbeam.extensions.postUpdate
import fm.app.moonbeam.extensions.secToMs
import fm.app.moonbeam.playerUtils.TimeTracker
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.room.UpdateType

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PlayerRepository(private val appContext: Context) {
    private val _beamDataUpdated = MutableLiveData<Boolean>()
    private val _audioPlayList = mutableListOf<AudioSourceObject>()
    /**
     * Starts true and changes only in updateCurrentData; it decides the default speed and whether
     * the mini player hides.
     */
    var isBeaming = true
        private set
    var title = ""
        private set
    var subTitle = ""
        private set
    private val _currentAudioSrc = MutableLiveData<AudioSourceObject?>()
    private val _currentSpeed = MutableLiveData(SpeedOption.X_1_0)
    private val _currentSleepTimer = MutableLiveData(SleepOption.OFF)
    private val _playingState = MutableLiveData<PlayingState>()
    /**
     * Keeps the last update because the flow below has no replay, so late readers can still see
     * it.
     */
    var latestPlayerUpdate = PlayerUpdate()
        private set
    var latestPlaybackState = Player.STATE_IDLE
        private set

    // regular updates
    private val _seekFlow = MutableSharedFlow<SeekType>()
    /**
     * These flows have no replay or buffer, so a value emitted while nothing collects is dropped,
     * and emit suspends until every current collector has taken it.
     */
    private val _seekProgressFlow = MutableSharedFlow<Long>()
    private val _playerUpdateFlow = MutableSharedFlow<PlayerUpdate>()
    private val _autoPlayFlow = MutableSharedFlow<Boolean>()
    private val _playbackStateFlow = MutableSharedFlow<Int>()
    private val _textToSpeak = MutableSharedFlow<String>()

    val beamDataUpdated: LiveData<Boolean> get() = _beamDataUpdated
    val audioPlayList: List<AudioSourceObject> get() = _audioPlayList
    val currentAudioSrc: LiveData<AudioSourceObject?> get() = _currentAudioSrc
    val currentSpeed: LiveData<SpeedOption> get() = _currentSpeed
    val currentSleepTimer: LiveData<SleepOption> get() = _currentSleepTimer
    val playingState: LiveData<PlayingState> get() = _playingState
    /**
     * Recomputed both by the playing state observer and by updateCurrentData; it is true only
     * while beaming and paused.
     */
    var shouldHideMiniPlayer = false

    val seekFlow: SharedFlow<SeekType> get() = _seekFlow
    val seekProgressFlow: SharedFlow<Long> get() = _seekProgressFlow
    val playerUpdateFlow: SharedFlow<PlayerUpdate> get() = _playerUpdateFlow
    val autoPlayFlow: SharedFlow<Boolean> get() = _autoPlayFlow
    val playbackStateFlow: SharedFlow<Int> get() = _playbackStateFlow
    val textToSpeak: SharedFlow<String> = _textToSpeak

    init {
        _currentAudioSrc.observeForever { mObj ->
            mObj ?: return@observeForever
            // For a Clip playing its episode URL, the episode is what gets marked played and
            // saved; if that episode is null, the two setters below are skipped.
            val mEpisodeObj = if (mObj is Clip && mObj.isPlayingEpisodeUrl) mObj.episode else mObj
            mEpisodeObj?.setItemPlayed(true)
            mEpisodeObj?.setAudioPlayDate(Date())
            CoroutineScope(Dispatchers.IO).launch {
                AppDatabase.instance.insertOrUpdateAudioSrc(mEpisodeObj, UpdateType.PLAY)
                // Remaining time starts at the full duration of the new item, converted with
                // secToMs.
                updatePlayer(PlayerUpdate(remainingTimeMs = mObj.audioDuration.secToMs()))
            }
        }

        _playingState.observeForever { state ->
            if (state == PlayingState.PLAYING && currentAudioSrc.value != null) {
                appContext.startAudioService {
                    // Failures while starting the service are only printed; the state change still
                    // stands.
                    it.printStackTrace()
                }
            }
            shouldHideMiniPlayer = isBeaming && (state == PlayingState.PAUSED)
        }
    }

    /**
     * Returns -1 when there is no current item or it is not in the list; the navigation helpers
     * below depend on that value.
     */
    private fun getCurrentAudioSrcIndex() =
        _audioPlayList.indexOfFirst { it.itemId == _currentAudioSrc.value?.itemId }

    private fun updateTimeTracker() {
        TimeTracker.onStatesUpdated(_playingState.value, latestPlaybackState)
    }

    fun setPlaybackSpeed(speedOption: SpeedOption) {
        _currentSpeed.value = speedOption
    }

    fun setSleepTimer(sleepOption: SleepOption) {
        _currentSleepTimer.value = sleepOption
    }

    fun setPlayingState(state: PlayingState) {
        // postValue applies later on the main thread, so the time tracker is given the new state
        // directly.
        _playingState.postValue(state)
        TimeTracker.onStatesUpdated(state, latestPlaybackState)
    }

    suspend fun seekTo(seekType: SeekType) {
        _seekFlow.emit(seekType)
    }

    suspend fun seekTo(seekValue: Long) {
        _seekProgressFlow.emit(seekValue)
    }

    suspend fun updatePlayer(update: PlayerUpdate) {
        latestPlayerUpdate = update
        _playerUpdateFlow.emit(update)
    }

    private suspend fun autoPlayUpdate(update: Boolean) {
        _autoPlayFlow.emit(update)
    }

    suspend fun updatePlaybackState(playbackState: Int) {
        latestPlaybackState = playbackState
        _playbackStateFlow.emit(playbackState)
        updateTimeTracker()
    }

    /**
     * Uses setValue, so it must run on the main thread; a null state toggles to PLAYING.
     */
    @Synchronized
    fun togglePlayingState() {
        _playingState.value =
            if (_playingState.value == PlayingState.PLAYING) PlayingState.PAUSED else PlayingState.PLAYING
    }

    fun updateDefaultPlaybackSpeed() {
        // A non-Clip or a null item fails the playEpisodeAudio == false checks, so it gets 1.0.
        // When beaming, a clip playing its own audio takes the beam speed. When not beaming, such
        // a clip takes clipPlayerSpeed.
        val mCurrentSpeed = currentAudioSrc.value.let {
            if (isBeaming) {
                if ((it as? Clip)?.playEpisodeAudio == false) {
                    SpeedOption.getSpeedOption(BeamRepository.getInstance().beamSpeed)
                } else {
                    if ((it as? Clip)?.playEpisodeAudio == false) {
                        SpeedOption.getSpeedOption(clipPlayerSpeed)
                    } else {
                        SpeedOption.X_1_0
                    }
                }
            } else {
                if ((it as? Clip)?.playEpisodeAudio == false) {
                    SpeedOption.getSpeedOption(clipPlayerSpeed)
                } else {
                    SpeedOption.X_1_0
                }
            }
        }

        setPlaybackSpeed(mCurrentSpeed)
    }

    fun updateCurrentAudio(audioSrc: AudioSourceObject?) {
        _currentAudioSrc.value = audioSrc
        _playingState.postUpdate()
    }

    /**
     * A null response or null results still marks beam data as updated. When clearing, the first
     * clip becomes current, beaming is switched on, and title and subtitle reset to empty.
     * Otherwise only clips whose itemId is not already listed are appended, and the current item
     * is left unchanged.
     */
    fun setBeamResponse(response: ClipsResponse?, shouldClearPreviousData: Boolean = false) {
        response?.let {
            it.results?.let { list ->
                if (shouldClearPreviousData) {
                    updateCurrentData(true, list.getOrNull(0), list.toMutableList())
                } else {
                    list.forEach { clip ->
                        if (_audioPlayList.find { item -> item.itemId == clip.itemId } == null)
                            _audioPlayList.add(clip)
                    }
                }
            }
        }

        _beamDataUpdated.value = true
    }

    fun updateCurrentData(
        isBeaming: Boolean,
        audioSrc: AudioSourceObject?,
        list: List<AudioSourceObject>? = null,
        shouldSeekToLastPlayedPos: Boolean = false,
        title: String = "",
        subTitle: String = ""
    ) {
        this.isBeaming = isBeaming
        this.title = title
        this.subTitle = subTitle
        // Uses the playing state as it is now, because the observer only recomputes this on the
        // next state change.
        shouldHideMiniPlayer = isBeaming && (playingState.value == PlayingState.PAUSED)
        // The item is set before the list is replaced, so the played-marking observer runs against
        // the new item while the old list is still held.
        updateCurrentAudio(audioSrc)
        updateDefaultPlaybackSpeed()

        _audioPlayList.clear()
        list?.let(_audioPlayList::addAll)

        if (shouldSeekToLastPlayedPos) {
            // These early returns skip only the seek; every state change above has already been
            // applied.
            val mEpSrc = audioSrc as? Episode ?: return
            mEpSrc.playingProgress ?: return
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                seekTo(mEpSrc.playingProgress as Long)
            }
        }
    }

    /**
     * Bypasses updateCurrentAudio, so the playlist, speed and playing state stay as they were; the
     * observer still marks the item played and saves it.
     */
    fun playCreateClipData(audioSrc: CreateClipData) {
        _currentAudioSrc.value = audioSrc
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            seekTo(audioSrc.currentProgress)
        }
    }

    /**
     * A CreateClipData is unwrapped to its source, and the current beaming flag, list and titles
     * are reapplied with a seek to the last position.
     */
    fun clearCreateClipData() {
        val mAudioSrc = _currentAudioSrc.value.let {
            if (it is CreateClipData) it.source else it
        }
        // The list is copied because audioPlayList is the same backing list that updateCurrentData
        // clears before adding; passing it directly would leave the playlist empty.
        updateCurrentData(isBeaming, mAudioSrc, audioPlayList.toList(), true, title, subTitle)
        // Forces 1.0 after updateCurrentData, overriding whatever default speed it chose.
        setPlaybackSpeed(SpeedOption.X_1_0)
    }

    fun updateEpisodeSubscription(podcastId: String, subscribed: Boolean?) {
        // A null subscribed value is stored as not subscribed.
        if (_currentAudioSrc.value?.itemPodcastId == podcastId) _currentAudioSrc.value?.setItemSubscribed(
            (subscribed == true))
    }

    fun shouldFetchNextPage(): Boolean {
        // Example: with 10 items and the current one at index 7, 10 - 7 = 3, so this returns true.
        // If the current item is not found, the index is -1, so a list of 1 or 2 items also
        // returns true.
        return _audioPlayList.isNotEmpty() && (audioPlayList.size - getCurrentAudioSrcIndex()) <= 3
    }

    fun isPreviousAudioAvailable(): Boolean {
        // False when the current item is first or not in the list.
        return getCurrentAudioSrcIndex() > 0
    }

    fun isNextAudioAvailable(): Boolean {
        return _audioPlayList.isNotEmpty() && getCurrentAudioSrcIndex() < audioPlayList.lastIndex
    }

    fun playAudioAtPosition(position: Int, shouldPlayEpisode: Boolean? = null): Boolean {
        // Out-of-range positions return false and leave the state untouched; playPrevious from
        // index 0 asks for -1 and lands here.
        if (_audioPlayList.isEmpty() || position < 0 || (position > _audioPlayList.lastIndex)) return false
        val wasPlayingClipEpisode = _currentAudioSrc.value?.isPlayingClipEpisode ?: false
        val mItemAtPosition = audioPlayList[position].apply {
            (this as? Clip)?.apply {
                // Unless overridden, a clip inherits whether the previous item was playing a
                // clip's episode. The item is changed in place inside the playlist.
                playEpisodeAudio = shouldPlayEpisode ?: wasPlayingClipEpisode
                savedTimeMarkInMs = 0
                shouldSeekToCuratedPosition = true
            }
        }
        updateCurrentAudio(mItemAtPosition)
        return true
    }

    fun playPrevious(shouldPlayEpisode: Boolean? = null): Boolean {
        val prevIndex = getCurrentAudioSrcIndex() - 1
        return playAudioAtPosition(prevIndex, shouldPlayEpisode)
    }

    fun playNext(shouldPlayEpisode: Boolean? = null): Boolean {
        val nextIndex = getCurrentAudioSrcIndex() + 1
        return playAudioAtPosition(nextIndex, shouldPlayEpisode)
    }

    /**
     * The auto-play flag is emitted even when playNext returns false at the end of the list.
     */
    fun notifyAutoPlayNext() {
        if (audioPlayList.isEmpty()) return
        playNext()
        CoroutineScope(Dispatchers.IO).launch {
            autoPlayUpdate(true)
        }
    }

    /**
     * Null at the end of the list; with no current item in the list, the index is -1, so this
     * returns the first item.
     */
    fun getNextSrc() = audioPlayList.getOrNull(getCurrentAudioSrcIndex() + 1)

    fun clearData() {
        // The current item is cleared later through postValue, while the playlist is emptied at
        // once; the observer ignores the null.
        _currentAudioSrc.postValue(null)
        _audioPlayList.clear()
    }

    suspend fun speakText(text: String) {
        _textToSpeak.emit(text)
    }

    /**
     * Read only by updateDefaultPlaybackSpeed, for clips that play their own audio while not
     * beaming.
     */
    var clipPlayerSpeed = 1f

    companion object {
        private var instance: PlayerRepository? = null

        fun setInstance(context: Context) {
            // Each call replaces any earlier instance with a new repository that registers its own
            // forever observers.
            instance = PlayerRepository(context)
        }

        fun getInstance(): PlayerRepository {
            // Throws if setInstance has not been called yet.
            instance ?: throw IllegalStateException("Player repository must be initialized on app start")
            return instance!!
        }
    }
}
