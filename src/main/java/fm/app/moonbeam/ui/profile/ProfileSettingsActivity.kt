/*
 * Settings screen with entries for import, notifications and about, which all open inside one
 * container activity, plus two web pages, account information, back and logout. Each section is
 * chosen by passing the fragment's class name under a Constants key. Logout takes two steps. The
 * button asks this activity's own UserViewModel to log out, and only when the logoutSuccess event
 * delivers true does the activity clear the repository session and start the connect screen.
 */
package fm.app.moonbeam.ui.profile

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import fm.app.moonbeam.R
import fm.app.moonbeam.data.repositories.UserRepository
import fm.app.moonbeam.data.viewmodels.UserViewModel
import fm.app.moonbeam.databinding.ActivityProfileSettingsBinding
import fm.app.moonbeam.extensions.clearActivityStack
import fm.app.moonbeam.extensions.getWebOpeningClickListener
import fm.app.moonbeam.extensions.launchForResult
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.ui.connect.ConnectOptionActivity
import fm.app.moonbeam.ui.settings.AboutFragment
import fm.app.moonbeam.ui.settings.ImportFragment
import fm.app.moonbeam.ui.settings.SettingContainerActivity
import fm.app.moonbeam.ui.settings.notifications.NotificationFragment
import fm.app.moonbeam.utils.Constants

class ProfileSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileSettingsBinding
    private val userViewModel: UserViewModel by viewModels()
    /**
     * The launcher must be registered as a field initializer, because registerForActivityResult
     * has to be called before the activity reaches STARTED; its empty callback ignores any result.
     */
    private val activityCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_settings)
        setListeners()
        binding.txtVersion.text = getString(R.string.version_number, "2.2.0")
        setObserver()
    }

    private fun setListeners() {
        // The container receives only the fragment's fully qualified class name as a string.
        binding.txtImport.setOnClickListener { navigateToSettingContainer(ImportFragment::class.java.name) }
        binding.txtNotification.setOnClickListener { navigateToSettingContainer(NotificationFragment::class.java.name) }
        binding.txtAbout.setOnClickListener { navigateToSettingContainer(AboutFragment::class.java.name) }

        binding.txtPrivacyPolicy.setOnClickListener(getWebOpeningClickListener("https://app-site.example/privacy-policy/"))
        binding.txtTermsAndCondition.setOnClickListener(getWebOpeningClickListener("https://app-site.example/terms-and-conditions/"))

        binding.txtAccountInformation.setOnClickListener {
            startActivity(Intent(this, AccountInformationActivity::class.java))
        }
        // This does not navigate; leaving the screen happens only through the logoutSuccess
        // observer.
        binding.btnLogout.setOnClickListener { userViewModel.logout() }
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun navigateToSettingContainer(fragmentName: String) {
        // The single-entry map is the extras handed to launchForResult along with the target
        // class.
        val bundle = mapOf(Constants.KEY_FRAGMENT_NAME to fragmentName)
        launchForResult(activityCallback, SettingContainerActivity::class.java, bundle)
    }

    private fun setObserver() {
        // A false value leaves the user on this screen.
        userViewModel.logoutSuccess.observe(this, EventObserver { if (it) logout() })
    }

    private fun logout() {
        // The repository session is cleared before the connect screen starts, and
        // clearActivityStack adjusts the intent before launch.
        UserRepository.getInstance().logout()
        (Intent(this, ConnectOptionActivity::class.java))
            .also { it.clearActivityStack() }
            .run { startActivity(this) }
        // finish removes this settings screen once the connect screen has been started.
        finish()
    }
}
