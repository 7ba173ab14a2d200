/*
 * Presents four tappable rows that each route to a different episode list fragment in the library
 * container. The binding is inflated in onCreateView and the listeners are wired in onViewCreated.
 * Every tap forwards the target fragment's fully qualified class name to the host activity via
 * DashboardNavigationCallback, and nothing happens when the activity does not implement it.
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
import fm.app.moonbeam.databinding.FragmentSelectorEpisodeTypeBinding
import fm.app.moonbeam.ui.library.episodeTab.EpisodesAllSubscribedFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesDownloadedFragment
import fm.app.moonbeam.ui.library.episodeTab.EpisodesRecentlyPlayedFragment
import fm.app.moonbeam.ui.library.episodeTab.LikedEpisodesFragment

class SelectorEpisodesTypeFragment : BaseFragment() {
    private lateinit var binding: FragmentSelectorEpisodeTypeBinding
    /**
     * The lazy cast runs once, on first access, and its result is kept even when it is null. A
     * click therefore never re-checks the activity.
     */
    private val navigationCallback: DashboardNavigationCallback? by lazy {
        activity as? DashboardNavigationCallback
    }

    override fun getScreenName(): AnalyticsKeys.ScreenName? {
        return AnalyticsKeys.ScreenName.EPISODES_VIEW
    }

    companion object {
        fun newInstance(): SelectorEpisodesTypeFragment {
            return SelectorEpisodesTypeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectorEpisodeTypeBinding.inflate(inflater)
        // Using the fragment as lifecycle owner lets LiveData expressions in the layout update
        // while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    /**
     * Names the same layout that the generated binding inflates, so the two must be changed
     * together.
     */
    override fun getViewResourceId(): Int {
        return R.layout.fragment_selector_episode_type
    }

    /**
     * Returns false for the base class's no-internet dialog flag. SelectorLikedTypeFragment does
     * not override this and keeps the base value.
     */
    override fun getShouldShowNoInternetDialog(): Boolean {
        return false
    }

    private fun setListeners() {
        binding.layoutAllEpisode.setOnClickListener {
            navigationCallback?.navigateToLibraryContainer(EpisodesAllSubscribedFragment::class.java.name)
        }
        binding.layoutDownloadedEpisode.setOnClickListener {
            navigationCallback?.navigateToLibraryContainer(EpisodesDownloadedFragment::class.java.name)
        }
        binding.layoutRecentlyPlayedEpisodes.setOnClickListener {
            navigationCallback?.navigateToLibraryContainer(EpisodesRecentlyPlayedFragment::class.java.name)
        }
        binding.layoutSavedEpisode.setOnClickListener {
            navigationCallback?.navigateToLibraryContainer(LikedEpisodesFragment::class.java.name)
        }
    }
}
