/*
 * Shows the signed-in user's profile: a name or email with either an avatar or an initial letter,
 * plus stats such as subscriptions, discovered shows, favourite genre, username and total
 * listening time. Name and avatar are read straight from the view model's cached userData on view
 * creation and on every resume. The stats arrive through the user LiveData, which is observed for
 * the view's lifecycle. onResume also asks the view model to refetch user details, and the
 * observer picks up the result. The binding is inflated in onCreateView and must exist before
 * onViewCreated wires the listeners and the observer.
 */
package fm.app.moonbeam.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.data.viewmodels.UserViewModel
import fm.app.moonbeam.databinding.FragmentProfileBinding
import fm.app.moonbeam.extensions.addPadding
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.extensions.roundTo

import timber.log.Timber

class ProfileFragment : BaseFragment() {

    companion object {
        fun newInstance() = ProfileFragment()
    }

    private lateinit var binding: FragmentProfileBinding
    private val userViewModel: UserViewModel by activityViewModels() // scoped to the host activity

    override fun getViewResourceId(): Int = R.layout.fragment_profile

    override fun getScreenName(): AnalyticsKeys.ScreenName {
        return AnalyticsKeys.ScreenName.SETTINGS_VIEW
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives in a lateinit field that every later method reads, so touching it
        // before this line runs throws.
        binding = FragmentProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setUserProfileData()
        // The observer is attached last, so it may fire at once if the LiveData already holds a
        // value.
        setObserver()
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs right after the call in onViewCreated, so the cached data is
        // bound twice; on return from the edit or settings screens it shows any changes to
        // userData.
        setUserProfileData()
        userViewModel.getUserDetails()// to show newly added changes if any
    }

    private fun setObserver() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so it
        // never writes to the binding of a torn-down view.
        userViewModel.user.observe(viewLifecycleOwner) {
            binding.tvSubscribedShows.text = it.subscriptions.addPadding()
            binding.tvDiscoveredShows.text = it.discoveredShows.addPadding()
            binding.tvFavGenre.text = it.favouriteGenre
            binding.tvFavGenre.isSelected = true //to make scroll effect

            binding.tvUsername.text = getString(R.string.username_string, it.userName)

            setListeningStats(it.totalListenTime)
        }
    }

    private fun setListeners() {
        binding.btnSettings.setOnClickListener {
            startActivity(Intent(requireContext(), ProfileSettingsActivity::class.java))
        }
        binding.btnEditProfile.setOnClickListener {
            startActivity(Intent(requireContext(), AccountInformationActivity::class.java))
        }
    }

    private fun setUserProfileData() {
        // With no cached user the method returns early and the views keep their layout defaults.
        val user = userViewModel.userData ?: return
        Timber.d("user is: $user")

        // For example, if firstName and lastName are both empty, the email is shown as the full
        // name and its first character, uppercased, becomes the initial.
        if (user.firstName.isEmpty() && user.lastName.isEmpty()) {
            binding.tvUserFullName.text = user.email
            binding.tvUsernameFirstLetter.text = user.email[0].uppercase()
        } else {
            binding.tvUserFullName.text = getString(
                R.string.full_name_template,
                user.firstName,
                user.lastName
            )
            // If firstName is empty but lastName is "smith", ifEmpty falls back to the last name,
            // so the initial is "S".
            binding.tvUsernameFirstLetter.text = user.firstName.ifEmpty { user.lastName }[0].uppercase()
        }

        Timber.d("user's avatar is: ${user.avatarUrl}")
        // With no avatar URL the initial letter takes the image's place; INVISIBLE rather than
        // GONE keeps the layout space of the hidden view.
        if (user.avatarUrl.isNullOrEmpty()) {
            binding.ivUserProfileImage.visibility = View.INVISIBLE
            binding.tvUsernameFirstLetter.visibility = View.VISIBLE
        } else {
            binding.ivUserProfileImage.visibility = View.VISIBLE
            binding.tvUsernameFirstLetter.visibility = View.INVISIBLE
            // The elvis default only satisfies the nullable type; this branch is reached only with
            // a non-empty URL.
            binding.ivUserProfileImage.loadImage(user.avatarUrl ?: "")
        }
    }

    /**
     * listenedTime is treated as seconds: 45 shows "45" sec, 90 gives 90 / 60f = 1.5 before
     * roundTo(1) with mins, and 5400 gives 5400 / 3600f = 1.5 with hrs.
     */
    private fun setListeningStats(listenedTime: Long) {
        when {
            listenedTime < 60 -> {  //seconds
                binding.tvListenedTime.text = listenedTime.toString()
                binding.tvTimeUnit.text = getString(R.string.sec)
            }
            // The upper bound 3599 is the last second below one hour, so 3600 and above fall to
            // the hours branch.
            listenedTime in 60..3599 -> {  //minute
                binding.tvListenedTime.text = (listenedTime / 60f).roundTo(1)
                binding.tvTimeUnit.text = getString(R.string.mins)
            }
            else -> { //hours
                binding.tvListenedTime.text = (listenedTime / 3600f).roundTo(1)
                binding.tvTimeUnit.text = getString(R.string.hrs)
            }
        }
    }
}
