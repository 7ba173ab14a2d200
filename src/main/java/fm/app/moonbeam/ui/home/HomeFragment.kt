/*
 * Shows the home screen as a list of sections (continue listening, new episodes, playlists,
 * recommended, trending), each fed from a view model shared with the host activity. onCreateView
 * wires the adapter, registers one observer per section and then asks the view model to fetch.
 * Each observer passes a copy of the section's list to the adapter, or a single skeleton item
 * while that section loads with nothing cached. Taps come back through the two listener interfaces
 * and are turned into navigation calls on the host activity, followed by an analytics call.
 */
package fm.app.moonbeam.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.callbacks.DashboardNavigationCallback
import fm.app.moonbeam.callbacks.HomeItemClickListener
import fm.app.moonbeam.callbacks.HomeSeeAllListener
import fm.app.moonbeam.data.enums.HomeItemType
import fm.app.moonbeam.data.enums.LibraryUpdateState
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.HomeItem
import fm.app.moonbeam.data.models.HomeSkeletonItem
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.viewmodels.HomeViewModel
import fm.app.moonbeam.databinding.FragmentHomeBinding
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.ui.library.episodeTab.EpisodesAllSubscribedFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesRecentlyPlayedFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesRecommendedFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesTrendingFragment

class HomeFragment : BaseFragment(), HomeSeeAllListener, HomeItemClickListener {

    /**
     * Resolved once, on first use. It is null when the host activity does not implement
     * DashboardNavigationCallback, and then every navigation call below does nothing.
     */
    private val navigationCallback by lazy { activity as? DashboardNavigationCallback }
    private lateinit var binding: FragmentHomeBinding
    /**
     * Scoped to the activity, so this state is kept across recreation of the fragment and is
     * shared with anything else in the same activity that uses HomeViewModel.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * The fragment is passed twice because it implements both the see-all listener and the item
     * click listener.
     */
    private val homeAdapter by lazy { HomeCategoryAdapter(this, this) }

    override fun getViewResourceId() = R.layout.fragment_home

