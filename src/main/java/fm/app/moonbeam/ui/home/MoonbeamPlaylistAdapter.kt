/*
 * Binds playlist items for the home screen's playlist section, using a single view type. Each row
 * shows the name, a count and duration string, a background color from the playlist's color
 * scheme, and the image. Only positions whose item is a Playlist get bound, and a row tap reports
 * the item with TYPE_FROM_MOONBEAM to the listener.
 */
package fm.app.moonbeam.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fm.app.moonbeam.callbacks.HomeItemClickListener
import fm.app.moonbeam.data.enums.HomeItemType
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.databinding.ItemHomeMoonbeamPlaylistBinding
import fm.app.moonbeam.extensions.loadImage

class MoonbeamPlaylistAdapter(listener: HomeItemClickListener) : HomeCategoryAdapter.HomeItemAdapter(listener) {

    class MoonbeamPlaylistViewHolder(val binding: ItemHomeMoonbeamPlaylistBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Playlist, listener: HomeItemClickListener) {
            binding.apply {
                tvTitle.text = item.name
                tvSubtitle.text = item.getCountDurationStr(root.context)

                // Falls back to color 0, which is fully transparent, when the playlist has no
                // color scheme.
                ivImage.setBackgroundColor(item.colorScheme?.getBackgroundColor(root.context) ?: 0)
                ivImage.loadImage(item.image)

                // HomeFragment.onClickItem handles this tap by storing the playlist and opening
                // its detail screen.
                root.setOnClickListener { listener.onClickItem(item, HomeItemType.TYPE_FROM_MOONBEAM) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MoonbeamPlaylistViewHolder(ItemHomeMoonbeamPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items that are not a Playlist, such as a skeleton, are skipped, and the holder keeps
        // whatever it showed before.
        val item = getItem(position)
        (item as? Playlist)?.let {
            (holder as MoonbeamPlaylistViewHolder).bind(it, listener)
        }
    }
}
