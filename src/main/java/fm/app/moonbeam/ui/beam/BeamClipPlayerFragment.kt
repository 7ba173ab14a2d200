/*
 * Shows a paged, snapping list of audio clip cards under a row of topics. Playback goes through
 * PlayerViewModel and content selection through BeamViewModel, and both view models are shared
 * with the host activity. When the user swipes, the card the list settles on is recorded in
 * currentPos and, if it differs from the player's index, the player is told to switch to it. When
 * the playing source changes, the list scrolls back to the player's index or rebinds the current
 * card. Activities started for a result report back through onActivityResult, which reloads or
 * refreshes data for the card at currentPos.
 */
package fm.app.moonbeam.ui.beam

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.PagerSnapHelper
import com.faltenreich.skeletonlayout.SkeletonConfig
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.callbacks.BeamClipPlayerListener
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SuccessDialogType
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.viewmodels.BeamViewModel
import fm.app.moonbeam.data.viewmodels.PlayerViewModel
import fm.app.moonbeam.databinding.FragmentBeamClipPlayerBinding
import fm.app.moonbeam.extensions.getBoolean
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.getDimen
import fm.app.moonbeam.extensions.scrollToPositionWithSpeed
import fm.app.moonbeam.extensions.updateScreenTouchAbility
import fm.app.moonbeam.lifecycle.Event
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.ui.beamControls.BeamControlsActivity
import fm.app.moonbeam.ui.player.FullPlayerActivity
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.ui.widgets.OnSnapPositionChangeListener
import fm.app.moonbeam.ui.widgets.SnapOnScrollListener
import fm.app.moonbeam.ui.widgets.SwipeListenableFrameLayout
import fm.app.moonbeam.utils.Constants
import fm.app.moonbeam.utils.MiscUtils
import fm.app.moonbeam.utils.PreferencesManager
import kotlin.math.abs

