package fm.app.moonbeam.baseClasses

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import fm.app.moonbeam.callbacks.NoInternetDialogClickListener
import fm.app.moonbeam.connectivity.ConnectivityBroadcastReceiver
import fm.app.moonbeam.connectivity.NoInternetBottomSheet
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.extensions.clearActivityStack
import fm.app.moonbeam.extensions.showMessageDialog
import fm.app.moonbeam.extensions.startActivity
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.R
import fm.app.moonbeam.ui.activities.DashboardActivity
import fm.app.moonbeam.ui.player.ClipsPlayerActivity
import fm.app.moonbeam.ui.player.FullPlayerActivity
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.utils.Constants
import fm.app.moonbeam.utils.MiscUtils

/**
 * Base for app activities: shared bottom-sheet handling, the no-internet sheet, player navigation
 * and error-message dialogs.
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity(), NoInternetDialogClickListener {
    /**
     * Lazy so that one sheet per activity is reused for every connectivity change instead of
     * creating a new one each time.
     */
    private val noInternetBottomSheet: NoInternetBottomSheet by lazy {
        NoInternetBottomSheet.newInstance(this)
    }

    /**
     * Open activity's BottomSheetDialogFragments
     * must be used to show bottom sheets so that we can hook on show/dismiss
     * of a fragment
     */
    open fun openBottomSheet(bottomSheet: BaseBottomSheetFragment) {
        // The class name is used as the fragment tag, so every sheet of the same type shares one
        // tag.
        bottomSheet.show(supportFragmentManager, bottomSheet::class.java.name)
    }

    /**
     * Dismiss activity's BottomSheetDialogFragments
     * must be used to dismiss bottom sheets so that we can hook on show/dismiss
     * of a fragment
     */
    open fun dismissBottomSheet(bottomSheet: BaseBottomSheetFragment) {
        bottomSheet.dismiss()
    }

    /**
     * True only while the window's decor view and its parents are visible.
     */
    fun isShowing(): Boolean = window.decorView.isShown


    fun setMessageObserver(viewModel: BaseViewModel) {
        // Error dialogs appear only when a network is available; while offline the no-internet
        // sheet covers the user instead.
        viewModel.errorMessage.observe(this, EventObserver { errorMessage ->
            if (MiscUtils.isNetworkAvailable(this)) {
                showMessageDialog(errorMessage)
            }
        })
    }

    open fun navigateToDashboardActivity(shouldOpenDownloadedEpisodesFragment:Boolean = false) {
        val intent = Intent(this, DashboardActivity::class.java)
        // The stack is cleared and this activity is finished, so back from the dashboard does not
        // return to the previous screens.
        intent.clearActivityStack()
        intent.putExtra(Constants.SHOULD_OPEN_DOWNLOADED_EPISODES_FRAGMENT,shouldOpenDownloadedEpisodesFragment)
        this.startActivity(intent)
        finish()
    }

    fun openPlayerActivity() {
        // A Clip source opens the clip player; any other value, including null, opens the full
        // player.
        if (PlayerRepository.getInstance().currentAudioSrc.value is Clip)
            startClipPlayerActivity()
        else
            startFullPlayerActivity()
    }

    fun startFullPlayerActivity(isFromLibraryAllEpisodes: Boolean = false,
                                isFromSearch: Boolean = false,
                                showCloseIcon: Boolean = false) {
        startActivity(FullPlayerActivity::class.java,
                mapOf(Constants.FROM_PODCAST_ACTIVITY to (this is ShowPodcastActivity),
                        Constants.FROM_LIBRARY_ALL_EPISODE to isFromLibraryAllEpisodes,
                        Constants.FROM_SEARCH to isFromSearch,
                        Constants.SHOW_CLOSE_ICON to showCloseIcon))
        // Called right after startActivity so the new activity slides in with the given animation.
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.no_anim)
    }

    fun startClipPlayerActivity(isFromSearch: Boolean = false) {
        startActivity(ClipsPlayerActivity::class.java, mapOf(Constants.FROM_SEARCH to isFromSearch))
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.no_anim)
    }


    /**
     * Registers the broadcast receiver to keep track of the internet connectivity.
     */
    protected fun registerConnectivityBroadcastReceiver() {
        ConnectivityBroadcastReceiver.registerToActivity(this, object : ConnectivityBroadcastReceiver() {
            override fun onConnectionChanged(hasConnection: Boolean) {
                // Subclasses can turn the sheet off through shouldShowNoInternetDialog; when
                // connected the sheet is dismissed only if it is showing.
                if (hasConnection.not() && shouldShowNoInternetDialog()) {
                    openBottomSheet(noInternetBottomSheet)
                } else if (noInternetBottomSheet.isVisible) {
                    dismissBottomSheet(noInternetBottomSheet)
                }
            }
        })
    }

    /**
     * Shows a toast telling the user that playback was stopped.
     */
    protected fun showPlaybackStoppedMessage() {
        Toast.makeText(this, R.string.playback_stopped_message, Toast.LENGTH_LONG).show()
    }

    /**
     * The method that is called when the retry button of no internet dialog is clicked.
     * This method is common to all the screens and activities, which can override if they need to implement their logic
     * after clicking on retry button.
     */
    override fun onRetryClicked() {
        // Retry keeps the sheet open while there is still no network.
        if (MiscUtils.isNetworkAvailable(this)) {
            dismissBottomSheet(noInternetBottomSheet)
        }
    }

    /**
     * The method that is called when the listen downloaded episodes  button of no internet dialog is clicked.
     * This method is common to all the screens and activities, which can override if they need to implement their logic
     * after clicking on listen downloaded episodes button.
     */
    override fun onListenDownloadedEpisodesClicked() {
        dismissBottomSheet(noInternetBottomSheet)
    }

    /**
     * If the downloaded episode fragment should be visible, then override this method in the implemented activity.
     */
    open fun navigateToDownloadedEpisodesFragment() {

    }

    /**
     * Override and return false on screens that must not show the no-internet sheet.
     */
    open fun shouldShowNoInternetDialog() = true
}
