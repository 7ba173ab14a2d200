/*
 * Shows playlists as a RecyclerView list whose rows are inflated with data binding and diffed by
 * playlistItemDiffCallback when a new list is submitted. onBindViewHolder takes the playlist at
 * the position and passes it, with the current listener, to the holder. The holder applies the
 * playlist's optional color scheme, name, count-duration text and image, and sends row clicks back
 * to that listener.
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
import fm.app.moonbeam.databinding.ItemPlaylistNormalBinding
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.utils.helpers.playlistItemDiffCallback

class PlaylistNormalAdapter :
    ListAdapter<Playlist, PlaylistNormalAdapter.NormalPlaylistViewHolder>(playlistItemDiffCallback) {

    /**
     * Read on each bind, so assigning it after rows are bound only affects rows bound afterwards.
     */
    var listener: ItemClickListener<Playlist>? = null

    class NormalPlaylistViewHolder(val binding: ItemPlaylistNormalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: Playlist,
            listener: ItemClickListener<Playlist>?,
        ) {
            val colorScheme = item.colorScheme
            // Both colors are optional: with no color scheme, or a null color, the matching views
            // keep whatever colors they already have.
            colorScheme?.getBackgroundColor(binding.root.context)
                ?.let { binding.parentLayout.setBackgroundColor(it) }
            colorScheme?.getContrastColor(binding.root.context)?.let {
                binding.tvName.setTextColor(it)
                binding.tvTime.setTextColor(it)
            }
            binding.tvName.text = item.name
            binding.tvTime.text = item.getCountDurationStr(binding.root.context)

            binding.ivImage.loadImage(item.image)

            binding.root.setOnClickListener {
                listener?.onClickItem(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NormalPlaylistViewHolder = NormalPlaylistViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_playlist_normal,
            parent,
            false,
        ),
    )

    override fun onBindViewHolder(
        holder: NormalPlaylistViewHolder,
        position: Int,
    ) {
        val item = getItem(position) ?: return
        holder.bind(item, listener)
    }
}
