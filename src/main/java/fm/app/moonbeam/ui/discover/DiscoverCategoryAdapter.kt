/*
 * Shows a vertical list of discover categories in which the first row uses a featured layout and
 * every later row uses a normal layout. Each row holds a horizontal, page-snapping list of
 * playlists. The outer adapter picks a view type by position and inflates the matching
 * data-binding layout. It hands its click listener to each new holder, which passes it once to
 * that holder's nested playlist adapter, and binding a row submits the category's playlists to
 * that nested adapter. The featured row also follows the snapped page and recolors its indicator
 * dots against the current playlist's color scheme.
 */
package fm.app.moonbeam.ui.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.afollestad.materialdialogs.utils.MDUtil.isColorDark
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.DiscoverCategory
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.databinding.ItemDiscoverFeaturedBinding
import fm.app.moonbeam.databinding.ItemDiscoverNormalBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.ui.widgets.OnSnapPositionChangeListener
import fm.app.moonbeam.ui.widgets.SnapOnScrollListener
import fm.app.moonbeam.utils.helpers.discoverCategoryItemDiffCallback

class DiscoverCategoryAdapter : ListAdapter<DiscoverCategory, ViewHolder>(
    discoverCategoryItemDiffCallback
) {
    /**
     * Read only when a holder is created, so it must be set before rows are first laid out;
     * holders created earlier keep the value they were given.
     */
    var listener: ItemClickListener<Playlist>? = null

    enum class DiscoverItemType {
        TYPE_FEATURED_CATEGORY,
        TYPE_NORMAL_CATEGORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is an ordinal from getItemViewType, and any value other than the featured
        // ordinal gets the normal layout.
        return if (viewType == DiscoverItemType.TYPE_FEATURED_CATEGORY.ordinal) {
            val binding: ItemDiscoverFeaturedBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_discover_featured,
                parent,
                false
            )

            DiscoverFeaturedItemViewHolder(binding, listener)
        } else {
            val binding: ItemDiscoverNormalBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_discover_normal,
                parent,
                false
            )

            DiscoverNormalItemViewHolder(binding, listener)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            // The holder's class, not the position, decides which bind runs, so it always matches
            // the layout inflated in onCreateViewHolder.
            when (holder) {
                is DiscoverFeaturedItemViewHolder -> holder.bind(it)
                is DiscoverNormalItemViewHolder -> holder.bind(it)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first row is featured: for three categories the types are featured, normal,
        // normal.
        return when (position) {
            0 -> DiscoverItemType.TYPE_FEATURED_CATEGORY.ordinal
            else -> DiscoverItemType.TYPE_NORMAL_CATEGORY.ordinal
        }
    }

    class DiscoverNormalItemViewHolder(
        val binding: ItemDiscoverNormalBinding,
        listener: ItemClickListener<Playlist>?
    ) : ViewHolder(binding.root) {

        private val playlistAdapter: PlaylistNormalAdapter by lazy {
            PlaylistNormalAdapter()
        }

        /**
         * The listener is set here rather than in bind, so a recycled holder keeps it for
         * whichever category it shows next.
         */
        init {
            playlistAdapter.listener = listener
            // The snap helper makes a scroll settle on one playlist page at a time.
            PagerSnapHelper().attachToRecyclerView(binding.rvPlaylist)
            binding.rvPlaylist.adapter = playlistAdapter
        }

        fun bind(item: DiscoverCategory) {
            binding.tvCategoryName.text = item.name
            playlistAdapter.submitList(item.playlist)
        }
    }

    class DiscoverFeaturedItemViewHolder(
        val binding: ItemDiscoverFeaturedBinding,
        listener: ItemClickListener<Playlist>?
    ) :
        ViewHolder(binding.root) {

        private val playlistAdapter: PlaylistFeaturedAdapter by lazy {
            PlaylistFeaturedAdapter()
        }

        private var snapListener: SnapOnScrollListener

        init {
            playlistAdapter.listener = listener
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.rvPlaylist)
            binding.rvPlaylist.adapter = playlistAdapter

            // The indicator gets the same snap helper as the list, so its selected dot follows the
            // page the list settles on.
            binding.playlistIndicator.attachToRecyclerView(binding.rvPlaylist, snapHelper)

            snapListener = SnapOnScrollListener(snapHelper, object :
                OnSnapPositionChangeListener {
                // The position is an index into the nested adapter's current list; getOrNull skips
                // the recolor when that index is past the end.
                override fun onSnapPositionChange(position: Int) {
                    playlistAdapter.currentList.getOrNull(position)?.let { playlist ->
                        updateIndicatorColor(
                            playlist.colorScheme?.getContrastColor(binding.root.context)
                        )
                    }
                }
            })

            binding.rvPlaylist.addOnScrollListener(snapListener)
        }

        /**
         * A contrast color that counts as dark gives dark dots, and a light or null one gives
         * white dots; for null, the safe call yields null, which is not true, so the else branch
         * runs.
         */
        fun updateIndicatorColor(contrastColor: Int?) {
            val context = binding.root.context
            when {
                contrastColor?.isColorDark() == true -> {
                    binding.playlistIndicator.dotColor =
                        context.getCompatColor(R.color.colorBlack20Transparent)
                    binding.playlistIndicator.selectedDotColor =
                        context.getCompatColor(R.color.black)
                }
                else -> {
                    binding.playlistIndicator.dotColor =
                        context.getCompatColor(R.color.colorWhite30Transparent)
                    binding.playlistIndicator.selectedDotColor =
                        context.getCompatColor(R.color.white)
                }
            }
        }

        /**
         * Unlike the normal row, the featured row sets no category name and only replaces the
         * playlists.
         */
        fun bind(item: DiscoverCategory) {
            playlistAdapter.submitList(item.playlist)
        }

    }

}
