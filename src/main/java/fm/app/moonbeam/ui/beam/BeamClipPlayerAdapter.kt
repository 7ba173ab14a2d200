/*
 * Shows a RecyclerView list of clips, each row a player card with cover, title, reactions and a
 * seek bar. The adapter hands every holder the same two LiveData sources and lifecycle owner, and
 * each holder also watches the repository's playing state, so every live row repaints on each
 * emission. bind paints the clip's own data, seeds the player views from the repository's latest
 * values, wires clicks to the adapter's listener and finally applies the clip's color scheme.
 * Items must be Clip instances, since bind casts to Clip.
 */
package fm.app.moonbeam.ui.beam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil.isColorDark
import com.google.android.exoplayer2.Player
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.BeamClipPlayerListener
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.PlayerUpdate
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.databinding.ItemBeamClipPlayerBinding
import fm.app.moonbeam.extensions.getCompatDrawable
import fm.app.moonbeam.extensions.loadBeamImage
import fm.app.moonbeam.extensions.msToSec
import fm.app.moonbeam.extensions.setColorFilter
import fm.app.moonbeam.extensions.setMaxProgress
import fm.app.moonbeam.extensions.setRemainingTimeText
import fm.app.moonbeam.extensions.setTextDistinct
import fm.app.moonbeam.utils.helpers.audioSrcItemDiffCallback
import kotlin.math.roundToLong

