/*
 * Shows recommended episodes on the home screen. onBindViewHolder passes each Episode item to
 * RecommendedEpisodeViewHolder.bind. bind tints the card from the episode's colour scheme and
 * fills the podcast name, episode title, date plus duration and the image. Row clicks go to the
 * shared listener tagged TYPE_RECOMMENDED.
 */
package fm.app.moonbeam.ui.home

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.HomeItemClickListener
import fm.app.moonbeam.data.enums.HomeItemType
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.databinding.ItemHomeRecommendedEpisodeBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.loadImageWithPlaceholder
import fm.app.moonbeam.extensions.secToMin

class RecommendedEpisodeAdapter(listener: HomeItemClickListener) : HomeCategoryAdapter.HomeItemAdapter(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeRecommendedEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendedEpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only Episode items are bound, and the cast relies on onCreateViewHolder creating only
        // RecommendedEpisodeViewHolder.
        if (item is Episode) {
            (holder as RecommendedEpisodeViewHolder).bind(item, listener)
        }
    }

    class RecommendedEpisodeViewHolder constructor(val binding: ItemHomeRecommendedEpisodeBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Episode, listener: HomeItemClickListener) {
            val colorWhiteTransparent = binding.root.context.getCompatColor(R.color.colorWhite30Transparent)
            // Outline shadow colours can only be set from API 28 on; below that the card keeps its
            // default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.card.outlineAmbientShadowColor = colorWhiteTransparent
                binding.card.outlineSpotShadowColor = colorWhiteTransparent
            }

            // Color scheme
            item.colorScheme?.let { colorScheme ->
                val bgColor = colorScheme.getBackgroundColor(binding.root.context)
                binding.parentLayout.setBackgroundColor(bgColor)
            }

            // Text colours contrasting with the background
            item.colorScheme?.let { colorScheme ->
                val textColor = colorScheme.getContrastColor(binding.root.context)
                binding.tvPodcastName.setTextColor(textColor)
                binding.tvEpisodeName.setTextColor(textColor)
                binding.tvTime.setTextColor(textColor)
            }

            // Episode data
            binding.tvPodcastName.text = item.itemPodcastTitle
            binding.tvEpisodeName.text = item.itemTitle
            // The time line joins the publication date string, three spaces, and the
            // placeholder_home_episode_time string filled with audioDuration converted by
            // secToMin.
            binding.tvTime.text = "${item.pubDateString}   ${itemView.context.getString(R.string.placeholder_home_episode_time, item.audioDuration.secToMin())}"
            binding.ivImage.loadImageWithPlaceholder(item.itemImageUrl)

            binding.root.setOnClickListener {
                listener.onClickItem(item, HomeItemType.TYPE_RECOMMENDED)
            }
        }
    }
}
