/*
 * A compact player bar that mirrors PlayerRepository: it shows the current item's cover, titles
 * and colors, switches the play/pause icon, tracks progress on a read-only seekbar and sends
 * button and swipe actions back to the repository. Repository state reaches the view only through
 * observers that init(lifecycleOwner, onAutoPlay) registers. Before that call, the seekbar shows
 * only the last update available at construction. Visibility combines the local shouldHide flag
 * with two repository conditions. It is recomputed when shouldHide is set and on every
 * current-audio change.
 */
package fm.app.moonbeam.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import com.afollestad.materialdialogs.utils.MDUtil
import fm.app.moonbeam.R
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SeekType
import fm.app.moonbeam.data.models.ColorScheme
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.databinding.WidgetMiniPlayerBinding
import fm.app.moonbeam.extensions.getCompatDrawable
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.extensions.setMaxProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MiniPlayer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding: WidgetMiniPlayerBinding = WidgetMiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    // The layout editor preview has no initialized repository, so set one up first
    private val playerRepository: PlayerRepository = if (isInEditMode) {
        PlayerRepository.setInstance(context)
        PlayerRepository.getInstance()
    } else PlayerRepository.getInstance()

    var listener: OnClickListener? = null

    /**
     * Setting this re-evaluates visibility at once. Setting it to false does not force the bar
     * visible, because repository flags or a missing item still hide it.
     */
    var shouldHide = false
        set(value) {
            field = value
            updateVisibility()
        }

    init {
        binding.btnPlayPause.setOnClickListener {
            PlayerRepository.getInstance().togglePlayingState()
        }
        binding.btnForward.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                PlayerRepository.getInstance().seekTo(SeekType.FORWARD_30)
            }
        }
        binding.btnClose.setOnClickListener {
            // Passing null clears the current audio. Swipe-dismiss uses this same path.
            playerRepository.updateCurrentAudio(null)
        }
        binding.playerSeekbar.setPadding(0, 0, 0, 0)
        // The bar is display-only, so the user cannot seek here. Its position comes only from
        // repository updates.
        binding.playerSeekbar.isEnabled = false
        // Seeds the bar from the latest known update so it shows a position even before init
        // registers observers.
        binding.playerSeekbar.setMaxProgress(playerRepository.latestPlayerUpdate.totalTime.toInt())
        binding.playerSeekbar.progress = playerRepository.latestPlayerUpdate.playProgress.toInt()

        binding.parentLayout.setOnTouchListener(
                VerticalSwipeDismissTouchListener(
                        this,
                        object : VerticalSwipeDismissTouchListener.DismissCallbacks {
                            override fun onDismiss(view: View?) {
                                playerRepository.updateCurrentAudio(null)
                            }

                            // Every swipe counts as a dismiss, which clears the audio exactly like
                            // the close button.
                            override fun canDismiss() = true

                            // Taps on the bar arrive through the swipe listener. The overridden
                            // setOnClickListener stores the listener here instead of attaching it
                            // to the view.
                            override fun onClick(view: View?) {
                                listener?.onClick(view)
                            }

                        })
        )
    }

    override fun setOnClickListener(l: OnClickListener?) {
        listener = l
    }

    private fun updateVisibility() {
        // Any one condition hides the bar. For example, shouldHide false with a null current item
        // still gives GONE.
        visibility = if (shouldHide || playerRepository.shouldHideMiniPlayer || playerRepository.currentAudioSrc.value == null)
            View.GONE
        else View.VISIBLE
    }

    /**
     * Registers four observers bound to lifecycleOwner's lifecycle.
     */
    fun init(lifecycleOwner: LifecycleOwner, onAutoPlay: (() -> Unit)) {
        playerRepository.currentAudioSrc.observe(lifecycleOwner) { item ->
            updateVisibility()

            // Visibility is updated before this return, so a null item hides the bar while its old
            // texts stay in place.
            if (item == null) return@observe

            binding.ivCover.loadImage(item.itemImageUrl)

            binding.txtTitle.text = item.itemTitle
            binding.txtPodcastTitle.text = item.itemPodcastTitle

            updateColors(item.itemColorScheme)
        }
        playerRepository.playingState.observe(lifecycleOwner) { playingState ->
            binding.btnPlayPause.setImageResource(if (playingState == PlayingState.PLAYING) R.drawable.ic_pause else R.drawable.ic_play)
        }
        playerRepository.playerUpdateFlow.asLiveData().observe(lifecycleOwner) { time ->
            binding.playerSeekbar.setMaxProgress(time.totalTime.toInt())
            binding.playerSeekbar.progress = time.playProgress.toInt()
        }

        // Each emission triggers onAutoPlay, and the emitted value itself is ignored.
        playerRepository.autoPlayFlow.asLiveData().observe(lifecycleOwner) {
            onAutoPlay()
        }
    }

    private fun updateColors(playerColors: ColorScheme) {
        binding.parentLayout.setBackgroundColor(playerColors.getBackgroundColor(context))
        // One contrast color tints both texts and the play button. Its darkness also picks the
        // seekbar drawable: a dark contrast color selects seek_bar_dark.
        playerColors.getContrastColor(context).let {
            binding.txtTitle.setTextColor(it)
            binding.txtPodcastTitle.setTextColor(it)
            binding.btnPlayPause.setColorFilter(it)
            binding.playerSeekbar.progressDrawable =
                    if (with(MDUtil) { it.isColorDark() }) getCompatDrawable(R.drawable.seek_bar_dark)
                    else getCompatDrawable(R.drawable.seek_bar_light)
        }
    }
}
