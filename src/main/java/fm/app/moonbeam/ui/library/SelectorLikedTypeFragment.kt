/*
 * Presents three tappable rows that route to the liked episodes, liked clips and liked playlists
 * lists in the library container. onCreateView inflates the binding and makes this fragment its
 * lifecycle owner, and onViewCreated attaches the listeners. Each tap sends the target fragment's
 * fully qualified class name to the activity when the activity implements
 * DashboardNavigationCallback.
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
import fm.app.moonbeam.databinding.FragmentSelectorLikedTypeBinding
import fm.app.moonbeam.ui.library.clipTab.LikedClipsFragment
import fm.app.moonbeam.ui.library.episodeTab.LikedEpisodesFragment
import fm.app.moonbeam.ui.library.likedTab.LikedPlaylistFragment

class SelectorLikedTypeFragment : BaseFragment() {
    private lateinit var binding: FragmentSelectorLikedTypeBinding

    /**
     * Cached after first access, so a null result from an activity that does not implement the
     * callback is kept.
     */
    private val navigationCallback: DashboardNavigationCallback? by lazy {
        activity as? DashboardNavigationCallback
    }

    override fun getScreenName(): AnalyticsKeys.ScreenName? {
        return AnalyticsKeys.ScreenName.LIKED_VIEW
    }

    companion object {
        fun newInstance(): SelectorLikedTypeFragment {
            return SelectorLikedTypeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectorLikedTypeBinding.inflate(inflater).apply {
            // The qualified this is needed because, inside apply, a bare this would be the binding
            // rather than the fragment.
            lifecycleOwner = this@SelectorLikedTypeFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    /**
     * Unlike the other two selectors, this one does not override getShouldShowNoInternetDialog, so
     * whatever BaseFragment returns applies here.
     */
    override fun getViewResourceId(): Int {
        return R.layout.fragment_selector_liked_type
    }

    private fun setListeners() {
        binding.layoutSavedEpisode.setOnClickListener {
            navigationCallback?.navigateToLibraryContainer(LikedEpisodesFragment::class.java.name)
        }
        binding.layoutSavedClip.setOnClickListener {
            navigationCallback?.navigateToLibraryContainer(LikedClipsFragment::class.java.name)
        }
        binding.layoutSavedPlaylists.setOnClickListener {
            navigationCallback?.navigateToLibraryContainer(LikedPlaylistFragment::class.java.name)
        }
    }

}
