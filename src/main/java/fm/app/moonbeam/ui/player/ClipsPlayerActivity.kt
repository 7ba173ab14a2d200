/*
 * Shows the view model's playlist as a vertically snapping list of clip pages and keeps the
 * visible page and the playing item in step. Swiping to a new page asks PlayerViewModel to play
 * it. Changes to currentAudioSrc either scroll the list to currentEpIndex or redraw the visible
 * page. Returning from the full player or the podcast screen passes the visible page back to
 * PlayerRepository. ExternalDownloadManager callbacks drive a download bar; the activity registers
 * as a listener in setListeners and unregisters in onDestroy.
 */
package fm.app.moonbeam.ui.player

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.PagerSnapHelper
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.callbacks.BeamClipPlayerListener
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.models.DownloadItem
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.viewmodels.PlayerViewModel
import fm.app.moonbeam.databinding.ActivityClipsPlayerBinding
import fm.app.moonbeam.extensions.fadeOut
import fm.app.moonbeam.extensions.getDimen
import fm.app.moonbeam.extensions.startActivity
import fm.app.moonbeam.playerUtils.ExternalDownloadManager
import fm.app.moonbeam.ui.beam.BeamClipPlayerAdapter
import fm.app.moonbeam.ui.beam.ShareClipBottomSheet
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.ui.widgets.OnSnapPositionChangeListener
import fm.app.moonbeam.ui.widgets.SnapOnScrollListener
import fm.app.moonbeam.utils.Constants
import fm.app.moonbeam.utils.MiscUtils
import kotlin.math.abs

