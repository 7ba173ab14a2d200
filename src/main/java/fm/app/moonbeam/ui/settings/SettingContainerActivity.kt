/*
 * Hosts one settings screen chosen by the KEY_FRAGMENT_NAME intent extra and owns the
 * SettingViewModel its fragments share. The view model drives the loading overlay and the move to
 * ImportPodcastFragment.
 */
package fm.app.moonbeam.ui.settings

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.data.viewmodels.SettingViewModel
import fm.app.moonbeam.databinding.ActivitySettingBinding
import fm.app.moonbeam.extensions.replaceFragment
import fm.app.moonbeam.extensions.replaceFragmentInActivity
import fm.app.moonbeam.extensions.updateScreenTouchAbility
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.ui.settings.notifications.NotificationFragment
import fm.app.moonbeam.utils.Constants

class SettingContainerActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding

    private val viewModel: SettingViewModel by viewModels()

    /**
     * Stays empty when the extra is missing, and then no fragment is placed.
     */
    private var fragmentName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.extras != null) {
            fragmentName = intent?.extras?.getString(Constants.KEY_FRAGMENT_NAME) ?: ""
        }

        // After recreation the fragment manager restores the previous fragment, so a fresh one is
        // placed only on first creation.
        if (savedInstanceState == null) {
            setViews()
        }

        // Runs on every creation, unlike setViews.
        setObservers()
    }

    private fun setViews() {
        // Matches the extra against fully qualified class names. An unknown or empty name returns
        // early and leaves R.id.content empty.
        val fragment: BaseFragment = when {
            fragmentName == ImportFragment::class.java.name -> {
                ImportFragment.newInstance()
            }

            fragmentName == AboutFragment::class.java.name -> {
                AboutFragment.newInstance()
            }
            fragmentName == NotificationFragment::class.java.name -> {
                NotificationFragment.newInstance()
            }
            else -> {
                return
            }
        }

        replaceFragmentInActivity(
            fragment,
            R.id.content
        )
    }

    private fun setObservers() {
        setMessageObserver(viewModel)
        viewModel.showLoader.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // Touch handling on the screen follows the loader's shown or hidden state.
            updateScreenTouchAbility(it)
        }

        viewModel.navigateToImportPodcast.observe(this, EventObserver {
            if (it) {
                // Only a true event navigates. The fragment is added to the back stack with its
                // class name as tag, so back returns to the previous screen.
                replaceFragment(R.id.content, ImportPodcastFragment.newInstance(), ImportPodcastFragment::class.java.name, addToBackStack = true)
            }
        })
    }
}
