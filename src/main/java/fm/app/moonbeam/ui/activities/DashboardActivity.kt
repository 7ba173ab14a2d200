/*
 * Hosts the app's five bottom-tab fragments and routes every other navigation request to a
 * separate activity launched through one shared result callback, whose returned extras can bring
 * the user back to the Beam tab or on to Discover. It also mirrors ExternalDownloadManager events
 * in a download bar and speaks text emitted by PlayerRepository.textToSpeak. Playback is set to
 * PAUSED while speech runs and to PLAYING when it ends. Setup order in onCreate matters, because
 * tab selection already touches the mini player and the download bar.
 */
package fm.app.moonbeam.ui.activities

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.tabs.TabLayout
import fm.app.moonbeam.R
import fm.app.moonbeam.application.App
import fm.app.moonbeam.baseClasses.BaseInAppPurchaseActivity
import fm.app.moonbeam.callbacks.DashboardNavigationCallback
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.models.DownloadItem
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.databinding.ActivityDashboardBinding
import fm.app.moonbeam.extensions.launchForResult
import fm.app.moonbeam.extensions.replaceFragmentIfRequiredAllowingStateLoss
import fm.app.moonbeam.extensions.updateScreenTouchAbility
import fm.app.moonbeam.playerUtils.ExternalDownloadManager
import fm.app.moonbeam.ui.beam.BeamClipPlayerFragment
import fm.app.moonbeam.ui.discover.DiscoverActivity
import fm.app.moonbeam.ui.discover.PlaylistDetailActivity
import fm.app.moonbeam.ui.fragments.FeedbackFragment
import fm.app.moonbeam.ui.home.HomeFragment
import fm.app.moonbeam.ui.library.LibraryContainerActivity
import fm.app.moonbeam.ui.library.LibraryFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesDownloadedFragment
import fm.app.moonbeam.ui.podcast.ShowEpisodeDetailActivity
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.ui.profile.ProfileFragment
import fm.app.moonbeam.ui.search.SearchActivity
import fm.app.moonbeam.ui.settings.SettingContainerActivity
import fm.app.moonbeam.utils.Constants
import fm.app.moonbeam.utils.Constants.DashboardTabs
import fm.app.moonbeam.utils.MiscUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class DashboardActivity : BaseInAppPurchaseActivity(),
    TabLayout.OnTabSelectedListener, DashboardNavigationCallback, ExternalDownloadManager.Listener {

    /**
     * Created in setTextToSpeech and shut down in onDestroy; its speak calls are ignored by the
     * engine until asynchronous initialisation finishes.
     */
    private var textToSpeechSystem: TextToSpeech? = null

    private var textToSpeakJob: Job? = null

    private val playerRepository by lazy { PlayerRepository.getInstance() }

    /**
     * onStart pauses playback and onDone or the error-code onError resume it, so the player stays
     * silent only while an utterance is being spoken.
     */
    private val utteranceListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            playerRepository.setPlayingState(PlayingState.PAUSED)
        }

        override fun onError(utteranceId: String?, errorCode: Int) {
            Timber.e("SpeechToText Error Code:$errorCode")
            playerRepository.setPlayingState(PlayingState.PLAYING)
        }

        override fun onDone(utteranceId: String?) {
            playerRepository.setPlayingState(PlayingState.PLAYING)
        }

        override fun onError(utteranceId: String?) {}
    }
    lateinit var binding: ActivityDashboardBinding
    private val homeFragment by lazy { HomeFragment.newInstance() }
    private val beamFragment by lazy { BeamClipPlayerFragment.newInstance() }
    private val libraryFragment by lazy { LibraryFragment.newInstance() }
    private val settingsFragment by lazy { ProfileFragment.newInstance() }
    private val feedFragment by lazy { FeedbackFragment.newInstance() }

    /**
     * Shared by every launchForResult call below. A result carrying both flags goes only to Beam.
     * Comparing the extras with == true treats a missing or non-Boolean value as false.
     */
    private val activityCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val shouldNavigateToBeam = it.data?.extras?.get(NAVIGATE_TO_BEAM) == true
            if (shouldNavigateToBeam) {
                navigateToBeam()
            } else {
                val shouldNavigateToDiscover = it.data?.extras?.get(NAVIGATE_TO_DISCOVER) == true
                if (shouldNavigateToDiscover) navigateToDiscover()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dashboardTabLayout.addOnTabSelectedListener(this)
        setViews()
        setListeners()
        navigateToAppropriateTab()
        setTextToSpeech()
        setObservers()
        // The collector is cancelled in onDestroy; speakText runs off the
        // main thread and reads textToSpeechSystem, which is null until setTextToSpeech has run
        // and after nothing resets it.
        textToSpeakJob = CoroutineScope(Dispatchers.Default).launch {
            playerRepository.textToSpeak.collect {
                speakText(it)
            }
        }
    }

    /**
     * The collector job is cancelled before the engine is stopped and shut down, so no new
     * speakText call reaches a shut-down engine from this collector.
     */
    override fun onDestroy() {
        ExternalDownloadManager.instance.removeListener(this)
        textToSpeakJob?.cancel()
        textToSpeechSystem?.stop()
        textToSpeechSystem?.shutdown()
        super.onDestroy()
    }

    private fun navigateToAppropriateTab() {
        val shouldOpenLibrary = intent.extras?.get(NAVIGATE_TO_LIBRARY) == true

        if (shouldOpenLibrary) {
            navigateToLibrary()
        } else {
            // Called directly rather than through selectTab: if the home tab is already selected,
            // selectTab would only reach onTabReselected, which does nothing, and no fragment
            // would be installed.
            onTabSelected(binding.dashboardTabLayout.getTabAt(DashboardTabs.HOME_TAB))
        }

        // Checked independently of the library flag, so the downloaded-episodes screen opens on
        // top of whichever tab was chosen above.
        val shouldOpenDownloadedEpisodesFragment =
            intent.getBooleanExtra(Constants.SHOULD_OPEN_DOWNLOADED_EPISODES_FRAGMENT, false)
        if (shouldOpenDownloadedEpisodesFragment) {
            navigateToDownloadedEpisodesFragment()
        }
    }

    fun speakText(text: String) {
        // Text is dropped while the app is in the foreground. QUEUE_FLUSH discards any utterance
        // still queued, so only the latest text is heard.
        if (!App.isAppInBackground) return

        textToSpeechSystem?.speak(
            text,
            TextToSpeech.QUEUE_FLUSH, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED
        )
    }

    private fun setTextToSpeech() {
        // The listener and the US locale are applied only when init reports SUCCESS. After a
        // failed init, speech is not spoken and playback state is not touched.
        textToSpeechSystem = TextToSpeech(this) {
            if (it == TextToSpeech.SUCCESS) {
                // Only an exact LANG_AVAILABLE result switches the language. A
                // LANG_COUNTRY_AVAILABLE (1) result, for example, leaves the engine's default
                // language in place.
                if (textToSpeechSystem?.isLanguageAvailable(Locale.US) == TextToSpeech.LANG_AVAILABLE) textToSpeechSystem?.language =
                    Locale.US
                textToSpeechSystem?.setOnUtteranceProgressListener(utteranceListener)
            }
        }
    }

    private fun setViews() {
        // Sizes the bottom overlay to the beam item's peek height.
        binding.viewBottomOverlay.layoutParams.height = MiscUtils.getBeamItemPeekSize
        binding.miniPlayer.init(this) {}
    }

    private fun setListeners() {
        // This activity is registered as a download listener here and removed in onDestroy.
        ExternalDownloadManager.instance.addListener(this)
        // The repository is read at click time, so the choice follows whatever is playing at that
        // moment.
        binding.miniPlayer.setOnClickListener {
            if (PlayerRepository.getInstance().isBeaming) {
                navigateToBeam()
            } else {
                openPlayerActivity()
            }
        }
    }

    private fun setObservers() {
        // The same loader flag drives both the progress bar and updateScreenTouchAbility.
        tipViewModel.showLoader.observe(this) {
            binding.progressBar.visibility = if (it) VISIBLE else GONE
            updateScreenTouchAbility(it)
        }
        setMessageObserver(tipViewModel)
    }

    /**
     * Left empty, so tapping the current tab again neither reloads nor resets its fragment.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or an unlisted position yields null. The mini player and download bar are
        // still updated before the early return.
        val fragment = when (tab?.position) {
            DashboardTabs.HOME_TAB -> {
                homeFragment
            }
            DashboardTabs.BEAM_TAB -> {
                beamFragment
            }
            DashboardTabs.LIBRARY_TAB -> {
                libraryFragment
            }
            DashboardTabs.SETTINGS_TAB -> {
                settingsFragment
            }
            DashboardTabs.FEEDBACK_TAB -> {
                feedFragment
            }
            else -> {
                null
            }
        }
        binding.miniPlayer.shouldHide = fragment == beamFragment
        // The bar appears on tab change only on the Beam tab with a download running.
        // onDownloadQueued can still show it on any tab.
        binding.layoutDownload.visibility =
            if (fragment == beamFragment &&
                ExternalDownloadManager.instance.isAnyDownloadInProgress())
                VISIBLE else GONE
        if(fragment == beamFragment) {
            val item = playerRepository.currentAudioSrc.value
            // Only an Episode flagged as history triggers the message; any other source type, or
            // null, skips it.
            if((item as? Episode)?.isHistory == true)  {
                showPlaybackStoppedMessage()
            }
        }
        if (fragment == null) return
        // The fragments are lazy and kept for the activity's lifetime, so switching tabs reuses
        // the same instances.
        replaceFragmentIfRequiredAllowingStateLoss(fragment, R.id.content)
    }

    /**
     * With currentItemNumber 2 and totalItems 3, this yields the plural string formatted with 2
     * and 3. A total of 1 or less gives the singular string with no numbers.
     */
    private fun updateDownloadString(currentItemNumber: Int, totalItems: Int) {
        binding.tvDownloading.text = if (totalItems > 1) getString(
            R.string.downloading_clips,
            currentItemNumber,
            totalItems
        )
        else getString(R.string.downloading_clip)
    }

    /**
     * Selecting the tab goes through the listener registered in onCreate, which runs
     * onTabSelected.
     */
    override fun navigateToBeam() {
        binding.dashboardTabLayout.selectTab(binding.dashboardTabLayout.getTabAt(DashboardTabs.BEAM_TAB))
    }

    override fun navigateToDiscover() {
        launchForResult(activityCallback, DiscoverActivity::class.java)
    }

    override fun navigateToLibrary() {
        binding.dashboardTabLayout.selectTab(binding.dashboardTabLayout.getTabAt(DashboardTabs.LIBRARY_TAB))
    }

    override fun navigateToPodcast(podcast: Podcast) {
        // The podcast is handed over through the repository singleton, not through extras, so it
        // must be set before the activity starts.
        PodcastRepository.getInstance().setCurrentPodcast(podcast)
        launchForResult(activityCallback, ShowPodcastActivity::class.java)
    }

    override fun navigateToEpisode(episode: Episode) {
        launchForResult(
            activityCallback,
            ShowEpisodeDetailActivity::class.java,
            mapOf(
                Constants.EPISODE to episode
            )
        )
    }

    override fun navigateToLibraryContainer(fragmentName: String) {
        launchForResult(
            activityCallback,
            LibraryContainerActivity::class.java,
            mapOf(
                Constants.KEY_FRAGMENT_NAME to fragmentName
            )
        )
    }

    override fun navigateToSettingContainer(fragmentName: String) {
        launchForResult(
            activityCallback,
            SettingContainerActivity::class.java,
            mapOf(
                Constants.KEY_FRAGMENT_NAME to fragmentName
            )
        )
    }

    override fun navigateToPlaylistDetail() {
        launchForResult(activityCallback, PlaylistDetailActivity::class.java)
    }

    override fun navigateToSearch() {
        launchForResult(activityCallback, SearchActivity::class.java)
    }

    /**
     * Shows the bar whatever tab is current, unlike onTabSelected.
     */
    override fun onDownloadQueued(currentItemNumber: Int, totalItems: Int) {
        binding.layoutDownload.visibility = VISIBLE
        updateDownloadString(currentItemNumber, totalItems)
    }

    override fun onDownloadStarting(currentItemNumber: Int, totalItems: Int) {
        updateDownloadString(currentItemNumber, totalItems)
    }

    override fun onDownloadStarted(
        downloadItem: DownloadItem,
        currentItemNumber: Int,
        totalItems: Int,
    ) {
        updateDownloadString(currentItemNumber, totalItems)
    }

    override fun onDownloadProgressChanged(downloadItem: DownloadItem, progress: Long) {
        // Negative progress values are ignored, leaving the bar at its last value.
        if (progress > -1) binding.progressDownload.progress = progress.toInt()
    }

    override fun onDownloadComplete(downloadItem: DownloadItem, areAllDownloadCompleted: Boolean) {
        // The bar hides only after the final item completes. Progress is reset to 0 after each
        // item, so the next one starts from empty.
        if (areAllDownloadCompleted) binding.layoutDownload.visibility = GONE
        binding.progressDownload.progress = 0
    }

    override fun navigateToDownloadedEpisodesFragment() {
        // The fully qualified class name is passed as the fragment name for
        // LibraryContainerActivity.
        val fragmentName = EpisodesDownloadedFragment::class.java.name
        navigateToLibraryContainer(fragmentName)
    }

    /**
     * Keys for Boolean extras read from the launching intent or from returned activity results.
     */
    companion object {
        const val NAVIGATE_TO_BEAM = "navigate_to_beam"
        const val NAVIGATE_TO_DISCOVER = "navigate_to_discover"
        const val IS_BEAM_INTRO_SHOWN = "is_beam_intro_shown"
        const val NAVIGATE_TO_LIBRARY = "navigate_to_library"
    }
}
