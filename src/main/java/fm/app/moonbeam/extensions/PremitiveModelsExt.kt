/*
 * Extension helpers that convert durations between milliseconds, seconds and clock strings,
 * validate text fields, parse dates and colours, and build multipart parts and readable error text
 * from Retrofit responses. Each function stands alone except the error path, where
 * Response.getString falls through the two private JSONObject helpers below it.
 */
package fm.app.moonbeam.extensions

import android.content.Context
import android.graphics.Color
import android.util.Patterns
import androidx.annotation.ColorRes
import com.google.gson.JsonElement
import fm.app.moonbeam.R
import fm.app.moonbeam.data.models.HourMinSec
import fm.app.moonbeam.data.repositories.BeamRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Pads only to a minimum of two digits, so 5 gives "05" while 123 stays "123".
 */
val Long.toTimeString: String get() = toString().padStart(2, '0')

/**
 * Example: 3725 seconds gives hour 1, min 2 and sec 5.
 */
fun Long.getHourMinSecTriplet() = HourMinSec(
    hour = this / 3600,
    min = this % 3600 / 60,
    sec = this % 60
)

/**
 * The hour part is dropped when it is zero, so 125 seconds renders through the min:sec format.
 */
fun HourMinSec.getElapsedTimeString(context: Context): String {
    return if (this.hour > 0) {
        context.getString(R.string.elapsed_time_hour_min_sec, hour, min.toTimeString, sec.toTimeString)
    } else {
        context.getString(R.string.elapsed_time_min_sec, min.toTimeString, sec.toTimeString)
    }
}

val Long.minSecPair get() = Pair(this / 60, this % 60)

/**
 * Rounds to the nearest minute, so 90.0 seconds gives 2, and zero or negative input gives 0.
 */
fun Double.secToMin(): Int = when {
    this <= 0 -> 0
    else -> (this / 60).roundToInt()
}

fun Long.msToSec(): Long = if (this > 0) {
    this / 1000
} else {
    0
}

/**
 * Each part is truncated by toInt, so 3725.9 gives "01:02:05".
 */
fun Double.toHourMinSec(): String {
    val hour = this / 3600
    val min = (this % 3600) / 60
    val sec = this % 60
    return "${hour.toInt().addPadding()}:${min.toInt().addPadding()}:${sec.toInt().addPadding()}"
}

fun Int.addPadding(): String = when {
    this < 10 -> "0$this"
    else -> this.toString()
}

fun Double.msToSec(): Double = when {
    this <= 0.0 -> 0.0
    else -> this / 1000.0f
}

fun Int.msToSec() = when {
    this <= 0 -> 0.0f
    else -> this / 1000.0f
}

fun Double.secToMs(): Double = when {
    this <= 0.0 -> 0.0
    else -> this * 1000
}

fun Int.secToMs(): Int = when {
    this <= 0 -> 0
    else -> this * 1000
}

fun Long.secToMs(): Long = when {
    this > 0 -> this * 1000
    else -> 0
}

/**
 * Converts pixels to dp by dividing by densityDpi / 160; at 480 dpi, 30f becomes 10f.
 */
fun Float.convertToDp(context: Context): Float {
    val densityDpi = context.resources.displayMetrics.densityDpi
    val density = densityDpi / 160f
    return this / density
}

/**
 * Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale, so 1.256f with 2
 * places gives "1.26".
 */
fun Float.roundTo(decimalPlaces: Int): String {
    return "%.${decimalPlaces}f".format(Locale.ENGLISH, this)
}

fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidPassword(): Boolean {
    return this.length >= 6
}

fun String.isValidUserName(): Boolean {
    // Rejects any ASCII space and anything shorter than five characters.
    return !this.contains(" ") && this.length >= 5
}

/**
 * Returns null instead of throwing when the text does not match dateFormat.
 */