class ClipsPlayerActivity : BaseActivity(), BeamClipPlayerListener,
    ExternalDownloadManager.Listener {
    private lateinit var binding: ActivityClipsPlayerBinding
    private val playerViewModel: PlayerViewModel by viewModels()
    private var snapListener: SnapOnScrollListener? = null
    /**
     * Index of the page the snap helper last reported; notifyUpdate compares it with
     * currentEpIndex to choose between scrolling and redrawing.
     */
    private var currentPos = 0
    /**
     * Passed inverted to togglePodcastSubscription.
     */
    private var fromSearch = false
    /**
     * The adapter shares the view model's playerUpdate and playbackState streams, and setViews
     * fills it from the playlist.
     */
    private val clipAdapter by lazy {
        BeamClipPlayerAdapter(
            playerViewModel.playerUpdate,
            playerViewModel.playbackState,
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClipsPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setViews()
        setListeners()
        setObservers()
        binding.txtTitle.text = PlayerRepository.getInstance().title
        binding.txtSubtitle.text = PlayerRepository.getInstance().subTitle

        // Only a stored boolean true sets fromSearch; a missing key or any other value leaves it
        // false.
        intent.extras?.let {
            val isFromSearch = it.get(Constants.FROM_SEARCH) == true
            fromSearch = isFromSearch
        }
    }

    /**
     * Unregisters the download listener so the manager stops calling into this destroyed activity.
     */
    override fun onDestroy() {
        ExternalDownloadManager.instance.removeListener(this)
        super.onDestroy()
    }

    /**
     * Compares item ids with safe calls, so an out-of-range currentPos matches only when the
     * current audio source also has no id.
     */
    private fun isPlayingCurrentVisibleItem(): Boolean {
        val item = clipAdapter.currentList.getOrNull(currentPos)
        val isSame = item?.itemId == playerViewModel.currentAudioSrc.value?.itemId
        return isSame
    }

    /**
     * When the full player closes, the visible page is paused if it is already the playing item.
     * Otherwise that page and the whole list go to PlayerRepository so playback follows what the
     * user sees. The curated state is cleared in both cases.
     */
    private val fullEpisodePlayerCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isPlayingCurrentVisibleItem()) {
                playerViewModel.setPlayingState(PlayingState.PAUSED)
            } else {
                PlayerRepository.getInstance().updateCurrentData(
                    false,
                    clipAdapter.currentList.getOrNull(currentPos),
                    clipAdapter.currentList
                )
            }
            playerViewModel.updateCuratedState(false)
        }
    /**
     * After the podcast screen returns, a mismatch re-points PlayerRepository at the visible page;
     * a match only redraws or scrolls through notifyUpdate.
     */
    private val podcastLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!isPlayingCurrentVisibleItem()) {
                PlayerRepository.getInstance().updateCurrentData(
                    false,
                    clipAdapter.currentList.getOrNull(currentPos),
                    clipAdapter.currentList
                )
            }
            else{
                notifyUpdate()
            }
        }

    private fun setViews() {
        // Example: a peek of 40 and a margin of 8 give a top overlay and top and bottom padding of
        // 48 each, and a bottom overlay of 40.
        val peekSize = MiscUtils.getBeamItemPeekSize + getDimen(R.dimen.clip_player_extra_peek)
        val margin = getDimen(R.dimen.beam_card_vertical_margin)
        binding.viewTopOverlay.layoutParams.height = peekSize + margin
        binding.viewBottomOverlay.layoutParams.height = peekSize
        binding.txtTitle.isSelected = true

        clipAdapter.viewLifecycleOwner = this
        // toList submits a new list, so later changes to playList are not seen by the adapter.
        clipAdapter.submitList(playerViewModel.playList.toList())
        binding.rvBeamPlayer.apply {
            setPadding(0, peekSize + margin, 0, peekSize + margin)
            adapter = clipAdapter
            scrollToPosition(playerViewModel.currentEpIndex.get())
        }

        // Shows the bar right away when a download is already running, since the callbacks only
        // report later events.
        binding.layoutDownload.visibility =
            if (ExternalDownloadManager.instance.isAnyDownloadInProgress()) View.VISIBLE else View.GONE
    }

    private fun setListeners() {
        ExternalDownloadManager.instance.addListener(this)
        clipAdapter.listener = this

        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.btnMoreOptions.setOnClickListener {
            startActivity(ClipPlayerOptionActivity::class.java)
        }

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvBeamPlayer)
        // Repeated positions are ignored. A new page is sent to onSwipeToPosition only when it
        // differs from currentEpIndex, so scrolls that notifyUpdate makes toward the playing item
        // do not start it again.
        snapListener = SnapOnScrollListener(snapHelper, object : OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) {
                if (currentPos == position) return
                currentPos = position
                if (playerViewModel.currentEpIndex.get() != currentPos) {
                    playerViewModel.onSwipeToPosition(position)
                }
            }

            // The first scroll of any kind fades out the title and then removes it from the
            // layout.
            override fun onScrollChanged() {
                if (binding.txtTitle.visibility == View.VISIBLE) {
                    binding.txtTitle.fadeOut()
                    binding.txtTitle.visibility = View.GONE
                }
            }
        })
        snapListener?.let {
            binding.rvBeamPlayer.addOnScrollListener(it)
        }
        // A negative index means no item is selected yet, so the snap listener is prompted to post
        // an update. Any new position it reports differs from that index and reaches
        // onSwipeToPosition.
        if (playerViewModel.currentEpIndex.get() < 0) {
            snapListener?.postUpdate()
        }
    }

    private fun setObservers() {
        playerViewModel.currentAudioSrc.observe(this) {
            notifyUpdate()
        }
    }

    private fun scrollToCurrentAudioPosition() {
        // A gap of more than one page jumps straight to the item, and a neighbouring page
        // animates. For example, currentPos 2 with index 5 jumps, while index 3 scrolls smoothly.
        // A negative index is clamped to 0.
        val diff = abs(currentPos - playerViewModel.currentEpIndex.get())
        if (diff > 1) {
            binding.rvBeamPlayer.scrollToPosition(playerViewModel.currentEpIndex.get())
        } else {
            binding.rvBeamPlayer.smoothScrollToPosition(if (playerViewModel.currentEpIndex.get() > 0) playerViewModel.currentEpIndex.get() else 0)
        }
    }

    /**
     * When the visible page is already the playing one, it is rebound with a Unit payload for a
     * partial update. The call is posted so it runs after any layout in progress.
     */
    private fun notifyUpdate() {
        if(currentPos != playerViewModel.currentEpIndex.get()){
            scrollToCurrentAudioPosition()
        }else{
            binding.rvBeamPlayer.post {
                clipAdapter.notifyItemChanged(currentPos, Unit)
            }
        }
    }

    /**
     * Stores the playing item's podcast in PodcastRepository before opening the podcast screen
     * through podcastLauncher, whose result re-syncs the player.
     */
    override fun onClickImage(imageView: ImageView) {
        val item = playerViewModel.currentAudioSrc.value ?: return
        playerViewModel.sendShowArtClickEvent(item, AnalyticsKeys.CategoryNames.CLIP_PLAYER)
        PodcastRepository.getInstance().setCurrentPodcast(item.itemPodcast)
        val intent = Intent(this, ShowPodcastActivity::class.java)
        podcastLauncher.launch(intent)
    }

    override fun onClickSubscribe() {
        playerViewModel.togglePodcastSubscription(AnalyticsKeys.CategoryNames.CLIP_PLAYER, !fromSearch)
    }

    override fun onClickLike() {
        playerViewModel.toggleClipLikeStatus()
    }

    override fun onClickDislike() {
        playerViewModel.toggleClipDislikeStatus()
    }

    override fun onClickSave() {
        playerViewModel.toggleItemSave()
    }

    override fun onClickShare() {
        val item = playerViewModel.currentAudioSrc.value ?: return
        openBottomSheet(
            ShareClipBottomSheet.newInstance(
                item,
                "Clip"
            )
        )
    }

    override fun onClickPlay() {
        playerViewModel.togglePlayingState()
    }

    /**
     * Opens the full player with the tapped image as the shared "cover" transition, then sets
     * PLAYING. fullEpisodePlayerCallback handles the return.
     */
    override fun onContinueListening(imageView: ImageView) {
        playerViewModel.continueListeningInEpisode()
        val intent = Intent(this, FullPlayerActivity::class.java)
        val options: ActivityOptionsCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair<View, String>(imageView, "cover"))

        fullEpisodePlayerCallback.launch(intent, options)
        playerViewModel.setPlayingState(PlayingState.PLAYING)
    }

    /**
     * With more than one item, the counted plural string is used, for example 2 of 3. Otherwise
     * the single-clip text is shown without numbers.
     */
    private fun updateDownloadString(currentItemNumber: Int, totalItems: Int){
        binding.tvDownloading.text =  if (totalItems > 1) getString(R.string.downloading_clips, currentItemNumber, totalItems) else getString(R.string.downloading_clip)
    }

    override fun onDownloadQueued(currentItemNumber: Int, totalItems: Int) {
        binding.layoutDownload.visibility = View.VISIBLE
        updateDownloadString(currentItemNumber, totalItems)
    }

    override fun onDownloadStarting(currentItemNumber: Int, totalItems: Int) {
        updateDownloadString(currentItemNumber, totalItems)
    }

    override fun onDownloadStarted(downloadItem: DownloadItem, currentItemNumber: Int, totalItems: Int) {
        updateDownloadString(currentItemNumber, totalItems)
    }

    /**
     * Negative progress values are skipped. The Long is narrowed to Int for the progress bar.
     */
    override fun onDownloadProgressChanged(downloadItem: DownloadItem, progress: Long) {
        if (progress > -1) {
            binding.progressDownload.progress = progress.toInt()
        }
    }

    /**
     * The bar stays visible until every queued download has finished, but its progress resets to 0
     * after each item.
     */
    override fun onDownloadComplete(
        downloadItem: DownloadItem,
        areAllDownloadCompleted: Boolean
    ) {
        if(areAllDownloadCompleted){
            binding.layoutDownload.visibility = View.GONE
        }
        binding.progressDownload.progress = 0
    }
}
