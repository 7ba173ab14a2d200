package fm.app.moonbeam.ui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration

/**
 * 세로 swipe dismiss 기능을 구현한 class.
 */
class VerticalSwipeDismissTouchListener(
    view: View,
    // The callback object
    private val mCallbacks: DismissCallbacks
) : View.OnTouchListener {
    // Cached ViewConfiguration and system-wide constant values
    private val mSlop: Int
    private val mMinFlingVelocity: Int
    private val mMaxFlingVelocity: Int
    private val mAnimationTime: Long

    // Fixed properties
    private val mView: View
    private var mVelocityTracker: VelocityTracker? = null
    private var mTranslationY = 0f
    private var mDownX = 0f
    private var mDownY = 0f
    private var mSwiping = false
    private var mSwipingSlop = 0
    private val scrollLimitRatio = 0.75f
    private var mViewHeight = 1 // 1 and not 0 to prevent dividing by zero

    /**
     * Callbacks for dismiss and click events.
     */
    interface DismissCallbacks {
        /**
         * Called to determine whether the view can be dismissed or not.
         *
         * @return whether the view can be dismissed or not.
         */
        fun canDismiss(): Boolean

        /**
         * Called when the user dismisses the view.
         *
         * @param view the view that has been dismissed.
         */
        fun onDismiss(view: View?)

        /**
         * Called when the user was not swiping, but simply pressing the view.
         *
         * @param view the pressed view.
         */
        fun onClick(view: View?)
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        // offset because the view is translated during swipe
        motionEvent.offsetLocation(0f, mTranslationY)
        // The height is re-read on each touch until it is at least 2, since the view may not be
        // measured when the listener is built.
        if (mViewHeight < 2) {
            mViewHeight = mView.height
        }

        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = motionEvent.rawX
                mDownY = motionEvent.rawY
                // Without a tracker, every later event returns false. A view that cannot be
                // dismissed gets no swipe and no onClick.
                if (mCallbacks.canDismiss()) {
                    mVelocityTracker = VelocityTracker.obtain().apply {
                        addMovement(motionEvent)
                    }
                }
                // Returning true on DOWN keeps the rest of this gesture coming to this listener.
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                mVelocityTracker ?: return false
                mView.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(mAnimationTime)
                    .setListener(null)
                mVelocityTracker?.recycle()
                mVelocityTracker = null
                mTranslationY = 0f
                mDownX = 0f
                mDownY = 0f
                mSwiping = false
            }

            MotionEvent.ACTION_UP -> {
                mVelocityTracker ?: return false
                // Raw coordinates are screen-based, so the view's own translation does not skew
                // the distance.
                val deltaY = motionEvent.rawY - mDownY
                mVelocityTracker!!.apply {
                    addMovement(motionEvent)
                    // 1000 gives pixels per second, the same units as the ViewConfiguration fling
                    // limits.
                    computeCurrentVelocity(1000)
                }
                val velocityX = mVelocityTracker!!.xVelocity
                val velocityY = mVelocityTracker!!.yVelocity
                val absVelocityX = Math.abs(velocityX)
                val absVelocityY = Math.abs(velocityY)
                var dismiss = false
                var dismissDown = false
                // This is the distance rule. A 400 px view dismisses once dragged more than 300 px
                // (0.75 × height), and only if a swipe has started.
                if (Math.abs(deltaY) > mViewHeight * scrollLimitRatio && mSwiping) {
                    dismiss = true
                    dismissDown = deltaY > 0
                } else if (mMinFlingVelocity <= absVelocityY && absVelocityY <= mMaxFlingVelocity && absVelocityX < absVelocityY && mSwiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityY < 0) == (deltaY < 0)
                    dismissDown = velocityY > 0
                }
                if (dismiss) {
                    // dismiss
                    mView.animate()
                        .translationY(if (dismissDown) mViewHeight.toFloat() else -mViewHeight.toFloat())
                        .alpha(0f)
                        .setDuration(mAnimationTime)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                performDismiss()
                            }
                        })
                } else if (mSwiping) {
                    // cancel
                    mView.animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(mAnimationTime)
                        .setListener(null)
                } else {
                    // click
                    mCallbacks.onClick(view)
                }
                mVelocityTracker?.recycle()
                mVelocityTracker = null
                mTranslationY = 0f
                mDownX = 0f
                mDownY = 0f
                mSwiping = false
            }

            MotionEvent.ACTION_MOVE -> {
                mVelocityTracker ?: return false
                mVelocityTracker!!.addMovement(motionEvent)
                val deltaX = motionEvent.rawX - mDownX
                val deltaY = motionEvent.rawY - mDownY
                // A swipe starts only for a downward move past the touch slop that is mostly
                // vertical. For example, deltaY 100 allows |deltaX| below 75.
                if (deltaY > 0 && Math.abs(deltaY) > mSlop && Math.abs(deltaX) < Math.abs(
                        deltaY
                    ) * scrollLimitRatio
                ) {
                    mSwiping = true
                    // Subtracting the slop from the translation makes the view start moving from 0
                    // instead of jumping by the slop.
                    mSwipingSlop = if (deltaY > 0) mSlop else -mSlop
                    // This stops a scrolling parent from taking the gesture once the swipe has
                    // started.
                    mView.parent.requestDisallowInterceptTouchEvent(true)

                    // Cancel the view's own touch handling
                    val cancelEvent = MotionEvent.obtain(motionEvent)
                    // A cancel copy makes the view drop its own press handling, so no click fires
                    // after a swipe.
                    cancelEvent.action = MotionEvent.ACTION_CANCEL or
                            (motionEvent.actionIndex
                                    shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    mView.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }
                if (mSwiping) {
                    // This value is kept for offsetLocation on the next event.
                    mTranslationY = deltaY
                    mView.translationY = deltaY - mSwipingSlop
                    // The fade is linear with distance: at half the height, alpha is 0.5, clamped
                    // to [0, 1].
                    mView.alpha =
                        Math.max(0f, Math.min(1f, 1f - Math.abs(deltaY) / mViewHeight))
                    return true
                }
            }
        }
        return false
    }

    private fun performDismiss() {
        // Run a short animator, then notify the callback and reset the view so it can be reused.
        val animator = ValueAnimator.ofInt(mView.width, 1).setDuration(mAnimationTime)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mCallbacks.onDismiss(mView)
                mView.alpha = 1f
                mView.translationY = 0f
            }
        })
        animator.start()
    }

    /**
     * Constructor.
     *
     * @param view the view associated to the touch listener.
     * @param callbacks the dismiss information and callbacks object.
     */
    init {
        val vc = ViewConfiguration.get(view.context)
        mSlop = vc.scaledTouchSlop
        // Sixteen times the system minimum means only fast flings qualify.
        mMinFlingVelocity = vc.scaledMinimumFlingVelocity * 16
        mMaxFlingVelocity = vc.scaledMaximumFlingVelocity
        // This is a fixed 200 ms, used for both the slide and the dismiss delay.
        mAnimationTime = 200L
        mView = view
    }
}
