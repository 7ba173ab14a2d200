/*
 * Hosts the login and sign-up fragments in R.id.container and switches between them through the
 * SignUpLoginNavigationCallback methods. On first creation it picks the starting fragment from a
 * launch extra. It observes the UserViewModel that its fragments share through activity scope.
 * When a session is created, it routes to topic selection or to loading and finishes itself.
 */
package fm.app.moonbeam.ui.connect

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.callbacks.SignUpLoginNavigationCallback
import fm.app.moonbeam.data.repositories.TopicRepository
import fm.app.moonbeam.data.viewmodels.UserViewModel
import fm.app.moonbeam.databinding.ActivitySignupLoginBinding
import fm.app.moonbeam.extensions.clearActivityStack
import fm.app.moonbeam.extensions.replaceFragmentInActivity
import fm.app.moonbeam.extensions.updateScreenTouchAbility
import fm.app.moonbeam.ui.activities.LoadingActivity
import fm.app.moonbeam.ui.beamControls.SelectTopicActivity

class SignupLoginNavigationActivity : BaseActivity(), SignUpLoginNavigationCallback {

    private lateinit var binding: ActivitySignupLoginBinding

    private val viewModel: UserViewModel by viewModels()

    companion object {
        // Launch extra key; only a Boolean true selects the sign-up screen.
        const val NAVIGATE_TO_SIGNUP = "navigate_to_signup"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setObservers()
        // After recreation the fragment manager restores the current fragment, so a fresh one is
        // only placed on first creation.
        if (savedInstanceState == null) {
            navigate()
        }
    }

    private fun navigate() {
        // A missing extra, a false value or a value that is not a Boolean all go to login.
        if (intent.extras?.get(NAVIGATE_TO_SIGNUP) == true) {
            navigateToSignUp()
        } else {
            navigateToLogin()
        }
    }

    private fun setObservers() {
        viewModel.showLoader.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // Also switches touch handling for the screen according to the loader state.
            updateScreenTouchAbility(it)
        }

        viewModel.sessionCreated.observe(this) {
            if (it == true) {
                // Users with no favourite topics are sent to SelectTopicActivity; all others go to
                // LoadingActivity.
                val showTopics = TopicRepository.getInstance().favouriteTopicMap.isEmpty()
                Intent(this, if (showTopics) SelectTopicActivity::class.java else LoadingActivity::class.java).also {
                    // Clears the back stack and then finishes this activity, so Back does not
                    // return to the sign-up and login screens.
                    it.clearActivityStack()
                    startActivity(it)
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                    finish()
                }
            }
        }
    }

    override fun navigateToLogin() {
        replaceFragmentInActivity(
            LoginFragment.newInstance(),
            R.id.container,
            true
        )
    }

    override fun navigateToSignUp() {
        replaceFragmentInActivity(
            SignUpFragment.newInstance(),
            R.id.container,
            true
        )
    }

    override fun navigateBack() {
        // The close button in SignUpFragment reaches the same handling as the system Back key.
        onBackPressed()
    }


}
