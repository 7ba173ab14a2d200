/*
 * Draws a horizontal row of dots, one per item, with the selected dot larger and in its own color.
 * Sizes, colors and spacing come from styled attributes. setDotCount sets the item count, frame
 * width and first-dot offset, and setCurrentPosition picks the highlighted dot; both invalidate so
 * onDraw repaints. attachToRecyclerView passes this view, the list and a SnapHelper to a
 * RecyclerViewAttacher and keeps it, so a later attach or detach releases it first.
 */
package fm.app.moonbeam.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import fm.app.moonbeam.R

class HorizontalItemIndicator(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var dotColor = 0
    private val dotSize: Int
    var selectedDotColor = 0
    private val dotSelectedSize: Int
    private val spaceBetweenDotCenters: Int
    private var itemCount: Int = 0
    /**
     * Centers the first dot within the selected dot's width, so dot i sits at dotSelectedSize/2 +
     * i*spaceBetweenDotCenters.
     */
    private var firstDotOffset: Float = 0.toFloat()
    private var visibleFrameWidth: Float = 0.toFloat()
    private var visibleFramePosition: Float = 0.toFloat()

    private val paint: Paint
    private var selectedPosition: Int = 0

    private var dotCountInitialized: Boolean = false
    private var currentAttacher: RecyclerViewAttacher? = null

    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalItemIndicator)

        // Attribute indices: 0 dot color, 1 selected dot color, 2 selected dot size, 3 dot size, 4 dot spacing
        dotColor = typedArray.getColor(
            R.styleable.HorizontalItemIndicator_dotColor,
            0
        )

        // Falls back to dotColor when no selected color is given.
        selectedDotColor = typedArray.getColor(R.styleable.HorizontalItemIndicator_dotSelectedColor, dotColor)

        dotSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalItemIndicator_dotSize, 0)
        dotSelectedSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalItemIndicator_dotSelectedSize, 0)
        // The spacing attribute is the gap between dots, so the center distance adds dotSize;
        // dotSize 8 and spacing 6 give 14.
        spaceBetweenDotCenters = dotSize + typedArray.getDimensionPixelSize(
            R.styleable.HorizontalItemIndicator_dotSpacing,
            0
        )

        typedArray.recycle()

        paint = Paint()
        paint.isAntiAlias = true

        // With no list in the layout editor, the preview shows five dots with the third one
        // selected.
        if (isInEditMode) {
            setDotCount(EDITOR_VISIBLE_DOT_COUNT)
            setCurrentPosition(2)
        }

    }

    @UiThread
    fun attachToRecyclerView(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        // Detaching first means at most one attacher is held at a time.
        detachFromRecyclerView()

        val attacher = RecyclerViewAttacher()

        attacher.attachToPager(this, recyclerView, snapHelper)
        currentAttacher = attacher
    }

    @UiThread
    fun detachFromRecyclerView() {
        if (currentAttacher != null) {
            currentAttacher!!.detachFromPager()
            currentAttacher = null
        }

        // Clearing the flag makes the next setDotCount apply even if the count is unchanged.
        dotCountInitialized = false
    }

    fun setCurrentPosition(
        index: Int
    ) {
        val dotCount = dotCount

        // Out-of-range indexes are ignored, and with no dots the call returns before changing
        // anything.
        if (index == 0 || index in 0 until dotCount) {
            if (dotCount == 0) {
                //Ignore position change, because we don't have dots yet
                return
            }

            // Resets the frame to the start, so drawing offsets begin at zero.
            visibleFramePosition = 0f

            selectedPosition = index

            invalidate()
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {

        // Width always fits all dots; the width spec is not applied
        var desiredWidth: Int

        // With a selected size of 12, a center distance of 14 and five dots, the width is 12 +
        // 4*14 = 68.
        desiredWidth = if (isInEditMode) {
            (dotSelectedSize
                    + spaceBetweenDotCenters * (EDITOR_VISIBLE_DOT_COUNT - 1)).toInt()
        } else {
            (dotSelectedSize + (dotCount - 1) * spaceBetweenDotCenters).toInt()
        }

        var desiredHeight = dotSelectedSize

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST caps the height at the space available, EXACTLY takes the parent's height, and
        // UNSPECIFIED keeps the selected dot size.
        when (heightMode) {

            MeasureSpec.AT_MOST -> desiredHeight =
                    Math.min(desiredHeight, heightSize)

            MeasureSpec.UNSPECIFIED -> desiredHeight = desiredHeight

            MeasureSpec.EXACTLY -> desiredHeight = heightSize

        }

        heightSize = desiredHeight

        setMeasuredDimension(desiredWidth, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        val dotCount = dotCount
        if (dotCount < 1) {
            return
        }

        // With the frame at 0 and an offset of 6, (0 - 6)/14 truncates to 0, so drawing starts at
        // the first dot.
        var firstDotIndex = ((visibleFramePosition - firstDotOffset).toInt()) / spaceBetweenDotCenters
        // Continuing the example, with a frame width of 68: (0 + 68 - 6)/14 = 4, so dots 0 to 4
        // are drawn.
        var lastDotIndex = firstDotIndex + ((visibleFramePosition + visibleFrameWidth - getDotOffsetAt(firstDotIndex)).toInt()) / spaceBetweenDotCenters

        //Above calculation is valid, except case when firstDotIndex == 0
        if (firstDotIndex == 0 && lastDotIndex + 1 > dotCount) {
            lastDotIndex = dotCount - 1
        }

        for (i in firstDotIndex..lastDotIndex) {
            val dotCoordinateX = getDotOffsetAt(i)
            // Skips dots whose centers fall outside the visible frame.
            if (dotCoordinateX < visibleFramePosition || dotCoordinateX >= visibleFramePosition + visibleFrameWidth) {
                continue
            }
            // dotParam is only 0 or 1, so the size is either dotSize or dotSelectedSize.
            val dotParam = if (i == selectedPosition) 1f else 0f
            val currentDotSize = dotSize + (dotSelectedSize - dotSize) * dotParam
            paint.color = if (dotParam == 1f) selectedDotColor else dotColor
            // Draws at the vertical center of the view, with a radius of half the dot size.
            canvas.drawCircle(
                dotCoordinateX - visibleFramePosition,
                measuredHeight.toFloat() / 2,
                currentDotSize / 2,
                paint
            )
        }
    }

    private val dotCount: Int
        get() = itemCount

    fun setDotCount(count: Int) {
        // Repeating the same count after initialization skips relayout and redraw.
        if (itemCount == count && dotCountInitialized) {
            return
        }

        itemCount = count
        dotCountInitialized = true

        // With no items, layout and redraw are requested but the frame values keep their previous
        // settings.
        if (itemCount < 1) {
            requestLayout()
            invalidate()
            return
        }

        firstDotOffset = dotSelectedSize / 2f
        visibleFrameWidth = (dotSelectedSize + (itemCount - 1) * spaceBetweenDotCenters).toFloat()

        requestLayout()
        invalidate()
    }

    private fun getDotOffsetAt(
        index: Int
    ): Float {
        return (firstDotOffset + index * spaceBetweenDotCenters)
    }

    companion object {
        private const val EDITOR_VISIBLE_DOT_COUNT = 5
    }

}
