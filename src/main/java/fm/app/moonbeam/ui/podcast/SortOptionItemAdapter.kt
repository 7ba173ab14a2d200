/*
 * Shows BaseOption rows in a RecyclerView, diffed with baseOptionDiffCallback. Each row shows the
 * option's label, plus a checkmark at the end when the option equals selectedOption. The
 * selectedOption and listener fields are only read when a row is bound, so a change to either does
 * not affect rows already on screen until they rebind.
 */
package fm.app.moonbeam.ui.podcast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.enums.BaseOption
import fm.app.moonbeam.databinding.ItemSortOptionBinding
import fm.app.moonbeam.utils.helpers.baseOptionDiffCallback

class SortOptionItemAdapter :
    ListAdapter<BaseOption, SortOptionItemAdapter.SortOptionViewHolder>(
        baseOptionDiffCallback
    ) {
    /**
     * Compared with == in onBindViewHolder. When it is null, no row is checked.
     */
    var selectedOption: BaseOption? = null
    var listener: ItemClickListener<BaseOption>? = null

    class SortOptionViewHolder(
        val binding: ItemSortOptionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: BaseOption,
            isSelected: Boolean,
            listener: ItemClickListener<BaseOption>?
        ) {
            binding.txtLabel.setText(item.getLabelRes())
            // A resource id of 0 clears that side. Passing 0 for an unselected row also removes a
            // checkmark that a recycled view may still show.
            binding.txtLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                /* start */0,
                /* top */0,
                /* end */if (isSelected) R.drawable.ic_checkmark else 0,
                /* bottom*/0
            )
            // The listener is captured at bind time. If the adapter's listener is replaced later,
            // only rows bound after the change use the new one.
            itemView.setOnClickListener { listener?.onClickItem(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionViewHolder {
        val binding: ItemSortOptionBinding =
            ItemSortOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SortOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) {
        // Rows whose item is null are not bound, so they keep whatever a recycled view last
        // showed.
        getItem(position)?.let {
            holder.bind(
                item = it,
                isSelected = it == selectedOption,
                listener = listener,
            )
        }
    }
}
