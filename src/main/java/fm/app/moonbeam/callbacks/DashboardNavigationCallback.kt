/*
 * Navigation requests from dashboard screens to their host; some carry the episode or podcast to
 * open, and the two container methods take a fragment name as a string.
 */
package fm.app.moonbeam.callbacks

import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.Podcast

interface DashboardNavigationCallback {
    fun navigateToLibrary()
    fun navigateToEpisode(episode: Episode)
    fun navigateToPodcast(podcast: Podcast)
    fun navigateToPlaylistDetail()
    fun navigateToSettingContainer(fragmentName: String)
    fun navigateToLibraryContainer(fragmentName: String)

    fun navigateToDiscover()

    fun navigateToBeam()

    fun navigateToSearch()
}
