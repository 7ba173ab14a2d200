/*
 * Shows a settings header and then a list of past clips in one RecyclerView. Position 0 is always
 * the controls row, and every later position maps to list[position - 1], which is why getItemCount
 * adds one and onBindViewHolder subtracts one. The controls holder reads current values from
 * BeamRepository to preset its radio buttons, switches and topic chips, then passes each user
 * change to the listener. History rows bind their Clip and report clicks. The listener must be
 * assigned before holders are created, because the controls holder keeps the value it was given at
 * creation.
 */
package fm.app.moonbeam.ui.beamControls

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.BeamControlsRecyclerClickListener
import fm.app.moonbeam.data.enums.BeamRecyclerType
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.ColorScheme
import fm.app.moonbeam.data.repositories.BeamRepository
import fm.app.moonbeam.data.repositories.TopicRepository
import fm.app.moonbeam.databinding.ItemBeamControlsBinding
import fm.app.moonbeam.databinding.ItemBeamHistoryBinding

class BeamControlsAdapter(private val list: List<Clip>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * History rows read this field when clicked, but BeamControlsViewHolder receives a copy of it
     * in onCreateViewHolder, so a later reassignment reaches only the history rows.
     */
    var listener: BeamControlsRecyclerClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View types are enum ordinals, matching getItemViewType; any type other than the controls
        // one creates a history row.
        if (viewType == BeamRecyclerType.TYPE_BEAM_CONTROLS.ordinal) {
            val binding: ItemBeamControlsBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_beam_controls,
                    parent,
                    false
                )
            viewHolder = BeamControlsViewHolder(binding, listener)
        } else {
            val binding: ItemBeamHistoryBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_beam_history,
                    parent,
                    false
                )
            viewHolder = BeamHistoryItemViewHolder(binding)

        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        // The extra one is the controls header, so an empty list still gives a count of 1 and
        // shows only the controls.
        return list.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Maps the adapter position to a list index, for example position 1 to list[0]; on the
        // header row the value is -1 and is never used.
        val adjustedPosition = position - 1
        val itemViewType = getItemViewType(position)
        if (itemViewType == BeamRecyclerType.TYPE_BEAM_CONTROLS.ordinal) {
            val viewHolder = holder as BeamControlsViewHolder
            // An item count above 1 means the list has at least one clip, so the history heading
            // is hidden when there is no history.
            viewHolder.binding.tvBeamHistory.visibility =
                if (itemCount > 1) View.VISIBLE else View.GONE
            viewHolder.bind()
        } else if (itemViewType == BeamRecyclerType.TYPE_BEAM_HISTORY_ITEM.ordinal) {
            val viewHolder = holder as BeamHistoryItemViewHolder
            viewHolder.binding.clip = (list[adjustedPosition])
            viewHolder.binding.executePendingBindings()
            // The click handler is replaced on every bind, so a recycled row reports the clip at
            // its current index.
            viewHolder.itemView.setOnClickListener {
                listener?.onBeamHistoryItemClicked(
                    list[adjustedPosition]
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) BeamRecyclerType.TYPE_BEAM_CONTROLS.ordinal
        else BeamRecyclerType.TYPE_BEAM_HISTORY_ITEM.ordinal
    }

    class BeamHistoryItemViewHolder(val binding: ItemBeamHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BeamControlsViewHolder(
        val binding: ItemBeamControlsBinding, val listener: BeamControlsRecyclerClickListener?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val beamRepository: BeamRepository = BeamRepository.getInstance()

        /**
         * Runs on every bind of the header and re-registers each handler, replacing the ones set
         * on earlier binds.
         */
        fun bind() {
            setTopicsListeners()
            setTopicChips()
            setBeamSpeedControls()
            setExplicitContentControls()
            setBeamAutoPlayControls()
            setExcludePopularShows()
            setSleepTimerListener()
        }

        private fun setTopicsListeners() {
            binding.tvEditTopics.setOnClickListener {
                listener?.onEditTopicsClicked()
            }
            binding.tvMoreButton.setOnClickListener {
                // Collapses only when the group can expand and is already expanded; in every other
                // state it expands, and then the label is refreshed.
                if (binding.chipGroupTopic.isExpendable && binding.chipGroupTopic.isExpended) {
                    binding.chipGroupTopic.collapsed()
                } else {
                    binding.chipGroupTopic.expend()
                }
                updateViewMoreText()
            }
        }

        private fun setBeamSpeedControls() {
            val beamSpeed = beamRepository.beamSpeed
            // Uses exact float comparison; a stored speed other than these five checks no button
            // and leaves the group as it was.
            if (beamSpeed == 1f) {
                binding.rbSpeed1.isChecked = true
            } else if (beamSpeed == 1.25f) {
                binding.rbSpeed125.isChecked = true
            } else if (beamSpeed == 1.5f) {
                binding.rbSpeed15.isChecked = true
            } else if (beamSpeed == 1.75f) {
                binding.rbSpeed175.isChecked = true
            } else if (beamSpeed == 2f) {
                binding.rbSpeed2.isChecked = true
            }
            // Registered after the preset, so on a fresh holder the initial check does not reach
            // the listener.
            binding.rgPlaySpeed.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.rb_speed_1 -> listener?.onBeamPlaySpeedChanged(1f)
                    R.id.rb_speed_1_25 -> listener?.onBeamPlaySpeedChanged(1.25f)
                    R.id.rb_speed_1_5 -> listener?.onBeamPlaySpeedChanged(1.5f)
                    R.id.rb_speed_1_75 -> listener?.onBeamPlaySpeedChanged(1.75f)
                    R.id.rb_speed_2 -> listener?.onBeamPlaySpeedChanged(2f)
                }
            }
        }

        private fun setExplicitContentControls() {
            // The current repository value is shown first, and the change handler is attached
            // afterwards, using the same order as the speed controls.
            binding.switchExplicitContent.isChecked = beamRepository.filterExplicitContent
            binding.switchExplicitContent.setOnCheckedChangeListener { _, isChecked ->
                listener?.onExplicitContentStateChanged(isChecked)
            }
        }

        private fun setBeamAutoPlayControls() {
            binding.switchAutoPlay.isChecked = beamRepository.beamAutoplay
            binding.switchAutoPlay.setOnCheckedChangeListener { _, isChecked ->
                listener?.onAutoplayStateChanged(isChecked)
            }
        }

        private fun setExcludePopularShows() {
            binding.switchExcludePopular.isChecked = beamRepository.excludePopularShows
            binding.switchExcludePopular.setOnCheckedChangeListener { _, isChecked ->
                listener?.onExcludePopularShowsStateChanged(isChecked)
            }
        }

        private fun setSleepTimerListener() {
            binding.tvSleepTimer.setOnClickListener {
                listener?.onSleepTimerClickListener()
            }
        }

        /**
         * Helper function to update show More/ Less text
         */
        private fun updateViewMoreText() {
            binding.tvMoreButton.setText(
                if (binding.chipGroupTopic.isExpended)
                    R.string.view_less else R.string.view_more
            )
        }

        /**
         * Helper function to show/ hide show More button
         */
        private fun updateViewMoreVisibility() {
            binding.tvMoreButton.visibility =
                if (binding.chipGroupTopic.isExpendable) View.VISIBLE else View.GONE
        }

        /**
         * Helper function setting topic chips
         */
        private fun setTopicChips() {
            // Get Favourite topics
            val topicsInBeams = beamRepository.beamFavouriteTopicsList()

            // Remove the unlisted chips
            binding.chipGroupTopic.children.toList().forEach { child ->
                if (topicsInBeams.none { topic -> (child as Chip).text == topic }) {
                    binding.chipGroupTopic.removeView(child)
                }
            }
            // Add chips if absent
            topicsInBeams.sorted().forEachIndexed { index, topic ->
                if (binding.chipGroupTopic.children.none { child ->
                        (child as Chip).text == topic
                    }) {
                    binding.chipGroupTopic.addView(createChip(topic), index)
                }
            }
            // Expands the group so that all current chips are laid out before the expandable state
            // is checked.
            binding.chipGroupTopic.expend()

            // Update show more button once the chips are laid out
            binding.chipGroupTopic.post {
                updateViewMoreVisibility()
                updateViewMoreText()
            }
        }

        /**
         * Helper function creating topic chip
         */
        private fun createChip(topic: String): Chip {
            // A topic missing from the map falls back to a default ColorScheme for its text and
            // background colors.
            val topicData = TopicRepository.getInstance().topicMap[topic]
            val color = topicData?.color_scheme ?: ColorScheme()
            val font = ResourcesCompat.getFont(
                itemView.context,
                R.font.font_markot_bold
            )
            val chip = Chip(binding.root.context)
            chip.typeface = font
            chip.textSize = 14f
            chip.setTextColor(color.getContrastColor(chip.context))
            chip.chipBackgroundColor =
                ColorStateList.valueOf(color.getBackgroundColor(chip.context))
            // Stops the chip from being padded up to the minimum touch target size.
            chip.setEnsureMinTouchTargetSize(false)
            chip.text = topic
            return chip
        }
    }
}
