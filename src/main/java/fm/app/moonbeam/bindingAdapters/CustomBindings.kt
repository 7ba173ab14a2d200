/*
 * Data binding adapters that let layout XML set visibility, text, images and colors on views
 * through custom attributes. Each adapter maps one attribute to one view property. The nullable
 * color adapters return early on null, so the view keeps whatever color it already had. The two
 * visibility adapters differ: isVisible hides with GONE, and isInvisible hides with INVISIBLE.
 */
package fm.app.moonbeam.bindingAdapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.afollestad.materialdialogs.utils.MDUtil
import com.google.android.material.progressindicator.LinearProgressIndicator

import fm.app.moonbeam.R
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.loadImage
import fm.app.moonbeam.extensions.setColorFilter
import fm.app.moonbeam.extensions.setDurationText

@BindingAdapter("isVisible")
fun isVisible(view: View, isVisible: Boolean) {
    // GONE removes the view from layout, so siblings move into its space.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isInvisible")
fun isInvisible(view: View, isInvisible: Boolean) {
    // The sense is inverted: true hides the view, but INVISIBLE still reserves its space in the
    // layout.
    view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("error_message")
fun errorMessageVisibility(textView: TextView, message: String?) {
    // An empty or null message hides the view, and the previous text is left in place rather than
    // cleared.
    if (message.isNullOrEmpty()) {
        textView.visibility = View.GONE
    } else {
        textView.visibility = View.VISIBLE
        textView.text = message
    }
}

@BindingAdapter("imageUrl")
fun loadImageFromUrl(imageView: ImageView, url: String?) {
    imageView.loadImage(url)
}

@BindingAdapter("duration")
fun setDurationText(textView: TextView, duration: Double) {
    textView.setDurationText(duration)
}

@BindingAdapter("tint")
fun setTint(imageView: ImageView, color: Int?) {
    // A null color leaves the existing tint untouched rather than clearing it.
    color ?: return
    imageView.setColorFilter(color)
}

@BindingAdapter("textColor")
fun setTextColor(textView: TextView, color: Int?) {
    color ?: return
    textView.setTextColor(color)
}

@BindingAdapter("textDrawableColor")
fun TextView.setTextDrawableColor(color: Int?) {
    color ?: return
    // Covers the start, top, end and bottom drawables; empty slots come back as null and are
    // skipped.
    for (drawable in compoundDrawablesRelative) {
        drawable?.setColorFilter(color)
    }
}

@BindingAdapter("color")
fun setContrastColor(progressBar: LinearProgressIndicator, color: Int?) {
    color ?: return
    progressBar.setIndicatorColor(color)
}

@BindingAdapter("trackColor")
fun setTrackColor(progressBar: LinearProgressIndicator, color: Int?) {
    color ?: return
    // A dark indicator color gets the black translucent track and a light one gets the white
    // translucent track, so the track stays visible against either.
    if (with(MDUtil) { color.isColorDark() })
        progressBar.setTrackColor(progressBar.context.getCompatColor(R.color.colorBlack6Transparent))
    else progressBar.setTrackColor(progressBar.context.getCompatColor(R.color.colorWhite10Transparent))
}

@BindingAdapter("backgroundColor")
fun setBackgroundColor(view: View, color: Int) {
    view.setBackgroundColor(color)
}
