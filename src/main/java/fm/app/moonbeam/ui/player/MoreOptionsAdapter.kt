/*
 * A RecyclerView adapter that lists BaseOption entries, each row showing the option's icon, its
 * label and an end icon. As a ListAdapter, it diffs each submitted list with
 * baseOptionDiffCallback, so only changed rows rebind. Row taps go to the listener field. The
 * listener is read at bind time, so a listener set after rows are bound applies only to rows bound
 * later.
 */
package fm.app.moonbeam.ui.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.enums.BaseOption
import fm.app.moonbeam.databinding.ItemMoreOptionBinding
import fm.app.moonbeam.utils.helpers.baseOptionDiffCallback

class MoreOptionsAdapter(

) : ListAdapter<BaseOption, MoreOptionsAdapter.MoreOptionViewHolder>(baseOptionDiffCallback) {

    /**
     * May stay null, in which case row taps do nothing.
     */
    var listener: ItemClickListener<BaseOption>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreOptionViewHolder {
        return MoreOptionViewHolder(ItemMoreOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MoreOptionViewHolder, position: Int) {
        val item = getItem(position)
        // Passes the listener the adapter holds at this moment into the row's click handler.
        item?.let { holder.bind(it, listener) }
    }

    class MoreOptionViewHolder(val binding: ItemMoreOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BaseOption, listener: ItemClickListener<BaseOption>?) {
            binding.apply {
                ivAction.setImageResource(item.getIconRes())
                tvAction.setText(item.getLabelRes())
                // Only the end slot gets a drawable, and a resource id of 0 leaves that slot
                // empty.
                tvAction.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.getEndIconRes(), 0)
                itemView.setOnClickListener { listener?.onClickItem(item) }
            }
        }
    }

}
