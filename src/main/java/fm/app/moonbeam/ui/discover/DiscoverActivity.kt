/*
 * Shows a paginated, clickable list of discover categories with a mini player and a one-time intro
 * dialog. onCreate inflates the layout, then wires the views and pagination, subscribes to the
 * view model's categories and shows the intro if needed. Category data flows from
 * DiscoverViewModel's LiveData into DiscoverCategoryAdapter, and more pages are requested through
 * the view model's pagination callbacks. Tapping a playlist stores it in the view model and opens
 * PlaylistDetailActivity.
 */
package fm.app.moonbeam.ui.discover

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.paginate.Paginate
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.viewmodels.DiscoverViewModel
import fm.app.moonbeam.databinding.ActivityDiscoverBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.launchForResult
import fm.app.moonbeam.utils.PreferencesManager

class DiscoverActivity : BaseActivity(), ItemClickListener<Playlist> {

    private lateinit var binding: ActivityDiscoverBinding
    private var paginate: Paginate? = null
    /**
     * viewModels scopes the view model to this activity, so loaded categories and paging state
     * survive configuration changes.
     */
    private val viewModel by viewModels<DiscoverViewModel>()
    private val discoverAdapter by lazy { DiscoverCategoryAdapter() }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val activityCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    companion object {
        private const val IS_DISCOVER_INTRO_SHOWN = "is_discover_intro_shown"
        fun newInstance(): DiscoverActivity = DiscoverActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscoverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        setupObservers()
        showDiscoverIntroDialogIfRequired()
    }

    private fun setViews() {
        binding.miniPlayer.init(this) {}
        binding.miniPlayer.setOnClickListener {
            // While beaming, this screen returns RESULT_OK with the navigate_to_beam extra to its
            // caller and closes, instead of opening the player.
            if (PlayerRepository.getInstance().isBeaming) {
                setResult(Activity.RESULT_OK, Intent().putExtra("navigate_to_beam", true))
                finish()
            } else openPlayerActivity()
        }
        discoverAdapter.listener = this
        binding.btnBack.setOnClickListener { finish() }
        binding.rvDiscoverCategory.apply {
            adapter = discoverAdapter
            setHasFixedSize(true)
        }
        // Paginate calls the view model's callbacks once the user scrolls within 2 items of the
        // end, with no loading row appended.
        paginate = Paginate.with(binding.rvDiscoverCategory, viewModel.paginationCallbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(false)
            .build()
        if (viewModel.hasLoadedAllItems)
            paginate?.setHasMoreDataToLoad(true)
        // Passes the loading state, the list and its skeleton row layout, styled with a 1200 ms
        // shimmer.
        binding.screenInfo.init(
            this, viewModel.loadingState, (binding.rvDiscoverCategory to R.layout.item_discover_skeleton),
            SkeletonConfig.default(this).apply {
                shimmerDurationInMillis = 1200
                maskColor = getCompatColor(R.color.colorSkeletonMaskColor)
                shimmerColor = getCompatColor(R.color.colorSkeletonShimmerColor)
            }
        )
    }

    private fun setupObservers() {
        viewModel.apply {
            discoverCategories.observe(this@DiscoverActivity) {
                // toList hands submitList a new list instance, since ListAdapter ignores a
                // resubmitted list that is the same instance.
                discoverAdapter.submitList(it.toList())
            }
        }
    }

    private fun showDiscoverIntroDialogIfRequired() {
        val isDiscoverIntroShown =
            PreferencesManager.getBoolean(IS_DISCOVER_INTRO_SHOWN)
        if (isDiscoverIntroShown) return
        DiscoverIntroDialog().show(supportFragmentManager, this::javaClass.name)
        // The flag is saved right after showing, so the dialog is not shown again on later
        // launches even if dismissed at once.
        PreferencesManager.setBoolean(IS_DISCOVER_INTRO_SHOWN, true)
    }

    override fun onClickItem(item: Playlist) {
        viewModel.setPlaylist(item)
        launchForResult(activityCallback, PlaylistDetailActivity::class.java)
    }

}
