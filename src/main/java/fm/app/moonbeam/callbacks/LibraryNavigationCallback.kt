package fm.app.moonbeam.callbacks

import fm.app.moonbeam.data.models.Episode

/**
 * Navigation requests from library screens, to an episode or to other sections.
 */
interface LibraryNavigationCallback {
    fun navigateToEpisode(episode: Episode)
    fun navigateToBeam()
    fun navigateToDiscover()

}
