/*
 * Watches touches passing through this layout and reports a sideways drag to a listener, measured
 * from the point recorded on ACTION_DOWN, once the offsets converted by convertToDp reach at least
 * 25 horizontally while staying at most 40 vertically; interception itself is always left to the
 * superclass.
 */
package fm.app.moonbeam.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import fm.app.moonbeam.extensions.convertToDp
import kotlin.math.abs

class SwipeListenableFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var mStartDragX = 0f
    private var mStartDragY = 0f
    private var mListener: OnSwipeOutListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y

        // Computed before the action check, so on ACTION_DOWN these use the previous start point,
        // but that branch ignores them.
        val dragOffsetX = mStartDragX - x
        val dragOffsetY = mStartDragY - y

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartDragX = x
                mStartDragY = y
            }

            MotionEvent.ACTION_MOVE -> {
                val offset = abs(dragOffsetX).convertToDp(context)
                val offsetY = abs(dragOffsetY).convertToDp(context)

                // if y diff (up-down) is too big, then don't listen anymore.
                if (offset < 25 || offsetY > 40) {
                    return super.onInterceptTouchEvent(ev)
                }

                // Down at x=100 then move to 200 gives onSwipeOutAtStart; this fires on every
                // qualifying move, so repeatedly per gesture.
                if (mStartDragX < x) {
                    mListener?.onSwipeOutAtStart()
                } else if (mStartDragX > x) {
                    mListener?.onSwipeOutAtEnd()
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    fun setOnSwipeOutListener(listener: OnSwipeOutListener?) {
        mListener = listener
    }

    interface OnSwipeOutListener {
        fun onSwipeOutAtStart()
        fun onSwipeOutAtEnd()
    }
}
