/*
 * Shows search results as one list in which heading rows and result rows are mixed.
 * getItemViewType gives SearchResultListTitle entries the title code and every other item the
 * result code, onCreateViewHolder inflates the matching layout, and onBindViewHolder picks the
 * bind call by holder class. Result rows fill their text fields one way for podcasts and another
 * way for episodes, and send taps to the adapter's listener. List diffing is done by
 * libraryItemDiffCallback.
 */
package fm.app.moonbeam.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.SearchResultListTitle
import fm.app.moonbeam.databinding.ItemSearchResultBinding
import fm.app.moonbeam.databinding.ItemSearchTitleBinding
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.extensions.setDurationText
import fm.app.moonbeam.utils.helpers.libraryItemDiffCallback

class SearchResultAdapter : ListAdapter<LibraryItem, RecyclerView.ViewHolder>(libraryItemDiffCallback) {

    var queryText: String? = null
    /**
     * Each row reads this at bind time, so a listener set later only reaches rows bound after that
     * change; while it is null, taps do nothing.
     */
    var listener: ItemClickListener<LibraryItem>? = null

    /**
     * These two codes must differ, because getItemViewType returns them and onCreateViewHolder
     * switches on them.
     */
    private var viewTypeItem = 0
    private val viewTypeTitle = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any code other than viewTypeTitle falls through to the result layout.
        return when (viewType) {
            viewTypeTitle -> {
                val binding = ItemSearchTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SearchResultTitleViewHolder(binding)
            }

            else -> {
                val binding = ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SearchResultViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class decides which bind runs, and a title holder reads only itemTitle.
        getItem(position)?.let { item ->
            when (holder) {
                is SearchResultTitleViewHolder -> {
                    holder.bind(item)
                }
            }

            when (holder) {
                is SearchResultViewHolder -> {
                    holder.bind(item, listener)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For a list of [title, podcast, episode] this returns 1, 0, 0.
        return when (getItem(position)) {
            is SearchResultListTitle -> viewTypeTitle
            else -> viewTypeItem
        }
    }

    class SearchResultViewHolder(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LibraryItem, listener: ItemClickListener<LibraryItem>?) {

            binding.txtTitle.text = item.itemTitle

            // Rows are recycled, so each branch sets subtitle visibility itself; otherwise a
            // podcast row reused from an episode row would keep the episode subtitle. An item that
            // is neither type gets only its title, cover and click handler.
            when (item) {

                is Podcast -> {
                    binding.apply {
                        txtSubtitle.visibility = View.GONE
                        txtGenre.text = item.itemGenre
                        // For example, totalEpisodes 12 shows "12 Episodes".
                        txtEpisodeCount.text = "${item.totalEpisodes} Episodes"
                    }
                }

                is Episode -> {
                    binding.apply {
                        txtSubtitle.visibility = View.VISIBLE
                        txtSubtitle.text = item.itemPodcastTitle
                        // For episodes the genre view holds the publication date and the
                        // episode-count view holds the duration.
                        txtGenre.text = item.pubDateString
                        txtEpisodeCount.setDurationText(item.audioDuration)
                    }
                }
            }

            binding.ivCover.loadImage(item.itemImageUrl)

            // The lambda keeps the listener value passed to this bind call.
            itemView.setOnClickListener { listener?.onClickItem(item) }

        }
    }

    class SearchResultTitleViewHolder(val binding: ItemSearchTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LibraryItem) {
            binding.txtLabel.text = item.itemTitle
        }
    }
}
