/*
 * A dialog that confirms a finished action with an icon and a message, both chosen by
 * SuccessDialogType. The secondary constructor stores the type and the extra text in the arguments
 * Bundle. Lazy properties read them back on first use, which is in setViews after onViewCreated.
 * onCreateDialog strips the title and clears the window background, so only the inflated layout
 * shows.
 */
package fm.app.moonbeam.ui.player

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import fm.app.moonbeam.R
import fm.app.moonbeam.data.enums.SuccessDialogType
import fm.app.moonbeam.databinding.DialogPlayerActionSuccessBinding
import fm.app.moonbeam.extensions.getEnum
import fm.app.moonbeam.extensions.putEnum

/**
 * The constructor's arguments go through a Bundle, so the system can recreate the dialog with its
 * no-argument constructor and keep its type and text.
 */
class PlayerActionSuccessDialog() : DialogFragment() {

    /**
     * Only FORGOT_PASSWORD uses extraText, so the other types can omit it.
     */
    constructor(dialogType: SuccessDialogType, extraText: String = "") : this() {
        arguments = Bundle().apply {
            putEnum(ARG_DIALOG_TYPE, dialogType)
            putString(ARG_EXTRA_TEXT, extraText)
        }
    }

    companion object {
        private const val ARG_DIALOG_TYPE = "ARG_DIALOG_TYPE"
        private const val ARG_EXTRA_TEXT = "ARG_EXTRA_TEXT"
    }

    /**
     * Resolved on first access. It throws if the dialog has no arguments, or if the stored type
     * cannot be read back, because of the !! at the end. The stored value is turned back into the
     * enum by SuccessDialogType.valueOf.
     */
    private val dialogType by lazy { requireArguments().getEnum(ARG_DIALOG_TYPE) { SuccessDialogType.valueOf(it) }!! }
    /**
     * orEmpty turns a missing string into an empty one, so the format call below never gets null.
     */
    private val extraText by lazy { requireArguments().getString(ARG_EXTRA_TEXT).orEmpty() }

    private lateinit var binding: DialogPlayerActionSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPlayerActionSuccessBinding.inflate(inflater)
        return binding.root
    }

    /**
     * A dialog without a title feature keeps the layout at the top, and the back key can dismiss
     * it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        // A transparent window background lets the layout's own shape and margins show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
    }

    fun setViews() {

        // Each case sets the icon and message. The two like types share the favourite icon, and
        // the other two share the success icon.
        when(dialogType) {

            SuccessDialogType.CLIP_LIKE -> {
                binding.apply {
                    ivActionType.setImageResource(R.drawable.ic_favourite_dialog)
                    ivActionText.setText(R.string.clip_like_success_text)
                }
            }

            SuccessDialogType.EPISODE_LIKE -> {
                binding.apply {
                    ivActionType.setImageResource(R.drawable.ic_favourite_dialog)
                    ivActionText.setText(R.string.episode_like_success_text)
                }
            }

            SuccessDialogType.SUBSCRIBE -> {
                binding.apply {
                    ivActionType.setImageResource(R.drawable.ic_success_dialog)
                    ivActionText.setText(R.string.subscribe_success_text)
                }
            }

            SuccessDialogType.FORGOT_PASSWORD -> {
                binding.apply {
                    ivActionType.setImageResource(R.drawable.ic_success_dialog)
                    // The only case with a formatted string. extraText is inserted into the
                    // resource's format argument.
                    ivActionText.text = getString(R.string.forgot_password_success_text, extraText)
                }
            }

        }

    }

}
