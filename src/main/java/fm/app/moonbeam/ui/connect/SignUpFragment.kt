/*
 * Runs the sign-up form: it enables the submit button only while the email, username and password
 * fields all hold text, and on submit checks the trimmed values and asks the activity-scoped
 * UserViewModel to register the user. The fragment shares that UserViewModel with its host
 * activity, which observes the loader and session state from the same instance. Close and sign-in
 * taps go to the host through SignUpLoginNavigationCallback. Error text comes back through the
 * view model's userErrorMessage.
 */
package fm.app.moonbeam.ui.connect

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.uxcam.UXCam
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.callbacks.SignUpLoginNavigationCallback
import fm.app.moonbeam.data.viewmodels.UserViewModel
import fm.app.moonbeam.databinding.FragmentSignupBinding
import fm.app.moonbeam.extensions.hideKeyboard
import fm.app.moonbeam.extensions.isValidEmail
import fm.app.moonbeam.extensions.isValidPassword
import fm.app.moonbeam.extensions.isValidUserName
import fm.app.moonbeam.utils.MiscUtils

class SignUpFragment : BaseFragment() {

    private lateinit var binding: FragmentSignupBinding

    /**
     * Resolved on first use and then cached; it is null when the host activity does not implement
     * the callback, and then the close and sign-in taps do nothing.
     */
    private val navigationCallback by lazy {
        activity as? SignUpLoginNavigationCallback
    }

    /**
     * Scoped to the host activity, so it is the same instance the activity gets from viewModels().
     */
    private val viewModel: UserViewModel by activityViewModels()

    override fun getScreenName(): AnalyticsKeys.ScreenName {
        return AnalyticsKeys.ScreenName.REGISTER_VIEW
    }

    companion object {
        fun newInstance(): SignUpFragment {
            return SignUpFragment()
        }
    }

    override fun getViewResourceId() = R.layout.fragment_signup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The steps after this attach listeners and observers to the binding created in
        // onCreateView, so they must run after the view exists.
        MiscUtils.setAgreementText(binding.txtAgreement)
        setViews()
        setListeners()
        setObservers()
        hideFieldsForUXCam()
    }

    private fun setViews() {
        binding.etEmail.addTextChangedListener(textWatcher)
        binding.etUsername.addTextChangedListener(textWatcher)
        binding.etPassword.addTextChangedListener(textWatcher)
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            navigationCallback?.navigateBack()
        }
        binding.txtSignIn.setOnClickListener {
            navigationCallback?.navigateToLogin()
        }
        binding.btnSignup.setOnClickListener {
            signupUser()
        }
    }

    private fun setObservers() {
        viewModel.userErrorMessage.observe(viewLifecycleOwner) { message ->
            binding.txtError.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.txtError.text = message
        }
    }

    /**
     * Created with the fragment but only reads binding inside its callbacks, which fire after
     * onCreateView has set binding.
     */
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Checks raw, untrimmed text, so a whitespace-only field still enables the button; for
            // example a username of two spaces passes here and is caught later by validate, which
            // trims it to empty.
            binding.btnSignup.isEnabled = !binding.etEmail.text.isNullOrEmpty() &&
                    !binding.etUsername.text.isNullOrEmpty() && !binding.etPassword.text.isNullOrEmpty()
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * Trims all three values before checking them, so leading or trailing spaces never reach the
     * view model.
     */
    private fun signupUser() {
        val email = binding.etEmail.text.toString().trim()
        val userName = binding.etUsername.text.toString().trim()
        val pass = binding.etPassword.text.toString().trim()
        if (validate(email, userName, pass)) {
            // Hides the keyboard only when validation passes; if a check fails, the keyboard stays
            // open.
            view?.hideKeyboard()
            viewModel.registerUer(email, userName, pass)
        }
    }

    private fun validate(email: String, userName: String, password: String): Boolean {
        var message = ""
        // The branches are checked in order and the first one that fails sets the only message.
        // For example, an empty email reports enter_email_address even if the password is also
        // invalid.
        when {
            email.isEmpty() -> {
                message = getString(R.string.enter_email_address)
            }
            !email.isValidEmail() -> {
                message = getString(R.string.enter_valid_email)
            }
            userName.isEmpty() -> {
                message = getString(R.string.enter_username)
            }
            !userName.isValidUserName() -> {
                message = getString(R.string.invalid_username)
            }
            password.isEmpty() -> {
                message = getString(R.string.enter_password)
            }
            !password.isValidPassword() -> {
                message = getString(R.string.invalid_password)
            }
        }
        // Called even when every check passes, in which case it receives an empty message.
        viewModel.setMessage(message)
        // An empty message means no branch matched, so the input counts as valid.
        return message.isEmpty()
    }

    /**
     * Marks the three input fields as sensitive so UXCam occludes them in its recordings.
     */
    private fun hideFieldsForUXCam() {
        UXCam.occludeSensitiveView(binding.etEmail)
        UXCam.occludeSensitiveView(binding.etUsername)
        UXCam.occludeSensitiveView(binding.etPassword)
    }

}
