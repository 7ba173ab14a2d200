/*
 * Hosts one library list screen, picked by the fragment class name passed in the launching
 * intent's extras under Constants.KEY_FRAGMENT_NAME. onCreate reads that name, then setViews
 * builds the matching fragment, keeps it in currentLibraryFragment, sets the toolbar buttons and
 * title, and places it in R.id.content. The sort and more-options buttons and
 * onSortedOptionSelected all act on that stored fragment. Navigation requests end the activity
 * with RESULT_OK and a boolean flag. The flag is set either directly or after the episode detail
 * screen reports one back through activityCallback.
 */
package fm.app.moonbeam.ui.library

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.callbacks.LibraryNavigationCallback
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.databinding.ActivityLibraryContainerBinding
import fm.app.moonbeam.extensions.launchForResult
import fm.app.moonbeam.extensions.replaceFragmentInActivity
import fm.app.moonbeam.ui.library.clipTab.LikedClipsFragment
import fm.app.moonbeam.ui.library.clipTab.MyClipsFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesAllSubscribedFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesDownloadedFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesRecentlyPlayedFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesRecommendedFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesTrendingFragment
import fm.app.moonbeam.ui.library.episodeTab.LikedEpisodesFragment
import fm.app.moonbeam.ui.library.likedTab.LikedPlaylistFragment
import fm.app.moonbeam.ui.podcast.ShowEpisodeDetailActivity
import fm.app.moonbeam.ui.podcast.SortOptionBottomSheet
import fm.app.moonbeam.utils.Constants

class LibraryContainerActivity : BaseActivity(), LibraryNavigationCallback {

    /**
     * Set only when setViews finds a match. If it stays null, the sort button, the more-options
     * button and onSortedOptionSelected do nothing.
     */
    private var currentLibraryFragment: BaseLibraryAudioSrcFragment? = null
    /**
     * Defaults to empty, which matches no branch in setViews, so no fragment is shown unless the
     * intent supplies a name.
     */
    private var fragmentName: String = String()

    lateinit var binding: ActivityLibraryContainerBinding

    // Passes a beam navigation request from the episode screen on to the caller.
    private val activityCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // extras.get returns Any?, so this matches only a stored Boolean true. A missing
            // extra, a cancelled result or false leaves this activity open.
            if ((it.data?.extras?.get("navigate_to_beam") == true)) {
                setResult(RESULT_OK, Intent().putExtra("navigate_to_beam", true))
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLibraryContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setViews, which chooses the fragment from this name.
        if (intent.extras != null)
            fragmentName = intent.extras?.getString(Constants.KEY_FRAGMENT_NAME) ?: ""
        setViews()
        setListeners()
    }

    private fun setViews() {
        binding.miniPlayer.init(this) {}
        // Example: a name equal to EpisodesDownloadedFragment's fully qualified class name yields
        // that fragment and shows btnMoreOptions. Any other string returns here, after the mini
        // player is initialised but with no fragment, title or button changes.
        val fragment =
            when (fragmentName) {
                EpisodesAllSubscribedFragment::class.java.name -> EpisodesAllSubscribedFragment.newInstance()
                EpisodesDownloadedFragment::class.java.name -> EpisodesDownloadedFragment.newInstance()
                LikedEpisodesFragment::class.java.name -> LikedEpisodesFragment.newInstance()
                LikedClipsFragment::class.java.name -> LikedClipsFragment.newInstance()
               MyClipsFragment::class.java.name -> MyClipsFragment.newInstance()
                EpisodesRecentlyPlayedFragment::class.java.name -> EpisodesRecentlyPlayedFragment.newInstance()
                LikedPlaylistFragment::class.java.name -> LikedPlaylistFragment.newInstance()
                EpisodesRecommendedFragment::class.java.name -> EpisodesRecommendedFragment.newInstance()
                EpisodesTrendingFragment::class.java.name -> EpisodesTrendingFragment.newInstance()
                else -> {
                    null
                }
            }  ?: return
        currentLibraryFragment = fragment
        binding.run {
            // Sorting is offered only for the subscribed-episodes list, and the download options
            // only for the downloaded list.
            btnSort.visibility = if (fragment is EpisodesAllSubscribedFragment) View.VISIBLE else View.GONE
            btnMoreOptions.visibility = if (fragment is EpisodesDownloadedFragment) View.VISIBLE else View.GONE
        }
        replaceFragmentInActivity(fragment, R.id.content)
        // The title changes only when the fragment supplies a resource id; otherwise the layout's
        // text stays.
        fragment.getTitleResId()?.let { binding.txtTitle.setText(it) }
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            onBackPressed()
        }
        binding.btnSort.setOnClickListener {
            // The bottom sheet starts from the fragment's current sortOption, so the existing
            // choice is shown first.
            currentLibraryFragment?.let { fragment ->
                SortOptionBottomSheet.newInstance(fragment.sortOption).also(::openBottomSheet)
            }
        }
        // The safe cast makes this a no-op for any fragment other than EpisodesDownloadedFragment.
        binding.btnMoreOptions.setOnClickListener {
            (currentLibraryFragment as? EpisodesDownloadedFragment)?.showDownloadOptionsBottomSheet()
        }
        binding.miniPlayer.setOnClickListener {
            // While beaming, the mini player hands control back to the caller instead of opening
            // the player screen.
            if (PlayerRepository.getInstance().isBeaming)
                navigateToBeam()
            else
                openPlayerActivity()
        }
    }

    /**
     * Stores the chosen option on the shown fragment; ignored when no fragment is shown.
     */
    fun onSortedOptionSelected(sortOption: SortOption){
        currentLibraryFragment?.sortOption = sortOption
    }

    /**
     * The caller reads the boolean extra from this activity's result to decide where to go.
     */
    override fun navigateToBeam() {
        setResult(RESULT_OK, Intent().putExtra("navigate_to_beam", true))
        finish()
    }

    override fun navigateToDiscover() {
        setResult(RESULT_OK, Intent().putExtra("navigate_to_discover", true))
        finish()
    }

    /**
     * Any result from the episode screen comes back through activityCallback, which may finish
     * this activity too.
     */
    override fun navigateToEpisode(episode: Episode) {
        launchForResult(activityCallback, ShowEpisodeDetailActivity::class.java,
            mapOf(Constants.EPISODE to episode)
        )
    }
}
