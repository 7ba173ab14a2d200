package fm.app.moonbeam.ui.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.afollestad.materialdialogs.utils.MDUtil
import com.paginate.Paginate
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.callbacks.ShowEpisodeClickListener
import fm.app.moonbeam.callbacks.SortOptionBottomSheetClickListener
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowEpisodesViewModel
import fm.app.moonbeam.databinding.FragmentShowEpisodesBinding
import fm.app.moonbeam.extensions.showMessage
import fm.app.moonbeam.extensions.startActivity
import fm.app.moonbeam.playerUtils.AudioUtil
import fm.app.moonbeam.utils.Constants
import fm.app.moonbeam.utils.MiscUtils
import kotlin.collections.mapOf

/**
 * Episode list of a show. It is attached to ShowPodcastActivity, whose ViewModel it shares, and it
 * handles sorting, pagination, playback, detail and download actions.
 */
class ShowEpisodesFragment : BaseFragment(), SortOptionBottomSheetClickListener, ShowEpisodeClickListener {
    companion object {
        fun newInstance() = ShowEpisodesFragment()
    }

    // Binding Object
    private lateinit var binding: FragmentShowEpisodesBinding

    // ViewModel Object
    private val viewModel by activityViewModels<ShowEpisodesViewModel>()

    override fun getViewResourceId(): Int {
        return R.layout.fragment_show_episodes
    }

    //Pagination Object
    private var paginate: Paginate? = null

    // Adapter for List of Episodes
    private val showEpisodesAdapter: ShowEpisodeAdapter by lazy { ShowEpisodeAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding Setup
        binding = FragmentShowEpisodesBinding.inflate(inflater)
        binding.viewModel = viewModel
        // The fragment, not viewLifecycleOwner, is the binding's lifecycle owner, so the binding
        // can keep observing after the view is destroyed until the fragment itself goes.
        binding.lifecycleOwner = this

        // The views come before the observers, so the adapter and screen info exist when LiveData
        // delivers its current values.
        setViews()
        setListeners()
        setupObservers()

        return binding.root
    }

    /**
     * Setup views for recyclerview and paginate
     */
    private fun setViews() {
        binding.rvEpisodes.adapter = showEpisodesAdapter
        // Fixed size lets the RecyclerView skip a layout pass of its own when adapter contents
        // change.
        binding.rvEpisodes.setHasFixedSize(true)

        setScreenInfo()

        /* Paginate Settings
        uses the pagination callbacks of ShowEpisodesViewModel
         */
        paginate = Paginate.with(
                binding.rvEpisodes, viewModel.paginationCallbacks)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(false)
                .build()
        // if all episodes are loaded, no need to have scroll listener
        if (viewModel.hasLoadedAllItems) {
            // Paginate is rebuilt with each new view, but the ViewModel is activity-scoped and
            // outlives it, so a fully loaded list must switch the scroll trigger off again here.
            paginate?.setHasMoreDataToLoad(false)
        }
    }

    /**
     * initializing screen info
     */
    private fun setScreenInfo() {
        // retrieving show info by getting the podcast object from ShowEpisodesViewModel
        val showPodcast = viewModel.podcastShow.value
        val contrastColor =
                showPodcast?.colorScheme?.getContrastColor(requireContext())
        // When the show or its color scheme is not loaded yet, the contrast color is null and the
        // skeleton config gets null in place of a dark/light flag.
        binding.screenInfo.init(viewLifecycleOwner, viewModel.episodeLoadingState as LiveData<LoadingState>,
                Pair(binding.rvEpisodes, R.layout.item_show_episode),
                MiscUtils.getShowPageSkeletonConfig(requireContext(), contrastColor?.let { with(MDUtil) { it.isColorDark() } }))
    }

    /**
     * Setting onClickListeners
     */
    private fun setListeners() {
        binding.tvSortOption.setOnClickListener {
            openSortOptionBottomSheet()
        }
        showEpisodesAdapter.listener = this
    }

    /**
     * observers for observing episodes list and error messages
     */
    private fun setupObservers() {
        // observing livedata for getting the show being observed
        viewModel.podcastShow.observe(viewLifecycleOwner) {
            showEpisodesAdapter.colorScheme = it?.colorScheme
        }
        // submitting the episode list to the adapter
        viewModel.episodesList.observe(viewLifecycleOwner) {
            // A copy is submitted because ListAdapter skips diffing when it is given the same list
            // instance, so changes made in place to the ViewModel's list would not show.
            showEpisodesAdapter.submitList(it?.toList())
        }
        // error message observer
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // peekContent reads the message without marking it handled, so the same error is shown
            // again whenever the observer re-attaches, as after a rotation.
            showMessage(it.peekContent())
        }
    }

    /**
     * open sort option bottom sheet
     */
    private fun openSortOptionBottomSheet() {
        // This cast throws if the sort option LiveData has no value yet.
        val bottomSheet = SortOptionBottomSheet.newInstance(
                viewModel.sortOptionLiveData.value as SortOption,
                getString(R.string.sort_))
        bottomSheet.listener = this
        openBottomSheet(bottomSheet)
    }

    /**
     * Sort Option OnClickListener from Sort Option Bottom Sheet
     */
    override fun onSortOptionClicked(sortOption: SortOption) {
        viewModel.updateSortBy(sortOption)
    }

    /**
     * ShowEpisodeClickListener for playing episode by clicking on item
     */
    override fun onClickItem(item: Episode) {
        PlayerRepository.getInstance().apply {
            // The whole current episode list goes to the player along with the tapped item, before
            // the state is set to PLAYING, so the queue is in place when playback starts.
            updateCurrentData(false, item, viewModel.episodesList.value)
            setPlayingState(PlayingState.PLAYING)
        }

        (activity as? BaseActivity)?.startFullPlayerActivity(false, (activity as ShowPodcastActivity).fromSearch, false)

    }

    /**
     * ShowEpisodeClickListener for opening Episode Detail Activity by clicking on item
     */
    override fun onClickDetail(item: Episode) {
        viewModel.sendEpisodeDetailEvent(item)
        activity?.startActivity(ShowEpisodeDetailActivity::class.java, mapOf(Constants.EPISODE to item))
    }

    /**
     * ShowEpisodeClickListener for downloading episode by clicking on item
     */
    override fun onClickDownload(item: Episode) {
        AudioUtil.getDownloadTracker(requireContext()).startDownload(item)
    }
}
