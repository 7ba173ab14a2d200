/*
 * Shows a podcast show's clips in a paged vertical list, lets the user change their sort order and
 * starts playback when a clip is tapped. The view model is shared with the host activity, so the
 * list, sort option, loading state and paging flag outlive this fragment's view. onCreateView
 * registers the observers, then builds the list, skeleton screen and paging. Scrolling, sorting
 * and taps hand their work to the view model or to PlayerRepository.
 */
package fm.app.moonbeam.ui.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.utils.MDUtil.isColorDark
import com.paginate.Paginate
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.callbacks.SortOptionBottomSheetClickListener
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowClipsViewModel
import fm.app.moonbeam.databinding.FragmentShowClipsBinding
import fm.app.moonbeam.extensions.showMessage
import fm.app.moonbeam.utils.MiscUtils

class ShowClipsFragment : BaseFragment(), SortOptionBottomSheetClickListener,
    ItemClickListener<Clip> {

    companion object {
        fun newInstance(): ShowClipsFragment = ShowClipsFragment()
    }

    override fun getViewResourceId(): Int = R.layout.fragment_show_clips
    /**
     * Scoped to the host activity rather than this fragment, so rebuilding the view reuses already
     * loaded clips.
     */
    private val viewModel: ShowClipsViewModel by activityViewModels()
    private val showClipsAdapter by lazy { ShowClipsAdapter() }
    private var paginate: Paginate? = null

    private lateinit var binding: FragmentShowClipsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowClipsBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setupObservers()
        setViews()

        return binding.root
    }

    private fun setViews() {
        setRecyclerView()
        setScreenInfo()
        // Paginate calls the view model's callbacks for the next page once the user scrolls within
        // 2 items of the end; no loading row is added to the list.
        paginate = Paginate.with(binding.rvClips, viewModel.paginationCallbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(false)
            .build()
        // After a view rebuild, paging is switched off straight away if every page was already
        // fetched, so reaching the end starts no further request.
        if (viewModel.hasLoadedAllItems)
            paginate?.setHasMoreDataToLoad(false)

        binding.tvSortOption.setOnClickListener { openSortOptionBottomSheet() }

        showClipsAdapter.listener = this
    }

    private fun setRecyclerView() {
        binding.rvClips.apply {
            adapter = showClipsAdapter
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun setScreenInfo() {
        // If the show has not loaded yet, the contrast-colour lookup yields null and that null
        // goes into the skeleton config.
        binding.screenInfo.init(
            viewLifecycleOwner,
            viewModel.showClipsLoadingState,
            binding.rvClips to R.layout.item_show_clips,
            MiscUtils.getShowPageSkeletonConfig(
                requireContext(),
                viewModel.podcastShow.value?.colorScheme?.getContrastColor(requireContext())
                    ?.isColorDark()
            )
        )
    }

    private fun setupObservers() {
        viewModel.showClipsList.observe(viewLifecycleOwner) {
            // Copies the observed list so the adapter gets its own instance rather than the one
            // the view model holds.
            showClipsAdapter.submitList(it.toList())
        }

        viewModel.podcastShow.observe(viewLifecycleOwner) {
            showClipsAdapter.colorScheme = it.colorScheme
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // The message is read with peekContent, whether or not another observer has already
            // handled it.
            showMessage(it.peekContent())
        }
    }

    private fun openSortOptionBottomSheet() {
        val sortOptionBottomSheet =
            SortOptionBottomSheet.newInstance(
                viewModel.sortOptionLiveData.value as SortOption,
                getString(R.string.sort_)
            )
        sortOptionBottomSheet.listener = this
        openBottomSheet(sortOptionBottomSheet)
    }


    override fun onSortOptionClicked(sortOption: SortOption) {
        viewModel.updateSortBy(sortOption)
    }

    override fun onClickItem(item: Clip) {
        val playerRepository = PlayerRepository.getInstance()
        // The whole current clip list goes to the player with the tapped clip as its source,
        // titled Clips, starting from the beginning instead of the last played position.
        playerRepository.updateCurrentData(
            isBeaming = false,
            audioSrc = item,
            list = viewModel.showClipsList.value,
            shouldSeekToLastPlayedPos = false,
            title = getString(R.string.clips)
        )
        // The state is set to playing before the clip player opens; the next line assumes the host
        // is a ShowPodcastActivity.
        playerRepository.setPlayingState(PlayingState.PLAYING)

        (activity as? BaseActivity)?.startClipPlayerActivity((activity as ShowPodcastActivity).fromSearch)
    }
}
