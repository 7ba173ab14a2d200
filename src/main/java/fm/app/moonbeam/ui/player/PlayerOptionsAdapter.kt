/*
 * Binds BaseOption values to rows showing a label, a checkmark for the selected option and a tap
 * callback. List diffing is delegated to baseOptionDiffCallback through ListAdapter. The owning
 * sheet sets selectedOption and listener, then submits the list. Each bind reads both fields at
 * that moment.
 */
package fm.app.moonbeam.ui.player

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.enums.BaseOption
import fm.app.moonbeam.databinding.ItemPlayerOptionBinding
import fm.app.moonbeam.utils.helpers.baseOptionDiffCallback

class PlayerOptionsAdapter : ListAdapter<BaseOption, PlayerOptionsAdapter.PlayerOptionViewHolder>(baseOptionDiffCallback) {

    //region Variables

    var listener: ItemClickListener<BaseOption>? = null

    /**
     * Compared with == against each item during bind, so it must be set before the rows are bound.
     */
    var selectedOption: BaseOption? = null

    //endregion Variables

    //region Overridden Methods

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerOptionViewHolder =
            PlayerOptionViewHolder(
                    binding = ItemPlayerOptionBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            )

    override fun onBindViewHolder(holder: PlayerOptionViewHolder, position: Int) {
        // getItem is wrapped in a null check, so a null entry leaves the recycled row as it was.
        getItem(position)?.let { option ->
            holder.bind(option, option == selectedOption, listener)
        }
    }

    //endregion Overridden Methods

    class PlayerOptionViewHolder(val binding: ItemPlayerOptionBinding) :
            RecyclerView.ViewHolder(binding.root) {

        //region Public Methods

        fun bind(item: BaseOption, isSelected: Boolean, listener: ItemClickListener<BaseOption>?) {
            binding.txtLabel.setText(item.getLabelRes())

            // The checkmark sits in the end slot of the relative drawables. Passing 0 clears it,
            // which matters because a recycled row may still show the mark from an earlier item.
            binding.txtLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, if (isSelected) {
                R.drawable.ic_checkmark
            } else {
                0
            }, 0
            )

            // The listener is reassigned on every bind, so a recycled view reports its current
            // item and not the one it showed before.
            itemView.setOnClickListener {
                listener?.onClickItem(item)
            }
        }

        //endregion Public Methods
    }
}
