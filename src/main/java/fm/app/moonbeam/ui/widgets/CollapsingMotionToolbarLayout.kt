/*
 * Drives a MotionLayout's transition progress from the scroll offset of its parent AppBarLayout.
 */
package fm.app.moonbeam.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsingMotionToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset runs from 0 down to -totalScrollRange, so progress runs from 0 to 1;
        // offset -150 with range 300 gives 0.5. A null bar uses 1 as the divisor.
        progress = -verticalOffset / (appBarLayout?.totalScrollRange?.toFloat() ?: 1f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }
}