@Suppress("LeakingThis")
class BeamClipPlayerAdapter(
    private val playerUpdate: LiveData<PlayerUpdate>,
    private val playbackState: LiveData<Int>,
    var viewLifecycleOwner: LifecycleOwner
) : ListAdapter<AudioSourceObject, BeamClipPlayerAdapter.ClipPlayerViewHolder>(
    audioSrcItemDiffCallback
) {

    /**
     * Read at bind time and captured by that row's click handlers, so a listener set later reaches
     * a row only once it is bound again; while null, clicks do nothing.
     */
    var listener: BeamClipPlayerListener? = null

    class ClipPlayerViewHolder(
        val binding: ItemBeamClipPlayerBinding,
        playerUpdate: LiveData<PlayerUpdate>,
        playbackState: LiveData<Int>,
        viewLifecycleOwner: LifecycleOwner,
        private val playerRepository: PlayerRepository = PlayerRepository.getInstance()
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.run {
                // A TextView's marquee only scrolls while the view is selected; this is set once
                // per holder because holders are reused.
                tvEpisodeTitle.isSelected = true
            }
            // Observers are added once per holder and tied to viewLifecycleOwner, not to the bound
            // item, so recycled holders keep them and every created row reacts to each update
            // until the owner is destroyed.
            playerUpdate.observe(viewLifecycleOwner, {
                setPlayerViews(it)
            })

            playbackState.observe(viewLifecycleOwner, {
                updatePlayerState(it)
            })

            playerRepository.playingState.observe(viewLifecycleOwner, {
                setPlayingState(it)
            })
        }

        /**
         * The pause icon shows only for PLAYING; any other state, null included, shows play.
         */
        private fun setPlayingState(playingState: PlayingState?) {
            binding.run {
                btnPlayPause.setImageResource(
                    if (playingState == PlayingState.PLAYING) R.drawable.ic_pause_circle
                    else R.drawable.ic_play_circle
                )
                // The indicator needs both values, so the repository's last playback state is
                // paired with the new playing state.
                audioIndicator.updateAnimation(
                    playingState,
                    playerRepository.latestPlaybackState
                )
            }
        }

        /**
         * totalTime and playProgress are cut to Int; the remaining time is rounded to the nearest
         * whole second, so 61.5 becomes 62.
         */
        private fun setPlayerViews(playerUpdate: PlayerUpdate) {
            binding.run {
                playerSeekbar.setMaxProgress(playerUpdate.totalTime.toInt())
                tvRemainingTime.setRemainingTimeText(
                    playerUpdate.remainingTimeMs.msToSec().roundToLong()
                )
                playerSeekbar.progress = playerUpdate.playProgress.toInt()
            }
        }

        private fun updatePlayerState(playbackState: Int) {
            binding.run {
                // Buffering shows the spinner; every other state hides it.
                trackProgress.visibility =
                    if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                // INVISIBLE keeps the remaining-time text's space while the spinner shows, so the
                // row does not shift.
                tvRemainingTime.visibility =
                    if (trackProgress.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                // Mirrors setPlayingState: the new playback state is paired with the repository's
                // current playing state.
                audioIndicator.updateAnimation(
                    playerRepository.playingState.value,
                    playbackState
                )
            }
        }

        fun bind(item: AudioSourceObject, listener: BeamClipPlayerListener?) {
            // A non-Clip item throws ClassCastException here.
            val clip = item as Clip

            binding.run {

                ivCover.loadBeamImage(clip.itemImageUrl)
                tvEpisodeTitle.setTextDistinct(clip.itemTitle)
                tvEpisodeGenre.setTextDistinct(clip.itemGenre)
                txtSubscribe.setText(
                    if (item.getIsPodcastSubscribed())
                        R.string.subscribed
                    else
                        R.string.subscribe
                )
                // clipsLikesDislikes true means liked, false disliked, null neither; updateColor
                // sets these two icons again with a color-matched set, so its choice is what stays
                // on screen.
                btnLike.setImageResource(
                    if (clip.clipsLikesDislikes == true)
                        R.drawable.ic_like_filled_black
                    else R.drawable.ic_like_black
                )
                btnDislike.setImageResource(
                    if (clip.clipsLikesDislikes == false)
                        R.drawable.ic_dislike_filled_black
                    else R.drawable.ic_dislike_black
                )
                btnSave.setImageResource(
                    if (clip.getItemSaved())
                        R.drawable.ic_save_filled
                    else R.drawable.ic_save
                )
                // Seeding from the repository's latest values lets a freshly bound row show
                // current progress and buffering state before the next LiveData emission.
                setPlayerViews(playerRepository.latestPlayerUpdate)
                updatePlayerState(playerRepository.latestPlaybackState)
            }
            // Handlers are replaced on every bind, so a recycled row drops the previous item's
            // callbacks.
            setListeners(listener)
            setViewsColors(item)
        }

        /**
         * Callbacks carry no item or position; only the cover and continue-listening clicks pass a
         * view, the cover image.
         */
        private fun setListeners(listener: BeamClipPlayerListener?) {
            binding.ivCover.setOnClickListener {
                listener?.onClickImage(binding.ivCover)
            }
            binding.txtSubscribe.setOnClickListener {
                listener?.onClickSubscribe()
            }
            binding.btnLike.setOnClickListener {
                listener?.onClickLike()
            }
            binding.btnDislike.setOnClickListener {
                listener?.onClickDislike()
            }
            binding.btnSave.setOnClickListener {
                listener?.onClickSave()
            }
            binding.btnShare.setOnClickListener {
                listener?.onClickShare()
            }
            binding.btnPlayPause.setOnClickListener {
                listener?.onClickPlay()
            }
            binding.tvContinueListening.setOnClickListener {
                listener?.onContinueListening(binding.ivCover)
            }
        }


        /**
         * The background comes from the scheme, while the contrast color drives text, icons and
         * the seek bar.
         */
        private fun setViewsColors(item: AudioSourceObject) {
            val itemColorScheme = item.itemColorScheme
            binding.run {
                parentLayout.setBackgroundColor(
                    itemColorScheme.getBackgroundColor(binding.root.context)
                )

                updateColor(itemColorScheme.getContrastColor(root.context), item as Clip)

                // A dark contrast color takes the dark seek bar drawable, a light one the light
                // drawable.
                playerSeekbar.progressDrawable = if (
                    itemColorScheme.getContrastColor(root.context).isColorDark()
                ) {
                    root.getCompatDrawable(R.drawable.seek_bar_clip_dark)
                } else root.getCompatDrawable(R.drawable.seek_bar_clip_light)

            }
        }

        /**
         * btnLike and btnDislike are not tinted; they get whole image variants instead, black when
         * the color is dark and white when it is light, each still keyed on clipsLikesDislikes as
         * in bind.
         */
        private fun updateColor(color: Int, clip: Clip) {
            binding.run {
                listOf(
                    tvEpisodeTitle,
                    tvEpisodeGenre,
                    tvRemainingTime,
                    tvContinueListening,
                    txtSubscribe
                ).forEach {
                    it.setTextColor(color)
                }

                listOf(
                    btnPlayPause,
                    btnShare,
                    btnSave
                ).forEach {
                    it.setColorFilter(color)
                }

                audioIndicator.setBarColor(color)
                // The spinner's indeterminate drawable is tinted too, so buffering matches the
                // row's colors.
                trackProgress.indeterminateDrawable.setColorFilter(color)

                if (color.isColorDark()) {
                    btnLike.setImageResource(
                        if (clip.clipsLikesDislikes == true)
                            R.drawable.ic_like_filled_black
                        else R.drawable.ic_like_black
                    )
                    btnDislike.setImageResource(
                        if (clip.clipsLikesDislikes == false)
                            R.drawable.ic_dislike_filled_black
                        else R.drawable.ic_dislike_black
                    )
                } else {
                    btnLike.setImageResource(
                        if (clip.clipsLikesDislikes == true)
                            R.drawable.ic_like_filled_white
                        else R.drawable.ic_like_white
                    )
                    btnDislike.setImageResource(
                        if (clip.clipsLikesDislikes == false)
                            R.drawable.ic_dislike_filled_white
                        else R.drawable.ic_dislike_white
                    )
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ClipPlayerViewHolder {
        // Every holder gets the adapter's shared LiveData and owner, so all rows follow one
        // player.
        return ClipPlayerViewHolder(
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_beam_clip_player,
                parent,
                false
            ),
            playerUpdate = playerUpdate,
            playbackState = playbackState,
            viewLifecycleOwner = viewLifecycleOwner,
        )
    }

    override fun onBindViewHolder(holder: ClipPlayerViewHolder, position: Int) {
        // Passes the adapter's current listener, so setting listener before the list is submitted
        // covers every row.
        getItem(position)?.let { holder.bind(it, listener) }
    }

}
