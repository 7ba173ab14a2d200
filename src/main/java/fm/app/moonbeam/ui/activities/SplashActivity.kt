/*
 * Entry screen that starts UXCam session recording, passes any notification extras or VIEW deep
 * link to DeepLinkManager, and asks SplashViewModel to check the installed version. The view model
 * answers through its navigate LiveData with one event. The observer maps that event to a
 * destination, sometimes building a back stack with TaskStackBuilder, and then finishes this
 * activity. The observer is registered in onCreate before deep-link parsing and the update check
 * run.
 */
package fm.app.moonbeam.ui.activities

import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.uxcam.UXCam

import fm.app.moonbeam.R
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.viewmodels.SplashViewModel
import fm.app.moonbeam.databinding.ActivitySplashBinding
import fm.app.moonbeam.extensions.startActivity
import fm.app.moonbeam.ui.connect.ConnectOptionActivity
import fm.app.moonbeam.ui.library.LibraryContainerActivity
import fm.app.moonbeam.ui.library.clipTab.MyClipsFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesAllSubscribedFragment
import fm.app.moonbeam.ui.podcast.ShowEpisodeDetailActivity
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.utils.Constants
import fm.app.moonbeam.utils.DeepLinkManager

import kotlin.text.removeSuffix

class SplashActivity : AppCompatActivity() {
    /**
     * Scoped to this activity; besides the navigate events, its currentAudioSrc is read when the
     * player destination is built.
     */
    private val viewModel: SplashViewModel by viewModels()
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Recording starts with a key taken from string resources, before any observer or
        // navigation work.
        UXCam.startWithKey(getString(R.string.ux_cam_key))
        setupObservers()
        handleDeepLink()
        checkForUpdates()
    }

    private fun setupObservers() {
        // After any event is handled, finish() removes the splash screen so Back never returns to
        // it.
        viewModel.navigate.observe(this) {
            when (it) {
                SplashViewModel.Events.NAVIGATE_TO_SIGN_UP -> {
                    startActivity(ConnectOptionActivity::class.java)
                }
                SplashViewModel.Events.NAVIGATE_TO_DASHBOARD -> {
                    startActivity(DashboardActivity::class.java)
                }
                SplashViewModel.Events.NAVIGATE_TO_PLAYER -> {
                    // Dashboard, flagged to open its library, is placed under the episode detail
                    // screen so that Back from the player lands on the dashboard.
                    TaskStackBuilder.create(this)
                        .addNextIntent(Intent(this, DashboardActivity::class.java).apply {
                            putExtra("navigate_to_library", true)
                        })
                        .addNextIntent(Intent(this, ShowEpisodeDetailActivity::class.java).apply {
                            // Only a Clip or an Episode is attached. A null source or any other
                            // type leaves the detail intent with no audio extra.
                            viewModel.currentAudioSrc?.let {
                                when (it) {
                                    is Clip -> putExtra(Constants.CLIP, it)
                                    is Episode -> putExtra(Constants.EPISODE, it)
                                }
                            }
                        })
                        .startActivities()
                }
                SplashViewModel.Events.NAVIGATE_TO_PODCAST -> {
                    // The podcast screen gets no extras here and sits above a plain dashboard with
                    // no library flag.
                    TaskStackBuilder.create(this)
                        .addNextIntent(Intent(this, DashboardActivity::class.java))
                        .addNextIntent(Intent(this, ShowPodcastActivity::class.java))
                        .startActivities()
                }
                SplashViewModel.Events.NAVIGATE_TO_ALL_EPISODE -> {
                    // Same library-flagged dashboard stack; the container receives the fragment
                    // class name it should show.
                    TaskStackBuilder.create(this)
                        .addNextIntent(Intent(this, DashboardActivity::class.java).apply {
                            putExtra("navigate_to_library", true)
                        })
                        .addNextIntent(Intent(this, LibraryContainerActivity::class.java).apply {
                            putExtra(Constants.KEY_FRAGMENT_NAME, EpisodesAllSubscribedFragment::class.java.name)
                        })
                        .startActivities()
                }
                SplashViewModel.Events.NAVIGATE_TO_MY_CLIPS -> {
                    // Identical to the all-episodes stack except that the container is told to
                    // show MyClipsFragment.
                    TaskStackBuilder.create(this)
                        .addNextIntent(Intent(this, DashboardActivity::class.java).apply {
                            putExtra("navigate_to_library", true)
                        })
                        .addNextIntent(Intent(this, LibraryContainerActivity::class.java).apply {
                            putExtra(Constants.KEY_FRAGMENT_NAME, MyClipsFragment::class.java.name)
                        })
                        .startActivities()
                }
                SplashViewModel.Events.NAVIGATE_TO_UPDATE -> {
                    // The update alert is started on its own, with no dashboard beneath it.
                    startActivity(UpdateAlertActivity::class.java)
                }
            }
            finish()
        }
    }

    private fun handleDeepLink() {
        // Notification extras are parsed on every launch, whatever the intent action.
        intent.extras?.let { DeepLinkManager.parseNotificationData(it) }
        // Only a VIEW intent that carries a data URI is parsed as a link; any other launch returns
        // here.
        if (intent?.action != Intent.ACTION_VIEW) return
        val uri = intent?.data ?: return
        DeepLinkManager.parseLink(uri)
    }

    /**
     * For example, "1.4.2-staging" becomes "1.4.2". "1.4.2-staging-dev" loses only "-dev", because
     * the staging suffix is checked first. A null versionName becomes an empty string.
     */
    private fun checkForUpdates() {
        // Strip build-flavour suffixes so only the plain version is compared
        val currentVersionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
            .removeSuffix("-staging")
            .removeSuffix("-dev")
        viewModel.checkForUpdates(currentVersionName)
    }
}
