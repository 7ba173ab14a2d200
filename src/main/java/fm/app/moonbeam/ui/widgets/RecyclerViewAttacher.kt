/*
 * Keeps a HorizontalItemIndicator in step with a snapping RecyclerView: the dot count follows the
 * adapter's item count, and the highlighted dot follows the snapped item. attachToPager wires
 * everything up by registering an adapter observer and a SnapOnScrollListener whose snap callbacks
 * go straight to the indicator. Any adapter change resets the dot count and re-reads the snap
 * position. detachFromPager removes both hooks.
 */
package fm.app.moonbeam.ui.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.SnapHelper
import fm.app.moonbeam.extensions.getSnapPosition

class RecyclerViewAttacher {

  private var recyclerView: RecyclerView? = null
  private var indicator: HorizontalItemIndicator? = null
  private var snapHelper: SnapHelper? = null
  private var measuredChildWidth = 0f
  private var layoutManager: LinearLayoutManager? = null
  private val onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
    override fun onSnapPositionChange(position: Int) {
      indicator?.setCurrentPosition(position)
    }
  }
  private var snapOnScrollListener: SnapOnScrollListener? = null
  /**
   * Every kind of adapter change funnels into onChanged, which sets the dot count before it sets
   * the current position.
   */
  private var dataObserver: AdapterDataObserver = object : AdapterDataObserver() {
    override fun onChanged() {
      indicator?.setDotCount(recyclerView?.adapter?.itemCount ?: 0)
      updateCurrentOffset()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
      onChanged()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      onChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
      onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
      onChanged()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
      onChanged()
    }
  }

  fun attachToPager(
    indicator: HorizontalItemIndicator, recyclerView: RecyclerView, snapHelper: SnapHelper
  ) {
    // Throws IllegalStateException when no adapter is set. A non-null layout manager that is not a
    // LinearLayoutManager also makes the cast a few lines below throw.
    check(recyclerView.adapter != null) { "RecyclerView has not Adapter attached" }
    this.snapHelper = snapHelper
    this.recyclerView = recyclerView
    this.indicator = indicator
    this.layoutManager = recyclerView.layoutManager as LinearLayoutManager?
    recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
    indicator.setDotCount(recyclerView.adapter?.itemCount ?: 0)
    snapOnScrollListener =
      SnapOnScrollListener(snapHelper, onSnapPositionChangeListener).also(recyclerView::addOnScrollListener)
    updateCurrentOffset()
  }

  fun detachFromPager() {
    recyclerView?.adapter?.unregisterAdapterDataObserver(dataObserver)
    snapOnScrollListener?.let { recyclerView?.removeOnScrollListener(it) }
    measuredChildWidth = 0f
  }

  private fun updateCurrentOffset() {
    val snapperPosition =
      snapHelper?.let { it.getSnapPosition(recyclerView) } ?: RecyclerView.NO_POSITION
    // NO_POSITION comes back when no snap helper is held or getSnapPosition finds none, and the
    // indicator then keeps its current dot.
    if (snapperPosition == RecyclerView.NO_POSITION) return
    indicator?.setCurrentPosition(snapperPosition)
  }
}
