/*
 * Lets the user edit first name, last name, username and avatar, and saves them through
 * AccountInformationViewModel. Picking an avatar runs as a chain: the change button checks storage
 * permission, opens the gallery picker, passes the chosen Uri to a square cropper, compresses the
 * cropped file to a JPEG in app storage, and then onNewImageSelected shows it and stores its path
 * in the view model. The save button's enabled state follows the view model's
 * shouldEnableSaveButton, which is re-checked whenever a name field or the image changes. When the
 * view model reports a successful update, the compressed file is deleted and the screen closes.
 */
package fm.app.moonbeam.ui.profile

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.uxcam.UXCam
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.data.viewmodels.AccountInformationViewModel
import fm.app.moonbeam.databinding.ActivityAccountInformationBinding
import fm.app.moonbeam.extensions.checkForPermission
import fm.app.moonbeam.extensions.hideKeyboard
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.extensions.showMessage
import fm.app.moonbeam.extensions.showSettingDialog
import fm.app.moonbeam.utils.PathUtils
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import timber.log.Timber

class AccountInformationActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAccountInformationBinding
    private val viewModel by viewModels<AccountInformationViewModel>()

    /**
     * Compressed JPEG made by compressImage; it is deleted only when the profile update succeeds,
     * and a later pick points this field at a new file.
     */
    private var destinationFile: File? = null

    /**
     * File name of the image picked from the device.
     */
    private var selectedImagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerConnectivityBroadcastReceiver()

        // The binding is created before initViews, setupObservers and setupListeners because all
        // three use it; the lifecycle owner lets the layout's LiveData bindings update.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_information)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this

        initViews()
        setupObservers()
        setupListeners()
        hideFieldsForUXCam()
    }

    /** @className AccountInformationActivity */
    private fun setupListeners() {
        binding.btnChange.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
    }

    private fun setupObservers() {
        // Each name field's observer only re-runs the change check, so the save button tracks any
        // edit to these fields.
        viewModel.firstName.observe(this, Observer {
            viewModel.checkIfFieldsAreChanged()
        })
        viewModel.lastName.observe(this, Observer {
            viewModel.checkIfFieldsAreChanged()
        })
        viewModel.username.observe(this, Observer {
            viewModel.checkIfFieldsAreChanged()
        })

        viewModel.shouldEnableSaveButton.observe(this) {
            binding.btnSave.isEnabled = it
        }

        // Only a true value deletes the compressed image and finishes; false leaves the screen
        // open.
        viewModel.isProfileUpdateSuccessfully.observe(this) {
            if (it) {
                destinationFile?.delete()
                finish()
            }
        }
    }

    /** @className AccountInformationActivity */
    private fun initViews() {
        binding.ivUserProfileImage.loadImage(
            viewModel.avatarUrl.value.toString(),
        )
    }

    override fun onClick(view: View) {
        // Clicks from views with other ids are ignored.
        when (view.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_change -> onChangedPressed()
            R.id.btn_save -> onSavedPressed()

        }

    }

    /**
     * @className AccountInformationActivity
     *
     * Hide the keyboard and save the user data.
     * */
    private fun onSavedPressed() {
        binding.ivUserProfileImage.hideKeyboard()
        viewModel.updateUserData()
    }

    /**
     * @className AccountInformationActivity
     * Open image picker when change button clicked */
    private fun onChangedPressed() {
        // Storage permission is checked only above API 23 (M); on API 23 and below the picker
        // opens straight away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            when {
                checkForPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) -> {
                    openImagePicker()
                }
                else -> {
                    requestStoragePermission()
                }
            }
        } else {
            openImagePicker()
        }
    }

    /**
     * @className AccountInformationActivity
     * Open image picker
     * */
    private fun openImagePicker() {
        // The picked result is handled in imagePickerLauncher, which forwards it to the cropper.
        val mIntent = Intent(Intent.ACTION_PICK)
        mIntent.type = "image/*"
        imagePickerLauncher.launch(mIntent)
    }

    /**
     * @className AccountInformationActivity
     * Open open cropping screen by giving our image [Uri]*/
    private fun cropImage(imageUri: Uri?) {
        // A null Uri ends the chain here, so nothing is cropped or shown.
        if (imageUri == null) return
        //launch the cropping screen for the picked image
        cropImageLauncher.launch(
            CropImageContractOptions(imageUri, CropImageOptions().apply {
                // Fixed 1:1 aspect ratio forces a square avatar; the PNG output is later
                // re-encoded as JPEG by compressImage.
                guidelines = CropImageView.Guidelines.ON
                outputCompressFormat = Bitmap.CompressFormat.PNG
                aspectRatioX = 1
                aspectRatioY = 1
                fixAspectRatio = true
            })
        )
    }

    /**
     * @className AccountInformationActivity
     * This method compresses our selected image and display it on screen.
     *
     * @param uriFilePath
     *      Cropped image file path
     *
     */
    private fun compressImage(uriFilePath: String?) {
        if (uriFilePath == null) return

        //Get compressed image path
        val file = File(this.filesDir, "${UUID.randomUUID()}.jpg")
        destinationFile = file

        // Compress image in coroutine scope
        lifecycleScope.launch {
            // Compressor.compress suspends until the file is written, so onNewImageSelected runs
            // only after the JPEG exists; lifecycleScope cancels the work if the activity is
            // destroyed.
            Compressor.compress(this@AccountInformationActivity, File(uriFilePath)) {
                default(format = Bitmap.CompressFormat.JPEG)
                destination(file)
            }

            onNewImageSelected(destinationFile.toString())
        }
    }

    //image cropper library
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            //this is our new cropped image file now we can perform various task
            compressImage(
                result.getUriFilePath(this)
            )
        } else {
            //if some error occurred
            val exception = result.error
            // On a failed crop the user sees a generic message and the error is logged; no
            // compression or preview happens.
            showMessage(getString(R.string.something_went_wrong_try_again))
            Timber.e(exception?.message.toString())
        }
    }

    // request certain permissions
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // A grant opens the picker at once; a denial sends the user to the settings dialog
                // instead.
                openImagePicker()
            } else {
                openSettingForPermission()
            }
        }

    //open image picker
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A non-OK result, or an OK result with no data intent, ends silently.
                val data: Intent = result.data ?: return@registerForActivityResult
                // The display name is kept here and shown in etImageName only after cropping and
                // compression finish.
                selectedImagePath =
                    PathUtils.getFileName(this, data.data)
                cropImage(data.data)
            }
        }


    /**
     * @className AccountInformationActivity
     * Called when we select an image from phone memory*/
    private fun onNewImageSelected(compressedImagePath: String) {
        // The image flags are set before checkIfFieldsAreChanged is called, so that check already
        // sees the image flag as true; the preview then loads from the local compressed path.
        viewModel.isUserProfileImageChanged.value = true
        viewModel.shouldDisplayDefaultAvatar.value = false
        viewModel.checkIfFieldsAreChanged()
        binding.ivUserProfileImage.loadImage(compressedImagePath)
        viewModel.newProfileImagePath.value = compressedImagePath
        binding.etImageName.setText(selectedImagePath)
    }

    private fun openSettingForPermission() {
        // Shows the storage-permission message in the settings dialog, where the user can grant
        // access by hand.
        showSettingDialog(getString(R.string.request_storage_permission_msg))
    }


    // request storage permission
    private fun requestStoragePermission() {
        // only for versions newer than Marshmallow
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // When a rationale is due, the user is sent to the settings dialog instead of being
            // asked again. On API 23 and below this method does nothing, but onChangedPressed
            // never calls it there.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openSettingForPermission()
            } else requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Hide user fields from UXCam.
     * Delete this code when you don't need to
     * hide any field from UXCam.
     * */
    private fun hideFieldsForUXCam() {
        // The three name fields are hidden in UXCam session recordings.
        UXCam.occludeSensitiveView(binding.etFirstName)
        UXCam.occludeSensitiveView(binding.etLastName)
        UXCam.occludeSensitiveView(binding.etUserName)
    }

    // *****************************************************************************************
    // ************************************[Broadcast receiver listener]*********************************
    // *****************************************************************************************

    /** @className AccountInformationActivity
     * Override it parent one.
     * To trigger click of 'Listen to downloaded episodes' button,
     * when network falls.
     * */
    override fun onListenDownloadedEpisodesClicked() {
        // The parent's handling runs first, then this screen redirects to the dashboard.
        super.onListenDownloadedEpisodesClicked()
        navigateToDownloadedEpisodesFragment()
    }

    override fun navigateToDownloadedEpisodesFragment() {
        // The flag asks the dashboard to open the downloaded-episodes fragment.
        navigateToDashboardActivity(shouldOpenDownloadedEpisodesFragment = true)
    }
}