fun String.getDate(dateFormat: String): Date? {
    val format = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    return try {
        format.parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Accepts "h:m:s" or "m:s", so "1:02:03" gives 3723 and "02:03" gives 123; non-numeric parts throw
 * NumberFormatException, and a string without ':' throws an index error.
 */
fun String.timeStringToSec(): Int {
    val time = this.split(":".toRegex())
    val hour: Int
    val min: Int
    val sec: Int
    if (time.size == 3) {
        hour = time[0].toInt()
        min = time[1].toInt()
        sec = time[2].toInt()
    } else {
        hour = 0
        min = time[0].toInt()
        sec = time[1].toInt()
    }
    return (hour * 60 * 60) + (min * 60) + sec
}

val String?.jsonElement: JsonElement? get() = null

fun String?.getColorInt(context: Context, @ColorRes fallbackColorId: Int): Int {
    // Lazy so the resource lookup only happens when the parsed colour is not returned.
    val fallbackColor by lazy { context.getCompatColor(fallbackColorId) }
    try {
        if (this != null && this.isNotBlank()) {
            return Color.parseColor(this)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
    return fallbackColor
}

/**
 * Lowercases each space-separated word, then uppercases its first letter: "hELLO wORLD" becomes
 * "Hello World".
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { word ->
    word.lowercase().replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}

/**
 * Maps the two repository genre constants to their request names; any other genre passes through
 * unchanged.
 */
fun String.getGenre() = when (this) {
    BeamRepository.FOR_YOU -> "FOR_YOU"
    BeamRepository.ALL_CLIPS -> "ALL"
    else -> this
}

/**
 * A null value still yields a form part, built from an empty string.
 */
fun String?.getRequestBody() = this?.toRequestBody(MultipartBody.FORM) ?: "".toRequestBody(MultipartBody.FORM)

fun Date.getString(dateFormatStr: String) = SimpleDateFormat(dateFormatStr, Locale.ENGLISH).let {
    try {
        it.format(this)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Compares the flattened strings, so grouping and order are ignored: [["a"],["b"]] matches
 * [["b","a"]].
 */
fun Collection<List<String>>.isSame(other: Collection<List<String>>): Boolean {
    if (this == other) return true
    val currentList = flatten()
    val otherList = other.flatten()
    if (currentList.size == otherList.size && currentList.containsAll(otherList) && otherList.containsAll(currentList)) {
        return true
    }
    return false
}

/**
 * A successful response returns the HTTP status message; a failed one with no error body parses
 * "{}", every lookup comes back blank, and the result is null.
 */
fun <T> Response<T>.getString(): String? {
    return if (this.isSuccessful) {
        message()
    } else {
        try {
            val errorObject = JSONObject(errorBody()?.string() ?: "{}")
            // Takes the first non-blank of: "message", array values, string values, "errors" array values
            errorObject.optString("message").ifBlank {
                errorObject.getOptMessageFromArray().takeUnless { it.isNullOrBlank() }
                    ?: errorObject.getOptMessageFromString().takeUnless { it.isNullOrBlank() }
                    ?: errorObject.optJSONObject("errors")?.getOptMessageFromArray()
            }
        } catch (e: Exception) {
            Timber.e(e, "Unable to parse error response")
            "Server Error"
        }
    }
}

/**
 * Joins every array-valued field of the object, one line per element.
 */
private fun JSONObject.getOptMessageFromArray(): String? {
    return try {
        keys().asSequence().map { optJSONArray(it)?.join("\n") }.filterNotNull().joinToString("\n") { it.trim() }
    } catch (e: Exception) {
        Timber.e(e, "Unable to parse error body")
        null
    }
}

/**
 * Uses optString on every key, so non-string values are included in their string form.
 */
private fun JSONObject.getOptMessageFromString(): String? {
    return try {
        keys().asSequence().map { optString(it) }.filterNotNull().joinToString("\n") { it.trim() }
    } catch (e: Exception) {
        Timber.e(e, "Unable to parse error body")
        null
    }
}
