/*
 * Plays podcast episodes and clips in a bound foreground service, with ExoPlayer driven by the
 * shared PlayerRepository. The service observes the repository's LiveData and flows (source, play
 * or pause, speed, sleep timer, seeks), applies each change to a lazily built player, and reports
 * player events back through the repository. While playback runs, updatePlayerProgress schedules
 * itself on a handler about once per media second, publishing the position and saving progress to
 * the database. When an item ends, a bundled placeholder is played first, and its own end then
 * decides whether to pause or auto-play the next item. Companion fields keep the URL and position
 * across a destroy so a new instance in the same process can resume once.
 */
package fm.app.moonbeam.services

import android.app.Notification
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import fm.app.moonbeam.R
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SeekType
import fm.app.moonbeam.data.enums.SleepOption
import fm.app.moonbeam.data.enums.SpeedOption
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.PlayerUpdate
import fm.app.moonbeam.data.repositories.BeamRepository
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.extensions.msToSec
import fm.app.moonbeam.extensions.secToMs
import fm.app.moonbeam.playerUtils.AudioMiscUtils
import fm.app.moonbeam.playerUtils.AudioUtil
import fm.app.moonbeam.playerUtils.CacheManager
import fm.app.moonbeam.playerUtils.MBForwardingPlayer
import fm.app.moonbeam.playerUtils.MBMediaMetadataProvider
import fm.app.moonbeam.playerUtils.MBMediaSessionCallback
import fm.app.moonbeam.playerUtils.UserActivityLogger
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.room.UpdateType
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AudioPlayerService : LifecycleService() {

    /**
     * Returned from onBind. LocalBinder hands bound clients this service instance, so they can
     * call seekTo, duration and setAudioEventListener directly.
     */
    private val mBinder: IBinder = LocalBinder()
    /**
     * Created in onCreate. The player getter attaches the player to it only when it builds a new
     * player, and releasePlayer detaches it.
     */
    private var playerNotificationManager: PlayerNotificationManager? = null

    //for audio data
    private var seekToPositionWhenReady: Long = 0
    /**
     * Last source received from the repository. It is compared with each new emission so the same
     * item is not reloaded.
     */
    private var playingAudioSrc: AudioSourceObject? = null
    /**
     * Local copy of the repository's playing state. It is written only by playingStateObserver and
     * read by updatePlayerPlayback and playCurrentEpisode.
     */
    private var playingState = PlayingState.PAUSED
    private var exoPlayer: ExoPlayer? = null
    /**
     * True only for the sleep options tied to the current item ending. The STATE_ENDED handling
     * reads it.
     */
    private var sleepWhenAudioSrcEnds: Boolean = false

    /**
     * Bound to the looper of the thread that first touches it, or the main looper if there is
     * none. It runs both the sleep timer and the progress loop.
     */
    private val handler: Handler by lazy { Handler(Looper.myLooper() ?: Looper.getMainLooper()) }
    /**
     * Pauses through the repository rather than the player, so playingStateObserver does the
     * actual pause. Setting the timer to OFF also sends sleepTimerObserver through its
     * cancel-and-return path.
     */
    private val sleepAction: Runnable = Runnable {
        playerRepository.setPlayingState(PlayingState.PAUSED)
        playerRepository.setSleepTimer(SleepOption.OFF)
    }

    companion object {

        private const val MS_IN_SEC: Long = 1000L
        /**
         * Kept in the companion so the values outlive a destroyed instance. onDestroy writes them,
         * and seekToDestroyedPosRequired consumes and clears them once.
         */
        private var mediaUrlOnDestroy: String? = null
        private var positionOfPlayerOnDestroy: Long = 0L
    }

    internal val playerRepository: PlayerRepository by lazy { PlayerRepository.getInstance() }

    /**
     * updatePlayerProgress posts this runnable again at the end of each run, which forms the
     * periodic progress loop.
     */
    private val updateProgressAction: Runnable = Runnable {
        updatePlayerProgress()
    }

    /**
     * True from playPlaceHolder until the placeholder's STATE_ENDED arrives. It decides what an
     * end event means and stops progress from being saved meanwhile.
     */
    private var isPlayingPlaceholder = false

    /**
     * Bundled raw resource played right after a real item ends, so one more STATE_ENDED arrives
     * before the next step is decided.
     */
    private val placeHolderMedia: MediaItem by lazy {
        MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.moonbeam_placeholder))
    }

    /**
     * A null source stops the player, clears it and leaves the foreground. A source with the same
     * id and the same loaded URL is ignored, so re-emissions don't restart playback. After the
     * placeholder has been loaded, the URL differs, so the same item is loaded again.
     */
    private val audioSrcChangeObserver = Observer<AudioSourceObject?> { audioSrc ->
        if (audioSrc == null) {
            player.stop()
            player.clearMediaItems()
            stopForeground(true)
            return@Observer
        }
        if ((playingAudioSrc?.itemId == audioSrc.itemId) && (currentMediaUrl == audioSrc.audioSrcUrl)) {
            return@Observer
        }
        playingAudioSrc = audioSrc
        isPlayingPlaceholder = false
        playCurrentEpisode()
    }

    /**
     * Stores the state before applying it, because updatePlayerPlayback reads the field.
     */
    private val playingStateObserver = Observer<PlayingState> { playerState ->
        playingState = playerState
        updatePlayerPlayback()
        updatePlayerProgress()
    }


    /**
     * Also changes the progress tick, since getDelayInMSForPosition divides by the player's
     * current speed.
     */
    private val playbackSpeedObserver = Observer<SpeedOption> { speed ->
        player.playbackParameters =  PlaybackParameters(speed.speed)
    }

    /**
     * Any pending timed sleep is always cancelled first. OFF and the two item-end options only set
     * the flag. Every other option posts sleepAction after its seconds, converted with secToMs.
     */
    private val sleepTimerObserver = Observer<SleepOption> { sleepOption ->
        handler.removeCallbacks(sleepAction)
        sleepWhenAudioSrcEnds = (sleepOption == SleepOption.WHEN_CURRENT_EPISODE_ENDS ||
                sleepOption == SleepOption.WHEN_CURRENT_CLIP_ENDS)
        if (arrayListOf(
                SleepOption.OFF,
                SleepOption.WHEN_CURRENT_EPISODE_ENDS,
                SleepOption.WHEN_CURRENT_CLIP_ENDS).contains(sleepOption)
        ) {
            return@Observer
        }
        handler.postDelayed(sleepAction, sleepOption.seconds.secToMs())
    }

    /**
     * Player listener registered in onCreate. It handles the two-stage ending, deferred seeks and
     * errors.
     */
    private val playerEventListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playBackState: Int) {
            super.onPlaybackStateChanged(playBackState)
            Timber.d("PlaybackState : %s", getStateName(playBackState))
            updatePlayerProgress()
            // Repository updates go through a fresh Main-dispatcher coroutine, so they run after
            // this callback returns.
            CoroutineScope(Dispatchers.Main).launch {
                playerRepository.updatePlaybackState(playBackState)
            }

            // First end: the real item finished. Second end: the placeholder finished.
            if (playBackState == Player.STATE_ENDED) {
                // If placeholder media is played and, ended callback is received
                //its time to get media in the queue
                if (isPlayingPlaceholder.not()) {
                    // if player is not playing placeholder anymore
                    // meaning real audio source has ended
                    // first play placeholder media

                    playingAudioSrc?.let { audioSrcObj ->
                        audioSrcObj.setItemFinished(true)
                        (audioSrcObj as? Episode)?.playingProgress = 0
                        // The finished flag is saved off the main thread. The episode's progress
                        // was reset to 0 just before, so it restarts from the beginning next time.
                        CoroutineScope(Dispatchers.IO).launch {
                            LibraryRepository.getInstance()
                                .updateFinishedAudioSrc(audioSrcObj)
                        }
                    }
                    // The return keeps the real item's end from reaching the pause or next-item
                    // logic. That waits for the placeholder's end.
                    playPlaceHolder()
                    return
                }

                // if actual audio source has just ended
                // and playing placeholder is set as current source
                // update flag for future user actions
                isPlayingPlaceholder = false

                // Pauses when a sleep-at-end option is set or nothing follows. Otherwise it asks
                // the repository to advance.
                if (sleepWhenAudioSrcEnds || playerRepository.isNextAudioAvailable().not()) {
                    //next audio source is not available thus, updating playing state
                    //change is play state which will cause one event to update the audio
                    playerRepository.setPlayingState(PlayingState.PAUSED)
                    // Setting OFF clears the sleep-at-end option so it doesn't apply to the next
                    // item.
                    playerRepository.setSleepTimer(SleepOption.OFF)
                    //replay meaning pause and then prepare
                    playCurrentEpisode()
                    // The reloaded item stays paused, so the notification is removed along with
                    // the foreground state.
                    stopForeground(true)
                } else {
                    // The repository chooses the next source, and audioSrcChangeObserver then
                    // loads it.
                    playerRepository.notifyAutoPlayNext()
                }
            }
            // A seek requested before the player was ready is applied here and then cleared.
            // Because 0 also means nothing is pending, a deferred seek to 0 is skipped.
            if (playBackState == Player.STATE_READY) {
                if (seekToPositionWhenReady != 0L) {
                    seekTo(seekToPositionWhenReady)
                    seekToPositionWhenReady = 0
                }
            }
        }

        // A playback error becomes a paused state in the repository, and that is applied back to
        // the player through playingStateObserver.
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            playerRepository.setPlayingState(PlayingState.PAUSED)
        }
    }

    /**
     * Downloaded items are built with the download media source factory. Any other item goes
     * through setMediaItem and the player's default factory. The next source is then pre-cached.
     * If beaming is on and playback is active, the podcast title is spoken. The item then plays or
     * pauses according to playingState.
     */
    private fun playCurrentEpisode() {
        val uri: String = playingAudioSrc?.audioSrcUrl ?: return
        val mediaItem = MediaItem.fromUri(uri)
        val downloadIndex = AudioUtil.getDownloadManager(this).downloadIndex
        if (downloadIndex.getDownload(playingAudioSrc?.itemId!!) != null) {
            val mSource = AudioUtil.getDownloadMediaSourceFactory(this).createMediaSource(mediaItem)
            player.setMediaSource(mSource)
        } else
            player.setMediaItem(mediaItem)

        // Starts caching the item after this one so the move to it is quicker.
        playerRepository.getNextSrc()?.let {
            CacheManager.getInstance().cacheAudioSrc(it)
        }

        // Reads the stored playingState, so the title is spoken only when the new item will start
        // playing.
        if(playerRepository.isBeaming && playingState == PlayingState.PLAYING) {
            playingAudioSrc?.itemPodcastTitle?.let { podTitle ->
                CoroutineScope(Dispatchers.Main).launch {
                playerRepository.speakText(podTitle)
                }
            }
        }

        // Without this the new item would sit loaded but idle. It is prepared and played only if
        // the state is PLAYING.
        updatePlayerPlayback()
        updatePlayerProgress()
        Timber.d("Playing Episode___ Title:%s Url: %s", playingAudioSrc?.itemTitle, uri)
    }

    /**
     * An ongoing notification makes this a foreground service. Otherwise the service leaves the
     * foreground but keeps the notification (stopForeground(false)).
     */
    private val notificationListener =
        object : PlayerNotificationManager.NotificationListener {
            override fun onNotificationPosted(
                notificationId: Int,
                notification: Notification,
                ongoing: Boolean
            ) {
                super.onNotificationPosted(notificationId, notification, ongoing)
                if (ongoing) {
                    startForeground(notificationId, notification)
                } else {
                    stopForeground(false)
                }
            }
        }

    /**
     * The notification manager is created before the first player access, because the getter
     * attaches it only when it builds the player.
     */
    override fun onCreate() {
        super.onCreate()
        playerNotificationManager =
            AudioMiscUtils.getPlayerNotificationManager(this, playerRepository, notificationListener)

        // Notification channels exist only from Android O onwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioMiscUtils.createNotificationChannel(this)
        }

        //observing audio source for change
        playerRepository.currentAudioSrc.observe(this, audioSrcChangeObserver)
        playerRepository.playingState.observe(this, playingStateObserver)
        playerRepository.currentSpeed.observe(this, playbackSpeedObserver)
        playerRepository.currentSleepTimer.observe(this, sleepTimerObserver)
        subscribeToSeekFlow()

        // Reading player here builds the ExoPlayer if it doesn't exist yet.
        player.addListener(playerEventListener)

        setMediaSession()
    }

    /**
     * Connects a media session to the player, with custom metadata and media-button handling. Its
     * token goes to the notification so the system media controls act on this player.
     */
    private fun setMediaSession(){
        val mediaSession = MediaSessionCompat(applicationContext, "Moonbeam Session")
        val mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
            setPlayer(player)
            setMediaMetadataProvider(MBMediaMetadataProvider())
            setMediaButtonEventHandler(MBMediaSessionCallback(playerRepository))

        }
        mediaSession.isActive = true
        playerNotificationManager?.setMediaSessionToken(mediaSession.sessionToken)
    }

    /**
     * Closing the app's task clears the cache and both repositories, releases the player, logs the
     * force close and stops the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        CacheManager.getInstance().clearCache()
        BeamRepository.getInstance().clearData()
        playerRepository.clearData()
        releasePlayer()
        stopForeground(true)
        UserActivityLogger.getInstance().onAppForceClosed()
        stopSelf()
    }

    /**
     * The URL and position are read before releasePlayer, because afterwards the player getter
     * would build a new, empty player.
     */
    override fun onDestroy() {
        mediaUrlOnDestroy = currentMediaUrl
        positionOfPlayerOnDestroy = currentPosition
        releasePlayer()
        super.onDestroy()
    }

    /**
     * The placeholder is prepared and played at once, so its STATE_ENDED follows shortly.
     */
    private fun playPlaceHolder() {
        isPlayingPlaceholder = true
        player.setMediaItem(placeHolderMedia)
        player.prepare()
        player.play()
    }

    /**
     * seekFlow emits relative SeekType jumps. seekProgressFlow emits absolute positions in
     * milliseconds.
     */
    private fun subscribeToSeekFlow() {
        //subscribing to seekFlow which emitted to seek by duration from current play position
        playerRepository.seekFlow.asLiveData().observe(this) { seekType ->
            seekTo(seekType)
        }
        // An absolute seek is deferred until STATE_READY by storing it in seekToPositionWhenReady.
        playerRepository.seekProgressFlow.asLiveData().observe(this) {
            //if the player is not ready yet, the seek is applied once it becomes ready
            if (exoPlayer?.playbackState == ExoPlayer.STATE_READY) {
                seekTo(it)
            } else {
                seekToPositionWhenReady = it
            }
        }
    }

    /**
     * Seeks by the seek type's duration from the current position.
     */
    private fun seekTo(seekType: SeekType) {
        // Skipped while idle. The result is clamped to the media range: from 10000 ms with an
        // offset of -15000 it goes to 0. When the duration is unknown (0), every target clamps to
        // 0.
        if (playBackState != ExoPlayer.STATE_IDLE) {
            player.seekTo((currentPosition + seekType.durationInMs).coerceIn(0, duration))
        }
        updatePlayerProgress()
    }

    /**
     * Updates the exoPlayer.playwhenReady state to play or pause.
     */
    private fun updatePlayerPlayback() {
        // Reads the getter once, so every call below uses the same player instance.
        val player = this.player
        when (playingState) {
            PlayingState.PLAYING -> {
                // Prepare and play only when media is loaded. This avoids preparing an empty
                // player.
                if (player.currentMediaItem != null) {
                    player.prepare()
                    player.play()
                }
                // Playing after the end restarts the item from 0.
                if(playBackState == ExoPlayer.STATE_ENDED ) {
                    player.seekTo(0L)
                }
            }
            PlayingState.PAUSED -> {
                player.pause()
            }
            else -> {
            }
        }
    }

    /**
     * Clears up the view and release the player.
     */
    @Synchronized
    private fun releasePlayer() {
        // The repository is set to PAUSED first so its state matches the released player.
        // exoPlayer is then nulled so the next access to player builds a new one.
        if (exoPlayer != null) {
            playerRepository.setPlayingState(PlayingState.PAUSED)
            playerNotificationManager?.setPlayer(null)
            exoPlayer!!.release()
            exoPlayer = null
        }
    }

    /**
     * Lets bound clients get the service instance itself.
     */
    internal inner class LocalBinder : Binder() {
        fun getService() : AudioPlayerService{
            return this@AudioPlayerService
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return mBinder
    }

    /**
     * Builds the player on first access, or after releasePlayer. It shares the instance lock with
     * releasePlayer, so the build and the release don't interleave.
     */
    private val player: ExoPlayer
        @Synchronized get() {
            if (exoPlayer == null) {
                val renderersFactory = AudioUtil.buildAudioRenderersFactory(this)
                val mediaSourceFactory = AudioUtil.getMediaSourceFactory(this)
                exoPlayer = ExoPlayer.Builder(this, renderersFactory)
                    .setMediaSourceFactory(mediaSourceFactory).build()
                playerNotificationManager?.setPlayer(MBForwardingPlayer(playerRepository, exoPlayer!!))
            }
            return exoPlayer!!
        }

    /**
     * URI of the loaded media item, or null when nothing is loaded.
     */
    private val currentMediaUrl: String?
        get() = player.currentMediaItem?.localConfiguration?.uri?.toString()

    private val isPlayWhenReady: Boolean
        get() = player.playWhenReady

    /**
     * Negative positions are clamped to 0.
     */
    private val currentPosition: Long
        get() {
            val position = player.currentPosition
            return if (position < 0) 0 else position
        }

    /**
     * ExoPlayer reports an unknown duration as a negative value, which is clamped to 0. Callers
     * treat 0 as unknown.
     */
    val duration: Long
        get() {
            val duration = player.duration
            return if (duration < 0) 0 else duration
        }

    private val bufferPosition: Long
        get() {
            return player.bufferedPosition
        }

    private val playbackSpeed: Float
        get() = player.playbackParameters.speed

    /**
     * Runs on Main. It skips work while released, while the placeholder plays, or on the one tick
     * used to resume after a destroy. It applies clip jumps, saves progress, publishes a
     * PlayerUpdate and schedules the next tick.
     */
    private fun updatePlayerProgress() {
        CoroutineScope(Dispatchers.Main).launch {
            // While the placeholder plays, saved progress and the UI position are left alone so
            // the finished item is not overwritten. Nothing is read once the player is released.
            if (exoPlayer == null) return@launch
            if (isPlayingPlaceholder) return@launch
            if (seekToDestroyedPosRequired()) {
                return@launch
            }
            val playPosition = currentPosition
            // A clip not playing its full episode is held at or after its saved mark. A clip
            // playing its episode gets a single jump to its continue-listening position, because
            // the flag is cleared first.
            if (playingAudioSrc is Clip) {
                (playingAudioSrc as Clip).let { clip ->
                    if (clip.isPlayingClipEpisode.not()) {
                        if (playPosition < clip.savedTimeMarkInMs) {
                            seekTo(clip.savedTimeMarkInMs)
                            playerRepository.updatePlayer(PlayerUpdate())
                            return@launch
                        }
                    } else if (clip.isPlayingClipEpisode && clip.shouldSeekToCuratedPosition) {
                        clip.shouldSeekToCuratedPosition = false
                        if (playPosition < clip.continueListeningPosInMS) {
                            seekTo(clip.continueListeningPosInMS.roundToLong())
                            playerRepository.updatePlayer(PlayerUpdate())
                            return@launch
                        }
                    }
                }
            }

            // A source is at most one of Clip or Episode, so at most one of these two calls acts.
            saveClipProgress (playingAudioSrc as? Clip, playPosition)
            saveEpisodeProgress( playingAudioSrc as? Episode,playPosition, duration)

            // With an unknown duration, the total comes from the item's audioDuration. Returning
            // here skips scheduling, so the loop resumes only when something calls this again,
            // such as a state change.
            if (duration == 0L) {
                playerRepository.updatePlayer(PlayerUpdate(
                    0.0,
                    if (playingAudioSrc == null) 0.0 else playingAudioSrc!!.audioDuration.secToMs(),
                    0,
                    0))
                return@launch
            }
            val currentBufferPosition = bufferPosition
            // Remaining time is the duration minus the position: at 30000 of 90000 it is 60000.
            playerRepository.updatePlayer(
                PlayerUpdate(
                    playPosition.toDouble(),
                    (duration - playPosition).toDouble(),
                    playPosition,
                    currentBufferPosition))

            // Removes any pending tick so only one is ever queued.
            handler.removeCallbacks(updateProgressAction)
            // Schedule an update if necessary.
            val playbackState = playBackState
            // Ticks continue only while the player is active and the repository is not PAUSED.
            if (playbackState != ExoPlayer.STATE_IDLE &&
                playbackState != ExoPlayer.STATE_ENDED &&
                playerRepository.playingState.value != PlayingState.PAUSED
            ) {
                val delayMs = getDelayInMSForPosition(playPosition, playbackState)
                handler.postDelayed(updateProgressAction, delayMs)
            }
        }
    }

    /**
     * At 5000 ms or more while beaming, the clip goes to beam history. A clip playing its episode
     * URL saves its progress on that episode. Otherwise the clip keeps its own progress.
     */
    private fun saveClipProgress(clip: Clip?, position: Long) {
        clip?.let {
            if (position >= 5000 && PlayerRepository.getInstance().isBeaming) {
                //means user has listen atleast 5secs and it should be saved in the beam history
                saveClipToBeamHistory(clip, position)
            }

            if (it.isPlayingEpisodeUrl) {
                saveEpisodeProgress(clip.episode, position, duration)
            } else {
                it.playingProgress = position
                UserActivityLogger.getInstance().updateCurrentPlayingItem(it)
            }
        }
    }

    /**
     * A position of 0 saves nothing. A missing episode duration is filled from the player's
     * duration, converted from milliseconds. From 5000 ms on, the episode is marked as history.
     * Progress is written on every tick.
     */
    private fun saveEpisodeProgress(episode:Episode?, position: Long, duration: Long){
        episode?.let { ep ->
            if (position  == 0L) {
                return
            }
            if ( ep.duration == 0.0) {
                ep.duration = duration.toDouble().msToSec()
            }
            if (position >= 5000 ) {
                //it means user has listen atleast 5secs and it should be saved in the history
                CoroutineScope(Dispatchers.IO).launch {
                    ep.isHistory = true
                    AppDatabase.instance.episodeDao()
                        .insertOrUpdateEpisode(ep, UpdateType.HISTORY)
                }
            }
            ep.playingProgress = position
            UserActivityLogger.getInstance().updateCurrentPlayingItem(ep)

            CoroutineScope(Dispatchers.IO).launch {
                AppDatabase.instance.episodeDao().insertOrUpdateEpisode(ep, UpdateType.PLAYING_PROGRESS)
            }
            if (ep.isHistory == true) {
                LibraryRepository.getInstance().addRecentlyPlayedEpisode(ep)
            }
        }
    }

    /**
     * The flag and progress are set inside the IO coroutine, just before the clip is written.
     */
    private fun saveClipToBeamHistory(clip: Clip, position: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            clip.isHistoryBeam = true
            clip.playingProgress = position
            AppDatabase.instance.clipDao()
                .insertOrUpdateClip(clip, UpdateType.HISTORY)
        }
    }

    /**
     * Acts once after a recreation. If the same URL is loaded and the saved position is above 0,
     * it seeks there and returns true, so that tick is skipped. The stored values are cleared
     * either way.
     */
    private fun seekToDestroyedPosRequired(): Boolean {
        return if (mediaUrlOnDestroy == null) {
            false
        } else {
            val needsSeek = ((currentMediaUrl == mediaUrlOnDestroy)
                    && positionOfPlayerOnDestroy > 0)
            if (needsSeek) {
                seekTo(positionOfPlayerOnDestroy)
            }
            mediaUrlOnDestroy = null
            positionOfPlayerOnDestroy = 0
            needsSeek
        }
    }

    /**
     * Aligns ticks with whole steps of media time. At speed 1.0 the step is 1000 ms. At 12300 ms
     * the wait is 700. At 12900 ms the gap of 100 is under 200, so the wait becomes 1100, which
     * skips a near-immediate tick. At speed 2.0 the step is 500.
     */
    private fun getDelayInMSForPosition(position: Long, playbackState: Int): Long {
        var delayMs = (MS_IN_SEC / playbackSpeed).toLong()
        if (isPlayWhenReady && playbackState == Player.STATE_READY) {
            //this compensates the little delay with actual time elapsed
            delayMs = (if ((delayMs -position % delayMs) < (delayMs/5)) {
                (delayMs - position % delayMs) + delayMs
            } else
                delayMs - position % delayMs)
        }
        return delayMs
    }

    /**
     * Prepares first so a seek also works from idle, then publishes the new position.
     */
    fun seekTo(position: Long) {
        player.prepare()
        player.seekTo(position)
        updatePlayerProgress()
    }

    /**
     * Lets bound clients receive the same player events.
     */
    fun setAudioEventListener(eventListener: Player.Listener) {
        player.addListener(eventListener)
    }

    val playBackState: Int
        get() = player.playbackState

    /**
     * Any unmatched value, STATE_ENDED included, is reported as STATE_ENDED.
     */
    private fun getStateName(state: Int): String {
        return when (state) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_READY -> "STATE_READY"
            else -> "STATE_ENDED"
        }
    }
}
