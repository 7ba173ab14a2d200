/*
 * Shows one podcast's page: a header with cover, title, genre, rating and like, share, subscribe
 * and tip buttons, above a tab bar that swaps one of four fragments into the content container.
 * onCreate inflates the binding, then sets up tabs, LiveData observers and click listeners in that
 * order, and finally reads the FROM_SEARCH and FROM_BEAM extras. The podcastShow observer recolors
 * the screen from the show's color scheme and fills the header. The review view model's loading
 * state, together with the active fragment, decides whether txtPodchaser is shown.
 */
package fm.app.moonbeam.ui.podcast

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.allViews
import androidx.core.view.isVisible

import com.afollestad.materialdialogs.utils.MDUtil
import com.google.android.material.tabs.TabLayout
import com.uxcam.UXCam

import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseInAppPurchaseActivity
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.billing.BillingClientLifecycle
import fm.app.moonbeam.bindingAdapters.setTextDrawableColor
import fm.app.moonbeam.data.models.ColorScheme
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowEpisodesViewModel
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowPodcastViewModel
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowReviewsViewModel
import fm.app.moonbeam.databinding.ActivityPodcastShowBinding
import fm.app.moonbeam.extensions.changeStatusBarColors
import fm.app.moonbeam.extensions.getActiveFragment
import fm.app.moonbeam.extensions.getCompatDrawable
import fm.app.moonbeam.extensions.loadImageWithPlaceholder
import fm.app.moonbeam.extensions.replaceFragmentIfRequiredAllowingStateLoss
import fm.app.moonbeam.extensions.roundTo
import fm.app.moonbeam.ui.beam.ShareClipBottomSheet
import fm.app.moonbeam.ui.tipping.TippingBottomSheet
import fm.app.moonbeam.utils.Constants
import fm.app.moonbeam.utils.Constants.PodcastShowTabs

class ShowPodcastActivity : BaseInAppPurchaseActivity(), TabLayout.OnTabSelectedListener {

    private lateinit var binding: ActivityPodcastShowBinding
    private val viewModel: ShowPodcastViewModel by viewModels()
    private val episodeViewModel: ShowEpisodesViewModel by viewModels()
    private val reviewViewModel: ShowReviewsViewModel by viewModels()

    /**
     * Each fragment is built once on first use and then reused, so onTabSelected can compare
     * against these exact instances and switching tabs never creates a second copy.
     */
    private val showClipsFragment by lazy { ShowClipsFragment.newInstance() }
    private val showAboutFragment by lazy { ShowAboutFragment.newInstance() }
    private val showReviewsFragment by lazy { ShowReviewsFragment.newInstance() }
    private val showEpisodeFragment by lazy { ShowEpisodesFragment.newInstance() }

