/*
 * Lists the clips the user made, using the same layout and binding as the liked clips screen, and
 * opens the clip player on tap. Unlike that screen, it calls clearDataAndFetch each time its view
 * is created, turns on the adapter's upload-status display, and refuses to play a clip that is not
 * yet uploaded.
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
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.viewmodels.libraryViewModels.MyClipsViewModel
import fm.app.moonbeam.databinding.FragmentLikedClipsBinding
import fm.app.moonbeam.extensions.showMessage
import fm.app.moonbeam.ui.library.BaseLibraryAudioSrcFragment

class MyClipsFragment: BaseLibraryAudioSrcFragment() {
    override val viewModel: MyClipsViewModel by activityViewModels()

    private lateinit var binding: FragmentLikedClipsBinding

    companion object{
        fun newInstance() = MyClipsFragment()
    }

    override fun getTitleResId(): Int? = R.string.my_clips
    override fun getScreenName() = AnalyticsKeys.ScreenName.MY_CLIPS_VIEW

    override fun getViewResourceId() = R.layout.fragment_liked_clips

    override fun onDataUpdated() {
        libraryAdapter.submitList(viewModel.getAllItemsFromRepository().toList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLikedClipsBinding.inflate(inflater)
        binding.lifecycleOwner = this
        // The view model is activity-scoped and survives view recreation, so this call repeats
        // each time the screen's view is rebuilt.
        viewModel.clearDataAndFetch()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecyclerView(binding.rvClips)
        setPaginate(binding.rvClips)
        setListeners(binding.clipScreenInfo)
        setObservers(binding.clipScreenInfo, binding.rvClips)
        binding.clipScreenInfo.setEmptyViewText(getString(R.string.my_clip_empty_text))
        binding.clipScreenInfo.setEmptyViewButtonText(getString(R.string.beam_me))
        // Only this screen sets the flag; the liked clips screen leaves the adapter's value
        // untouched.
        libraryAdapter.apply { showClipUploadingStatus = true }
    }

    override fun onClickItem(item: AudioSourceObject) {
        // Clips still being uploaded can't be played yet
        if((item as? Clip)?.isUploaded==false) {
            showMessage("Clip processing. Please try again shortly.")
            return
        }
        viewModel.setPlayingList(item, viewModel.getAllItemsFromRepository(), getString(R.string.my_clips))
        (activity as? BaseActivity)?.startClipPlayerActivity()
    }

}
