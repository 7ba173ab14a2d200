package fm.app.moonbeam.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.google.android.exoplayer2.Player
import fm.app.moonbeam.data.enums.PlayingState
import kotlin.math.PI
import kotlin.math.sin

/**
 * Equaliser bars that bounce while audio plays and rest at a low height otherwise.
 */
class MusicIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Animates only while playing and the player is ready; buffering, idle or paused rest the bars.
     */
    fun updateAnimation(playingState: PlayingState?, playbackState: Int) {
        if (playingState == PlayingState.PLAYING && playbackState == Player.STATE_READY) {
            // Calls made while already playing leave the running cycle alone instead of restarting
            // it from phase 0.
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
            phase = 0f
            invalidate()
        }
    }

    fun setBarColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDetachedFromWindow() {
        // Nothing restarts the animator on attach; updateAnimation has to be called again.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Bars and the gaps between them are equally wide: three bars and two gaps make five
        // units. Width 50 gives bars at 0, 20 and 40, each 10 wide.
        val barWidth = width / (BAR_COUNT * 2f - 1)
        for (i in 0 until BAR_COUNT) {
            // Each bar runs the same wave shifted by a third of a cycle; at rest all are at 20%.
            val level = if (animator.isStarted) 0.2f + 0.8f * (0.5f + 0.5f * sin(2 * PI * (phase + i / 3.0)).toFloat()) else 0.2f
            val left = i * barWidth * 2
            // A level of 1 fills the full height, and the resting 0.2 fills the bottom fifth.
            canvas.drawRect(left, height * (1 - level), left + barWidth, height.toFloat(), paint)
        }
    }

    private companion object {
        const val BAR_COUNT = 3
    }
}
