/*
 * Shows a home-screen row of podcasts that have new episodes. onCreateViewHolder inflates one item
 * layout per row, and onBindViewHolder passes each Podcast item to NewEpisodeViewHolder.bind. bind
 * fills the cover, title and an episode-count line, and reports clicks to the shared listener
 * tagged TYPE_NEW_EPISODE.
 */
package fm.app.moonbeam.ui.home

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.HomeItemClickListener
import fm.app.moonbeam.data.enums.HomeItemType
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.databinding.ItemHomeNewEpisodeBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.loadImageWithPlaceholder

class NewEpisodeAdapter(listener: HomeItemClickListener) : HomeCategoryAdapter.HomeItemAdapter(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeNewEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewEpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only Podcast items are bound, and the holder cast relies on onCreateViewHolder always
        // returning a NewEpisodeViewHolder.
        if (item is Podcast) {
            (holder as NewEpisodeViewHolder).bind(item, listener)
        }
    }

    class NewEpisodeViewHolder constructor(val binding: ItemHomeNewEpisodeBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Podcast, listener: HomeItemClickListener) {
            val colorWhiteTransparent = binding.root.context.getCompatColor(R.color.colorWhite30Transparent)
            // The outline shadow colour setters exist only from API 28, so older devices keep the
            // default shadow on the cover.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.ivCover.outlineAmbientShadowColor = colorWhiteTransparent
                binding.ivCover.outlineSpotShadowColor = colorWhiteTransparent
            }

            binding.ivCover.loadImageWithPlaceholder(item.itemImageUrl)
            binding.tvTitle.text = item.title
            // A null new_episodes count falls back to 0, both for choosing the plural form and as
            // the format argument; a count of 3 picks the plural form for 3 and inserts 3 into it.
            binding.tvSubtitle.text = binding.root.context.resources.getQuantityString(R.plurals.new_episode, item.new_episodes
                    ?: 0, item.new_episodes ?: 0)
            binding.root.setOnClickListener {
                listener.onClickItem(item, HomeItemType.TYPE_NEW_EPISODE)
            }
        }
    }
}
