// Stand-in for the unserved swipeactionview library: own code written from the app's callers.
package me.thanel.swipeactionview

/**
 * Called when a swipe passes the threshold; return true to slide the content back.
 */
interface SwipeGestureListener {
    fun onSwipedLeft(swipeActionView: SwipeActionView): Boolean
    fun onSwipedRight(swipeActionView: SwipeActionView): Boolean
}
