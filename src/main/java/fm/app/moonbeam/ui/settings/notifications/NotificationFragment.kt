/*
 * Runs the notification settings screen, which has a master switch and a paged list of podcasts
 * with a switch for each show. Per-show toggles collect in notificationStatusChanges, which is
 * shared by reference with the adapter so rebound rows keep their pending states. The changes go
 * to the activity-scoped view model only when Save is pressed. LiveData from the view model drives
 * the screen: new data resubmits the list, a notification update resets the master switch, and the
 * loading state swaps Save for a progress bar and leaves the screen once saving completes.
 */
package fm.app.moonbeam.ui.settings.notifications

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import com.paginate.Paginate
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.callbacks.EpisodeNotificationChangeListener
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.Show
import fm.app.moonbeam.data.viewmodels.NotificationViewModel
import fm.app.moonbeam.databinding.FragmentNotificationBinding
import fm.app.moonbeam.extensions.isNotificationEnabled
import fm.app.moonbeam.extensions.showMessageDialogWithAction
import fm.app.moonbeam.lifecycle.EventObserver
import fm.app.moonbeam.utils.MiscUtils

class NotificationFragment : BaseFragment(), EpisodeNotificationChangeListener {

    //region variables
    private lateinit var binding: FragmentNotificationBinding
    /**
     * This flag flips on every master-switch change, so it is true only after an odd number of
     * flips. For example, on, off, on leaves it false.
     */
    private var isMainToggleChanged = false
    private var paginate: Paginate? = null
    private val viewModel: NotificationViewModel by activityViewModels()
    /**
     * Holds one Show for each podcast whose switch differs from its loaded state. An entry is
     * removed when that switch is toggled again.
     */
    private val notificationStatusChanges = arrayListOf<Show>()
    //endregion

    //region episodes adapter
    private val episodeNotificationAdapter by lazy {
        // The adapter gets the same list instance, so its binds see edits made in
        // onEpisodeNotificationStatusChanged.
        EpisodeNotificationAdapter(notificationStatusChanges)
    }
    //endregion

    //region overriden functions

    //region on create view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationBinding.inflate(inflater)
        binding.lifecycleOwner = this

        // ask permission if disabled
        if (!isFirebaseNotificationEnabled()) {
            showNotificationDialog()
        }

        //view functions
        setViews()
        setObserver()
        setListeners()

        // return
        return binding.root
    }
    //endregion

    //endregion

    //region private functions

    //region setup views
    private fun setViews() {

        // main recycler param
        binding.notificationRecycler.apply {
            adapter = episodeNotificationAdapter
            setHasFixedSize(true)
        }

        // pagination
        paginate = Paginate.with(binding.notificationRecycler, viewModel.paginationCallbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(false)
            .build()

        // Once the view model has loaded everything, pagination is detached so that reaching the
        // end requests no more pages.
        if (viewModel.hasLoadedAllItems) {
            paginate?.unbind()
        }

        //region enable save button listeners
        setMainToggleListener()
        binding.btnSave.setOnClickListener {
            viewModel.updateEpisodeNotificationState(notificationStatusChanges)
        }
        //endregion

    }
    //endregion

    //region set observer for view model
    private fun setObserver() {

        // get data updated flag
        viewModel.isDataUpdated.observe(viewLifecycleOwner, EventObserver {
            // toList copies the items into a new list because ListAdapter ignores a submit of the
            // list instance it already holds.
            episodeNotificationAdapter.submitList(viewModel.getAllItemsFromRepository().toList())
        })

        //notification update flag
        viewModel.isNotificationUpdate.observe(viewLifecycleOwner, EventObserver {
            // The listener is detached while the switch is set from code, so this update neither
            // calls toggleNotification nor flips isMainToggleChanged. It is reattached afterwards.
            removeMainToggleListener()
            binding.switchNotification.isChecked = viewModel.isNotificationEnabled() && isFirebaseNotificationEnabled()
            binding.notificationRecycler.visibility =
                if (binding.switchNotification.isChecked) View.VISIBLE else View.GONE
            setMainToggleListener()
        })


        //update loading state
        viewModel.updateNotificationLoadingState.observe(viewLifecycleOwner, {
            when (it) {
                LoadingState.LOADING -> {
                    binding.btnSave.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                LoadingState.COMPLETED -> {
                    // Resetting to EMPTY stops a later observer of this shared view model from
                    // receiving COMPLETED again and closing the screen at once.
                    activity?.onBackPressed()
                    viewModel.updateNotificationLoadingState.postValue(LoadingState.EMPTY)
                }
                else -> {
                    binding.btnSave.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.btnSave.isEnabled = false
                }
            }
        })
    }
    //endregion

    //region set listeners
    private fun setListeners() {

        // episode notification listener
        episodeNotificationAdapter.listener = this

        // back button
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

    }
    //endregion

    //region toggle notification
    private fun setMainToggleListener() {
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            binding.notificationRecycler.visibility = if (isChecked) View.VISIBLE else View.GONE
            viewModel.toggleNotification(isChecked)
            isMainToggleChanged = !isMainToggleChanged
            shouldEnableSaveButton()
        }
    }

    private fun removeMainToggleListener() {
        binding.switchNotification.setOnCheckedChangeListener(null)
    }

    private fun showNotificationDialog() {
        // The dialog is shown only on API 26 and later, where notification channels exist. One
        // action opens notification settings and the other leaves the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.let {
                it.showMessageDialogWithAction(getString(R.string.please_allow_notifications),
                    { MiscUtils.openNotificationSetting(it) },
                    { activity?.onBackPressed() })
            }
        }
    }

    private fun isFirebaseNotificationEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(requireContext())
        return notificationManager.isNotificationEnabled(requireContext().getString(R.string.default_notification_channel_id))
    }
    //endregion

    //region helper function
    private fun shouldEnableSaveButton() {
        // Save stays enabled while any per-show change is pending or the master switch differs
        // from its starting state.
        binding.btnSave.isEnabled = notificationStatusChanges.isNotEmpty() || isMainToggleChanged
    }
    //endregion

    //endregion

    //region interface methods
    override fun onEpisodeNotificationStatusChanged(podcast: Podcast, notificationStatus: Boolean) {
        binding.btnSave.isEnabled = true
        // If the podcast already has a pending entry, this toggle returns it to its loaded state,
        // so the entry is dropped. Otherwise a new entry records the new state.
        var findShowStatus = false
        kotlin.run toggleStatus@{
            notificationStatusChanges.forEach {
                if (it.showId == podcast.id) {
                    // The labelled return right after the removal ends the forEach, so iteration
                    // never continues over the modified list.
                    notificationStatusChanges.remove(it)
                    findShowStatus = true
                    return@toggleStatus
                }
            }
        }
        if (!findShowStatus) {
            notificationStatusChanges.add(Show(podcast.id, notificationStatus))
        }
        // This recomputes the state set above, so Save turns off again when the last pending
        // change is cancelled and the master switch is unchanged.
        shouldEnableSaveButton()
    }


    //region view resource id
    override fun getViewResourceId() = R.layout.fragment_notification
    //endregion

    //endregion

    //region static declaration
    companion object {
        fun newInstance() = NotificationFragment()
    }
    //endregion

}
