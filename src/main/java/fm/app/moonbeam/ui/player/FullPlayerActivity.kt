/*
 * Runs the full-screen player for the current audio source, which is either an episode or a clip,
 * and sends the user's controls to the player view model, the shared player repository and the
 * bound audio service. onCreate inflates the views, wires listeners and observers, then reads
 * flags from the intent. onStart binds to AudioPlayerService and onStop unbinds it, so
 * audioService is only set once the service has connected. LiveData observers redraw the cover,
 * title, colors, seek bar, play button and navigation buttons whenever the source, progress or
 * playback state changes. The intent flags decide the close icon, the analytics label for
 * subscribing, and what tapping the cover or leaving the screen does.
 */
package fm.app.moonbeam.ui.player

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.utils.MDUtil
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.uxcam.UXCam
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseInAppPurchaseActivity
import fm.app.moonbeam.billing.BillingClientLifecycle
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SeekType
import fm.app.moonbeam.data.enums.SuccessDialogType
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.PlayerUpdate
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.viewmodels.CreateClipViewModel
import fm.app.moonbeam.data.viewmodels.PlayerViewModel
import fm.app.moonbeam.databinding.ActivityFullPlayerBinding
import fm.app.moonbeam.extensions.changeStatusBarColors
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.getCompatDrawable
import fm.app.moonbeam.extensions.getDimen
import fm.app.moonbeam.extensions.loadBeamImage
import fm.app.moonbeam.extensions.msToSec
import fm.app.moonbeam.extensions.setColorFilter
import fm.app.moonbeam.extensions.setMaxProgress
import fm.app.moonbeam.extensions.setRemainingTimeText
import fm.app.moonbeam.extensions.setTextDistinct
import fm.app.moonbeam.extensions.setTimeText
import fm.app.moonbeam.extensions.showMessage
import fm.app.moonbeam.extensions.showMessageDialog
import fm.app.moonbeam.extensions.updateScreenTouchAbility
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.services.AudioPlayerService
import fm.app.moonbeam.ui.beam.ShareClipBottomSheet
import fm.app.moonbeam.ui.createClip.CreateClipBottomSheet
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.ui.tipping.TippingBottomSheet
import fm.app.moonbeam.utils.Constants
import fm.app.moonbeam.utils.MiscUtils
import fm.app.moonbeam.utils.PreferencesManager
import kotlin.math.roundToLong

class FullPlayerActivity : BaseInAppPurchaseActivity() {

    private lateinit var binding: ActivityFullPlayerBinding
    /**
     * Looked up again on every access instead of being stored, so each read goes through
     * PlayerRepository.getInstance().
     */
    private val playerRepository: PlayerRepository
        get() {
            return PlayerRepository.getInstance()
        }
    private val viewModel by viewModels<PlayerViewModel>()
    private val createClipViewModel by viewModels<CreateClipViewModel>()
    /**
     * Set to true in onServiceConnected and reset by onServiceDisconnected and onStop.
     */
    var isServiceBound = false
    /**
     * Assigned only in onServiceConnected; the seek bar listener reaches the player through it
     * with a safe call, so a drag before the connection does nothing.
     */
    var audioService: AudioPlayerService? = null
    /**
     * These four flags stay false unless the launching intent carries the matching extra as
     * Boolean true; see setExtraData.
     */
    private var fromPodcastActivity = false
    private var fromLibraryActivity = false
    private var fromSearch = false
    private var fromBeam = false
    /**
     * Set by the create-clip button and cleared once the sheet opens, so a createClip value that
     * arrives without a tap does not open the sheet.
     */
    private var openCreateClipWhenDataAvailable = false
    private var showCloseIcon = false

