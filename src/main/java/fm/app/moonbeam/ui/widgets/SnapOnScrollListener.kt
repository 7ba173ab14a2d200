package fm.app.moonbeam.ui.widgets

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import fm.app.moonbeam.extensions.getSnapPosition

/**
 * Reports the snapped position each time scrolling settles, and every user or programmatic scroll
 * through onScrollChanged.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener
) : RecyclerView.OnScrollListener() {
    private var updatePending = false

    /**
     * Makes the listener report the snapped position after the next layout, which RecyclerView
     * follows with an onScrolled(0, 0) call.
     */
    fun postUpdate() {
        updatePending = true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The onScrolled(0, 0) that follows a layout is not a scroll, so it does not fire
        // onScrollChanged.
        if (dx != 0 || dy != 0) onSnapPositionChangeListener.onScrollChanged()
        if (updatePending) notifySnapPosition(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Fires on every settle, even when the snapped position is unchanged.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) notifySnapPosition(recyclerView)
    }

    private fun notifySnapPosition(recyclerView: RecyclerView) {
        val position = snapHelper.getSnapPosition(recyclerView)
        // updatePending stays set here, so a pending update is tried again on the next onScrolled.
        if (position == RecyclerView.NO_POSITION) return
        updatePending = false
        onSnapPositionChangeListener.onSnapPositionChange(position)
    }
}
