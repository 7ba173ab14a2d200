/*
 * Shows the user's liked playlists as a paged list. After the view is created, the adapter is
 * attached to the RecyclerView, and the ScreenInfo widget is tied to the playlist view model's
 * loading state. Pagination is then set up and the first fetch starts. Each update signal from
 * either view model rebuilds the adapter list from everything the repository holds. Tapping a
 * playlist stores it in the discover repository before opening the detail screen.
 */
package fm.app.moonbeam.ui.library.likedTab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.paginate.Paginate
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.repositories.DiscoverRepository
import fm.app.moonbeam.data.viewmodels.libraryViewModels.LikedEpisodeViewModel
import fm.app.moonbeam.data.viewmodels.libraryViewModels.LikedPlaylistViewModel
import fm.app.moonbeam.databinding.FragmentLikedPlaylistBinding
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.ui.discover.PlaylistDetailActivity
import fm.app.moonbeam.ui.library.BaseLibraryAudioSrcFragment
import fm.app.moonbeam.ui.widgets.ScreenInfo
import fm.app.moonbeam.utils.MiscUtils

class LikedPlaylistFragment : BaseLibraryAudioSrcFragment(), ItemClickListener<Playlist> {

    companion object {

        fun newInstance(): LikedPlaylistFragment {
            return LikedPlaylistFragment()
        }

    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_liked_playlist
    }

    override fun getScreenName(): AnalyticsKeys.ScreenName =
        AnalyticsKeys.ScreenName.LIKED_PLAYLISTS_VIEW

    /**
     * Both view models are scoped to the activity, so this fragment shares their state with other
     * screens of that activity.
     */
    override val viewModel: LikedEpisodeViewModel by activityViewModels()
    private val likedPlaylistViewModel: LikedPlaylistViewModel by activityViewModels()
    val adapter: LikedPlaylistAdapter by lazy {
        LikedPlaylistAdapter()
    }

    private lateinit var binding: FragmentLikedPlaylistBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLikedPlaylistBinding.inflate(inflater)
        // Lets data-bound expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be attached before the observers run, because onDataUpdated submits
        // into it.
        setupViews()

        setObservers(binding.screenInfo, binding.rvLikedPlaylists)
        setListeners(binding.screenInfo)
        this.setPaginate(binding.rvLikedPlaylists)
        likedPlaylistViewModel.fetchItems()

        binding.screenInfo.setEmptyViewText(getString(R.string.saved_playlists_empty_text))
        binding.screenInfo.setEmptyViewButtonText(getString(R.string.discover_playlist))
    }

    override fun getTitleResId(): Int? =
        R.string.playlists

    override fun onDataUpdated() {
        // Rebuilds the whole list on every update, not just the new page. toList() gives the
        // adapter a new list rather than the repository's own collection.
        adapter.submitList(likedPlaylistViewModel.getAllItemsFromRepository().toList())
    }

    override fun setListeners(screenInfo: ScreenInfo) {
        screenInfo.setOnTextButtonClickListener {
            navigationCallback?.navigateToDiscover()
        }
    }

    override fun setObservers(screenInfo: ScreenInfo, recyclerView: RecyclerView) {
        screenInfo.init(
            viewLifecycleOwner,
            likedPlaylistViewModel.loadingState,
            recyclerView to R.layout.item_liked_playlist,
            MiscUtils.getShowPageSkeletonConfig(requireContext(),false),
            6
        )
        viewModel.isDataUpdated.observe(viewLifecycleOwner, EventObserver {
            onDataUpdated()
        })

        likedPlaylistViewModel.isDataUpdated.observe(viewLifecycleOwner) {
            onDataUpdated()
        }
    }

    override fun setPaginate(recyclerView: RecyclerView) {
        // Paging starts when the user scrolls within 2 items of the end. No extra loading row is
        // appended.
        paginate = Paginate.with(recyclerView, likedPlaylistViewModel.paginationCallbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(false)
            .build()

        // When the view is recreated after every page has already loaded, unbinding stops
        // pointless page requests.
        if (likedPlaylistViewModel.hasLoadedAllItems) {
            paginate?.unbind()
        }
    }

    override fun onClickItem(item: Playlist) {
        // The intent carries no extras, so the detail activity can only learn which playlist was
        // chosen through this repository call. The call must come before startActivity.
        DiscoverRepository.getInstance().setCurrentPlaylist(item)
        startActivity(Intent(requireContext(), PlaylistDetailActivity::class.java))
    }

    private fun setupViews() {
        adapter.listener = this
        binding.rvLikedPlaylists.adapter = adapter
    }
}
