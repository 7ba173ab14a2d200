/*
 * Shows library items in a list with a single layout, for the import screen. Each row shows the
 * title, description, genre and a cover loaded with Glide, and sends taps to the listener. List
 * diffing is done by libraryItemDiffCallback.
 */
package fm.app.moonbeam.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.databinding.ItemImportPodcastBinding
import fm.app.moonbeam.utils.helpers.libraryItemDiffCallback

class ImportItemAdapter : ListAdapter<LibraryItem, ImportItemAdapter.LibraryViewHolder>(libraryItemDiffCallback) {

    /**
     * Read when a row is bound; a change made later only reaches rows bound after it, and null
     * makes taps do nothing.
     */
    var listener: ItemClickListener<LibraryItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {

        val binding = ItemImportPodcastBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LibraryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {

        // Every row uses the same holder type, so this only passes the item and the current
        // listener to it.
        getItem(position)?.let { item -> holder.bind(item, listener) }
    }

    class LibraryViewHolder(val binding: ItemImportPodcastBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LibraryItem, listener: ItemClickListener<LibraryItem>?) {


            binding.apply {

                txtTitle.text = item.itemTitle
                txtDesc.text = item.itemDescription
                txtGenre.text = item.itemGenre

                // Glide cancels any earlier load into the same ImageView, so a recycled row does
                // not later show the cover from its previous item.
                Glide.with(itemView).load(item.itemImageUrl).into(ivCover)
            }

            // The lambda keeps the listener value passed to this bind call.
            itemView.setOnClickListener { listener?.onClickItem(item) }

        }
    }
}
