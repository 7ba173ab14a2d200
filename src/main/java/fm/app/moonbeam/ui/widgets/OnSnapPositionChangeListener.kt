/*
 * Interface for snap-position callbacks; the scroll-changed hook defaults to doing nothing.
 */
package fm.app.moonbeam.ui.widgets

interface OnSnapPositionChangeListener {
  fun onSnapPositionChange(position: Int)
  fun onScrollChanged() = Unit
}
