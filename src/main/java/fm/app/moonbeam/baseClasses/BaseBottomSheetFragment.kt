package fm.app.moonbeam.baseClasses

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base for app bottom sheets: sets the sheet state and routes the back key to onBackPressed.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * A plain dialog cancels itself on back. Routing the key to the fragment lets subclasses
     * intercept it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() = this@BaseBottomSheetFragment.onBackPressed()
        }

    /**
     * Takes a BottomSheetBehavior state, e.g. STATE_EXPANDED.
     */
    fun setBottomSheetState(state: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.state = state
    }

    /**
     * Cancels the sheet like a plain dialog does; override to ask first.
     */
    open fun onBackPressed() {
        // A sheet made non-cancelable ignores the back key unless a subclass overrides this.
        if (isCancelable) dialog?.cancel()
    }
}