    /**
     * The binder is cast straight to AudioPlayerService.LocalBinder, so this connection only works
     * with that service; on connect it also registers playerEventListener to report playback
     * errors.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val binder = iBinder as AudioPlayerService.LocalBinder
            audioService = binder.getService()
            isServiceBound = true
            audioService?.setAudioEventListener(playerEventListener)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            isServiceBound = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The podcast screen may change the subscription or playback, so returning from it
        // refreshes the buffering state and the subscribe label; all other request codes go to the
        // superclass.
        if (requestCode == PODCAST_REQUEST_CODE) {
            updatePlayerState(playerRepository.latestPlaybackState)
            val audioSrc = viewModel.currentAudioSrc.value
            if (audioSrc != null) updateSubscribeText(audioSrc)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be bound before setListeners and setObservers use binding; setExtraData runs
        // last because it may replace the close button's image.
        registerConnectivityBroadcastReceiver()
        binding = ActivityFullPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListeners()
        setObservers()
        setExtraData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back and the close button both end in onFinishActivity, so the playback-stopped check
        // runs on either path.
        onFinishActivity()
    }

    override fun onStart() {
        bindService(
            Intent(this, AudioPlayerService::class.java),
            serviceConnection,
            BIND_AUTO_CREATE
        )
        super.onStart()
    }

    override fun onStop() {
        unbindService(serviceConnection)
        isServiceBound = false
        super.onStop()
    }

    override fun shouldShowNoInternetDialog(): Boolean {
        // The no-internet dialog is skipped while a downloaded item plays.
        return !viewModel.isPlayingDownloadedItem()
    }

    private fun onFinishActivity() {
        val source = playerRepository.currentAudioSrc.value
        // Example: opened from a beam while a Clip whose episode has isHistory true is playing, so
        // the playback-stopped message shows before the screen closes.
        val clipPlayHistory = ((source is Clip) && source.episode?.isHistory == true)
        if (fromBeam && clipPlayHistory) {
            showPlaybackStoppedMessage()
        }
        supportFinishAfterTransition()
    }

    private fun setExtraData() {
        // Comparing with true makes a missing extra, a null extras bundle or a non-Boolean value
        // all count as false.
        fromPodcastActivity = intent.extras?.get(Constants.FROM_PODCAST_ACTIVITY) == true
        fromLibraryActivity = intent.extras?.get(Constants.FROM_LIBRARY_ALL_EPISODE) == true
        fromSearch = intent.extras?.get(Constants.FROM_SEARCH) == true
        fromBeam = intent.extras?.get(Constants.FROM_BEAM) == true
        showCloseIcon = (intent.extras?.get(Constants.SHOW_CLOSE_ICON) == true)
        // With the close flag the default button image becomes a close icon with 8-dimen padding
        // on every side.
        if (showCloseIcon) {
            binding.btnClose.setImageResource(R.drawable.ic_close)
            val padding = getDimen(R.dimen.dimen_8)
            binding.btnClose.setPadding(padding, padding, padding, padding)
        }
    }

    private fun setListeners() = binding.run {
        tvEpisodeTitle.isSelected = true
        btnClose.setOnClickListener { onFinishActivity() }
        btnTridots.setOnClickListener {
            viewModel.sendMoreOptionEvent()
            PlayerOptionFragment.newInstance(fromLibraryActivity)
                .show(supportFragmentManager, "javaClass")
        }
        ivCover.setOnClickListener { navigateToPodcastActivity() }
        btnPlayPause.setOnClickListener { viewModel.togglePlayingState() }
        btnRewind.setOnClickListener { viewModel.seekTo(SeekType.REWIND_15) }
        btnForward.setOnClickListener { viewModel.seekTo(SeekType.FORWARD_30) }
        playerSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // setPlayerViews also sets progress in code, which fires this callback; without
                // the fromUser check every progress update would seek the player again. Progress
                // uses the same units as the max set from totalTime and goes to seekTo unchanged.
                if (fromUser) {
                    audioService?.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        btnSave.setOnClickListener {
            // Episodes, and clips that are playing their episode, toggle the episode's saved
            // state; other clips toggle the clip's like state.
            val audioSource = viewModel.currentAudioSrc.value ?: return@setOnClickListener
            if ((audioSource is Episode)
                || audioSource.isPlayingClipEpisode
            ) viewModel.toggleEpisodeSaveStatus()
            else viewModel.toggleClipLikeStatus()
        }
        txtSubscribe.setOnClickListener {
            viewModel.togglePodcastSubscription(
                AnalyticsKeys.CategoryNames.EPISODE_PLAYER, isDiscoveredShow()
            )
        }
        txtTip.setOnClickListener {
            // If the current source has no podcast, the handler returns and no tipping sheet
            // opens.
            tipViewModel.podcast =
                viewModel.currentAudioSrc.value?.itemPodcast ?: return@setOnClickListener
            openBottomSheet(TippingBottomSheet.newInstance())
        }

        btnShare.setOnClickListener {
            val audioSource = viewModel.currentAudioSrc.value ?: return@setOnClickListener
            // When an episode is being played, the episode is shared: a clip is replaced by its
            // parent episode, and a clip with no episode shares nothing. Other clips are shared as
            // clips.
            if ((audioSource is Episode)
                || audioSource.isPlayingClipEpisode
            ) openBottomSheet(
                ShareClipBottomSheet.newInstance(
                    (if (audioSource is Clip) audioSource.episode else audioSource)
                        ?: return@setOnClickListener, "Episode"
                )
            )
            else openBottomSheet(ShareClipBottomSheet.newInstance(audioSource, "Clip"))
        }
        btnDetail.setOnClickListener {
            viewModel.sendEpisodeDetailEvent()
            openBottomSheet(DescriptionBottomSheet.newInstance())
        }
        btnPrevious.setOnClickListener {
            viewModel.sendPlayNextEvent()
            playerRepository.playPrevious()
        }
        btnNext.setOnClickListener {
            viewModel.sendPlayPreviousEvent()
            playerRepository.playNext()
        }
        btnCreateClip.setOnClickListener {
            // The sheet is not opened here; the createClip observer opens it once the fetched data
            // arrives.
            openCreateClipWhenDataAvailable = true
            createClipViewModel.fetchDataForCreateClip()
        }
    }

    private fun isDiscoveredShow(): Boolean {
        // Example: opened from the podcast screen via search gives false, from the podcast screen
        // without search gives true, and from the library always gives true.
        return fromLibraryActivity || (fromPodcastActivity && !fromSearch)
    }

    private fun navigateToPodcastActivity() {
        val audioSource =
            viewModel.currentAudioSrc.value ?: return
        viewModel.sendShowArtClickEvent(audioSource, AnalyticsKeys.CategoryNames.EPISODE_PLAYER)
        // Compares the playing item's podcast id with the podcast the repository holds as the
        // current show; a null current show never matches a non-null id.
        val fromCurrentPodcast =
            audioSource.itemPodcastId == PodcastRepository.getInstance().currentPodcastShow.value?.id
        // When this screen was opened from the same podcast's page, finishing returns there
        // instead of stacking a second copy; otherwise the podcast is made current first so
        // ShowPodcastActivity shows it.
        if (fromPodcastActivity && fromCurrentPodcast) finish() else {
            PodcastRepository.getInstance()
                .setCurrentPodcast(audioSource.itemPodcast)
            startActivityForResult(Intent(this, ShowPodcastActivity::class.java), PODCAST_REQUEST_CODE)
        }
    }

    private fun setObservers() {
        setMessageObserver(viewModel)
        setMessageObserver(createClipViewModel)

        // Both loaders drive the same progress bar, so whichever posts last decides whether it
        // shows and whether touches are blocked.
        viewModel.showLoader.observe(this) {
            showProgressBar(it)
        }
        createClipViewModel.showLoader.observe(this) {
            showProgressBar(it)
        }
        createClipViewModel.createClip.observe(this) {
            // Null data, or data that arrives without a preceding tap, leaves the sheet closed.
            if (it != null && openCreateClipWhenDataAvailable) {
                openBottomSheet(CreateClipBottomSheet.newInstance())
                openCreateClipWhenDataAvailable = false
            }
        }

        createClipViewModel.isClipCreated.observe(this, EventObserver {
            showMessage(
                message = "Your clip is now processing. You’ll be notified when it’s ready."
            )
        })

        viewModel.currentAudioSrc.observe(this) { audioSrc ->
            if (audioSrc == null) return@observe
            binding.run {
                ivCover.loadBeamImage(audioSrc.itemImageUrl)
                tvEpisodeTitle.setTextDistinct(audioSrc.itemTitle)
                tvEpisodeDate.setTextDistinct(audioSrc.pubDateString)


                updateSubscribeText(audioSrc)
                btnSave.setImageResource(
                    if (audioSrc.getItemSaved(audioSrc.isPlayingClipEpisode)) {
                        R.drawable.ic_save_filled
                    } else R.drawable.ic_save
                )

                // Reads the repository's latest progress and playback state so the views match the
                // new source without waiting for the next update.
                setPlayerViews(playerRepository.latestPlayerUpdate)
                updatePlayerState(playerRepository.latestPlaybackState)
                setViewsColors(audioSrc)
            }
            updateNavigateButtons()
            // Only episode sources reach clearDataIfNecessary; clips keep any create-clip data.
            if (audioSrc is Episode) {
                createClipViewModel.clearDataIfNecessary(audioSrc)
            }
        }
        // A beam data change can change whether previous and next items exist.
        viewModel.beamDataUpdated.observe(this) {
            updateNavigateButtons()
        }
        viewModel.playerUpdate.observe(this) { update -> setPlayerViews(update) }
        viewModel.playbackState.observe(this) { stateInt -> updatePlayerState(stateInt) }
        viewModel.isSubscribedUpdated.observe(this, EventObserver {
            val source = viewModel.currentAudioSrc.value
            // The dialog is only considered when the podcast is now subscribed, so unsubscribing
            // shows nothing.
            if (source != null && source.getIsPodcastSubscribed()) {
                showDialog(SuccessDialogType.SUBSCRIBE)
            }
        })
        viewModel.isEpisodeLikedUpdated.observe(this, EventObserver {
            val source = viewModel.currentAudioSrc.value
            if (source != null && source.getItemSaved(true)) {
                showDialog(SuccessDialogType.EPISODE_LIKE)
            }
        })
        viewModel.playingState.observe(this) { state -> setPlayingState(state) }
        // Each tip billing parameter starts a purchase flow through the shared billing client.
        tipViewModel.tipBillingParam.observe(this) { params ->
            val billingClientLifecycle = BillingClientLifecycle.getInstance()
            billingClientLifecycle.launchBillingFlow(this, params)
        }
        tipViewModel.showLoader.observe(this) { showProgress ->
            showProgressBar(showProgress)
            // The occlusion flag is the inverse of the loader flag, so it is off while the loader
            // shows and on when it hides.
            UXCam.occludeSensitiveScreen(showProgress.not())
        }
        tipViewModel.errorMessage.observe(this, EventObserver { message -> showMessageDialog(message) })
    }

    private fun updateSubscribeText(audioSrc: AudioSourceObject) {
        binding.txtSubscribe.setText(
            if (audioSrc.getIsPodcastSubscribed()) {
                R.string.subscribed
            } else R.string.subscribe
        )
    }

    private fun updateNavigateButtons() {
        // Unavailable directions are only dimmed to 0.4 alpha; the buttons still respond to taps.
        binding.btnPrevious.alpha = if (playerRepository.isPreviousAudioAvailable()) 1f else 0.4f
        binding.btnNext.alpha = if (playerRepository.isNextAudioAvailable()) 1f else 0.4f
    }

    private fun showDialog(dialogType: SuccessDialogType) {
        // Each dialog type shows at most once: its enum name is the preference key, set to true by
        // the dialog's callback.
        val isAlreadyShown = PreferencesManager.getBoolean(dialogType.name)
        if (isAlreadyShown) return
        MiscUtils.showSuccessDialog(
            window?.decorView,
            dialogType,
            supportFragmentManager
        ) {
            PreferencesManager.setBoolean(dialogType.name, true)
        }
    }

    private fun setPlayerViews(playerUpdate: PlayerUpdate) = binding.run {
        playerSeekbar.setMaxProgress(playerUpdate.totalTime.toInt())
        // Elapsed and remaining times are turned into seconds by msToSec and rounded to the
        // nearest whole second before display.
        tvElapsedTime.setTimeText(playerUpdate.elapsedTimeMs.msToSec().roundToLong())
        tvRemainingTime.setRemainingTimeText(playerUpdate.remainingTimeMs.msToSec().roundToLong())
        // Progress and buffer are set after the max so the values fall within the new range.
        playerSeekbar.progress = playerUpdate.playProgress.toInt()
        playerSeekbar.secondaryProgress = playerUpdate.bufferProgress.toInt()
    }

    private fun updatePlayerState(playbackState: Int) = binding.run {
        // While buffering the spinner replaces the elapsed time; isInvisible keeps its space so
        // the layout does not shift.
        trackProgress.isVisible = playbackState == Player.STATE_BUFFERING
        tvElapsedTime.isInvisible = trackProgress.isVisible
        // The indicator uses the view model's last playing state together with the new playback
        // state.
        audioIndicator.updateAnimation(viewModel.playingState.value, playbackState)
    }

    private fun setPlayingState(playingState: PlayingState?) {
        // Only PLAYING shows the pause icon; null and every other state show play.
        binding.btnPlayPause.setImageResource(
            if (playingState == PlayingState.PLAYING) R.drawable.ic_pause
            else R.drawable.ic_play
        )
        // Pairs the new playing state with the repository's last playback state so the indicator
        // matches updatePlayerState.
        binding.audioIndicator.updateAnimation(playingState, playerRepository.latestPlaybackState)
    }

    private fun setViewsColors(item: AudioSourceObject) {
        val colorScheme = item.itemColorScheme
        binding.parentLayout.setBackgroundColor(colorScheme.getBackgroundColor(this))
        // The status bar takes the same background color as the layout so the screen reads as one
        // surface.
        changeStatusBarColors(colorScheme.getBackgroundColor(this))
        updateColor(colorScheme.getContrastColor(this))
        binding.btnDetail.setTextColor(colorScheme.getEpisodeDetailTextColor(this))
        binding.playerSeekbar.progressDrawable =
            if (with(MDUtil) { colorScheme.getContrastColor(this@FullPlayerActivity).isColorDark() }) {
                getCompatDrawable(R.drawable.seek_bar_dark)
            } else getCompatDrawable(R.drawable.seek_bar_light)
    }

    private fun updateColor(color: Int) {
        binding.run {
            // Text, icons, the seek thumb, the buffering spinner, the detail background, the
            // indicator bars and the separator all take the one contrast color.
            arrayOf<TextView>(
                tvEpisodeTitle, tvEpisodeDate, tvRemainingTime, tvElapsedTime, txtSubscribe,
                txtTip, btnCreateClip
            ).forEach { it.setTextColor(color) }
            arrayOf<ImageView>(
                btnClose, btnTridots, btnPlayPause, btnPrevious, btnNext, btnRewind, btnForward,
                btnSave, btnShare
            ).forEach { it.setColorFilter(color) }
            arrayOf<Drawable>(
                playerSeekbar.thumb, trackProgress.indeterminateDrawable, btnDetail.background
            ).forEach { it.setColorFilter(color) }
            audioIndicator.setBarColor(color)
            separator.setBackgroundColor(color)
            // The create-clip background uses a translucent black resource when the contrast color
            // is dark and a translucent white one when it is light.
            btnCreateClip.setBackgroundColor(
                getCompatColor(
                    if (with(MDUtil) { color.isColorDark() }) R.color.colorBlack10Transparent
                    else R.color.colorWhite10Transparent
                )
            )
        }
    }

    override fun onListenDownloadedEpisodesClicked() {
        super.onListenDownloadedEpisodesClicked()
        navigateToDownloadedEpisodesFragment()
    }

    override fun navigateToDownloadedEpisodesFragment() {
        // The downloaded-episodes screen is reached through the dashboard activity rather than
        // from here.
        navigateToDashboardActivity(true)
    }

    /**
     * Registered with the audio service on connect; any playback error shows the same load-failure
     * message.
     */
    private val playerEventListener: Player.Listener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            showMessage(message = "This episode could not be loaded. Please try again later.")
        }
    }

    /**
     * Besides showing the bar, the flag is passed to updateScreenTouchAbility, which ties touch
     * handling to the loader.
     */
    fun showProgressBar(showProgress: Boolean) = binding.run {
        progressBar.isVisible = showProgress
        updateScreenTouchAbility(showProgress)
    }

    companion object {
        /**
         * Request code for opening the podcast screen; its result refreshes the player state.
         */
        private const val PODCAST_REQUEST_CODE = 102
    }

}
