/*
 * Base for library list screens that show audio sources. It ties a list adapter, a ScreenInfo
 * widget and a Paginate helper to a view model that each subclass supplies. Row clicks become view
 * model calls, download tracker calls or navigation through the hosting activity. The setup
 * methods take their views from the caller, and setObservers uses viewLifecycleOwner, so it can
 * only run once the fragment's view exists.
 */
package fm.app.moonbeam.ui.library

import fm.app.moonbeam.R
import com.paginate.Paginate
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.callbacks.LibraryAudioSrcClickListener
import fm.app.moonbeam.callbacks.LibraryNavigationCallback
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.viewmodels.libraryViewModels.BaseLibraryAudioSrcViewModel
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.playerUtils.AudioUtil
import fm.app.moonbeam.ui.widgets.ScreenInfo
import fm.app.moonbeam.utils.MiscUtils
import androidx.recyclerview.widget.RecyclerView

abstract class BaseLibraryAudioSrcFragment: BaseFragment(), LibraryAudioSrcClickListener {
    protected abstract val viewModel: BaseLibraryAudioSrcViewModel
    protected var paginate: Paginate?= null
    /**
     * Null when the activity does not implement LibraryNavigationCallback, and then every
     * navigation request is skipped; being lazy, the cast happens on first use.
     */
    protected val navigationCallback by lazy { activity as? LibraryNavigationCallback }
    protected val libraryAdapter: LibraryAudioSrcItemAdapter by lazy { LibraryAudioSrcItemAdapter(requireContext()) }

    override fun onClickItem(item: AudioSourceObject) {
        // Passes the tapped item along with every item the repository holds, then opens the full
        // player only if the activity is a BaseActivity.
        viewModel.setPlayingList(item, viewModel.getAllItemsFromRepository())
        (activity as? BaseActivity)?.startFullPlayerActivity(true)
    }

    override fun onClickDetail(item: AudioSourceObject) {
        if (item is Episode) {
            navigationCallback?.navigateToEpisode(item)
        }
    }

    override fun onClickDownload(item: AudioSourceObject) {
        // A clip is downloaded through its episode; a clip with no episode starts nothing.
        val audio = if (item is Clip) item.episode else item
        if (audio == null) return
        AudioUtil.getDownloadTracker(requireContext()).startDownload(audio)
    }

    override fun onClickDelete(item: AudioSourceObject) {
        viewModel.removeItem(item)
    }

    override fun onClickCancel(item: AudioSourceObject) {
        AudioUtil.getDownloadTracker(requireContext()).cancelDownload(item)
    }

    abstract fun onDataUpdated()

    override fun onResume() {
        super.onResume()
        // Rows read download state only when bound, so rebinding all of them on resume picks up
        // changes made while the screen was hidden.
        libraryAdapter.notifyDataSetChanged()
    }

    open fun setObservers(screenInfo: ScreenInfo, recyclerView: RecyclerView) {
        // While loading, six skeleton rows using the item layout are shown in the recycler view.
        screenInfo.init(viewLifecycleOwner, viewModel.loadingState, recyclerView to R.layout.item_library_audio_src, MiscUtils.getShowPageSkeletonConfig(requireContext(), isContrastColorDark = false), skeletonCount = 6)
        viewModel.isDataUpdated.observe(viewLifecycleOwner, EventObserver { onDataUpdated() })
    }

    protected open fun setListeners(screenInfo: ScreenInfo) {
        screenInfo.setOnTextButtonClickListener {
            navigationCallback?.navigateToBeam()
        }
        // Rows capture the listener when bound, so rows bound before this point ignore clicks
        // until rebound.
        libraryAdapter.listener = this
    }

    protected fun setRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = libraryAdapter
        recyclerView.setHasFixedSize(true)
    }

    open fun setPaginate(recyclerView: RecyclerView) {
        // Asks the view model's callbacks for more once the list is within 2 items of its end,
        // with no loading row; if everything is already loaded, pagination is unbound at once so
        // no page requests fire.
        paginate = Paginate.with(recyclerView, viewModel.paginationCallbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(false)
            .build()
        if (viewModel.hasLoadedAllItems) { paginate?.unbind() }
    }

    /**
     * Holds no state of its own; reads and writes go straight to the view model.
     */
    var sortOption: SortOption
        get() = viewModel.sortOption
        set(value) { viewModel.sortOption = value }
}
