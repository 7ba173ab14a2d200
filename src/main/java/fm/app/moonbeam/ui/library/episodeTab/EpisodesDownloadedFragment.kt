/*
 * Shows the downloaded episodes in a library list, newest download first, and passes delete
 * actions from a menu bottom sheet to the download tracker. Each time onDataUpdated runs, it reads
 * the view model's repository items, turns the bottom sheet's delete options on or off depending
 * on whether any exist, and submits a sorted copy to the adapter. onCreateView must inflate the
 * binding before onViewCreated wires the recycler view, listeners and observers to it. The delete
 * handlers only call the tracker and never touch the adapter list here.
 */
package fm.app.moonbeam.ui.library.episodeTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.callbacks.EpisodeDownloadedMenuListener
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.viewmodels.libraryViewModels.EpisodeDownloadedViewModel
import fm.app.moonbeam.databinding.FragmentLibraryEpisodesBinding
import fm.app.moonbeam.playerUtils.AudioUtil
import fm.app.moonbeam.ui.library.BaseLibraryAudioSrcFragment

class EpisodesDownloadedFragment : BaseLibraryAudioSrcFragment(),
    EpisodeDownloadedMenuListener {

    companion object {

        fun newInstance(): EpisodesDownloadedFragment {
            return EpisodesDownloadedFragment()
        }

    }

    private lateinit var binding: FragmentLibraryEpisodesBinding

    override val viewModel: EpisodeDownloadedViewModel by activityViewModels()

    override fun getViewResourceId() =
        R.layout.fragment_library_episodes

    override fun getScreenName() = AnalyticsKeys.ScreenName.DOWNLOADED_EPISODE_VIEW

    override fun getTitleResId(): Int? = R.string.downloaded

    /**
     * Always false on this screen, because the backing field below is never assigned anything
     * else.
     */
    override fun getShouldShowNoInternetDialog(): Boolean {
            return _shouldShowNoInternetDialog
        }
    private var _shouldShowNoInternetDialog: Boolean = false

    /**
     * Built once when the fragment is constructed, with this fragment as its listener, so every
     * open reuses the same sheet whose delete-option flag onDataUpdated keeps current.
     */
    private val bottomSheet: EpisodeDownloadedMenuBottomSheet =
        EpisodeDownloadedMenuBottomSheet.newInstance(this)

    fun showDownloadOptionsBottomSheet() {
        openBottomSheet(bottomSheet)
    }

    /**
     * With no items the sheet's delete options are hidden; otherwise sortedByDescending builds a
     * new list, so downloads dated 3 and 5 are shown as 5 then 3.
     */
    override fun onDataUpdated() {
        val items = viewModel.getAllItemsFromRepository()
        bottomSheet.setShouldShowDeleteOptions(items.isNotEmpty())
        libraryAdapter.submitList(items.sortedByDescending { it.itemDownloadDate })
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
        // Only this screen enables the adapter's delete button; the recently played screen leaves
        // it unset.
        libraryAdapter.showDeleteBtn = true
        setRecyclerView(binding.rvEpisodes)
        setListeners(binding.screenInfo)
        setObservers(binding.screenInfo, binding.rvEpisodes)
        binding.screenInfo.setEmptyViewText(getString(R.string.downloaded_episode_empty_text))
    }

    //region EPISODE DOWNLOAD MENU LISTENER
    override fun onClickDelete(item: AudioSourceObject) {
        // Removes the download through the tracker only; the list is not edited here.
        AudioUtil.getDownloadTracker(requireContext()).deleteDownloaded(item)
    }

    override fun onDeleteAllPlayedEpisodesClicked() {
        viewModel.getAllItemsFromRepository().forEach {
            // The cast expects every repository item to be an Episode, and the == true check skips
            // episodes whose isFinished is false or null.
            if ((it as Episode).isFinished == true) {
                AudioUtil.getDownloadTracker(requireContext()).deleteDownloaded(it)
            }
        }
    }

    /**
     * Deletes every repository item one by one, played or not.
     */
    override fun onDeleteAllDownloadedEpisodesClicked() {
        viewModel.getAllItemsFromRepository().forEach {
            AudioUtil.getDownloadTracker(requireContext()).deleteDownloaded(it)
        }
    }
    //endregion
}
