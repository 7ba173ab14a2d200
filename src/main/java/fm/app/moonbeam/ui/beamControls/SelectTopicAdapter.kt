/*
 * Shows topics in a RecyclerView, each item a Pair of topic name and Topic, and marks an item
 * selected when its name is a key of the map given to the constructor. Every bind passes the
 * adapter's current isEditTopic and listener into TopicViewHolder.bind, which sets colours, image,
 * edit visibility and click handlers for that row. Changing isEditTopic or listener only reaches
 * rows bound after the change, because nothing here triggers a rebind.
 */
package fm.app.moonbeam.ui.beamControls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.SelectTopicClickListener
import fm.app.moonbeam.data.models.Topic
import fm.app.moonbeam.data.models.TopicMap
import fm.app.moonbeam.databinding.ItemBeamSelectTopicBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.setColorFilter
import fm.app.moonbeam.utils.helpers.getBeamTopicDiffCallback

/**
 * Only the keys of selectedTopicList are read, and only by an exact match on the item's name. The
 * map is fixed at construction, so a new selection needs a new adapter.
 */
class SelectTopicAdapter(private val selectedTopicList: Map<String, List<String>>) :
        ListAdapter<Pair<String, Topic>, SelectTopicAdapter.TopicViewHolder>(getBeamTopicDiffCallback()) {

    /**
     * Read on each onBindViewHolder; rows already on screen keep their old edit state until they
     * are bound again.
     */
    var isEditTopic: Boolean = false
    var listener: SelectTopicClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder =
            TopicViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_beam_select_topic,
                    parent,
                    false)
            )

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(
                    item = it,
                    selected = selectedTopicList.containsKey(it.first),
                    isEditTopic = isEditTopic,
                    listener = listener
            )
        }
    }

    class TopicViewHolder(val binding: ItemBeamSelectTopicBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<String, Topic>, selected: Boolean, isEditTopic: Boolean, listener: SelectTopicClickListener?) =
                binding.run {
                    // A selected row is tinted with its topic's background colour, and an
                    // unselected row with the shared unselected colour.
                    root.background.setColorFilter(when (selected) {
                        true -> item.second.color_scheme.getBackgroundColor(itemView.context)
                        false -> itemView.context.getCompatColor(R.color.colorUnselectedTopic)
                    })
                    tvTitle.setTextColor(when (selected) {
                        true -> item.second.color_scheme.getContrastColor(itemView.context)
                        false -> itemView.context.getCompatColor(R.color.white)
                    })

                    // The edit label always uses the topic's contrast colour, since it is only
                    // shown on selected rows.
                    tvEdit.setTextColor(item.second.color_scheme.getContrastColor(itemView.context))

                    //Set Image
                    ivImage.setImageResource(when (selected) {
                        true -> TopicMap.getSelectedImageFor(item.first)
                        false -> TopicMap.getUnselectedImageFor(item.first)
                    })

                    //VISIBILITY
                    separator.visibility = if (isEditTopic && selected) View.VISIBLE else View.GONE
                    // Both flags must hold: in edit mode an unselected row still hides the
                    // separator and edit label.
                    tvEdit.visibility = if (isEditTopic && selected) View.VISIBLE else View.GONE

                    //TEXT
                    tvTitle.text = item.first

                    // OnClick
                    root.setOnClickListener { listener?.onClickItem(item) }
                    // Both click handlers are set again on every bind, so a recycled view reports
                    // its current item rather than the one it showed before.
                    tvEdit.setOnClickListener { listener?.onClickEdit(item) }
                }
    }
}
