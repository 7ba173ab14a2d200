/*
 * Shows the user's subscribed shows in a paged list, using a view model shared with the host
 * activity. Once the view is created, it sets up listeners, then the list with pagination, then
 * observers. Each data-updated event puts the repository's current items into the adapter. Tapping
 * a podcast item or the screen-info text button goes to the activity's navigation callback.
 */
package fm.app.moonbeam.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.paginate.Paginate
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.callbacks.DashboardNavigationCallback
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.viewmodels.libraryViewModels.ShowsSubscribedViewModel
import fm.app.moonbeam.databinding.FragmentShowsBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.lifecycle.EventObserver

class ShowsFragment : BaseFragment(), ItemClickListener<LibraryItem> {

    companion object {
        fun newInstance() = ShowsFragment()
    }

    override fun getScreenName(): AnalyticsKeys.ScreenName =
        AnalyticsKeys.ScreenName.SHOWS_VIEW

    private lateinit var binding: FragmentShowsBinding
    private var paginate: Paginate? = null

    /**
     * Null when the host activity does not implement DashboardNavigationCallback, so both
     * navigation paths then do nothing.
     */
    private val navigationCallback by lazy {
        activity as? DashboardNavigationCallback
    }

    private val libraryAdapter by lazy {
        LibraryShowItemAdapter()
    }

    /**
     * ViewModels
     */
    private val viewModel by activityViewModels<ShowsSubscribedViewModel>()

    override fun getViewResourceId(): Int =
        R.layout.fragment_shows

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting the lifecycle owner lets expressions in the bound layout observe LiveData.
        binding = FragmentShowsBinding.inflate(inflater).apply {
            lifecycleOwner = this@ShowsFragment
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setViews()
        setObservers()
    }

    private fun setObservers() {

        // Links the view model's loading state to a shimmer skeleton over rvShows, built from the
        // library item layout.
        binding.screenInfo.init(
            viewLifecycleOwner,
            viewModel.loadingState,
            binding.rvShows to R.layout.item_library_audio_src,
            SkeletonConfig.default(requireContext()).apply {
                shimmerDurationInMillis = 1200L
                maskColor = 0
                shimmerColor = getCompatColor(R.color.colorWhite30Transparent)
            },
            6
        )

        viewModel.isDataUpdated.observe(viewLifecycleOwner, EventObserver {
            // toList() gives a new list instance, so submitList does not skip it as the list
            // already shown.
            libraryAdapter.submitList(viewModel.getAllItemsFromRepository().toList())
        })


    }

    private fun setListeners() {
        binding.screenInfo.setOnTextButtonClickListener {
            navigationCallback?.navigateToBeam()
        }

        // Routes adapter taps to onClickItem below.
        libraryAdapter.listener = this
    }

    private fun setViews() {
        binding.rvShows.apply {
            adapter = libraryAdapter
            setHasFixedSize(true)
        }
        // When scrolling comes within 2 items of the end, Paginate asks the view model's callbacks
        // to load more, with no loading row added.
        paginate = Paginate.with(binding.rvShows, viewModel.paginationCallbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(false)
            .build()
        // The view model outlives the view, so a recreated view may already have every item and
        // must not trigger more loads.
        if (viewModel.hasLoadedAllItems) {
            paginate?.unbind()
        }
    }

    override fun onClickItem(item: LibraryItem) {
        // Library items that are not podcasts are ignored.
        if (item is Podcast) {
            navigationCallback?.navigateToPodcast(item)
        }
    }

}