    /**
     * Both flags are read from intent extras in onCreate; fromSearch is passed to the full player
     * and to the subscription toggle, and fromBeam gates the stopped-playback message on exit.
     */
    var fromSearch = false
    var fromBeam = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodcastShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        setObservers()
        setListeners()
        viewModel.markPodcastAsSeen()
        // Comparing with true makes a missing extra, a null bundle or a non-Boolean value read as
        // false.
        fromSearch = intent.extras?.get(Constants.FROM_SEARCH) == true
        fromBeam = intent.extras?.get(Constants.FROM_BEAM) == true
    }

    /**
     * The default back handling runs first, then the same exit path used by the header's back
     * button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onFinishActivity()
    }

    private fun onFinishActivity() {
        // Only when opened from beam and the current audio is an Episode flagged isHistory is the
        // playback-stopped message shown before the activity finishes with its transition.
        if (fromBeam) {
            val audio = PlayerRepository.getInstance().currentAudioSrc.value
            if (audio is Episode && audio.isHistory == true) {
                showPlaybackStoppedMessage()
            }
        }
        supportFinishAfterTransition()
    }

    private fun setViews() {
        binding.tabLayout.addOnTabSelectedListener(this)
        // Calls onTabSelected directly so the episodes fragment is placed at startup without
        // waiting for a tab event.
        onTabSelected(binding.tabLayout.getTabAt(PodcastShowTabs.EPISODES_TAB))
    }

    private fun setObservers() {
        // Creates the episodes view model up front so the fragments share it
        episodeViewModel
        viewModel.podcastShow.observe(this) { show ->
            updateColor(show.itemColorScheme)
            binding.showHeader.apply {
                ivCover.loadImageWithPlaceholder(show.itemImageUrl)
                txtTitle.text = show.itemTitle
                tvPodcastGenre.text =
                    if (show.totalEpisodes > 0) "${show.primaryGenre} / ${show.totalEpisodes} Episodes" else show.primaryGenre
                btnLike.setImageResource(if (show.isLiked) R.drawable.ic_save_filled else R.drawable.ic_save)
                txtSubscribe.setText(if (show.isPodcastSubscribed()) R.string.subscribed else R.string.subscribe)
            }
            // This only hides the clips tab view when the count is zero; nothing in this observer
            // makes it visible again.
            if (show.totalClips == 0) binding.tabLayout.getTabAt(PodcastShowTabs.CLIPS_TAB)?.view?.visibility = View.GONE
        }
        viewModel.podcastRating.observe(this) {
            // A null rating or a null average hides the rating text; otherwise the average is
            // shown rounded by roundTo(1).
            binding.showHeader.tvRating.isVisible = it?.ratingAverage != null
            binding.showHeader.tvRating.text = it?.ratingAverage?.roundTo(1)
        }

        // Each emitted billing parameter starts a purchase flow with this activity as the host.
        tipViewModel.tipBillingParam.observe(this) { billingParam ->
            BillingClientLifecycle.getInstance()
                .launchBillingFlow(this@ShowPodcastActivity, billingParam)
        }
        tipViewModel.showLoader.observe(this) {
            // Occlusion is the inverse of the loader flag: the screen is occluded while showLoader
            // is false.
            UXCam.occludeSensitiveScreen(!it)
        }
    }

    private fun setListeners() {
        binding.miniPlayer.init(this) {
            // The full player opens only when isShowing() returns true.
            if (isShowing()) startFullPlayerActivity(
                isFromSearch = fromSearch
            )
        }
        binding.miniPlayer.setOnClickListener {
            // While beaming, the activity returns RESULT_OK with navigate_to_beam to its caller
            // and finishes instead of opening the player.
            if (PlayerRepository.getInstance().isBeaming) {
                setResult(RESULT_OK, Intent().putExtra("navigate_to_beam", true))
                finish()
            } else openPlayerActivity()
        }
        binding.showHeader.btnBack.setOnClickListener { onFinishActivity() }
        binding.showHeader.btnLike.setOnClickListener { viewModel.toggleLike() }
        binding.showHeader.btnShare.setOnClickListener {
            // Share and tip both do nothing until the show has loaded.
            viewModel.podcastShow.value?.run {
                openBottomSheet(ShareClipBottomSheet.newInstance(this, "Show"))
            }
        }
        binding.showHeader.txtSubscribe.setOnClickListener {
            viewModel.toggleSubscription(!fromSearch)
        }
        binding.showHeader.txtTip.setOnClickListener {
            viewModel.podcastShow.value?.let {
                // The podcast is assigned to tipViewModel before the tipping sheet opens.
                tipViewModel.podcast = it
                openBottomSheet(TippingBottomSheet.newInstance())
            }
        }
    }

    private fun updateColor(colorScheme: ColorScheme) {
        val backgroundColor = colorScheme.getBackgroundColor(this)
        val textColor = colorScheme.getContrastColor(this)
        changeStatusBarColors(backgroundColor)

        binding.coordinatorLayout.setBackgroundColor(backgroundColor)
        binding.appBarLayout.setBackgroundColor(backgroundColor)

        binding.showHeader.apply {
            // Outline shadow colors exist only from API 28; they are tinted with the text color
            // only when the background counts as dark under the 0.8 threshold.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && with(MDUtil) { backgroundColor.isColorDark(0.8) }) {
                ivCover.outlineAmbientShadowColor = textColor
                ivCover.outlineSpotShadowColor = textColor
            }
            listOf(txtTitle, tvPodcastGenre, tvRating, txtSubscribe, txtTip).forEach {
                it.setTextColor(textColor)
            }
            listOf(btnBack, btnLike, btnShare).forEach {
                it.setColorFilter(textColor)
            }
            tvRating.setTextDrawableColor(textColor)
            separator.setBackgroundColor(textColor)
        }
        // Walks every descendant of the tab bar; each TextView gets the text color and a selector
        // chosen by that color, dark text giving the dark selector.
        binding.tabLayout.allViews.forEach { view ->
            if (view !is TextView) return@forEach
            view.setTextColor(textColor)
            view.background = getCompatDrawable(
                if (with(MDUtil) { textColor.isColorDark() }) R.drawable.selector_show_page_tab_dark
                else R.drawable.selector_show_page_tab_light
            )
        }
        binding.txtPodchaser.apply {
            setBackgroundColor(backgroundColor)
            setTextColor(textColor)
            setTextDrawableColor(textColor)
        }
    }

    /**
     * On each loading-state change the label is recomputed, and it stays hidden unless the reviews
     * fragment is the active one in the content container.
     */
    private fun observeReviewLoadingState() {
        reviewViewModel.loadingState.observe(this) { state ->
            binding.txtPodchaser.isVisible =
                getActiveFragment(R.id.content) == showReviewsFragment && reviewViewModel.isReviewAvailable()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // An unknown position or a null tab yields a null fragment, which still hides txtPodchaser
        // before returning without replacing anything.
        val fragment: BaseFragment? = when (tab?.position) {
            PodcastShowTabs.EPISODES_TAB -> showEpisodeFragment
            PodcastShowTabs.CLIPS_TAB -> showClipsFragment
            PodcastShowTabs.ABOUT_TAB -> showAboutFragment
            PodcastShowTabs.REVIEW_TAB -> showReviewsFragment
            else -> null
        }
        // Reviews that are not yet available start observation of the loading state, so the label
        // can appear once loading completes.
        if (fragment == showReviewsFragment && !reviewViewModel.isReviewAvailable())
            observeReviewLoadingState()
        binding.txtPodchaser.isVisible =
            fragment == showReviewsFragment && reviewViewModel.isReviewAvailable()
        fragment ?: return
        replaceFragmentIfRequiredAllowingStateLoss(fragment, R.id.content)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

}
