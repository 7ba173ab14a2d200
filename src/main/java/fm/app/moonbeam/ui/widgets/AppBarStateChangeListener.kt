/*
 * Subclasses register it on an AppBarLayout and implement onStateChanged. Each offset is
 * classified, and the last state reported is kept so that offsets in the same band are dropped.
 */
package fm.app.moonbeam.ui.widgets

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns app bar offsets into EXPANDED, COLLAPSED or IDLE (in between) and reports only changes.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var currentState = State.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // Offsets run from zero down to minus the range: with a range of 200, -200 is
            // COLLAPSED and -120 is IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state == currentState) return
        currentState = state
        onStateChanged(appBarLayout, state)
    }
}
