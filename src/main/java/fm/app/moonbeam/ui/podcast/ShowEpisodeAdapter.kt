/*
 * Feeds podcast episodes into rows showing title, description, date, duration and download state,
 * all tinted with one contrast colour. Every holder shares the adapter's single DownloadTracker.
 * Holders subscribe to that tracker only while attached to the window. Download changes then
 * refresh each visible row from the episode it last bound.
 */
package fm.app.moonbeam.ui.podcast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.ShowEpisodeClickListener
import fm.app.moonbeam.data.models.ColorScheme
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.databinding.ItemShowEpisodeBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.setDurationText
import fm.app.moonbeam.playerUtils.AudioUtil
import fm.app.moonbeam.playerUtils.DownloadTracker
import fm.app.moonbeam.utils.helpers.episodeItemDiffCallback

class ShowEpisodeAdapter(context: Context) :
    ListAdapter<Episode, ShowEpisodeAdapter.ItemViewHolder>(episodeItemDiffCallback) {

    /**
     * Fetched once and passed to every holder, so all rows query and subscribe to the same
     * tracker.
     */
    private val downloadTracker: DownloadTracker = AudioUtil.getDownloadTracker(context)

    var listener: ShowEpisodeClickListener? = null
    /**
     * Read only when a holder is created, so set it before the list first shows; holders created
     * earlier keep the default contrast colour.
     */
    var colorScheme: ColorScheme? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.item_show_episode, parent, false
        ) as ItemShowEpisodeBinding
        return ItemViewHolder(binding, colorScheme, downloadTracker)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The listener is read at bind time, so replacing it reaches rows only as they are
        // rebound.
        getItem(position)?.let { holder.bind(it, listener) }
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Pairing this with removal on detach means only on-screen holders receive download
        // updates.
        downloadTracker.addListener(holder)
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        downloadTracker.removeListener(holder)
    }

    class ItemViewHolder(
        val binding: ItemShowEpisodeBinding,
        itemColorScheme: ColorScheme?,
        private val downloadTracker: DownloadTracker
    ) : RecyclerView.ViewHolder(binding.root), DownloadTracker.Listener {

        /**
         * Kept because tracker callbacks carry no item; while still null, those callbacks do
         * nothing.
         */
        private var currentItem: Episode? = null

        init {
            // Falls back to the default player contrast colour when no scheme was given.
            updateColor(itemColorScheme?.getContrastColor(itemView.context)
                ?: itemView.getCompatColor(R.color.colorDefaultPlayerContrast)
            )
        }

        override fun onDownloadsChanged() {
            updateDownloadStatus(currentItem)
        }

        /**
         * Reads both flags from the tracker on each call, so bind and tracker callbacks give the
         * same result. While downloading, the button turns INVISIBLE (keeping its space) and the
         * bar shows tracker progress. Otherwise the button shows the done or download icon and the
         * bar ends INVISIBLE.
         */
        private fun updateDownloadStatus(item: Episode?) {
            item ?: return
            val isDownloaded = downloadTracker.isDownloaded(item)
            val isDownloading = downloadTracker.isDownloading(item)

            binding.btnDownload.visibility = if (isDownloading) View.INVISIBLE else View.VISIBLE
            binding.btnDownload.setImageResource(
                if (isDownloaded) R.drawable.ic_download_done else R.drawable.ic_download
            )

            if (isDownloading) {
                if (binding.progressDownload.visibility != View.VISIBLE) {
                    binding.progressDownload.visibility = View.VISIBLE
                }
                binding.progressDownload.visibility = View.VISIBLE
                binding.progressDownload.progress = downloadTracker.getDownloadingProgress(item)
            } else {
                if (binding.progressDownload.visibility == View.VISIBLE) {
                    binding.progressDownload.visibility = View.GONE
                }
                binding.progressDownload.visibility = View.INVISIBLE
            }
        }

        /**
         * Storing currentItem first means later tracker callbacks refresh this episode, not the
         * one the recycled holder showed before.
         */
        fun bind(item: Episode, listener: ShowEpisodeClickListener?) = binding.run {
            currentItem = item

            tvEpisodeTitle.text = item.itemTitle
            tvEpisodeDesc.apply {
                visibility = if (item.itemDescription.isNotBlank()) View.VISIBLE else View.GONE
                text = item.itemDescription
            }
            tvEpisodeDate.text = item.pubDateString
            tvEpisodeDuration.setDurationText(item.audioDuration)

            updateDownloadStatus(item)
            setListeners(listener, item)
        }

        /**
         * Handlers capture this item and are replaced on every bind, so a recycled row never
         * reports the previous episode; with a null listener, clicks do nothing.
         */
        private fun setListeners(listener: ShowEpisodeClickListener?, item: Episode) = binding.run {
            root.setOnClickListener { listener?.onClickItem(item) }
            tvEpisodeDetail.setOnClickListener { listener?.onClickDetail(item) }
            btnDownload.setOnClickListener { listener?.onClickDownload(item) }
        }

        private fun updateColor(color: Int) {
            arrayOf(
                binding.tvEpisodeTitle,
                binding.tvEpisodeDesc,
                binding.tvEpisodeDate,
                binding.tvEpisodeDuration,
                binding.tvEpisodeDetail
            ).forEach { it.setTextColor(color) }

            binding.btnDownload.setColorFilter(color)
            binding.separator.setBackgroundColor(color)
            binding.progressDownload.apply {
                setIndicatorColor(color)
                // A dark indicator colour gets the dark seek-bar track, a light one the light
                // track.
                val trackColorRes = if (with(MDUtil) { color.isColorDark() })
                    R.color.seek_bar_dark_background
                else
                    R.color.seek_bar_light_background
                setTrackColor(itemView.getCompatColor(trackColorRes))
            }
        }
    }
}
