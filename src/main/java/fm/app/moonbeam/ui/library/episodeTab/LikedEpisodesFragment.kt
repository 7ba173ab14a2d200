/*
 * Shows the user's liked episodes in a library list and supplies the view model, layout and
 * empty-state content to the shared base fragment. Base helpers are wired in onViewCreated, and
 * each data update resubmits the repository's items to the adapter.
 */
package fm.app.moonbeam.ui.library.episodeTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.data.viewmodels.libraryViewModels.LikedEpisodeViewModel
import fm.app.moonbeam.databinding.FragmentLibraryEpisodesBinding
import fm.app.moonbeam.ui.library.BaseLibraryAudioSrcFragment

class LikedEpisodesFragment : BaseLibraryAudioSrcFragment() {

    private lateinit var binding: FragmentLibraryEpisodesBinding
    /**
     * Scoped to the activity, so this fragment shares one view model instance with its activity,
     * and it outlives the fragment's view.
     */
    override val viewModel: LikedEpisodeViewModel by activityViewModels()

    companion object {
        fun newInstance(): LikedEpisodesFragment {
            return LikedEpisodesFragment()
        }
    }

    override fun getScreenName() = AnalyticsKeys.ScreenName.LIKED_CLIP_VIEW

    override fun getTitleResId(): Int? = R.string.episodes

    override fun onDataUpdated() {
        // toList hands ListAdapter a new list instance, because resubmitting the same instance is
        // ignored and no diff runs.
        libraryAdapter.submitList(viewModel.getAllItemsFromRepository().toList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLibraryEpisodesBinding.inflate(inflater)
        // Lets data-binding expressions in the layout observe LiveData through this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These helpers take views from binding, so they only work after onCreateView has inflated
        // it.
        setRecyclerView(binding.rvEpisodes)
        setPaginate(binding.rvEpisodes)
        setListeners(binding.screenInfo)
        setObservers(binding.screenInfo, binding.rvEpisodes)

        // Set screen empty view
        binding.screenInfo.setEmptyViewImage(R.drawable.ic_empty_states_episodes)
        binding.screenInfo.setEmptyViewText(getString(R.string.saved_episode_empty_text))
        binding.screenInfo.setEmptyViewButtonText(getString(R.string.beam_me))
    }

    override fun getViewResourceId() = R.layout.fragment_library_episodes
}