class BeamClipPlayerFragment : BaseFragment(), BeamClipPlayerListener,
    ItemClickListener<String>, SwipeListenableFrameLayout.OnSwipeOutListener {
    /**
     * Each request code tells onActivityResult which of the three startActivityForResult callers
     * returned.
     */
    companion object {
        private const val PLAYER_REQUEST_CODE = 101
        private const val PODCAST_REQUEST_CODE = 102
        private const val SELECT_TOPIC_REQUEST_CODE = 103

        fun newInstance() = BeamClipPlayerFragment()
    }

    override fun getViewResourceId(): Int = R.layout.fragment_beam_clip_player
    override fun getScreenName(): AnalyticsKeys.ScreenName = AnalyticsKeys.ScreenName.BEAM_VIEW

    private lateinit var binding: FragmentBeamClipPlayerBinding
    private val playerViewModel: PlayerViewModel by activityViewModels()
    private val beamViewModel: BeamViewModel by activityViewModels()
    /**
     * Index of the card the snap helper last settled on. It is compared with currentEpIndex to
     * tell a user swipe apart from a scroll the player caused.
     */
    private var currentPos = 0
    /**
     * Kept as a field so onDestroyView can detach the same instance from the RecyclerView.
     */
    private var snapListener: SnapOnScrollListener? = null

    private val beamTopicAdapter: BeamTopicsAdapter by lazy {
        BeamTopicsAdapter()
    }

    /**
     * Because the adapter is lazy and the fragment instance can outlive its view, setViews
     * reassigns viewLifecycleOwner each time the view is created.
     */
    private val clipAdapter: BeamClipPlayerAdapter by lazy {
        BeamClipPlayerAdapter(
            playerViewModel.playerUpdate,
            playerViewModel.playbackState,
            viewLifecycleOwner
        )
    }

    private val fullEpisodePlayerCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            playerViewModel.updateCuratedState(false)
        }

    /**
     * Handles results from the full player, the podcast screen and the beam controls screen,
     * matched by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PLAYER_REQUEST_CODE -> {
                // If beaming is still active when the full player closes, playback is paused.
                // Otherwise the beam data is reloaded at the card the user left.
                if (PlayerRepository.getInstance().isBeaming) {
                    playerViewModel.setPlayingState(PlayingState.PAUSED)
                } else {
                    beamViewModel.reSetCurrentBeamData(currentPos)
                }
                playerViewModel.updateCuratedState(false)
            }
            PODCAST_REQUEST_CODE -> {
                beamViewModel.reSetCurrentBeamData(currentPos)
            }
            SELECT_TOPIC_REQUEST_CODE -> {
                val isTopicUpdated = data.getBoolean(Constants.IS_TOPIC_UPDATED)
                val isContentFilter = data.getBoolean(Constants.IS_CONTENT_FILTER_UPDATED)
                val isExcludePopular = data.getBoolean(Constants.IS_EXCLUDE_POPULAR_UPDATED)
                val isBeamHistoryClipPlayed = data.getBoolean(Constants.IS_BEAM_HISTORY_CLIP_PLAYED)

                // The checks run in priority order and only one branch applies. A topic change
                // wins over filter changes, which win over a played history clip.
                if (isTopicUpdated) {
                    beamViewModel.updateFavoriteTopics()
                    beamTopicAdapter.submitList(beamViewModel.favoriteTopicList.toList())
                } else if (isContentFilter || isExcludePopular) {
                    // Content filter and popular-exclusion changes both re-run beam for the
                    // currently selected topic.
                    refreshBeamIfRequired()
                } else if (isBeamHistoryClipPlayed) {
                    beamViewModel.reSetCurrentBeamData(currentPos)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBeamClipPlayerBinding.inflate(inflater)
        binding.lifecycleOwner = this

        // The adapters are attached in setViews before setListeners hooks the snap helper and
        // adapter listeners to them, and before the observers start driving them.
        setViews()
        setListeners()
        setObservers()
        showBeamIntroDialogIfRequired()
        refreshBeamIfRequired()

        return binding.root
    }

    override fun onDestroyView() {
        snapListener?.let {
            binding.rvBeamPlayer.removeOnScrollListener(it)
        }

        super.onDestroyView()
    }

    private fun refreshBeamIfRequired() {
        // Re-runs beam with the selected topic, or with null when no topic event has been set yet.
        beamViewModel.beam(beamViewModel.beamSelectedTopic.value?.peekContent())
    }

    private fun showBeamIntroDialogIfRequired() {
        // The intro dialog appears once, because the preference flag is set right after the first
        // show.
        if (PreferencesManager.getBoolean("is_beam_intro_shown")) {
            return
        }

        BeamIntroDialog().show(childFragmentManager, "javaClass")

        PreferencesManager.setBoolean("is_beam_intro_shown", true)
    }

    private fun setViews() {
        binding.rvBeamTopic.adapter = beamTopicAdapter
        beamTopicAdapter.submitList(beamViewModel.favoriteTopicList.toList())

        val playerPadding = getDimen(R.dimen.beam_card_vertical_margin)

        clipAdapter.viewLifecycleOwner = viewLifecycleOwner
        clipAdapter.submitList(playerViewModel.playList)
        binding.rvBeamPlayer.run {
            // The extra bottom padding leaves room for the next card to peek below the current
            // one.
            setPadding(0, playerPadding, 0, MiscUtils.getBeamItemPeekSize + playerPadding)
            adapter = clipAdapter
            // Starts at the player's current index, so a recreated view shows the clip that is
            // actually playing.
            scrollToPosition(playerViewModel.currentEpIndex.get())
        }

        // The screenInfo view follows loadingState and shows skeleton items in place of the clip
        // list.
        binding.screenInfo.init(
            viewLifecycleOwner,
            beamViewModel.loadingState,
            binding.rvBeamPlayer to R.layout.item_clip_player_skeleton,
            SkeletonConfig.default(requireActivity()).apply {
                maskCornerRadius = getDimen(R.dimen.dimen_8).toFloat()
                shimmerDurationInMillis = 1200L
                maskColor = getCompatColor(R.color.colorSkeletonMaskColor)
                shimmerColor = getCompatColor(R.color.colorSkeletonShimmerColor)
            },
            )
    }

    private fun setListeners() {
        beamTopicAdapter.listener = this
        clipAdapter.listener = this
        binding.swipeView.setOnSwipeOutListener(this)

        // PagerSnapHelper makes each fling settle on a single card, which is what the snap
        // listener reports.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvBeamPlayer)

        snapListener = SnapOnScrollListener(snapHelper,
            object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    // Skips repeat reports for a position that both the fragment and the player
                    // already treat as current.
                    if (currentPos == position && playerViewModel.currentEpIndex.get() == position) {
                        return
                    }

                    currentPos = position
                    // The player is told only when its index differs. A snap caused by
                    // scrollToCurrentAudioPosition lands on the player's own index, so it does not
                    // trigger a second switch.
                    if (playerViewModel.currentEpIndex.get() != currentPos) {
                        playerViewModel.onSwipeToPosition(position)
                    }

                    updateRetryAndProgressViewVisibility()
                }
            }
        )
        binding.rvBeamPlayer.addOnScrollListener(snapListener!!)

        // The posted update runs only when the player has no current clip index, that is, when the
        // index is negative.
        if (playerViewModel.currentEpIndex.get() < 0) {
            snapListener?.postUpdate()
        }

        binding.screenInfo.setOnTextButtonClickListener {
            refreshBeamIfRequired()
        }

        // Requests the next page, refreshes the progress and retry views, then hides the retry
        // button itself.
        binding.txtRetry.setOnClickListener {
            beamViewModel.fetchNextBeamPage()
            updateRetryAndProgressViewVisibility()
            it.visibility = View.GONE
        }

        binding.btnBeamControls.setOnClickListener {
            val intent = Intent(activity, BeamControlsActivity::class.java)
            startActivityForResult(intent, SELECT_TOPIC_REQUEST_CODE)
        }
    }

    private fun updateRetryAndProgressViewVisibility() {
        // The loader shows only on the last card while the next page is being fetched. For
        // example, with itemCount 10 it shows only when currentPos is 9.
        binding.progressBar.visibility = if (currentPos == clipAdapter.itemCount - 1 && beamViewModel.isFetchingNextPage) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The retry button likewise shows only on the last card, and only while errorMessage holds
        // a value.
        binding.txtRetry.visibility = if (currentPos == clipAdapter.itemCount - 1 && playerViewModel.errorMessage.value != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setObservers() {
        beamViewModel.loadingState.observe(viewLifecycleOwner) { state ->
            activity?.let {
                // Passes whether the state is LOADING to updateScreenTouchAbility, so touch
                // handling follows the loading state.
                it.updateScreenTouchAbility((state == LoadingState.LOADING))
            }
        }

        playerViewModel.showLoader.observe(viewLifecycleOwner) {
            // The player's loader flag is mirrored into beam's loadingState, so the skeleton and
            // touch handling also follow player loading.
            beamViewModel.setLoadingState(if (it) LoadingState.LOADING else LoadingState.COMPLETED)
        }

        // Each topic event highlights the chosen chip, scrolls the topic row to it, logs the
        // change and loads clips for that topic.
        beamViewModel.beamSelectedTopic.observe(viewLifecycleOwner, EventObserver {
            beamTopicAdapter.selectedItem = it
            beamTopicAdapter.notifyDataSetChanged()
            // indexOfFirst returns -1 when the topic is not in the current list.
            binding.rvBeamTopic.scrollToPositionWithSpeed(beamTopicAdapter.currentList.indexOfFirst { topic ->
                topic == it
            }, 100f)
            beamViewModel.sendBeamTopicChangeEvent(it)
            beamViewModel.beam(it)
        })
        playerViewModel.beamDataUpdated.observe(viewLifecycleOwner) {
            // A full rebind, because the playlist contents may have changed as a whole.
            clipAdapter.notifyDataSetChanged()
            updateRetryAndProgressViewVisibility()
        }
        playerViewModel.currentAudioSrc.observe(viewLifecycleOwner) {
            notifyUpdate()
        }
        playerViewModel.isSubscribedUpdated.observe(viewLifecycleOwner, EventObserver {
            // The success dialog appears only when the toggle ended in the subscribed state, not
            // when the user unsubscribed.
            if (playerViewModel.currentAudioSrc.value?.getIsPodcastSubscribed() == true) {
                showDialog(SuccessDialogType.SUBSCRIBE)
            }
        })
        playerViewModel.isClipLikedUpdated.observe(viewLifecycleOwner, EventObserver {
            // Like the subscribe case, the dialog appears only when the current item ended up
            // saved.
            if (playerViewModel.currentAudioSrc.value?.getItemSaved() == true) {
                showDialog(SuccessDialogType.CLIP_LIKE)
            }
        })

        playerViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            updateRetryAndProgressViewVisibility()
        })
    }

    private fun scrollToCurrentAudioPosition() {
        // A jump of more than one card scrolls instantly, and an adjacent move scrolls smoothly.
        // With currentPos 2, index 6 jumps while index 3 animates. The smooth branch clamps a
        // negative index to 0.
        if (abs(currentPos - playerViewModel.currentEpIndex.get()) > 1) {
            binding.rvBeamPlayer.scrollToPosition(playerViewModel.currentEpIndex.get())
        } else {
            binding.rvBeamPlayer.smoothScrollToPosition(if (playerViewModel.currentEpIndex.get() > 0) playerViewModel.currentEpIndex.get() else 0)
        }
    }

    private fun notifyUpdate() {
        // If the list is off the playing clip, it scrolls there. Otherwise only the visible card
        // is refreshed, posted so it runs after the current layout pass.
        if (currentPos != playerViewModel.currentEpIndex.get()) {
            scrollToCurrentAudioPosition()
        } else {
            binding.rvBeamPlayer.post {
                // Non-null payload requests a partial rebind of the current card
                clipAdapter.notifyItemChanged(currentPos, Unit)
            }
        }
    }

    private fun showDialog(dialogType: SuccessDialogType) {
        // Each dialog type is shown at most once, because its flag is stored under the enum name
        // once the dialog callback runs.
        if (PreferencesManager.getBoolean(dialogType.name)) return

        MiscUtils.showSuccessDialog(view, dialogType, childFragmentManager) {
            PreferencesManager.setBoolean(dialogType.name, true)
        }
    }

    override fun onClickItem(item: String) {
        when {
            // While loading, a tapped topic is not selected. Only its chip is rebound.
            beamViewModel.isLoading() -> {
                beamTopicAdapter.notifyItemChanged(beamTopicAdapter.currentList.indexOf(item))
            }
            else -> {
                // Setting a new Event triggers the beamSelectedTopic observer, which performs the
                // actual beam.
                beamViewModel.beamSelectedTopic.value = Event.create(item)
            }
        }
    }

    override fun onClickImage(imageView: ImageView) {
        val audioSrc = playerViewModel.currentAudioSrc.value ?: return

        playerViewModel.sendShowArtClickEvent(audioSrc, AnalyticsKeys.CategoryNames.CLIP_PLAYER)

        // The podcast is set in the repository before the podcast screen starts. The screen's
        // result is then handled under PODCAST_REQUEST_CODE.
        PodcastRepository.getInstance().setCurrentPodcast(audioSrc.itemPodcast)
        startActivityForResult(
            Intent(activity, ShowPodcastActivity::class.java)
                .putExtra(Constants.FROM_BEAM, true),
            PODCAST_REQUEST_CODE
        )
    }

    override fun onClickSubscribe() = playerViewModel.togglePodcastSubscription(AnalyticsKeys.CategoryNames.CLIP_PLAYER, true)

    override fun onClickLike() = playerViewModel.toggleClipLikeStatus()

    override fun onClickDislike() =playerViewModel.toggleClipDislikeStatus()

    override fun onClickSave() = playerViewModel.toggleItemSave()

    override fun onClickShare() {
        playerViewModel.currentAudioSrc.value?.let {
            openBottomSheet(ShareClipBottomSheet.newInstance(it, "Clip"))
        }
    }

    override fun onClickPlay() = playerViewModel.togglePlayingState()

    /**
     * Hands the current clip over to the full-episode player with a shared cover transition, then
     * marks playback as PLAYING. The return is handled under PLAYER_REQUEST_CODE.
     */
    override fun onContinueListening(imageView: ImageView) {
        playerViewModel.continueListeningInEpisode()
        val intent = Intent(activity, FullPlayerActivity::class.java)
        intent.putExtra(Constants.SHOW_CLOSE_ICON, true)
        intent.putExtra(Constants.FROM_BEAM, true)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            androidx.core.util.Pair<View, String>(imageView, "cover")
        )
        startActivityForResult(intent, PLAYER_REQUEST_CODE, options.toBundle())

        playerViewModel.setPlayingState(PlayingState.PLAYING)
    }

    /**
     * Swiping out past either edge of swipeView moves to the previous or next beam topic.
     */
    override fun onSwipeOutAtStart() {
        beamViewModel.selectPreviousBeamTopic()
    }

    override fun onSwipeOutAtEnd() {
        beamViewModel.selectNextBeamTopic()
    }

    /**
     * After the base retry handling, beam is requested again for the selected topic.
     */
    override fun onRetryClicked() {
        super.onRetryClicked()
        refreshBeamIfRequired()
    }
}
