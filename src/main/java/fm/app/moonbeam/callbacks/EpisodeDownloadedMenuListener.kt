/*
 * Callbacks for the two bulk-delete actions of a downloaded-episodes menu.
 */
package fm.app.moonbeam.callbacks

interface EpisodeDownloadedMenuListener {
    fun onDeleteAllDownloadedEpisodesClicked()
    fun onDeleteAllPlayedEpisodesClicked()
}
