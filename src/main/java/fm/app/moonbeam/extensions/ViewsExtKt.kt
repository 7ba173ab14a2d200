/*
 * Extension helpers for Android views that cover resource lookups, fades, keyboard hiding, Glide
 * image loading, duration text, text spans and RecyclerView scrolling. Each function acts only on
 * its receiver and keeps no shared state. The span helpers copy the current text, including any
 * spans it already has, into a new SpannableString. They then set it back as SPANNABLE, so calling
 * them one after another adds to the earlier styling rather than replacing it.
 */
package fm.app.moonbeam.extensions

import android.annotation.SuppressLint
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.Visibility
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator
import fm.app.moonbeam.R
import fm.app.moonbeam.data.models.HourMinSec
import fm.app.moonbeam.utils.MiscUtils

fun View.getDimen(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

fun View.getCompatColor(@ColorRes id: Int) = ContextCompat.getColor(context, id)

fun View.getCompatDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(context, id)

/**
 * fillAfter keeps the view drawn at zero alpha once the animation ends, but visibility is not
 * changed, so the view still takes layout space.
 */
fun View.fadeOut(durationMillis: Long = 250) {
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = durationMillis
    animation.fillAfter = true
    this.startAnimation(animation)
}

/**
 * beginDelayedTransition must run before the visibility change so the Fade can capture the start
 * state. GONE also removes the view from layout, not just from sight.
 */
fun View.toggle(parent: ViewGroup, show: Boolean) {
    val v: Visibility = Fade()
    v.duration = 500
    v.addTarget(this)
    TransitionManager.beginDelayedTransition(parent, v)
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * The flags argument is 0. If the service is not an InputMethodManager, the safe cast yields null
 * and nothing happens.
 */
@SuppressLint("WrongConstant")
fun View.hideKeyboard() {
    (context.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        hideSoftInputFromWindow(windowToken, 0)
    }
}

fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}


fun ImageView.loadImage(uri: Uri) {
    Glide.with(this).load(uri).into(this)
}

fun ImageView.loadImageWithPlaceholder(url: String) {
    Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_placeholder)
            .into(this)
}

/**
 * override with one argument requests a square of size by size. For example, a 1080 px screen with
 * dimen_24 at 48 px gives 1080 - 96 = 984 px.
 */
fun ImageView.loadBeamImage(url: String) {
    val size: Int = MiscUtils.screenWidth - (getDimen(R.dimen.dimen_24) * 2)
    Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_placeholder)
            .override(size)
            .into(this)
}

/**
 * Zero, negative and unchanged values are ignored. For example, setMaxProgress(0) leaves the old
 * max in place.
 */
fun SeekBar.setMaxProgress(value: Int) {
    if (max == value || value <= 0) return
    max = value
}

/**
 * Replaces any filters already on the field with a single length limit read from resources.
 */
fun EditText.setSearchQueryFilters() {
    this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(context.resources.getInteger(R.integer.maxLength_Search)))
}

/**
 * The fraction is dropped by toLong. When hours are present, seconds are never shown. For example,
 * a triplet of 1 h 5 min 30 s uses duration_hour_min with 1 and 5. An all-zero triplet sets empty
 * text.
 */
fun TextView.setDurationText(duration: Double) {
    val timeTriplet: HourMinSec = duration.toLong().getHourMinSecTriplet()
    text = when {
        timeTriplet.hour > 0 -> context.getString(R.string.duration_hour_min, timeTriplet.hour, timeTriplet.min)
        timeTriplet.min > 0 -> context.getString(R.string.duration_min, timeTriplet.min)
        timeTriplet.sec > 0 -> context.getString(R.string.duration_sec, timeTriplet.sec)
        else -> ""
    }
}

/**
 * Formatting is left entirely to HourMinSec.getElapsedTimeString.
 */
fun TextView.setTimeText(duration: Long) {
    val timeTriplet: HourMinSec = duration.getHourMinSecTriplet()
    text = timeTriplet.getElapsedTimeString(context)
}

/**
 * Only exactly zero gets the placeholder; other values go through the triplet.
 */
fun TextView.setRemainingTimeText(duration: Long) {
    if (duration == 0L) {
        text = "--:--"
        return
    }
    val timeTriplet: HourMinSec = duration.getHourMinSecTriplet()
    // Minutes and seconds are padded by toTimeString. Hours appear only when non-zero.
    text = if (timeTriplet.hour > 0) {
        context.getString(R.string.remaining_time_hour_min_sec,
                timeTriplet.hour, timeTriplet.min.toTimeString,
                timeTriplet.sec.toTimeString)
    } else {
        context.getString(R.string.remaining_time_min_sec,
                timeTriplet.min.toTimeString,
                timeTriplet.sec.toTimeString)
    }
}

