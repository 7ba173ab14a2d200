package fm.app.moonbeam.baseClasses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.analytics.EventManager
import fm.app.moonbeam.callbacks.NoInternetDialogClickListener
import fm.app.moonbeam.connectivity.ConnectivityBroadcastReceiver
import fm.app.moonbeam.connectivity.NoInternetBottomSheet
import fm.app.moonbeam.utils.MiscUtils

/**
 * Base for app fragments: inflates viewResourceId, logs a screen view on resume and shows the
 * no-internet sheet.
 */
abstract class BaseFragment : Fragment(), NoInternetDialogClickListener {
    abstract fun getViewResourceId(): Int

    open fun getScreenName(): AnalyticsKeys.ScreenName? = null

    open fun getTitleResId(): Int? = null

    open fun getShouldShowNoInternetDialog() = true

    protected val noInternetBottomSheet: NoInternetBottomSheet by lazy {
        NoInternetBottomSheet.newInstance(this)
    }

    /**
     * Equal only when both are the exact same class; subclasses do not match.
     */
    open fun isTypeSame(fragment: Fragment?) = fragment != null && this::class == fragment::class


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate, so shouldShowNoInternetDialog must already have its
        // final value then.
        if (getShouldShowNoInternetDialog())
            registerConnectivityBroadcastReceiver()
    }

    private fun registerConnectivityBroadcastReceiver() {
        ConnectivityBroadcastReceiver.registerToFragment(requireContext(), this, object : ConnectivityBroadcastReceiver() {
            override fun onConnectionChanged(hasConnection: Boolean) {
                // Unlike the activity, there is no further check here; the opt-out happens only at
                // registration.
                if (!hasConnection) {
                    openBottomSheet(noInternetBottomSheet)
                } else if (noInternetBottomSheet.isVisible) {
                    dismissBottomSheet(noInternetBottomSheet)
                }
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(getViewResourceId(), container, false)
    }

    /**
     * Open fragment's BottomSheetDialogFragments
     * must be used to show bottom sheets so that we can hook on show/dismiss
     * of a fragment
     */
    open fun openBottomSheet(bottomSheet: BaseBottomSheetFragment) {
        // parentFragmentManager is used, so the sheet belongs to the same manager that hosts this
        // fragment.
        bottomSheet.show(parentFragmentManager, bottomSheet::class.java.name)
    }

    /**
     * Dismiss fragment's BottomSheetDialogFragments
     * must be used to dismiss bottom sheets so that we can hook on show/dismiss
     * of a fragment
     */
    open fun dismissBottomSheet(bottomSheet: BaseBottomSheetFragment) {
        bottomSheet.dismiss()
    }

    /**
     * The method that is called when the retry button of no internet dialog is clicked.
     * This method is common to all the screens and activities, which can override if they need to implement their logic
     * after clicking on retry button.
     */
    override fun onRetryClicked() {
        if (MiscUtils.isNetworkAvailable(requireContext())) {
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
        (activity as BaseActivity).navigateToDownloadedEpisodesFragment()
    }

    override fun onResume() {
        super.onResume()
        getScreenName()?.let {
            // Only fragments that set screenName are logged, once on each resume.
            EventManager.getInstance().logScreenViewEvent(it)
        }
    }
}
