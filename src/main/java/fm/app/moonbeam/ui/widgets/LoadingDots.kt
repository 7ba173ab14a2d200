/*
 * Draws a row of three dots and lights one at a time. An animator that repeats forever steps the
 * active index and redraws, and onDraw dims every other dot. The animation starts on attach and is
 * cancelled on detach.
 */
package fm.app.moonbeam.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Three dots lit one after another while the view is attached.
 */
class LoadingDots(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var activeDot = 0
    /**
     * Runs 0 to 3 in 900 ms, about 300 ms per dot; the value 3 appears only at the end of a cycle.
     */
    private val animator = ValueAnimator.ofInt(0, DOT_COUNT).apply {
        duration = 900
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            // Folds the end value into the last dot, so 3 becomes dot 2.
            activeDot = (it.animatedValue as Int).coerceAtMost(DOT_COUNT - 1)
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Stops the endless animation so it does not keep invalidating a view that is off screen.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is the smaller of half the height and a third of each slot; width 90 and
        // height 40 give radius 10, slots 30 wide, and centres at 15, 45 and 75.
        val radius = minOf(height / 2f, width / (DOT_COUNT * 3f))
        val step = width / DOT_COUNT.toFloat()
        for (i in 0 until DOT_COUNT) {
            paint.alpha = if (i == activeDot) 255 else 90
            canvas.drawCircle(step * (i + 0.5f), height / 2f, radius, paint)
        }
    }

    private companion object {
        const val DOT_COUNT = 3
    }
}
