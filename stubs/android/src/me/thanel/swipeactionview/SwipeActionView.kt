// Stand-in for the unserved swipeactionview library: own code written from the app's callers.
package me.thanel.swipeactionview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The last child is the content, dragged sideways over the background children before it. A
 * direction can be swiped only if a background child sits on the side it uncovers (gravity end for
 * a left swipe, start for a right swipe). Released past a third of the width, the listener is told.
 */
class SwipeActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: SwipeGestureListener? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setSwipeGestureListener(listener: SwipeGestureListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        trackDrag(ev)
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val wasDragging = dragging
        trackDrag(ev)
        if (!dragging) {
            super.onTouchEvent(ev)
            return true
        }
        // The drag takes over: a press or click already started on this view is cancelled.
        if (!wasDragging) MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL }.also {
            super.onTouchEvent(it)
            it.recycle()
        }
        val content = getChildAt(childCount - 1) ?: return true
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dx = (ev.x - downX).coerceIn(-width.toFloat(), width.toFloat())
                content.translationX = if (canSwipe(dx)) dx else 0f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val dx = content.translationX
                val returnBack = when {
                    ev.actionMasked == MotionEvent.ACTION_CANCEL || abs(dx) < width / 3f -> true
                    dx < 0 -> listener?.onSwipedLeft(this) ?: true
                    else -> listener?.onSwipedRight(this) ?: true
                }
                content.animate().translationX(if (returnBack) 0f else if (dx < 0) -width.toFloat() else width.toFloat())
            }
        }
        return true
    }

    private fun trackDrag(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging) {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY) && canSwipe(dx)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
    }

    private fun canSwipe(dx: Float): Boolean {
        val side = if (dx < 0) Gravity.RIGHT else Gravity.LEFT
        return (0 until childCount - 1).any {
            val gravity = (getChildAt(it).layoutParams as LayoutParams).gravity
            (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) == side
        }
    }
}
