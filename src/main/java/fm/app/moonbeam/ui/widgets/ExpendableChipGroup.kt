/*
 * A ChipGroup that can be clamped to a fixed height and restored to wrap content. Callers check
 * isExpendable, then call collapsed or expend, which rewrite layoutParams and record the state in
 * isExpended.
 */
package fm.app.moonbeam.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.chip.ChipGroup

class ExpendableChipGroup(context: Context, attrs: AttributeSet) : ChipGroup(context, attrs) {
    // Height of three rows of chips, based on the first child
    private val collapsedHeight: Int
        get() = getChildAt(0)?.run {
            // With 40px rows and 8px spacing this is 40*3 + 8*3 = 144. An empty group gives 0.
            this.height * 3 + chipSpacingVertical * 3
        } ?: 0

    var maxRowsCount: Int = 3

    val isExpendable: Boolean
        get() = measuredHeight > collapsedHeight

    var isExpended: Boolean = true
        private set

    fun collapsed() {
        // Assumes the view already has layout params from its parent; reassigning them below makes
        // the new height take effect.
        val layoutParams = layoutParams
        layoutParams.height = collapsedHeight
        this.layoutParams = layoutParams
        isExpended = false
    }

    fun expend() {
        val layoutParams = layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.layoutParams = layoutParams
        isExpended = true
    }
}
