/*
 * Shows an intro screen as a dialog that the user closes with its button. onCreateDialog builds
 * the titleless window, onCreateView inflates the binding that fills it, and onViewCreated wires
 * the button to dismiss. onViewCreated relies on onCreateView having set the binding first.
 */
package fm.app.moonbeam.ui.discover

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import fm.app.moonbeam.databinding.DialogDiscoverIntroBinding

/**
 * Discover introduction dialog, closed by its "got it" button.
 */
class DiscoverIntroDialog : DialogFragment() {
    private lateinit var binding: DialogDiscoverIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the DialogFragment attaches the root as the dialog's content.
        binding = DialogDiscoverIntroBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Takes effect only if requested before content is set, which DialogFragment does after
        // this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout draws its own shape over a transparent window.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGotIt.setOnClickListener { dismiss() }
    }
}
