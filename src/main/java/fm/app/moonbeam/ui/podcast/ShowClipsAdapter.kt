/*
 * Shows a list of clips in a RecyclerView, computing list updates with a shared diff callback. The
 * cover flag is fixed when the adapter is built and applied once in each holder's init. The color
 * scheme is read only when a holder is created, so it should be set before the first list is
 * submitted. The listener is read on every bind, so a new listener reaches a row the next time it
 * is bound.
 */
package fm.app.moonbeam.ui.podcast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.ColorScheme
import fm.app.moonbeam.databinding.ItemShowClipsBinding
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.extensions.toHourMinSec
import fm.app.moonbeam.utils.helpers.clipSrcItemDiffCallback

class ShowClipsAdapter(private val shouldShowCover: Boolean = false) :
    ListAdapter<Clip, ShowClipsAdapter.ShowClipsViewHolder>(clipSrcItemDiffCallback) {
    class ShowClipsViewHolder(val binding: ItemShowClipsBinding, colorScheme: ColorScheme?, shouldShowCover: Boolean) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The contrast color is resolved once per holder. A null scheme leaves the layout's own
         * colors.
         */
        private val contrastColor: Int? = colorScheme?.getContrastColor(binding.root.context)
        init {
            binding.ivCover.visibility = if (shouldShowCover) View.VISIBLE else View.GONE
        }
        fun bind(clip: Clip, listener: ItemClickListener<Clip>?) {
            // Uses the episode title when the clip has no title of its own.
            binding.txtTitle.text = clip.clipTitle ?: clip.episode?.title
            binding.tvDesc.text = clip.itemDescription
            binding.tvDate.text = clip.pubDateString
            binding.tvDuration.text = clip.clipDuration.toHourMinSec()
            binding.ivCover.loadImage(clip.itemImageUrl)

            // Since a holder's color never changes, no reset is needed when a recycled holder
            // skips this block.
            contrastColor?.run {
                listOf(
                    binding.txtTitle,
                    binding.tvDesc,
                    binding.tvDate,
                    binding.tvDuration
                ).forEach {
                    it.setTextColor(contrastColor)
                }
                binding.separator.setBackgroundColor(contrastColor)
            }

            // The lambda captures this clip, so a rebound row reports its new item. A null
            // listener makes the click do nothing.
            binding.root.setOnClickListener{ listener?.onClickItem(clip)}

        }
    }

    /**
     * Assigning a new scheme affects only holders created afterwards, not rows already on screen.
     */
    var colorScheme: ColorScheme? = null

    var listener: ItemClickListener<Clip>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowClipsViewHolder =
        ShowClipsViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_show_clips,
                parent,
                false
            ), colorScheme,shouldShowCover
        )

    override fun onBindViewHolder(holder: ShowClipsViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { holder.bind(it, listener) }
    }
}
