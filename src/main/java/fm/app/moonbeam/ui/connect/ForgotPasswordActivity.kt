/*
 * Lets a user ask for a password reset by email. A watcher on the email field enables the send
 * button only while the field has text. On tap, the trimmed address is checked locally, and any
 * error goes through the view model so the observed error text shows or hides. Valid input hides
 * the keyboard and calls the view model's reset. Its loader state drives the progress bar and
 * screen touch, and a success event opens a dialog whose callback finishes the activity.
 */
package fm.app.moonbeam.ui.connect

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import fm.app.moonbeam.data.enums.SuccessDialogType
import fm.app.moonbeam.data.viewmodels.UserViewModel
import fm.app.moonbeam.databinding.ActivityForgotPasswordBinding
import fm.app.moonbeam.extensions.isValidEmail
import fm.app.moonbeam.extensions.hideKeyboard
import fm.app.moonbeam.extensions.updateScreenTouchAbility
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.utils.MiscUtils
import android.os.Bundle

class ForgotPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForgotPasswordBinding
    private val viewModel: UserViewModel by viewModels()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Reads the field's full current text rather than the changed slice, so
            // whitespace-only input still enables the button and is left for validate to reject
            // after trimming.
            binding.btnSendEmail.isEnabled = !binding.etEmail.text.isNullOrEmpty()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.etEmail.addTextChangedListener(textWatcher)
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener { finish() }
        binding.btnSendEmail.setOnClickListener { resetPassword() }
    }

    private fun setObservers() {
        viewModel.showLoader.observe(this, { show ->
            binding.progressBar.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
            updateScreenTouchAbility(show)
        })

        viewModel.userErrorMessage.observe(this, { message ->
            binding.txtError.visibility = if (!message.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.txtError.text = message
        })

        // The email shown in the dialog is read again from the field when the event arrives, not
        // taken from the value sent to the view model.
        viewModel.resetPasswordSuccess.observe(this, EventObserver {
            MiscUtils.showSuccessDialog(
                window?.decorView,
                SuccessDialogType.FORGOT_PASSWORD,
                supportFragmentManager,
                binding.etEmail.text.toString().trim()
            ) {
                finish()
            }
        })
    }

    private fun resetPassword() {
        val email = binding.etEmail.text.toString().trim()
        if (validate(email)) {
            binding.etEmail.hideKeyboard()
            viewModel.resetPassword(email)
        }
    }

    /**
     * Returns true only when no message was chosen. An empty check runs before the format check,
     * so "   " trims to "" and reports the missing-email message.
     */
    private fun validate(email: String): Boolean {
        val message = when {
            email.isEmpty() -> "Please enter email"
            !email.isValidEmail() -> "Email is invalid"
            else -> ""
        }
        // An empty message is still pushed, which clears any earlier error because the observer
        // hides the error text for empty strings.
        viewModel.setMessage(message)
        return message.isEmpty()
    }
}
