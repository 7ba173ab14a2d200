/*
 * Builds the home screen as a vertical list of category sections, each holding its own horizontal
 * RecyclerView. Five fixed slots, one per HomeItemType, store the latest items. Only non-empty
 * slots are shown, and that filtered list decides each position, its view type (the type's
 * ordinal) and the count. setHomeItemList replaces a slot and issues the matching notify call;
 * onCreateViewHolder then builds a section holder wired to that type's single child adapter, and
 * bind pushes the items into it. A list that starts with a HomeSkeletonItem makes the section show
 * shimmer placeholders instead of real rows.
 */
package fm.app.moonbeam.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.applySkeleton
import fm.app.moonbeam.R
import fm.app.moonbeam.callbacks.HomeItemClickListener
import fm.app.moonbeam.callbacks.HomeSeeAllListener
import fm.app.moonbeam.data.enums.HomeItemType
import fm.app.moonbeam.data.models.HomeItem
import fm.app.moonbeam.data.models.HomeSkeletonItem
import fm.app.moonbeam.databinding.ItemHomeCategoryBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.getDimen
import fm.app.moonbeam.utils.helpers.homeItemDiffCallback

class HomeCategoryAdapter(private val seeAllListener: HomeSeeAllListener, itemListener: HomeItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Slots must stay in the enum's ordinal order, because setHomeItemList indexes this list by
     * type.ordinal; each pair's first value doubles as the view type.
     */
    private val homeItemsList: MutableList<Pair<Int, List<HomeItem>>> =
        mutableListOf(
            Pair(HomeItemType.TYPE_CONTINUE_LISTENING.ordinal, emptyList()),
            Pair(HomeItemType.TYPE_NEW_EPISODE.ordinal, emptyList()),
            Pair(HomeItemType.TYPE_FROM_MOONBEAM.ordinal, emptyList()),
            Pair(HomeItemType.TYPE_RECOMMENDED.ordinal, emptyList()),
            Pair(HomeItemType.TYPE_TRENDING.ordinal, emptyList()),
        )
    /**
     * One child adapter per section type, created once and handed to every holder of that type, so
     * updates reach it directly.
     */
    private val continueListeningAdapter = RecentlyPlayedAdapter(itemListener)
    private val newEpisodeAdapter = NewEpisodeAdapter(itemListener)
    private val moonbeamPlaylistAdapter = MoonbeamPlaylistAdapter(itemListener)
    private val recommendedAdapter = RecommendedEpisodeAdapter(itemListener)
    private val trendingAdapter = TrendingEpisodesAdapter(itemListener)

    /**
     * Recomputed on every call. For example, with only CONTINUE_LISTENING and RECOMMENDED filled,
     * this holds two entries and RECOMMENDED sits at position 1.
     */
    private fun getAvailAbleHomeItemList() = homeItemsList.filter { it.second.isNotEmpty() }

    override fun getItemCount() = getAvailAbleHomeItemList().size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemType = HomeItemType.getItemType(viewType)
        val itemAdapter: HomeItemAdapter =
            when (itemType) {
                HomeItemType.TYPE_CONTINUE_LISTENING -> {
                    continueListeningAdapter
                }

                HomeItemType.TYPE_NEW_EPISODE -> {
                    newEpisodeAdapter
                }

                HomeItemType.TYPE_FROM_MOONBEAM -> {
                    moonbeamPlaylistAdapter
                }

                HomeItemType.TYPE_RECOMMENDED -> {
                    recommendedAdapter
                }

                HomeItemType.TYPE_TRENDING -> {
                    trendingAdapter
                }
            }
        return HomeCategoryViewHolder(
            ItemHomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemType,
            itemAdapter,
            seeAllListener,
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // getOrNull guards a position outside the filtered list; in that case the holder receives
        // null and submits null to its child adapter.
        if (holder is HomeCategoryViewHolder) holder.bind(getAvailAbleHomeItemList().getOrNull(position)?.second)
    }

    override fun getItemViewType(position: Int): Int = getAvailAbleHomeItemList()[position].first

    fun setHomeItemList(
        list: List<HomeItem>,
        type: HomeItemType,
    ) {
        // Captured before the slot is replaced, to tell a refresh of a visible section from its
        // first appearance. Continuing the example, filling NEW_EPISODE (slot 1) for the first
        // time gives filtered position 1 and notifyItemInserted(1), which pushes RECOMMENDED to
        // position 2.
        val wasShown = homeItemsList[type.ordinal].second.isNotEmpty()
        homeItemsList[type.ordinal] = Pair(type.ordinal, list)
        // A non-empty list is notified at its filtered position: as a change with a Unit payload
        // when the section was shown, else as an insert, since the count has grown.
        return if (list.isNotEmpty()) {
            val itemPosition =
                getAvailAbleHomeItemList().indexOfFirst {
                    it.first == type.ordinal
                }

            if (wasShown) notifyItemChanged(itemPosition, Unit) else notifyItemInserted(itemPosition)
        } else {
            // An empty list may remove a shown section or change nothing, so the whole list is
            // rebound instead of tracking the removed position.
            notifyDataSetChanged()
        }
    }

    fun updateRecentlyPlayed() {
        // Rebinds every row of the continue-listening section without changing its list.
        continueListeningAdapter.notifyDataSetChanged()
    }

    class HomeCategoryViewHolder(
        private val binding: ItemHomeCategoryBinding,
        private val homeCategoryType: HomeItemType,
        private val itemAdapter: HomeItemAdapter,
        seeAllListener: HomeSeeAllListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned in init by whichever branch matches the type; bind toggles it between
         * placeholders and real rows.
         */
        private var skeletonView: Skeleton? = null

        init {
            binding.rvHomeItems.adapter = itemAdapter
            binding.tvSeeAll.setOnClickListener {
                seeAllListener.onClickItem(homeCategoryType)
            }
            when (homeCategoryType) {
                HomeItemType.TYPE_RECOMMENDED,
                HomeItemType.TYPE_CONTINUE_LISTENING,
                -> {
                    // Makes the inner list settle on one item per fling, in the style of a pager.
                    PagerSnapHelper().attachToRecyclerView(binding.rvHomeItems)
                    binding.rvHomeItems.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // Height 0 with ratio H,4:3 lets ConstraintLayout derive the height from
                        // the width: a list 400 px wide becomes 300 px tall.
                        height = 0
                        dimensionRatio = "H,4:3"
                    }
                    setSkeletonView(
                        binding.root.context,
                        Pair(binding.rvHomeItems, R.layout.item_home_recommended_skeleon),
                        1,
                    )
                }

                HomeItemType.TYPE_NEW_EPISODE,
                HomeItemType.TYPE_TRENDING,
                -> {
                    binding.rvHomeItems.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Clears any ratio so the list sizes to its content.
                        dimensionRatio = null
                    }
                    setSkeletonView(
                        binding.root.context,
                        Pair(binding.rvHomeItems, R.layout.item_home_new_episode),
                        2,
                    )
                }

                HomeItemType.TYPE_FROM_MOONBEAM -> {
                    // Three rows laid out in a grid that scrolls horizontally.
                    val layoutManager =
                        GridLayoutManager(
                            binding.root.context,
                            3,
                            GridLayoutManager.HORIZONTAL,
                            false,
                        )
                    binding.rvHomeItems.layoutManager = layoutManager
                    binding.rvHomeItems.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        dimensionRatio = null
                    }
                    setSkeletonView(
                        binding.root.context,
                        Pair(binding.rvHomeItems, R.layout.item_home_moonbeam_playlist),
                        3,
                    )
                }
            }
        }

        fun bind(list: List<HomeItem>?) {
            binding.tvCategoryName.setText(homeCategoryType.headingRes)
            // ListAdapter diffs the new list against the previous one with homeItemDiffCallback on
            // a background thread.
            itemAdapter.submitList(list)
            // Only the first item is checked. A list starting with a HomeSkeletonItem shows
            // placeholders; anything else, including null or empty, restores the real rows if
            // placeholders are showing.
            if (list?.getOrNull(0) is HomeSkeletonItem) {
                skeletonView?.showSkeleton()
            } else {
                if (skeletonView?.isSkeleton() == true) {
                    skeletonView?.showOriginal()
                }
            }
        }

        private fun setSkeletonView(
            context: Context,
            target: Pair<
                RecyclerView,
                Int,
            >,
            skeletonCount: Int,
        ) {
            val (rv, layout) = target
            val config =
                SkeletonConfig.default(context).apply {
                    maskCornerRadius = context.getDimen(R.dimen.dimen_8).toFloat()
                    shimmerDurationInMillis = 1200
                    maskColor = context.getCompatColor(R.color.colorSkeletonMaskColor)
                    shimmerColor = context.getCompatColor(R.color.colorSkeletonShimmerColor)
                }
            // applySkeleton draws skeletonCount copies of the given layout as masked placeholders
            // over the list, for example three for the grid section.
            skeletonView =
                rv.applySkeleton(layout, skeletonCount, config)
        }
    }

    /**
     * Base type that every child adapter must extend so holders can submit lists to it. It fixes
     * the item type to HomeItem and the diffing to homeItemDiffCallback, and keeps the click
     * listener for subclasses.
     */
    abstract class HomeItemAdapter(val listener: HomeItemClickListener) :
        ListAdapter<HomeItem, RecyclerView.ViewHolder>(
            homeItemDiffCallback,
        )
}
