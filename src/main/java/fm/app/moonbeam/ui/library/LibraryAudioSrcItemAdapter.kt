/*
 * Shows library audio sources, episodes and clips, as swipeable rows, with list changes diffed by
 * a shared callback. Each row holder registers with the download tracker while it is attached to
 * the window and redraws its current item's download state whenever downloads change. bind fills
 * the row and sets handlers that forward to the listener. showDeleteBtn and
 * showClipUploadingStatus are copied into each holder when it is created, so a change only reaches
 * holders created after it.
 */
package fm.app.moonbeam.ui.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.LibraryAudioSrcClickListener
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.databinding.ItemLibraryAudioSrcBinding
import fm.app.moonbeam.extensions.loadImageWithPlaceholder
import fm.app.moonbeam.extensions.setDurationText
import fm.app.moonbeam.extensions.secToMin
import fm.app.moonbeam.playerUtils.AudioUtil
import fm.app.moonbeam.playerUtils.DownloadTracker
import fm.app.moonbeam.utils.helpers.audioSrcItemDiffCallback
import me.thanel.swipeactionview.SwipeActionView
import me.thanel.swipeactionview.SwipeGestureListener

class LibraryAudioSrcItemAdapter(context: Context): ListAdapter<AudioSourceObject, LibraryAudioSrcItemAdapter.LibraryViewHolder>(audioSrcItemDiffCallback) {
    /**
     * One tracker is shared by the adapter and all of its holders.
     */
    private val downloadTracker = AudioUtil.getDownloadTracker(context)

