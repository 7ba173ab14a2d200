/*
 * Lists topic strings as checkable rows, with list diffs computed by stringDiffCallback. A row
 * shows checked when its text equals selectedItem, and a tap passes that topic to listener. The
 * adapter never changes selectedItem on its own, so the caller must set it and notify the adapter
 * before the checks are redrawn.
 */
package fm.app.moonbeam.ui.beam

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.databinding.ItemBeamTopicBinding
import fm.app.moonbeam.utils.helpers.stringDiffCallback

/**
 * List adapter for topics list
 */
class BeamTopicsAdapter : ListAdapter<String, BeamTopicsAdapter.ItemViewHolder>(stringDiffCallback) {

    var listener: ItemClickListener<String>? = null
    /**
     * Each row is compared with this by string equality, so null checks no row and equal duplicate
     * topics are all checked.
     */
    var selectedItem: String? = null

    /**
     * Item view holder for topic item
     */
    class ItemViewHolder(val binding: ItemBeamTopicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Bind item data to views
         * @param item topic
         * @param isSelected whether the topic is checked
         * @param listener item click listener
         */
        fun bind(item: String, isSelected: Boolean, listener: ItemClickListener<String>?) {
            binding.itemBeamTopic.text = item
            binding.itemBeamTopic.isChecked = isSelected
            // The listener passed at bind time is captured here, so a new listener only takes
            // effect on rows bound after it is set.
            binding.root.setOnClickListener { listener?.onClickItem(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding: ItemBeamTopicBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_beam_topic, parent, false)

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item, item == selectedItem, listener)
        }
    }
}
