package fm.app.moonbeam.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.google.android.exoplayer2.util.Util
import fm.app.moonbeam.R
import fm.app.moonbeam.services.AudioPlayerService

/**
 * Errors thrown while starting the foreground service go to the callback instead of propagating.
 */
fun Context.startAudioService(exceptionOnServiceStart: (Exception) -> Unit) {
  try {
    Intent(applicationContext, AudioPlayerService::class.java).let {
      // Starts it as a foreground service where the platform requires that, so the service must
      // call startForeground promptly.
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

/**
 * A null message shows nothing and never calls func; otherwise func runs on any dismissal, not
 * only on the OK button.
 */
fun Context.showMessageDialog(message: String?, func: () -> Unit = {}) {
  message?.let {
    MaterialDialog(this).show {
      message(text = message)
      positiveButton(R.string.ok)
      onDismiss { func() }
    }
  }
}

fun Context.showSettingDialog(message: String) {
  MaterialDialog(this).show {
    message(text = message)
    positiveButton(R.string.open_settings) {
      val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
      // Opens this app's own details screen, identified by its package name.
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
      negativeButton(R.string.cancel) { negativeAction() }
    }
  }
}

/**
 * Returns an empty string instead of failing when the context is null.
 */
fun Context?.getString(id: Int): String {
  var string = ""
  this?.let { string = it.getString(id) ?: "" }
  return string
}

/**
 * The URL is parsed only when clicked; a null context makes the click do nothing.
 */
fun Context?.getWebOpeningClickListener(url: String): View.OnClickListener = View.OnClickListener {
  this?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Context?.checkForPermission(permission: String): Boolean {
  // A null context counts as permission not granted.
  if (this == null) return false
  return if (ContextCompat.checkSelfPermission(this, permission) ==
              PackageManager.PERMISSION_GRANTED) {
    true
  } else {
    false
  }
}
