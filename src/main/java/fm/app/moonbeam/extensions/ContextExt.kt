/*
 * Extension helpers for Context, Fragment, Activity and NotificationManagerCompat that start the
 * audio service, resolve resources, launch activities with extras built from a map, adjust the
 * window and show toasts and MaterialDialogs. The Fragment variants forward to requireContext(),
 * so they throw when the fragment is not attached. The helpers on a nullable Context do not fail
 * when the receiver is null: they return false, an empty string or a listener that does nothing.
 */
package fm.app.moonbeam.extensions

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorInt
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.utils.MDUtil
import com.google.android.exoplayer2.util.Util
import fm.app.moonbeam.R
import fm.app.moonbeam.services.AudioPlayerService

fun Context.startAudioService(exceptionOnServiceStart: (Exception) -> Unit) {
  try {
    Intent(applicationContext, AudioPlayerService::class.java).let {
      // Any exception from starting the service is passed to the callback instead of propagating.
      Util.startForegroundService(applicationContext, it)
    }
  } catch (e: Exception) {
    exceptionOnServiceStart(e)
  }
}

fun Context.getCompatColor(id: Int): Int = ContextCompat.getColor(this, id)
fun Context.getCompatDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
fun Context.getDimen(id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.showMessage(message: String) {
  Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.getCompatColor(id: Int): Int = requireContext().getCompatColor(id)
fun Fragment.getCompatDrawable(id: Int): Drawable? = requireContext().getCompatDrawable(id)
fun Fragment.getDimen(id: Int): Int = requireContext().getDimen(id)
fun Fragment.showMessage(message: String) = requireContext().showMessage(message)

/**
 * Each map entry becomes an intent extra (Boolean, String, Parcelable such as Episode, ...).
 */
fun Context.startActivity(cls: Class<*>, extras: Map<String, Any?> = emptyMap()) {
  // bundleOf accepts only the value types a Bundle can hold and throws IllegalArgumentException
  // for any other; an empty map gives an empty bundle.
  startActivity(Intent(this, cls).putExtras(bundleOf(*extras.toList().toTypedArray())))
}

fun Context.launchForResult(
    launcher: ActivityResultLauncher<Intent>,
    cls: Class<*>,
    extras: Map<String, Any?> = emptyMap()
) {
  // The result comes back through the callback the launcher was registered with.
  launcher.launch(Intent(this, cls).putExtras(bundleOf(*extras.toList().toTypedArray())))
}

/**
 * Blocks or restores touches on the whole window, e.g. while a loader shows.
 */
fun Activity.updateScreenTouchAbility(isBlocked: Boolean) {
  if (isBlocked) window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
  else window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * Sets the status bar colour, with dark icons on a light colour and light icons on a dark one.
 */
fun Activity.changeStatusBarColors(@ColorInt color: Int) {
  window.statusBarColor = color
  WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
      !with(MDUtil) { color.isColorDark() }
}

/**
 * Opens the share chooser for a text; type names the item, e.g. "Clip" or "Show".
 */
fun Activity.shareItem(type: String, text: String) {
  // Any app that accepts plain text may be offered; with type "Clip" the chooser title reads
  // "Share Clip".
  val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
  startActivity(Intent.createChooser(intent, "Share $type"))
}

/**
 * False when the app's notifications are off or, from API 26, when the channel is blocked.
 */
fun NotificationManagerCompat.isNotificationEnabled(channelId: String): Boolean {
  if (!areNotificationsEnabled()) return false
  // Channels exist only from API 26, so on earlier versions the app-wide check decides alone.
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
  // An unknown channel id gives null, which is not IMPORTANCE_NONE, so it counts as enabled.
  return getNotificationChannel(channelId)?.importance != NotificationManager.IMPORTANCE_NONE
}

fun Context.showMessageDialog(message: String?, func: () -> Unit = {}) {
  // A null message shows no dialog, and func is not called.
  message?.let {
    MaterialDialog(this).show {
      message(text = message)
      positiveButton(R.string.ok)
      // func runs on every dismissal, so pressing OK triggers it too.
      onDismiss { func() }
    }
  }
}

fun Context.showSettingDialog(message: String) {
  MaterialDialog(this).show {
    message(text = message)
    positiveButton(R.string.open_settings) {
      val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
      // A package: URI with this app's name opens the app's own details page in system settings.
      val uri = Uri.fromParts("package", this@showSettingDialog.packageName, null)
      intent.data = uri
      startActivity(intent)
    }
    negativeButton(R.string.cancel)
  }
}

fun Context.showMessageDialogWithAction(
    message: String?,
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit
) {
  message?.let {
    MaterialDialog(this).show {
      message(text = message)
      positiveButton(R.string.ok) { positiveAction() }
      // Dismissing without a button, for example by back press, runs neither action.
      negativeButton(R.string.cancel) { negativeAction() }
    }
  }
}

/**
 * A non-null Context resolves to its member getString, so this extension is reached only for a
 * nullable receiver; a null receiver gives an empty string.
 */
fun Context?.getString(id: Int): String {
  var string = ""
  this?.let { string = it.getString(id) ?: "" }
  return string
}

fun Context?.getWebOpeningClickListener(url: String): View.OnClickListener = View.OnClickListener {
  // The context is captured when the listener is built; if it is null, clicks do nothing.
  this?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Context?.checkForPermission(permission: String): Boolean {
  // A null context counts as not granted.
  if (this == null) return false
  return if (ContextCompat.checkSelfPermission(this, permission) ==
              PackageManager.PERMISSION_GRANTED) {
    true
  } else {
    false
  }
}
