/*
 * Lists the unplayed episodes across all subscriptions in a paginated list, backed by a view model
 * scoped to the hosting activity. onViewCreated passes the recycler and info view to the base
 * class for list, pagination, listener and observer setup. onDataUpdated sends the unplayed list
 * to the adapter and fetches more while none are unplayed and more items remain. Tapping an item
 * queues that unplayed list and opens the full player.
 */
package fm.app.moonbeam.ui.library.episodeTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.viewmodels.libraryViewModels.EpisodesAllSubscribedViewModel
import fm.app.moonbeam.databinding.FragmentLibraryEpisodesBinding
import fm.app.moonbeam.ui.library.BaseLibraryAudioSrcFragment

class EpisodesAllSubscribedFragment : BaseLibraryAudioSrcFragment() {

    companion object {
        fun newInstance(): EpisodesAllSubscribedFragment {
            return EpisodesAllSubscribedFragment()
        }
    }

    override fun getScreenName(): AnalyticsKeys.ScreenName? =
        AnalyticsKeys.ScreenName.ALL_EPISODE_VIEW

    override fun getViewResourceId() = R.layout.fragment_library_episodes

    override fun getTitleResId(): Int? {
        return R.string.all
    }

    // Shared with the hosting activity
    override val viewModel: EpisodesAllSubscribedViewModel by activityViewModels()


    private lateinit var binding: FragmentLibraryEpisodesBinding

    /**
     * If no unplayed items exist yet and not everything has loaded, another fetch is requested.
     * This lets loading continue until unplayed items appear or all items are loaded.
     */
    override fun onDataUpdated() {
        val unplayedEpisodes = viewModel.getUnPlayedList()
        if (!viewModel.hasLoadedAllItems && unplayedEpisodes.isEmpty()) {
            viewModel.fetchItems()
        }
        // The adapter receives a copy, so later changes to the view model's list don't alter the
        // submitted list in place.
        libraryAdapter.submitList(unplayedEpisodes.toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLibraryEpisodesBinding.inflate(inflater)
        // Sets this fragment as the lifecycle owner, which lets LiveData bound in the layout
        // update the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecyclerView(binding.rvEpisodes)
        setPaginate(binding.rvEpisodes)
        setListeners(binding.screenInfo)
        setObservers(binding.screenInfo, binding.rvEpisodes)

        binding.screenInfo.setEmptyViewText(getString(R.string.all_episode_empty_text))
    }


    override fun onClickItem(item: AudioSourceObject) {
        // The playing queue is the whole unplayed list, with the tapped item passed alongside it.
        // The player opens only when the host is a BaseActivity.
        viewModel.setPlayingList(item, viewModel.getUnPlayedList())
        (activity as? BaseActivity)?.startFullPlayerActivity(true)
    }

}
