/*
 * Login screen that enables sign-in only while both fields hold text, then checks the trimmed
 * input locally before passing it to the activity-scoped UserViewModel. Each check result goes to
 * the view model through setMessage. The error label is shown or hidden from the view model's
 * userErrorMessage. Back and sign-up taps go to the host activity only if it implements
 * SignUpLoginNavigationCallback. Both input fields are hidden from UXCam recordings.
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
import fm.app.moonbeam.databinding.FragmentLoginBinding
import fm.app.moonbeam.extensions.hideKeyboard
import fm.app.moonbeam.extensions.isValidEmail
import fm.app.moonbeam.extensions.isValidPassword
import fm.app.moonbeam.extensions.isValidUserName
import fm.app.moonbeam.extensions.startActivity

class LoginFragment: BaseFragment() {

    companion object {
        fun newInstance() = LoginFragment()
    }

    private lateinit var binding: FragmentLoginBinding

    /**
     * Resolved once, on first tap; null if the host activity does not implement the callback, and
     * then the close and create-account taps do nothing.
     */
    private val navigationCallback: SignUpLoginNavigationCallback? by lazy { activity as? SignUpLoginNavigationCallback }

    /**
     * Scoped to the host activity, so this fragment shares one UserViewModel instance with the
     * activity's other fragments.
     */
    private val viewModel: UserViewModel by activityViewModels()

    override fun getScreenName(): AnalyticsKeys.ScreenName {
        return AnalyticsKeys.ScreenName.LOGIN_VIEW
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_login
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater)
        // Needed for LiveData expressions in the layout to update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        setListeners()
        setObservers()
        hideFieldsForUXCam()
    }

    private fun setViews() {
        binding.etEmailUsername.addTextChangedListener(textWatcher)
        binding.etPassword.addTextChangedListener(textWatcher)
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener { navigationCallback?.navigateBack() }
        binding.txtCreateAccount.setOnClickListener { navigationCallback?.navigateToSignUp() }
        binding.btnSignIn.setOnClickListener { signInUser() }
        binding.txtForgotPassword.setOnClickListener {
            activity?.startActivity(ForgotPasswordActivity::class.java)
            activity?.overridePendingTransition(R.anim.slide_out_bottom, R.anim.no_anim)
        }
    }

    private fun setObservers() {
        viewModel.userErrorMessage.observe(viewLifecycleOwner) { message ->
            binding.txtError.visibility = if (message == null || message.isEmpty()) View.GONE else View.VISIBLE
            binding.txtError.text = message
        }
    }

    // Sign-in is only enabled while both fields have text
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reads both fields instead of s, because the same watcher is attached to both fields
            // and s is only the one that changed.
            binding.btnSignIn.isEnabled = binding.etEmailUsername.text.isNullOrEmpty().not() && binding.etPassword.text.isNullOrEmpty().not()
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    private fun signInUser() {
        // Trimming can turn a field of only spaces into an empty string, even though the button
        // was enabled.
        val username = binding.etEmailUsername.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        if (validate(username, password)) {
            view?.hideKeyboard()
            viewModel.loginUser(username, password = password)
        }
    }

    private fun validate(userName: String, password: String): Boolean {
        val message = if (userName.isEmpty()) "Please enter username" else if (userName.isValidUserName().not()
            && userName.isValidEmail().not()) "Username or email is invalid" else if (password.isValidPassword().not()) "Please enter correct password" else ""
        // Also called on success, with an empty string.
        viewModel.setMessage(message)
        return message.isEmpty()
    }

    private fun hideFieldsForUXCam() {
        UXCam.occludeSensitiveView(binding.etEmailUsername)
        UXCam.occludeSensitiveView(binding.etPassword)
    }

}
