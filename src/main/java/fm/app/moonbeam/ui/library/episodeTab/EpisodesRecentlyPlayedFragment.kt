/*
 * Shows recently played episodes in a library list in the order the repository returns them,
 * without sorting and without a delete menu. onDataUpdated copies the view model's items into the
 * adapter, and the view lifecycle wires the recycler view, listeners and observers to a binding
 * that onCreateView must inflate first.
 */
package fm.app.moonbeam.ui.library.episodeTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.data.viewmodels.libraryViewModels.EpisodeViewRecentlyPlayedModel
import fm.app.moonbeam.databinding.FragmentLibraryEpisodesBinding
import fm.app.moonbeam.ui.library.BaseLibraryAudioSrcFragment

class EpisodesRecentlyPlayedFragment : BaseLibraryAudioSrcFragment() {

    companion object {

        fun newInstance(): EpisodesRecentlyPlayedFragment {
            return EpisodesRecentlyPlayedFragment()
        }
    }

    private lateinit var binding: FragmentLibraryEpisodesBinding

    override val viewModel: EpisodeViewRecentlyPlayedModel by activityViewModels()

    override fun getViewResourceId() =
        R.layout.fragment_library_episodes

    override fun getScreenName() = AnalyticsKeys.ScreenName.ALL_EPISODE_VIEW

    override fun getTitleResId(): Int? = R.string.recently_played

    override fun onDataUpdated() {
        // toList hands the adapter a new list copy instead of the repository collection itself.
        libraryAdapter.submitList(viewModel.getAllItemsFromRepository().toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLibraryEpisodesBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated and depends on the binding inflated in onCreateView.
        setRecyclerView(binding.rvEpisodes)
        setListeners(binding.screenInfo)
        setObservers(binding.screenInfo, binding.rvEpisodes)
        // Sets the text shown by the empty view when no episode has been played.
        binding.screenInfo.setEmptyViewText(getString(R.string.recently_played_episode_empty_text))
    }
}
