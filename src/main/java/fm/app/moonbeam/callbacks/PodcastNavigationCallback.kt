package fm.app.moonbeam.callbacks

/**
 * Parameterless navigation requests to a podcast show or an episode detail view.
 */
interface PodcastNavigationCallback {
    fun navigateToPodcastShow()
    fun navigateToEpisodeDetail()
}
