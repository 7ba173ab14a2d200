/*
 * Shows the trending-episodes list in the library, using the same layout and base-class wiring as
 * the recommended tab but a different view model, title and screen name. The binding created in
 * onCreateView feeds the recycler view and info area to the base class in onViewCreated. Data
 * updates resubmit the repository's items, and a tap starts playback from the tapped episode.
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
import fm.app.moonbeam.data.viewmodels.libraryViewModels.EpisodesTrendingViewModel
import fm.app.moonbeam.databinding.FragmentLibraryEpisodesBinding
import fm.app.moonbeam.ui.library.BaseLibraryAudioSrcFragment

class EpisodesTrendingFragment : BaseLibraryAudioSrcFragment() {

    private lateinit var binding: FragmentLibraryEpisodesBinding

    /**
     * Activity-scoped, so the instance outlives this fragment's view and is shared within the
     * activity.
     */
    override val viewModel by activityViewModels<EpisodesTrendingViewModel>()

    companion object {
        fun newInstance(): EpisodesTrendingFragment {
            return EpisodesTrendingFragment()
        }
    }

    override fun getTitleResId(): Int? {
        return R.string.trending
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_library_episodes
    }

    override fun getScreenName(): AnalyticsKeys.ScreenName {
        return AnalyticsKeys.ScreenName.TRENDING_VIEW
    }

    override fun onDataUpdated() {
        // Copies the items with toList() so the adapter gets its own list.
        libraryAdapter.submitList(viewModel.getAllItemsFromRepository().toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentLibraryEpisodesBinding.inflate(inflater)
        // Ties the layout's data bindings to this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding; the lateinit field throws if read before
        // that.
        setRecyclerView(binding.rvEpisodes)
        setPaginate(binding.rvEpisodes)
        setListeners(binding.screenInfo)
        setObservers(binding.screenInfo, binding.rvEpisodes)
    }

    override fun onClickItem(item: AudioSourceObject) {
        // The whole repository list becomes the playing list, with the tapped item passed
        // alongside it.
        viewModel.setPlayingList(item, viewModel.getAllItemsFromRepository())
        (activity as? BaseActivity)?.startFullPlayerActivity(true)
    }

}
