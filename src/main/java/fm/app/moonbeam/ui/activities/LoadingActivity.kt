/*
 * Shows a loading screen while SplashViewModel decides where the app should go, then launches that
 * destination and closes itself. Each navigate event maps to either a single activity or a
 * TaskStackBuilder back stack with DashboardActivity under the target, so Back from the target
 * lands on the dashboard.
 */
package fm.app.moonbeam.ui.activities

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.viewmodels.SplashViewModel
import fm.app.moonbeam.databinding.ActivityLoadingBinding
import fm.app.moonbeam.extensions.startActivity
import fm.app.moonbeam.ui.connect.ConnectOptionActivity
import fm.app.moonbeam.ui.library.LibraryContainerActivity
import fm.app.moonbeam.ui.library.clipTab.MyClipsFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesAllSubscribedFragment
import fm.app.moonbeam.ui.podcast.ShowEpisodeDetailActivity
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.utils.Constants

class LoadingActivity : BaseActivity() {
    lateinit var binding : ActivityLoadingBinding
    private val viewModel: SplashViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.start()
        viewModel.navigate.observe(this) {
            when (it) {
                SplashViewModel.Events.NAVIGATE_TO_SIGN_UP -> startActivity(ConnectOptionActivity::class.java)
                SplashViewModel.Events.NAVIGATE_TO_DASHBOARD -> startActivity(DashboardActivity::class.java)
                // Opens the episode detail screen over a dashboard flagged to show the library.
                // The extra is a Clip under CLIP or an Episode under EPISODE, and a null or other
                // current source sends no extra.
                SplashViewModel.Events.NAVIGATE_TO_PLAYER -> {
                    val intent =
                        TaskStackBuilder.create(this)
                            .addNextIntent(
                                Intent(this, DashboardActivity::class.java)
                                    .apply {
                                        putExtra("navigate_to_library", true)
                                    }
                            )
                            .addNextIntent(Intent(this, ShowEpisodeDetailActivity::class.java).apply {
                                val obj = viewModel.currentAudioSrc
                                if (obj != null) {
                                    if (obj is Clip) {
                                        putExtra(Constants.CLIP, obj)
                                    } else if (obj is Episode) {
                                        putExtra(Constants.EPISODE, obj)
                                    }
                                }
                            })
                    intent.startActivities()
                }
                // Unlike the player route, the dashboard here gets no navigate_to_library extra
                // and the podcast screen gets no extras.
                SplashViewModel.Events.NAVIGATE_TO_PODCAST -> {
                    TaskStackBuilder.create(this)
                        .addNextIntent(
                            Intent(this, DashboardActivity::class.java)
                        )
                        .addNextIntent(Intent(this, ShowPodcastActivity::class.java))
                        .startActivities()
                }
                SplashViewModel.Events.NAVIGATE_TO_ALL_EPISODE -> startLibrary(EpisodesAllSubscribedFragment::class.java.name)
                SplashViewModel.Events.NAVIGATE_TO_MY_CLIPS -> startLibrary(MyClipsFragment::class.java.name)
                else -> {}
            }
            // Runs for every event, including those the when ignores, so the loading screen does
            // not stay on the back stack once the view model emits.
            finish()
        }
    }

    /**
     * Builds the same dashboard-under-target stack as the player route. LibraryContainerActivity
     * is told by class name which fragment to show, for example MyClipsFragment for
     * NAVIGATE_TO_MY_CLIPS.
     */
    private fun startLibrary(fragmentName: String) {
        TaskStackBuilder.create(this)
            .addNextIntent(Intent(this, DashboardActivity::class.java).apply { putExtra("navigate_to_library", true) })
            .addNextIntent(Intent(this, LibraryContainerActivity::class.java).apply { putExtra(Constants.KEY_FRAGMENT_NAME, fragmentName) })
            .startActivities()
    }
}
