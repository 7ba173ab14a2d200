/*
 * Bundle and Intent helpers: enums are stored by their name and rebuilt through the caller's
 * lookup, and a blank name gives null.
 */
package fm.app.moonbeam.extensions

import android.content.Intent
import android.os.Bundle

fun Bundle.putEnum(name: String, value: Enum<*>?) {
  putString(name, value?.name)
}

inline fun <reified E : Enum<*>> Bundle.getEnum(name: String, provider: (String) -> E?): E? {
  return getString(name, null)?.let {
    if (it.isNotBlank()) {
      provider(it)
    } else null
  }
}

fun Intent?.getBoolean(name: String): Boolean {
  // A null intent, absent extras or a non-Boolean value all yield false.
  return (this?.extras?.get(name) as? Boolean) ?: false
}

/**
 * Starts the target as the only activity of a new task.
 */
fun Intent.clearActivityStack(): Intent =
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