/**
 * The returned span draws in the paint's link colour without an underline.
 */
@SuppressLint("ResourceType")
fun getCLickAbleSpan(listener: View.OnClickListener): ClickableSpan {
    return object : ClickableSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color = textPaint.linkColor
            textPaint.isUnderlineText = false
        }

        /**
         * Setting the selection to 0 clears the highlight left on the clicked text, and invalidate
         * redraws it before the listener runs. The cast assumes the span sits in a TextView whose
         * text is Spannable.
         */
        override fun onClick(view: View) {
            (view as TextView).text.apply {
                Selection.setSelection(this as Spannable, 0)
            }
            view.invalidate()
            listener.onClick(view)
        }
    }
}

/**
 * Each link marks only the first case-sensitive match of its string. Strings not found are
 * skipped.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = getCLickAbleSpan(link.second)
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        if (startIndexOfLink == -1) continue
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod, taps never reach the ClickableSpan.
    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Matching ignores case and styles only the first occurrence. The text is reset even when nothing
 * matches.
 */
fun TextView.highLightText(highLightText: String, highLightTextStyle: Int) {
    val spannableString = SpannableString(this.text)
    val textAppearanceSpan = TextAppearanceSpan(context, highLightTextStyle)
    val startIndexOfLink = text.toString().indexOf(highLightText, 0, true)
    if (startIndexOfLink != -1) {
        spannableString.setSpan(
                textAppearanceSpan,
                startIndexOfLink,
                startIndexOfLink + highLightText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * A null colour leaves the text untouched. Otherwise this matches highLightText in the same way,
 * but applies a foreground colour.
 */
fun TextView.colorText(highLightText: String, @ColorInt color: Int?) {
    color?.let {
        val spannableString = SpannableString(this.text)
        val textAppearanceSpan: ForegroundColorSpan = ForegroundColorSpan(it)
        val startIndexOfLink = text.toString().indexOf(highLightText, 0, true)
        if (startIndexOfLink != -1) {
            spannableString.setSpan(
                    textAppearanceSpan,
                    startIndexOfLink,
                    startIndexOfLink + highLightText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}

/**
 * Skips the assignment when the current text already equals newText.
 */
fun TextView.setTextDistinct(newText: String) {
    if (text != newText) text = newText
}


/**
 * Without a LinearLayoutManager the first visible position counts as 0, so it smooth-scrolls
 * directly. For example, at position 250 it jumps to 10, then animates only ten items up.
 */
fun RecyclerView.smoothSnapToTop() {
    val linearLayoutManager = layoutManager as? LinearLayoutManager
    if ((linearLayoutManager?.findFirstVisibleItemPosition() ?: 0) < 10) smoothScrollToPosition(0)
    else {
        // Jump close to the top first so the smooth scroll stays short
        scrollToPosition(10)
        smoothScrollToPosition(0)
    }
}

/**
 * SRC_ATOP paints the colour only over the drawable's non-transparent pixels.
 */
fun Drawable.setColorFilter(@ColorInt color: Int) {
    setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
}

/**
 * Returns NO_POSITION when there is no RecyclerView, no layout manager or no snap view.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView?): Int {
    val layoutManager = recyclerView?.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

/**
 * post defers the scroll until queued layout work has run.
 */
fun RecyclerView.scrollToPositionWithSpeed(position: Int, msPerInch: Float) {
    this.post {
        val linearSmoothScroller = object : LinearSmoothScroller(this.context) {
            // Dividing by densityDpi turns milliseconds per inch into milliseconds per pixel; for
            // example, 100 at 440 dpi gives about 0.23 ms/px, and a lower msPerInch scrolls
            // faster.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return msPerInch / displayMetrics.densityDpi
            }
        }
        linearSmoothScroller.targetPosition = position
        this.layoutManager?.startSmoothScroll(linearSmoothScroller)
    }
}

/**
 * The percentage is truncated toward zero. For example, 3 of 8 gives 37.5, which becomes 37.
 */
fun LinearProgressIndicator.setProgress(count: Int, totalReviews: Int) {
    val ratingPercent = (count.toFloat() / totalReviews * 100).toInt()
    this.progress = ratingPercent
}
