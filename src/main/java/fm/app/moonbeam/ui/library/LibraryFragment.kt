/*
 * Shows the library's top-level tabs and swaps a child fragment into R.id.content whenever a tab
 * is selected. Each of the four child fragments is created lazily on first use and then reused, so
 * switching back to a tab shows the same instance. onViewCreated registers this fragment as the
 * tab listener and calls onTabSelected itself for the shows tab. This way content appears before
 * any tab is tapped.
 */
package fm.app.moonbeam.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.databinding.FragmentLibraryBinding
import fm.app.moonbeam.extensions.replaceFragmentIfRequiredAllowingStateLoss
import fm.app.moonbeam.utils.Constants.LibraryTabs

/**
 * A fragment representing to show main library fragment contains tabs.
 */
class LibraryFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    companion object {
        fun newInstance() = LibraryFragment()
    }

    private lateinit var binding: FragmentLibraryBinding
    override fun getViewResourceId() = R.layout.fragment_library
    override fun getShouldShowNoInternetDialog() = false

    /**
     * Lazy delegates keep one instance per tab for this fragment's lifetime.
     */
    private val showsFragment by lazy { ShowsFragment.newInstance() }
    private val episodeSelectorFragment by lazy { SelectorEpisodesTypeFragment.newInstance() }
    private val clipSelectorFragment by lazy { SelectorClipTypeFragment.newInstance() }
    private val likedSelectorFragment by lazy { SelectorLikedTypeFragment.newInstance() }

    override fun getScreenName(): AnalyticsKeys.ScreenName =
        AnalyticsKeys.ScreenName.LIBRARY_VIEW

    override fun getTitleResId(): Int =
        R.string.library

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLibraryBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.addOnTabSelectedListener(this)
        // If getTabAt returns null, onTabSelected returns without placing any content.
        onTabSelected(binding.tabLayout.getTabAt(LibraryTabs.SHOWS_TAB))
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val fragment : BaseFragment? =
            when (tab?.position) {
                LibraryTabs.SHOWS_TAB -> showsFragment
                LibraryTabs.EPISODES_TAB -> episodeSelectorFragment
                LibraryTabs.CLIPS_TAB -> clipSelectorFragment
                LibraryTabs.LIKED_TAB -> likedSelectorFragment
                else -> return
            }

        // Every branch that reaches here assigns a non-null fragment, so the !! cannot fail.
        replaceFragmentIfRequiredAllowingStateLoss(fragment!!, R.id.content)
    }

    /**
     * Nothing to undo on unselect, because the next selection replaces the content.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Reselecting a tab keeps its content as it is.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
