/*
 * Shows recently played episodes on the home screen, each row tinted from the episode's colour
 * scheme and showing the time left to play. onBindViewHolder hands each Episode item to
 * RecentlyPlayedViewHolder.bind, which sets colours, texts, image and progress. bind then wires
 * the row click to the listener with TYPE_CONTINUE_LISTENING and the overflow button to
 * showPopMenu. The popup's only handled entry forwards the episode to listener.onClickMarkAsRead.
 */
package fm.app.moonbeam.ui.home

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil.isColorDark
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.HomeItemClickListener
import fm.app.moonbeam.data.enums.HomeItemType
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.databinding.ItemHomeRecentlyPlayedBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.loadImageWithPlaceholder
import fm.app.moonbeam.extensions.secToMin
import android.widget.PopupMenu

class RecentlyPlayedAdapter(listener: HomeItemClickListener) : HomeCategoryAdapter.HomeItemAdapter(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeRecentlyPlayedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentlyPlayedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Non-Episode items are not bound, and the cast holds because onCreateViewHolder only
        // creates RecentlyPlayedViewHolder.
        if (item is Episode) {
            (holder as RecentlyPlayedViewHolder).bind(item, listener)
        }
    }

    class RecentlyPlayedViewHolder constructor(val binding: ItemHomeRecentlyPlayedBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Episode, listener: HomeItemClickListener) {
            val colorWhiteTransparent = binding.root.context.getCompatColor(R.color.colorWhite30Transparent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.card.outlineAmbientShadowColor = colorWhiteTransparent
                binding.card.outlineSpotShadowColor = colorWhiteTransparent
            }

            // image Color Scheme
            item.colorScheme?.let { colorScheme ->
                val bgColor = colorScheme.getBackgroundColor(binding.root.context)
                binding.parentLayout.setBackgroundColor(bgColor)
            }

            // Text and progress colours contrasting with the background
            item.colorScheme?.let { colorScheme ->
                val textColor = colorScheme.getContrastColor(binding.root.context)
                binding.tvPodcastName.setTextColor(textColor)
                binding.tvEpisodeName.setTextColor(textColor)
                binding.tvTime.setTextColor(textColor)
                binding.btnMoreOptions.setColorFilter(textColor)
                binding.playingProgressBar.setIndicatorColor(textColor)
                // The progress track gets a translucent black when the contrast text colour is
                // dark and a translucent white otherwise.
                binding.playingProgressBar.setTrackColor(binding.root.context.getCompatColor(
                        if (textColor.isColorDark()) R.color.colorBlack20Transparent else R.color.colorWhite30Transparent))
            }

            // Recently played data
            binding.tvPodcastName.text = item.itemPodcastTitle
            binding.tvEpisodeName.text = item.itemTitle
            // This raw duration text is replaced further down by the time-left string whenever
            // playingProgress is present.
            binding.tvTime.text = item.duration.toString()
            binding.ivImage.loadImageWithPlaceholder(item.itemImageUrl)

            // A zero duration hides both the progress bar and the time label. INVISIBLE keeps
            // their space in the layout, so the row keeps its size either way.
            if (item.duration == 0.0) {
                binding.playingProgressBar.visibility = View.INVISIBLE
                binding.tvTime.visibility = View.INVISIBLE
            } else {
                binding.playingProgressBar.visibility = View.VISIBLE
                binding.tvTime.visibility = View.VISIBLE
            }

            // Playing progress
            item.playingProgress?.let { playingProgress ->
                val playedDurationSec = playingProgress / 1000
                val playPositionPercent = ((playedDurationSec / item.duration) * 100).toInt()
                binding.playingProgressBar.progress = playPositionPercent
                val timeLeftSec = (item.duration - playedDurationSec)
                binding.tvTime.text = itemView.context.getString(R.string.placeholder_home_episode_time_left, timeLeftSec.secToMin())
            }

            binding.btnMoreOptions.setOnClickListener { view ->
                showPopMenu(view, item, listener)
            }

            binding.root.setOnClickListener {
                listener.onClickItem(item, HomeItemType.TYPE_CONTINUE_LISTENING)
            }
        }

        private fun showPopMenu(view: View, item: Episode, listener: HomeItemClickListener) {
            // Without a colour scheme isDarkBg is false, so the dark popup style is used; a dark
            // background picks the light popup style instead.
            val isDarkBg = item.colorScheme?.getBackgroundColor(view.context)?.isColorDark() == true
            val contextThemeWrapper: Context = ContextThemeWrapper(view.context, if (isDarkBg) R.style.Light_PopupMenu else R.style.Dark_PopupMenu)
            val popupMenu = PopupMenu(contextThemeWrapper, view)
            popupMenu.inflate(R.menu.recently_played_menu)
            // Returning true marks the click as handled only for mark_as_played; any other menu id
            // returns false.
            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.mark_as_played -> {
                        listener.onClickMarkAsRead(item)
                        return@setOnMenuItemClickListener true
                    }
                }
                return@setOnMenuItemClickListener false
            }
            popupMenu.show()
        }
    }
}