    var showDeleteBtn = false
    var showClipUploadingStatus = false
    var listener: LibraryAudioSrcClickListener?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val binding = ItemLibraryAudioSrcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LibraryViewHolder(binding, downloadTracker, showDeleteBtn, showClipUploadingStatus)
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item, listener)
        }
    }

    override fun onViewAttachedToWindow(holder: LibraryViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Registration is paired with removal on detach, so only holders on screen react to
        // download changes.
        downloadTracker.addListener(holder)
    }

    override fun onViewDetachedFromWindow(holder: LibraryViewHolder) {
        super.onViewDetachedFromWindow(holder)
        downloadTracker.removeListener(holder)
    }

    class LibraryViewHolder(val binding: ItemLibraryAudioSrcBinding, private val downloadTracker: DownloadTracker, private val showDeleteBtn: Boolean = false, private val showClipUploading: Boolean): RecyclerView.ViewHolder(binding.root), DownloadTracker.Listener {
        /**
         * Set in bind and read by onDownloadsChanged; while it is null, updateDownloadStatus
         * returns without touching the views.
         */
        private var currentItem: AudioSourceObject? = null

        override fun onDownloadsChanged() {
            updateDownloadStatus(currentItem)
        }

        private fun updateDownloadStatus(item: AudioSourceObject?) {
            // A clip shows its episode's download state; a clip with no episode leaves the
            // download views as they were.
            val audio = if (item is Clip) item.episode else item
            if (audio == null) return

            val isDownloaded = downloadTracker.isDownloaded(audio)
            val isDownloading = downloadTracker.isDownloading(audio)
            // In delete mode the button always shows the delete icon and progress and cancel stay
            // hidden, whatever the download state.
            if (showDeleteBtn) {
                binding.btnDownload.setImageResource(R.drawable.ic_delete)
                binding.progressDownload.visibility = View.GONE
                binding.cancelDownload.visibility = View.GONE
                return
            }

            // INVISIBLE rather than GONE, so the button keeps its space while the progress view
            // shows.
            binding.btnDownload.visibility = if (isDownloading) View.INVISIBLE else View.VISIBLE
            binding.btnDownload.setImageResource(if (isDownloaded) R.drawable.ic_download_done else R.drawable.ic_download)

            if (isDownloading) {
                if (binding.progressDownload.visibility != View.VISIBLE) {
                    binding.progressDownload.visibility = View.VISIBLE
                    binding.cancelDownload.visibility = View.VISIBLE
                }
                binding.progressDownload.visibility = View.VISIBLE
                binding.cancelDownload.visibility = View.VISIBLE
                binding.progressDownload.setProgress(downloadTracker.getDownloadingProgress(audio))
            } else {
                if (binding.progressDownload.visibility == View.VISIBLE) {
                    binding.progressDownload.visibility = View.GONE
                    binding.cancelDownload.visibility = View.GONE
                }
                // When idle, both views end up INVISIBLE and keep their layout space.
                binding.progressDownload.visibility = View.INVISIBLE
                binding.cancelDownload.visibility = View.INVISIBLE
            }
        }

        fun bind(item: AudioSourceObject, listener: LibraryAudioSrcClickListener?) {
            currentItem = item
            binding.ivCover.loadImageWithPlaceholder(item.thumbnailUrl)
            binding.tvDate.text = item.pubDateString
            binding.txtTitle.text = item.itemTitle
            // A blank description hides its view.
            binding.tvDesc.visibility = if (item.itemDescription.isNotBlank()) View.VISIBLE else View.GONE
            binding.tvDesc.text = item.itemDescription
            binding.tvDuration.setDurationText(item.audioDuration)
            binding.tvDuration.visibility = View.VISIBLE
            binding.tvDetail.visibility = if (item is Episode) View.VISIBLE else View.GONE

            if (item is Episode) {
                // Playing progress is in milliseconds; truncated to whole seconds
                val progressDouble = item.playingProgress?.let { (it / 1000).toDouble() }
                var timeLeft = item.duration.toDouble()
                binding.playingProgressBar.progress = 0

                if (progressDouble != null) {
                    // Example: a playing progress of 90500 becomes 90; with a duration of 600,
                    // that gives 15 percent and 510 left.
                    val percentage = ((progressDouble / item.duration) * 100).toInt()
                    binding.playingProgressBar.progress = percentage
                    // Stays the full duration when there is no progress.
                    timeLeft = item.duration - progressDouble
                }
                // A finished episode shows the played text instead of time left; an unfinished one
                // with a positive audioDuration shows the bar and time left; otherwise both the
                // bar and the duration are hidden.
                if (item.isFinished == true) {
                    binding.playingProgressBar.visibility = View.GONE
                    binding.tvDuration.text = itemView.context.getString(R.string.played)
                } else if (item.audioDuration > 0.0) {
                    binding.playingProgressBar.visibility = View.VISIBLE
                    binding.tvDuration.text = itemView.context.getString(R.string.placeholder_episode_time_left, timeLeft.secToMin())
                } else {
                    binding.playingProgressBar.visibility = View.GONE
                    binding.tvDuration.visibility = View.GONE
                }
            }

            // The overlay and spinner appear only when the flag is on and the item is a clip whose
            // isUploaded is false; null counts as not uploading.
            val isUploadingClip = showClipUploading && item is Clip && item.isUploaded == false
            binding.overlay.visibility = if (isUploadingClip) View.VISIBLE else View.GONE
            binding.clipProgressBar.visibility = if (isUploadingClip) View.VISIBLE else View.GONE

            // Holders are reused for different items, so the download views are reset on every
            // bind.
            updateDownloadStatus(item)

            // A left swipe asks the listener to delete the item; a right swipe does nothing.
            binding.swipeView.setSwipeGestureListener(object : SwipeGestureListener {
                override fun onSwipedLeft(swipeActionView: SwipeActionView): Boolean {
                    listener?.onClickDelete(item)
                    return true
                }

                override fun onSwipedRight(swipeActionView: SwipeActionView): Boolean {
                    return true
                }
            })

            // Each handler captures this item and listener, and rebinding replaces it.
            itemView.setOnClickListener { listener?.onClickItem(item) }
            binding.btnDownload.setOnClickListener {
                // The same button deletes in delete mode and downloads otherwise, matching the
                // icon chosen in updateDownloadStatus.
                if (showDeleteBtn) {
                    listener?.onClickDelete(item)
                } else {
                    listener?.onClickDownload(item)
                }
            }
            binding.tvDetail.setOnClickListener { listener?.onClickDetail(item) }
            binding.cancelDownload.setOnClickListener { listener?.onClickCancel(item) }
        }
    }
}
