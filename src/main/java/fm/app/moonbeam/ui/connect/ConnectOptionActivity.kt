/*
 * Shows the sign-in choice screen: account creation and email sign-in, Google and Facebook
 * sign-on, a help action and the privacy page. Google and Facebook both return through
 * onActivityResult, which sends results tagged RC_SIGN_IN to handleSignInResult and every other
 * result to the Facebook callback manager. Either path hands a provider token to UserViewModel.
 * The view model's showLoader and sessionCreated LiveData then drive the progress bar, touch
 * blocking and the move to the next screen.
 */
package fm.app.moonbeam.ui.connect

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.data.repositories.TopicRepository
import fm.app.moonbeam.data.viewmodels.UserViewModel
import fm.app.moonbeam.databinding.ActivityConnectOptionBinding
import fm.app.moonbeam.extensions.clearActivityStack
import fm.app.moonbeam.extensions.getWebOpeningClickListener
import fm.app.moonbeam.extensions.showMessageDialog
import fm.app.moonbeam.extensions.startActivity
import fm.app.moonbeam.extensions.updateScreenTouchAbility
import fm.app.moonbeam.ui.activities.LoadingActivity
import fm.app.moonbeam.ui.beamControls.SelectTopicActivity
import fm.app.moonbeam.utils.MiscUtils
import timber.log.Timber

class ConnectOptionActivity : BaseActivity() {

    private lateinit var binding: ActivityConnectOptionBinding
    private val viewModel: UserViewModel by viewModels()

    /**
     * Stays null until onCreate builds it; the Google button reads it only when tapped.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Created in initFBCallback; because onActivityResult uses a null-safe call, a result arriving
     * before creation is dropped.
     */
    private var fbCallbackManager: CallbackManager? = null

    companion object {
        /**
         * Request code that marks a result as Google's; onActivityResult treats any other code as
         * Facebook's.
         */
        private const val RC_SIGN_IN = 9001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConnectOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setListeners()
        setObservers()

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        initFBCallback()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else {
            fbCallbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initFBCallback() {
        fbCallbackManager = CallbackManager.Factory.create()
        // The callback fires only after fbCallbackManager is handed the activity result in
        // onActivityResult.
        LoginManager.getInstance().registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val accessToken = loginResult.accessToken.token
                // Only the token string is passed on; a successful server session shows up later
                // through sessionCreated.
                viewModel.facebookLogin(accessToken)
            }

            // Cancelling is silent: no dialog and no state change.
            override fun onCancel() {
            }

            override fun onError(e: FacebookException) {
                // A stale session can make authorization fail; drop it so the next attempt starts clean
                if (e is FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        try {
                            // A failing logout is only logged, so the error dialog below is still
                            // shown.
                            LoginManager.getInstance().logOut()
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    }
                }

                showMessageDialog("Facebook Login Failed, Please Try Later!")
            }
        })
    }

    private fun setObservers() {
        setMessageObserver(viewModel)

        // A single flag sets both the progress bar and updateScreenTouchAbility, so they change
        // together.
        viewModel.showLoader.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            updateScreenTouchAbility(it)
        }

        viewModel.sessionCreated.observe(this) {
            // Comparing with true treats both null and false as "no session", so neither
            // navigates.
            if (it == true) {
                // An empty favouriteTopicMap sends the user to SelectTopicActivity to pick topics;
                // a map with even one entry goes to LoadingActivity.
                val destination =
                        if (TopicRepository.getInstance().favouriteTopicMap.isEmpty()) SelectTopicActivity::class.java
                        else LoadingActivity::class.java

                val intent = Intent(this, destination)
                intent.clearActivityStack()
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                // Finishing after the transition removes this screen, so Back cannot return to it
                // once signed in.
                finish()
            }
        }
    }

    private fun setListeners() {
        binding.btnCreateAccount.setOnClickListener {
            // The navigate_to_signup extra is the only difference from btnSignIn, which opens the
            // same activity without extras.
            startActivity(SignupLoginNavigationActivity::class.java, mapOf("navigate_to_signup" to true))
        }

        binding.btnSignIn.setOnClickListener {
            startActivity(SignupLoginNavigationActivity::class.java)
        }

        binding.btnAppleSignOn.setOnClickListener {

        }

        binding.btnGoogleSignOn.setOnClickListener {
            val signInIntent = mGoogleSignInClient?.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }

        binding.btnFacebookSignOn.setOnClickListener {
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }

        binding.txtHelp.setOnClickListener {
            MiscUtils.sendFeedback(this)
        }

        binding.txtPrivacy.setOnClickListener(this@ConnectOptionActivity.getWebOpeningClickListener("https://appmaker.example/privacy-policy/"))
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; that is caught
            // below and shows the same failure dialog.
            val account = completedTask.getResult(ApiException::class.java)
            val idToken = account?.idToken

            // An ID token is present only because onCreate asked for one with requestIdToken; a
            // null account or token takes the failure branch.
            if (idToken != null)
                viewModel.googleLogin(idToken)
            else {
                Timber.e("Google OAuth2 invalid token")
                showMessageDialog("Google Login Failed, Please Try Later!")
            }
        } catch (e: ApiException) {
            Timber.e(e)

            showMessageDialog("Google Login Failed, Please Try Later!")
        }
    }
}
