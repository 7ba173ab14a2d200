/*
 * Lets callers register a listener typed to this class. Each one is wrapped in RangeSlider's own
 * listener, which forwards the value and the fromUser flag with this slider in place of the
 * base-class reference.
 */
package fm.app.moonbeam.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.RangeSlider

/**
 * RangeSlider whose change listeners receive this class.
 */
class MBRangeSlider(context: Context, attrs: AttributeSet?) : RangeSlider(context, attrs) {

    interface OnChangeListener {
        fun onValueChange(slider: MBRangeSlider, value: Float, fromUser: Boolean)
    }

    fun addOnChangeListener(listener: OnChangeListener) {
        addOnChangeListener(RangeSlider.OnChangeListener { _, value, fromUser ->
            listener.onValueChange(this, value, fromUser)
        })
    }
}
