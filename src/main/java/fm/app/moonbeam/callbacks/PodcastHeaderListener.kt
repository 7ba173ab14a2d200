package fm.app.moonbeam.callbacks

/**
 * Taps on the action buttons of a podcast header, passed without arguments.
 */
interface PodcastHeaderListener {
    fun onClickLike()
    fun onClickSubscribe()
    fun onClickShare()
    fun onClickTip()
}
