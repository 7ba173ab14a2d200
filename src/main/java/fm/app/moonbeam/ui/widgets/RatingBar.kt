/*
 * Builds a horizontal row of MAX_RATING tinted star images and shows a rating by opacity: the
 * first rating stars are fully opaque and the rest stay dimmed at 0.4. Gap, star size, rating and
 * tint come from XML attributes in init, which creates the stars before setRating can light them.
 * setRating always dims every star first, so lowering the rating needs no extra step. setTint
 * recolours the existing stars in place.
 */
package fm.app.moonbeam.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import fm.app.moonbeam.R

class RatingBar @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  @ColorInt
  private var tint: Int = ContextCompat.getColor(context, R.color.white)
  private var gap: Int = 0
  private var starSize: Int = 0
  private var rating: Int = 0

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)

    gap = a.getDimensionPixelSize(R.styleable.RatingBar_gap, 0)
    starSize = a.getDimensionPixelSize(R.styleable.RatingBar_starSize, 0)
    rating = a.getInt(R.styleable.RatingBar_rating, 0)
    // Read as a plain int; the default is the resolved white colour value.
    tint = a.getInt(R.styleable.RatingBar_tint, ContextCompat.getColor(context, R.color.white))

    a.recycle()
    orientation = HORIZONTAL
    layoutParams = LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    addStars(gap, starSize)

    setRating(rating)

  }

  fun setRating(rating: Int) {
    this.rating = rating
    resetAllStars()

    // A rating of 0 or below leaves all stars dimmed. Above MAX_RATING, getChildAt returns null
    // for the extra positions and the safe cast skips them.
    for (position in 0 until rating) {
      (getChildAt(position) as? ImageView)?.alpha = 1F
    }
  }

  fun setTint(@ColorInt tint: Int) {
    this.tint = tint
    forEach { star -> (star as? ImageView)?.setColorFilter(tint) }
  }

  private fun addStars(@IntRange(from = 0) gapSize: Int, @IntRange(from = 0) starSize: Int) {
    (1..MAX_RATING)
      .map { (ImageView(context)) }
      .forEachIndexed { index, star ->
        star.setColorFilter(tint)
        star.alpha = 0.4f
        star.layoutParams = LayoutParams(starSize, starSize).apply {
          // Only the last star has no end margin: with a 4 px gap and five stars, the row is 5 ×
          // starSize + 16 px wide.
          marginEnd = if (index < MAX_RATING - 1) gapSize else 0
        }
        star.setImageDrawable(
          AppCompatResources.getDrawable(
            context, R.drawable.ic_rating_star
          )
        )
        addView(star)
      }
  }

  private fun resetAllStars() {
    forEach { star -> (star as? ImageView)?.alpha = 0.4F }
  }

}
