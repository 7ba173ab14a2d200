/*
 * Shows each podcast as a row with its image, title and a notification switch, in a diffing list
 * adapter. Each switch takes its state from a list of pending Show changes that the caller shares
 * by reference, and falls back to the podcast's own flag when no change is pending. Flipping a
 * switch reports the podcast and its new state to the listener.
 */
package fm.app.moonbeam.ui.settings.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.EpisodeNotificationChangeListener
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.Show
import fm.app.moonbeam.databinding.ItemEpisodeNotificationBinding
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.utils.helpers.podcastItemDiffCallback

/**
 * The list is only read here, on every bind, so changes its owner makes appear the next time a row
 * is bound.
 */
class EpisodeNotificationAdapter(
    private val notificationStatusChanges: ArrayList<Show>
) : ListAdapter<Podcast, EpisodeNotificationAdapter.EpisodeNotificationViewHolder>(podcastItemDiffCallback) {

    //region variables
    var listener: EpisodeNotificationChangeListener? = null
    //endregion

    //region create view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeNotificationViewHolder {
        return EpisodeNotificationViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_episode_notification,
                parent,
                false
            )
        )
    }
    //endregion

    //region bind view
    override fun onBindViewHolder(holder: EpisodeNotificationViewHolder, position: Int) {
        // A pending change for this podcast's id overrides the stored flag, and null means none is
        // pending.
        val notificationStatus = getShowToggleStatus(getItem(position).id)
        holder.bind(getItem(position), notificationStatus, listener)
    }
    //endregion

    /**
     * function to get show toggle status
     */
    private fun getShowToggleStatus(showId: String): Boolean? {
        // This is a linear scan where the first Show with a matching id wins. It returns null when
        // the list is empty or holds no match.
        notificationStatusChanges.forEach {
            if (it.showId == showId) {
                return it.status
            }
        }
        return null
    }

    //region view holder
    class EpisodeNotificationViewHolder(val binding: ItemEpisodeNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * function to bind values
         */
        fun bind(podcast: Podcast, showStatus: Boolean?, listener: EpisodeNotificationChangeListener?) {
            binding.ivShowImg.loadImage(podcast.thumbnail.toString())
            binding.tvEpisodeName.text = podcast.title

            // The listener is cleared before isChecked is set because a recycled holder still
            // carries the previous podcast's listener. Without this, that listener would report
            // the programmatic change for the wrong podcast.
            binding.switchNotification.setOnCheckedChangeListener(null)
            if (showStatus != null) {
                binding.switchNotification.isChecked = showStatus
            } else {
                // A null notification flag counts as off.
                binding.switchNotification.isChecked = podcast.notification == true
            }


            // listener
            binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
                listener?.onEpisodeNotificationStatusChanged(podcast, isChecked)
            }
        }
    }
    //endregion

}
