/*
 * Shows a screen with two tappable rows, each opening a clip list inside the library container.
 * onCreateView inflates the data binding, and onViewCreated then attaches click listeners. Each
 * tap hands the fully qualified class name of the target fragment to the hosting activity through
 * DashboardNavigationCallback, which decides how to show it.
 */
package fm.app.moonbeam.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.callbacks.DashboardNavigationCallback
import fm.app.moonbeam.databinding.FragmentSelectorClipTypeBinding
import fm.app.moonbeam.ui.library.clipTab.LikedClipsFragment
import fm.app.moonbeam.ui.library.clipTab.MyClipsFragment

class SelectorClipTypeFragment : BaseFragment() {
    private lateinit var binding: FragmentSelectorClipTypeBinding

    /**
     * Resolved on the first tap and then cached. If the activity does not implement
     * DashboardNavigationCallback, this stays null and the taps do nothing.
     */
    private val navigationCallback: DashboardNavigationCallback? by lazy {
        activity as? DashboardNavigationCallback
    }

    override fun getScreenName(): AnalyticsKeys.ScreenName? {
        return AnalyticsKeys.ScreenName.CLIPS_VIEW
    }

    companion object {
        fun newInstance(): SelectorClipTypeFragment {
            return SelectorClipTypeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, because setListeners reads the lateinit binding and would
        // throw if it were still unset.
        binding = FragmentSelectorClipTypeBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_selector_clip_type
    }

    override fun getShouldShowNoInternetDialog(): Boolean {
        return false
    }

    private fun setListeners() {
        // Passes a class name rather than an instance, so the activity builds the target fragment
        // itself.
        binding.layoutMyClips.setOnClickListener {
            navigationCallback?.navigateToLibraryContainer(MyClipsFragment::class.java.name)
        }
        binding.layoutSavedClips.setOnClickListener {
            navigationCallback?.navigateToLibraryContainer(LikedClipsFragment::class.java.name)
        }
    }
}
