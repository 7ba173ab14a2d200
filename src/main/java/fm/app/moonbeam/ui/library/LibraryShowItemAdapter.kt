/*
 * Shows LibraryItem rows with a title, a genre and a cover image, and reports row taps to an
 * optional listener. As a ListAdapter, it computes row changes from libraryItemDiffCallback
 * whenever a new list is submitted.
 */
package fm.app.moonbeam.ui.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.databinding.ItemLibraryShowBinding
import fm.app.moonbeam.extensions.loadImageWithPlaceholder
import fm.app.moonbeam.utils.helpers.libraryItemDiffCallback

/**
 * Diffing uses libraryItemDiffCallback, so submitted lists update only the rows that changed.
 */
class LibraryShowItemAdapter : ListAdapter<LibraryItem,LibraryShowItemAdapter.LibraryViewHolder>(
    libraryItemDiffCallback
) {

    /**
     * Read on each bind, so a listener set later reaches only rows bound after that. While it is
     * null, taps are ignored.
     */
    var listener: ItemClickListener<LibraryItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val binding = ItemLibraryShowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LibraryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        val item = getItem(position)
        // Rows whose item is null are left showing whatever they were last bound to.
        if(item != null){
            holder.bind(item, listener)
        }
    }

    class LibraryViewHolder(val binding : ItemLibraryShowBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item : LibraryItem, listener: ItemClickListener<LibraryItem>?){
            binding.txtTitle.setText(item.itemTitle)
            binding.txtGenre.setText(item.itemGenre)
            binding.ivCover.loadImageWithPlaceholder(item.itemImageUrl)
            // Reassigned on every bind, so a recycled view reports its current item rather than a
            // previous one.
            itemView.setOnClickListener { listener?.onClickItem(item) }
        }
    }
}
