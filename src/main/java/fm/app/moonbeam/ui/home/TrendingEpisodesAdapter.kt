/*
 * Shows trending episodes on the home screen. onBindViewHolder passes each Episode item to
 * TrendingEpisodeViewHolder.bind, which loads the cover and sets the title and publication date.
 * Row clicks go to the shared listener tagged TYPE_TRENDING.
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
import fm.app.moonbeam.databinding.ItemHomeTrendingEpisodeBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.loadImageWithPlaceholder

class TrendingEpisodesAdapter(listener: HomeItemClickListener) : HomeCategoryAdapter.HomeItemAdapter(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeTrendingEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrendingEpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Items that are not Episode are not bound, and the cast holds since onCreateViewHolder
        // always creates TrendingEpisodeViewHolder.
        if (item is Episode) {
            (holder as TrendingEpisodeViewHolder).bind(item, listener)
        }
    }

    class TrendingEpisodeViewHolder constructor(val binding: ItemHomeTrendingEpisodeBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Episode, listener: HomeItemClickListener) {
            val colorWhiteTransparent = binding.root.context.getCompatColor(R.color.colorWhite30Transparent)
            // The shadow colour setters need API 28, so only those devices get the translucent
            // white shadow on the cover.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.ivCover.outlineAmbientShadowColor = colorWhiteTransparent
                binding.ivCover.outlineSpotShadowColor = colorWhiteTransparent
            }
            binding.ivCover.loadImageWithPlaceholder(item.itemImageUrl)
            // Unlike the recently played and recommended rows, this one reads title rather than
            // itemTitle, and shows pubDateString with no duration.
            binding.tvTitle.text = item.title
            binding.tvSubtitle.text = item.pubDateString
            binding.root.setOnClickListener {
                listener.onClickItem(item, HomeItemType.TYPE_TRENDING)
            }
        }
    }
}
