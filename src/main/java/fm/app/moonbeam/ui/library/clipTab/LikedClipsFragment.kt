/*
 * Shows the user's liked clips in a library list and opens the clip player when one is tapped. The
 * view model is scoped to the hosting activity, so it outlives this fragment's view. The base
 * library fragment drives the list: onViewCreated hands it the recycler view and info view, and
 * onDataUpdated pushes the repository's current items into libraryAdapter.
 */
package fm.app.moonbeam.ui.library.clipTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.viewmodels.libraryViewModels.LikedClipsViewModel
import fm.app.moonbeam.databinding.FragmentLikedClipsBinding
import fm.app.moonbeam.ui.library.BaseLibraryAudioSrcFragment

class LikedClipsFragment: BaseLibraryAudioSrcFragment() {
    override val viewModel: LikedClipsViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws, so onViewCreated relies on that call
     * order.
     */
    private lateinit var binding: FragmentLikedClipsBinding

    companion object{
        fun newInstance() = LikedClipsFragment()
    }

    override fun getTitleResId(): Int? = R.string.clips
    override fun getScreenName() = AnalyticsKeys.ScreenName.LIKED_EPISODE_VIEW

    override fun getViewResourceId() = R.layout.fragment_liked_clips

    override fun onDataUpdated() {
        // toList() passes a new list, so later changes to the repository's collection do not alter
        // what the adapter holds.
        libraryAdapter.submitList(viewModel.getAllItemsFromRepository().toList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLikedClipsBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecyclerView(binding.rvClips)
        setPaginate(binding.rvClips)
        setListeners(binding.clipScreenInfo)
        setObservers(binding.clipScreenInfo, binding.rvClips)
        binding.clipScreenInfo.setEmptyViewText(getString(R.string.saved_clip_empty_text))
        binding.clipScreenInfo.setEmptyViewButtonText(getString(R.string.beam_me))
    }

    override fun onClickItem(item: AudioSourceObject) {
        // The whole repository list becomes the playing list; if the host is not a BaseActivity,
        // no player starts.
        viewModel.setPlayingList(item, viewModel.getAllItemsFromRepository(), getString(R.string.liked_clips))
        (activity as? BaseActivity)?.startClipPlayerActivity()
    }

}
