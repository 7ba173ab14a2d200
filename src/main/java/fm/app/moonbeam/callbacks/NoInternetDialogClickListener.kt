package fm.app.moonbeam.callbacks

/**
 * Actions offered by the no-internet sheet: retrying, or listening to downloaded episodes.
 */
interface NoInternetDialogClickListener {
    fun onRetryClicked()
    fun onListenDownloadedEpisodesClicked()
}
