/*
 * Shows a bottom sheet of share actions for one library item: copying its link, sharing it,
 * downloading a clip's video and reporting a clip. newInstance puts the item and a type string
 * into the fragment arguments. onViewCreated builds the option list and hands it to the adapter,
 * whose clicks come back to onClickItem, which dispatches each option. A clip waiting on the
 * storage permission is kept in currentClip until the permission callback queues it and clears it.
 * The report flow dismisses the sheet first and opens its dialogs after delays, using the activity
 * and view model captured beforehand.
 */
package fm.app.moonbeam.ui.beam

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.bottomsheet.BottomSheetBehavior

import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.analytics.AnalyticsKeys.CategoryNames
import fm.app.moonbeam.analytics.EventManager
import fm.app.moonbeam.baseClasses.BaseBottomSheetFragment
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.enums.BaseOption
import fm.app.moonbeam.data.enums.ReportClipType
import fm.app.moonbeam.data.enums.ShareOption
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.viewmodels.PlayerViewModel
import fm.app.moonbeam.databinding.BottomSheetShareClipBinding
import fm.app.moonbeam.extensions.checkForPermission
import fm.app.moonbeam.extensions.getCompatDrawable
import fm.app.moonbeam.extensions.runAfterDelay
import fm.app.moonbeam.extensions.shareItem
import fm.app.moonbeam.extensions.showMessage
import fm.app.moonbeam.extensions.showMessageDialog
import fm.app.moonbeam.extensions.showSettingDialog
import fm.app.moonbeam.playerUtils.ExternalDownloadManager
import fm.app.moonbeam.playerUtils.UserActivityLogger
import fm.app.moonbeam.ui.player.MoreOptionsAdapter

/**
 * Acts as its own adapter click listener, so every option tap is handled in onClickItem.
 */
class ShareClipBottomSheet : BaseBottomSheetFragment(), ItemClickListener<BaseOption> {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: BottomSheetShareClipBinding
    private val shareOptionAdapter by lazy { MoreOptionsAdapter() }
    internal val playerViewModel by activityViewModels<PlayerViewModel>()

    /**
     * Null when newInstance got an item that is not Parcelable, or when the stored value is not a
     * LibraryItem; the option list then stays empty.
     */
    private val currentItem by lazy { arguments?.getParcelable<Parcelable>(ARG_ITEM) as? LibraryItem }
    /**
     * Passed unchanged to shareItem together with the item's share text.
     */
    private val currentItemType by lazy { arguments?.getString(ARG_ITEM_TYPE).orEmpty() }
    /**
     * Holds the clip whose download waits on the permission result; it is set only in downloadClip
     * and cleared in the callback.
     */
    private var currentClip: Clip? = null
    /**
     * Shared instance, so a download queued from another sheet is seen as in progress here.
     */
    private val downloadManager = ExternalDownloadManager.instance

    // Permission Handler
    private val mPermissionResult: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { result ->
        if (result) {
            currentClip?.let { downloadManager.queueDownloadForClipVideo(it) }
        } else {
            // After a denial, a false result means the system will not show the prompt again, so
            // the user is sent toward the app settings instead.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openSettingForPermission()
            }
        }
        // Runs on grant and on denial alike, so the pending clip never outlives one request and
        // the sheet always closes.
        currentClip = null
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetShareClipBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        view.background = getCompatDrawable(R.drawable.bg_episode_detail)
        setViews()
        setListeners()

        // Load all options for copy and share
        val options = ShareOption.getOptionsListFor(currentItem ?: return).toMutableList()

