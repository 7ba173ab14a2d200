/*
 * Shows one playlist: a collapsing header with its image, name, count and duration text and like
 * state, a description, a paginated list of its clips, and a mini player. onCreate inflates the
 * binding, then calls three steps in order. setViews attaches the adapter, the loading skeleton
 * and pagination. setListeners wires the header, the play button and the mini player. setObservers
 * copies the view model's playlist, clip list and error LiveData into the views, so the adapter is
 * already attached when the first list arrives. User actions go back to PlaylistDetailViewModel
 * through toggleLike and playClip, and the player screen opens after a clip is chosen.
 */
package fm.app.moonbeam.ui.discover

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.google.android.material.appbar.AppBarLayout
import com.paginate.Paginate
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.ColorScheme
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.viewmodels.PlaylistDetailViewModel
import fm.app.moonbeam.databinding.ActivityPlaylistDetailBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.extensions.showMessage
import fm.app.moonbeam.extensions.toggle
import fm.app.moonbeam.ui.podcast.ShowClipsAdapter
import fm.app.moonbeam.ui.widgets.AppBarStateChangeListener

/**
 * Clip row taps arrive through ItemClickListener and are handled like the play button, but for the
 * tapped clip.
 */
class PlaylistDetailActivity : BaseActivity(), ItemClickListener<Clip> {

    private lateinit var binding: ActivityPlaylistDetailBinding
    private var paginate: Paginate? = null
    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and its LiveData are observed again after recreation.
     */
    private val viewModel: PlaylistDetailViewModel by viewModels()
    /**
     * Built on first access in setViews; the true argument is passed to ShowClipsAdapter as it
     * stands.
     */
    private val playlistClipsAdapter: ShowClipsAdapter by lazy { ShowClipsAdapter(true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaylistDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        // Shows the toolbar title only when the header is fully collapsed and hides it when fully
        // expanded; states in between leave it unchanged.
        binding.playlistHeader.appBarLayout.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (state == State.EXPANDED) {
                    binding.playlistHeader.tvTitle.toggle(binding.playlistHeader.toolbarLayout, false)
                } else if (state == State.COLLAPSED) {
                    binding.playlistHeader.tvTitle.toggle(binding.playlistHeader.toolbarLayout, true)
                }
            }
        })
        binding.playlistHeader.btnBack.setOnClickListener {
            finish()
        }
        binding.playlistHeader.btnLike.setOnClickListener {
            viewModel.toggleLike()
        }
        binding.btnPlay.setOnClickListener {
            // Plays the first loaded clip; if the list is null or empty, the tap does nothing and
            // no player screen opens.
            viewModel.clipList.value?.getOrNull(0)?.let { clip ->
                viewModel.playClip(clip, this)
                startClipPlayerActivity()
            }
        }
        binding.miniPlayer.init(this) {
        }
        binding.miniPlayer.setOnClickListener {
            // While beaming, the caller handles navigation to the beam screen
            if (PlayerRepository.getInstance().isBeaming) {
                // Returns RESULT_OK with the navigate_to_beam flag set to true, and closes this
                // screen instead of opening the player.
                setResult(RESULT_OK, Intent().putExtra("navigate_to_beam", true))
                finish()
            } else {
                openPlayerActivity()
            }
        }
    }

    private fun setViews() {
        binding.rvClips.apply {
            adapter = playlistClipsAdapter
            setHasFixedSize(true)
        }
        setScreenInfo()
        // Calls the view model's paginationCallbacks when the list scrolls to within one item of
        // its end; no loading row is added to the adapter.
        paginate = Paginate.with(binding.rvClips, viewModel.paginationCallbacks)
            .setLoadingTriggerThreshold(1)
            .addLoadingListItem(false)
            .build()
        if (viewModel.hasLoadedAllItems) {
            paginate?.setHasMoreDataToLoad(true)
        }
        playlistClipsAdapter.apply {
            // Rows use a default ColorScheme, not the playlist's own scheme.
            colorScheme = ColorScheme()
            listener = this@PlaylistDetailActivity
        }
    }

    private fun setScreenInfo() {
        // Ties the skeleton to loadingState: six placeholder rows of item_show_clips over rvClips,
        // with a transparent mask and a 1200 ms shimmer.
        binding.screenInfo.init(
            lifecycleOwner = this,
            observable = viewModel.loadingState,
            skeletonView = Pair(first = binding.rvClips, second = R.layout.item_show_clips),
            skeletonConfig = SkeletonConfig.default(this).apply {
                shimmerDurationInMillis = 1200
                maskColor = Color.TRANSPARENT
                shimmerColor = getCompatColor(R.color.colorWhite30Transparent)
            },
            skeletonCount = 6
        )
    }

    private fun setObservers() {
        viewModel.playlist.observe(this) { playlist ->
            binding.playlistHeader.apply {
                // Compared with true so that a null isLiked shows the unfilled icon.
                btnLike.setImageResource(if (playlist.isLiked == true) R.drawable.ic_save_filled else R.drawable.ic_save)
                tvTitle.text = playlist.name
                // Here this.playlist is the header's inner binding, while the bare playlist is the
                // observed model.
                this.playlist.apply {
                    // The background and text colors change only when colorScheme is non-null;
                    // otherwise the views keep their current colors.
                    playlist.colorScheme?.let {
                        parentLayout.setBackgroundColor(it.getBackgroundColor(root.context))
                    }
                    playlist.colorScheme?.let {
                        tvName.setTextColor(it.getContrastColor(root.context))
                        tvTime.setTextColor(it.getContrastColor(root.context))
                    }
                    ivImage.loadImage(playlist.image)
                    tvName.text = playlist.name
                    tvTime.text = playlist.getCountDurationStr(root.context)
                }
            }
            binding.tvDescription.text = playlist.description
        }
        viewModel.clipList.observe(this) { clipList ->
            playlistClipsAdapter.submitList(clipList?.toList())
        }
        viewModel.errorMessage.observe(this) { event ->
            showMessage(event.peekContent())
        }
    }

    override fun onClickItem(item: Clip) {
        viewModel.playClip(item, this)
        startClipPlayerActivity()
    }
}
