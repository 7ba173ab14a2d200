/*
 * Gathers stateless helpers used across screens: linked agreement text, a self-dismissing success
 * dialog, multipart request parts for uploads, feedback mail and settings intents, connectivity
 * checks and screen dimensions. Each function works only on its arguments and on system services.
 * The one exception is the peek size, which is cached lazily and stays fixed after its first read.
 */
package fm.app.moonbeam.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_ETHERNET
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.faltenreich.skeletonlayout.SkeletonConfig

import fm.app.moonbeam.R
import fm.app.moonbeam.data.enums.SuccessDialogType
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.getWebOpeningClickListener
import fm.app.moonbeam.extensions.makeLinks
import fm.app.moonbeam.extensions.showMessage
import fm.app.moonbeam.ui.player.PlayerActionSuccessDialog

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import timber.log.Timber

object MiscUtils {

    fun setAgreementText(textView: TextView) {
        val privacyPolicyText = textView.context.getString(R.string.label_privacy_policy)
        val termsOfServiceText = textView.context.getString(R.string.label_terms_of_service)
        val agreementText = textView.context.getString(
            R.string.agreement_text, privacyPolicyText, termsOfServiceText
        )
        textView.text = agreementText
        // The same privacy and terms strings go both into the template and into makeLinks, so the
        // clickable parts match the words actually shown.
        textView.makeLinks(
            privacyPolicyText to textView.context.getWebOpeningClickListener(Constants.Urls.PRIVACY_POLICY),
            termsOfServiceText to textView.context.getWebOpeningClickListener(Constants.Urls.TERMS_AND_CONDITION)
        )
    }

    fun showSuccessDialog(
        view: View?,
        dialogType: SuccessDialogType,
        fragmentManager: FragmentManager,
        extra: String = "",
        onDismiss: () -> Unit
    ) {
        val successDialog = PlayerActionSuccessDialog(dialogType, extra)
        successDialog.show(fragmentManager, "javaClass")
        // The dialog closes itself after 2000 ms through the view's message queue. If view is
        // null, nothing is posted, so the dialog stays open and onDismiss never runs. If dismiss
        // throws, the error is logged and onDismiss is skipped.
        view?.postDelayed({
            try {
                successDialog.dismiss()
                onDismiss()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }, 2000)
    }

    fun getRequestBody(value: String?): RequestBody {
        // A null value becomes an empty form-data body, so callers always get a body to send.
        return value?.toRequestBody(MultipartBody.FORM) ?: "".toRequestBody(MultipartBody.FORM)
    }

    fun getMultipartBody(filePath: String?, paramName: String): MultipartBody.Part? {
        // Returns null for a missing path so optional file fields can be left out. The part
        // carries the file's own name and a generic multipart media type.
        if (filePath == null) return null
        val file = File(filePath.toString())
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(paramName, file.name, requestFile)
    }

    fun sendFeedback(context: Context) {
        val recipient = "feedback@app.example"
        val subject = "Moonbeam App Feedback"

        // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps. The recipient, subject
        // and device info travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, getInfoText())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(Intent.createChooser(intent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            context.showMessage("There are no email clients installed.")
        }
    }

    private fun getInfoText(): String {
        // Becomes the mail body under a separator line, carrying the app version, the device brand
        // and model, and the OS release.
        return "\n----------------------------------------------------------\n\n" +
                "Please write above this line. The information below is for the development team only.\n\n" +
                "App version: 2.2.0 (34)" +
                "\nDevice: ${Build.BRAND}/${Build.MODEL}" +
                "\nOS: Android ${Build.VERSION.RELEASE}"
    }

    fun getShowPageSkeletonConfig(
        context: Context,
        isContrastColorDark: Boolean?
    ): SkeletonConfig {
        val config = SkeletonConfig.default(context)
        config.shimmerDurationInMillis = 1200L
        config.maskColor = Color.TRANSPARENT
        // Only an explicit false picks the light shimmer; true and null both pick the dark one.
        config.shimmerColor = if (isContrastColorDark == false)
            context.getCompatColor(R.color.colorWhite30Transparent) else context.getCompatColor(
            R.color.colorBlack20Transparent
        )
        return config
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23 and up inspect the active network's transports, while older versions use the
        // legacy network type. Either way, only Wi-Fi, cellular or Ethernet count, so having no
        // active network, or any other transport, returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            return when {
                networkCapabilities.hasTransport(TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(
                    TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(
                    TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
            return when (activeNetworkInfo.type) {
                TYPE_WIFI -> true
                TYPE_MOBILE -> true
                TYPE_ETHERNET -> true
                else -> false
            }
        }
    }

    fun isJsonPodcast(json: JSONObject): Boolean {
        // The check rests only on the absence of an audio_url key: an object without it counts as
        // a podcast.
        return !json.has("audio_url")
    }

    fun openNotificationSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Timber.e(ex)
            // Falls back to the app's general details page when the notification settings screen
            // cannot be resolved.
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Read from system resources on every access, giving full display pixels rather than a
     * window's size.
     */
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Eight percent of the screen height, computed once with integer division. A 2340 px height
     * gives 2340/100 = 23, then 23*8 = 184, and the cached value does not follow later changes in
     * height.
     */
    val getBeamItemPeekSize: Int by lazy { ((screenHeight/100)*8) }
}