        // Override download video if already in progress
        if (currentItem is Clip) {
            // Keeps at most one of the two download entries: a queued clip shows only
            // DOWNLOADING_VIDEO, any other clip shows only DOWNLOAD_VIDEO.
            if (downloadManager.isClipQueuedForDownload(currentItem?.itemId))
                options.remove(ShareOption.DOWNLOAD_VIDEO)
            else
                options.remove(ShareOption.DOWNLOADING_VIDEO)
        }
        // Submits a read-only copy of the edited list.
        shareOptionAdapter.submitList(options.toList())
    }

    private fun setViews() {
        with(binding.rvMoreOption) {
            adapter = shareOptionAdapter
            setHasFixedSize(true)
        }
    }

    private fun setListeners() {
        shareOptionAdapter.listener = this
        binding.btnClose.setOnClickListener { dismiss() }
    }

    /**
     * Opens the settings of app to allow enabling of permission.
     */
    private fun openSettingForPermission() {
        activity?.let { activity ->
            val message = getString(R.string.storage_permission_settings_rationale)
            activity.showSettingDialog(message)
        }
    }

    /**
     * ClickListener of picker option list. Initiate event handle according to type of item
     *
     * @param item selected item of sharing list
     */
    override fun onClickItem(item: BaseOption) {
        // Taps are ignored when no item was passed in.
        val libraryItem = currentItem ?: return
        if (item == ShareOption.COPY_LINK) {
            copyUrlToClipboard(libraryItem)
            logShareActivity(libraryItem)
            dismiss()
        } else if (item == ShareOption.SHARE) {
            // Only SHARE sends the analytics event; COPY_LINK and SHARE both record the share in
            // the user activity log.
            sendShareEvent(libraryItem)
            activity?.let { activity ->
                activity.shareItem(currentItemType, libraryItem.shareText)
            }
            logShareActivity(libraryItem)
            dismiss()
        } else if (item == ShareOption.DOWNLOAD_VIDEO) {
            // For a non-clip item this option only closes the sheet.
            if (currentItem is Clip)
                downloadClip(currentItem as Clip)
            else
                dismiss()
        } else if (item == ShareOption.DOWNLOADING_VIDEO) {
            showMessage(getString(R.string.download_already_in_progress))
            dismiss()
        } else if (item == ShareOption.REPORT_CLIP) {
            if (currentItem is Clip) {
                // The sheet is dismissed right away and the report dialog opens 200 ms later, once
                // this sheet is detached, so its activity and view model are taken now.
                val activity = requireActivity()
                val viewModel = playerViewModel
                // The activity and view model captured above are used here, since the fragment is
                // already dismissed when this runs.
                runAfterDelay(200L) { reportClip(activity, viewModel, currentItem as Clip) }
            }
            // The sheet closes for every report tap, even when the item is not a clip and nothing
            // is scheduled.
            dismiss()
        }
    }

    private fun logShareActivity(item: LibraryItem) {
        with(UserActivityLogger.getInstance()) {
            // Chooses the logger method by the type of currentItem but records the id of item;
            // onClickItem passes the same object for both.
            when (currentItem) {
                is Clip -> addSharedClip(item.itemId)
                is Episode -> addSharedEpisode(item.itemId)
                is Podcast -> addSharedPodcast(item.itemId)
                else -> {}
            }
        }
    }

    private fun sendShareEvent(item: LibraryItem) {
        EventManager.getInstance().logShareEvent(
            itemId = item.itemId,
            title = item.itemTitle,
            category = CategoryNames.SOCIAL_SHARING,
            type = AnalyticsKeys.getTypeNme(item),
        )
    }

    /**
     * Start downloading requested clip in background. The download is managed by [ExternalDownloadManager],
     * this method dismisses the sheet, permission based on target api version.
     *
     * @param targetClip requested clip to download
     */
    private fun downloadClip(targetClip: Clip) {
        // Below Android 10 the storage permission is needed before downloading
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val hasPermission = context.checkForPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (hasPermission) {
                downloadManager.queueDownloadForClipVideo(targetClip)
                dismiss()
            } else {
                // Kept so the permission callback can queue this clip once the user answers.
                currentClip = targetClip
                requestStoragePermission()
            }
        } else {
            // From Android 10 on the clip is queued without asking for storage permission.
            downloadManager.queueDownloadForClipVideo(targetClip)
            dismiss()
        }
    }


    /**
     * Requests for storage write permission by user for saving the download file.
     */
    private fun requestStoragePermission() {
        // When a rationale should be shown, a message dialog explains it first and the permission
        // request starts only once that dialog is confirmed.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            activity?.let { activity ->
                val message = getString(R.string.storage_permission_rationale)
                activity.showMessageDialog(message) {
                    mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        } else {
            mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Copies the details into clipboard system service.
     *
     * @param audioSrc Clip details
     */
    private fun copyUrlToClipboard(audioSrc: LibraryItem) {
        // If the clipboard service is null nothing is copied, yet the confirmation message below
        // is still shown.
        val clipboardManager = context?.getSystemService(
            ClipboardManager::class.java
        )
        // Copies only the item's URL, as plain text under the label "Share Link".
        val clipData = ClipData.newPlainText("Share Link", audioSrc.itemUrl)
        clipboardManager?.setPrimaryClip(clipData)
        showMessage(getString(R.string.url_copied_to_clipboard))
    }

    /**
     * This method shows dialog options for reporting the clip.
     * @param currentSrc that need to be removed, must not be null.
     */
    private fun reportClip(activity: FragmentActivity, viewModel: PlayerViewModel, currentSrc: AudioSourceObject) {
        // Takes the activity and view model as arguments rather than reading them from the
        // fragment, which is detached by the time this runs.
        MaterialDialog(activity)
            .title(R.string.reason_for_clip_report)
            .listItemsSingleChoice(items = ReportClipType.values().map { it.text }) { _, _, text ->
                val reportType = ReportClipType.findByText(text.toString())
                // The report is sent only for a clip with a matched reason; otherwise the flow
                // goes straight to the message dialog.
                if (currentSrc is Clip && reportType != null) {
                    viewModel.reportClip(currentSrc.clip_id, listOf(reportType))
                }

                // Remove the clip once the message dialog is confirmed
                runAfterDelay(delayInMS = 200L) {
                    activity.showMessageDialog(message = reportType?.message) {
                        viewModel.removeItem(currentSrc)
                    }
                }
            }.show()
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    companion object {

        private const val ARG_ITEM = "ARG_ITEM"
        private const val ARG_ITEM_TYPE = "ARG_ITEM_TYPE"

        /**
         * The item is stored only when it is Parcelable, while the type string is always stored.
         */
        fun newInstance(item: LibraryItem, type: String): ShareClipBottomSheet {
            return ShareClipBottomSheet().apply {
                arguments = Bundle().also { args ->
                    args.putString(ARG_ITEM_TYPE, type)
                    if (item is Parcelable) args.putParcelable(ARG_ITEM, item)
                }
            }
        }
    }
}
