/*
 * Lists featured playlists as cards. ListAdapter diffs each submitted list with
 * playlistItemDiffCallback. Each card is inflated through data binding. The view holder paints the
 * playlist's colors, name, count and duration text and image, and passes taps to listener.
 */
package fm.app.moonbeam.ui.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.databinding.ItemPlaylistFeaturedBinding
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.utils.helpers.playlistItemDiffCallback

class PlaylistFeaturedAdapter :
    ListAdapter<Playlist, PlaylistFeaturedAdapter.FeaturedPlaylistViewHolder>(
        playlistItemDiffCallback
    ) {

    /**
     * Read when each row is bound, and ignored on tap if null; changing it does not update rows
     * already bound, whose click handlers keep the listener they were given.
     */
    var listener: ItemClickListener<Playlist>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FeaturedPlaylistViewHolder {
        val binding = DataBindingUtil.inflate<ItemPlaylistFeaturedBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_playlist_featured,
            parent,
            false
        )
        return FeaturedPlaylistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeaturedPlaylistViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, listener) }
    }

    class FeaturedPlaylistViewHolder(val binding: ItemPlaylistFeaturedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Playlist, listener: ItemClickListener<Playlist>?) {
            item.apply {
                // Colors apply only with a non-null colorScheme. Holders are recycled, so a
                // playlist without a scheme shows whatever colors the holder had from its previous
                // item.
                this.colorScheme?.let {
                    binding.parentLayout.setBackgroundColor(it.getBackgroundColor(binding.root.context))
                }
                this.colorScheme?.let {
                    binding.tvName.setTextColor(it.getContrastColor(binding.root.context))
                    binding.tvTime.setTextColor(it.getContrastColor(binding.root.context))
                }
                binding.tvName.text = item.name
                // Called on the item through apply, using the row's context for its text.
                binding.tvTime.text = getCountDurationStr(binding.root.context)
                binding.ivImage.loadImage(this.image)
                binding.root.setOnClickListener {
                    listener?.onClickItem(item)
                }
            }
        }
    }
}
