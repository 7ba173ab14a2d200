/*
 * Renders liked playlists as list rows and diffs successive lists with playlistItemDiffCallback,
 * so only changed rows rebind. Each row shows the liked date, name, description, count and
 * duration text and the cover, and passes taps to the adapter's listener.
 */
package fm.app.moonbeam.ui.library.likedTab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.databinding.ItemLikedPlaylistBinding
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.utils.helpers.playlistItemDiffCallback

class LikedPlaylistAdapter : ListAdapter<Playlist, LikedPlaylistAdapter.LikedPlaylistViewHolder>(playlistItemDiffCallback) {
    /**
     * Set by the owner to receive row taps; while it is null, taps do nothing.
     */
    var listener: ItemClickListener<Playlist>? = null

    class LikedPlaylistViewHolder(val binding: ItemLikedPlaylistBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Playlist, listener: ItemClickListener<Playlist>?) {
            binding.tvDate.text = item.getLikedDateString()
            binding.txtTitle.text = item.name
            binding.tvDesc.text = item.description
            binding.tvDetail.text = item.getCountDurationStr(binding.root.context)
            binding.ivCover.loadImage(item.image)

            // Set playlist cover background
            item.colorScheme?.let { colorScheme ->
                val backgroundColor = colorScheme.getBackgroundColor(binding.root.context)
                binding.ivCover.setBackgroundColor(backgroundColor)
            }
            // The click handler is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener { listener?.onClickItem(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikedPlaylistViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the cast holds
        // because item_liked_playlist generates ItemLikedPlaylistBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_liked_playlist, parent, false) as ItemLikedPlaylistBinding
        return LikedPlaylistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LikedPlaylistViewHolder, position: Int) {
        // The listener's current value is passed at bind time, so a change reaches a row only when
        // it is rebound.
        getItem(position)?.let { holder.bind(it, listener) }
    }
}