    override fun getScreenName() = AnalyticsKeys.ScreenName.HOME_VIEW

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater).also {
            // Lets data-binding expressions in the layout follow this fragment's lifecycle.
            it.lifecycleOwner = this@HomeFragment
        }

        // Order matters: the binding must exist before setViews uses it, and the observers are
        // registered before the fetch starts so its state changes are seen.
        setViews()
        setObservers()
        viewModel.fetchDataOfRequired()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after coming back from the full player, so the
        // continue-listening row is refreshed even when no new event arrives.
        homeAdapter.updateRecentlyPlayed()
    }

    private fun setObservers() {
        // While a section is loading and has no data yet, a skeleton placeholder is shown
        viewModel.apply {
            isRecentlyPlayedUpdated.observe(viewLifecycleOwner, EventObserver {
                // toList() hands the adapter a new list, so later changes to the view model's list
                // do not alter what the adapter holds.
                homeAdapter.setHomeItemList(recentlyPlayedList.toList(), HomeItemType.TYPE_CONTINUE_LISTENING)
            })

            // Example: LOADING_DATA with an empty list shows one skeleton. LOADING_DATA with
            // cached items shows the cached items. Any other state shows the list as it is, even
            // when it is empty.
            podcastWithNewEpisodeUpdateState.observe(viewLifecycleOwner) { state ->
                if (state == LibraryUpdateState.LOADING_DATA && podcastWithNewEpisode.isEmpty()) {
                    homeAdapter.setHomeItemList(listOf(HomeSkeletonItem()), HomeItemType.TYPE_NEW_EPISODE)
                } else {
                    homeAdapter.setHomeItemList(podcastWithNewEpisode.toList(), HomeItemType.TYPE_NEW_EPISODE)
                }
            }

            moonbeamPlaylistUpdateState.observe(viewLifecycleOwner) { state ->
                if (state == LibraryUpdateState.LOADING_DATA && moonbeamPlaylists.isEmpty()) {
                    homeAdapter.setHomeItemList(listOf(HomeSkeletonItem()), HomeItemType.TYPE_FROM_MOONBEAM)
                } else {
                    homeAdapter.setHomeItemList(moonbeamPlaylists.toList(), HomeItemType.TYPE_FROM_MOONBEAM)
                }
            }

            recommendedEpisodeUpdateState.observe(viewLifecycleOwner) { state ->
                if (state == LibraryUpdateState.LOADING_DATA && recommendedEpisodes.isEmpty()) {
                    homeAdapter.setHomeItemList(listOf(HomeSkeletonItem()), HomeItemType.TYPE_RECOMMENDED)
                } else {
                    homeAdapter.setHomeItemList(recommendedEpisodes.toList(), HomeItemType.TYPE_RECOMMENDED)
                }
            }

            trendingEpisodeUpdateState.observe(viewLifecycleOwner) { state ->
                if (state == LibraryUpdateState.LOADING_DATA && trendingEpisodes.isEmpty()) {
                    homeAdapter.setHomeItemList(listOf(HomeSkeletonItem()), HomeItemType.TYPE_TRENDING)
                } else {
                    homeAdapter.setHomeItemList(trendingEpisodes.toList(), HomeItemType.TYPE_TRENDING)
                }
            }
        }
    }

    private fun setViews() {
        binding.rvHomeCategory.adapter = homeAdapter
        binding.btnSearch.setOnClickListener { navigationCallback?.navigateToSearch() }
    }

    /**
     * A see-all tap on a section. Unmatched types navigate nowhere, but the event is still logged.
     */
    override fun onClickItem(type: HomeItemType) {
        when(type) {
            HomeItemType.TYPE_CONTINUE_LISTENING -> navigationCallback?.navigateToLibraryContainer(EpisodesRecentlyPlayedFragment::class.java.name)
            HomeItemType.TYPE_NEW_EPISODE -> navigationCallback?.navigateToLibraryContainer(EpisodesAllSubscribedFragment::class.java.name)
            HomeItemType.TYPE_FROM_MOONBEAM -> navigationCallback?.navigateToDiscover()
            HomeItemType.TYPE_RECOMMENDED -> navigationCallback?.navigateToLibraryContainer(EpisodesRecommendedFragment::class.java.name)
            HomeItemType.TYPE_TRENDING -> navigationCallback?.navigateToLibraryContainer(EpisodesTrendingFragment::class.java.name)
            else -> { }
        }

        viewModel.logSeeAllEvent(type)
    }

    override fun onClickItem(item: HomeItem, type: HomeItemType) {
        if (item is Episode) {
            // Sections without a list here, such as new episodes, pass null, so the tapped episode
            // is set to play without a section queue.
            val sectionEpisodes = when(type) {
                HomeItemType.TYPE_CONTINUE_LISTENING -> viewModel.recentlyPlayedList
                HomeItemType.TYPE_RECOMMENDED -> viewModel.recommendedEpisodes
                HomeItemType.TYPE_TRENDING -> viewModel.trendingEpisodes
                else -> null
            }

            // The playing list is set before the full player starts.
            viewModel.setPlayingList(item, sectionEpisodes)
            (activity as? BaseActivity)?.startFullPlayerActivity()
        } else if (item is Podcast) {
            navigationCallback?.navigateToPodcast(item)
        } else if (item is Playlist) {
            // navigateToPlaylistDetail takes no argument, so the playlist is stored on the shared
            // view model before navigating.
            viewModel.setPlaylist(item)
            navigationCallback?.navigateToPlaylistDetail()
        }

        // Logged for every tap, including items that match none of the branches above.
        viewModel.logHomeItemClickEvent(item.homeItemId, item.homeItemId, type)
    }

    override fun onClickMarkAsRead(item: Episode) {
        // Removes the episode from the recently played list held by the view model.
        viewModel.removeRecentlyPlayedItem(item)
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
