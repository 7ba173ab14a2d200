/*
 * Overlays a screen with loading, skeleton and empty-state views driven by a LiveData of
 * LoadingState. The empty image, message and button text come from XML attributes in the
 * constructor and can be replaced later through the setters. init must be called to start
 * observing, and it can first register one view to be masked by a skeleton. Each state handler
 * hides any shown skeletons before showing its own views, and COMPLETED hides the whole widget.
 */
package fm.app.moonbeam.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.applySkeleton
import com.faltenreich.skeletonlayout.createSkeleton
import fm.app.moonbeam.R
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.databinding.WidgetScreenInfoBinding
import fm.app.moonbeam.extensions.getCompatDrawable
import fm.app.moonbeam.utils.Constants

class ScreenInfo : ConstraintLayout {

  /**
   * Inflated in the property initializer, which runs before the constructor body, so the bound
   * views exist when the attributes are applied.
   */
  private val binding = WidgetScreenInfoBinding.inflate(LayoutInflater.from(context), this, true)

  private var noItemsImage: Drawable? = null
  private var noItemsText: String = ""
  private var noItemsButtonText: String = ""

  /**
   * Each init call with a skeletonView appends one more skeleton, and all of them are shown and
   * hidden together.
   */
  private var skeletonViews: ArrayList<Skeleton>? = arrayListOf()

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val attributes = context.theme.obtainStyledAttributes(
      attrs, R.styleable.ScreenInfo, 0, 0
    )
    // The finally block recycles the typed array even if reading an attribute throws.
    try {
      noItemsImage = attributes.getDrawable(R.styleable.ScreenInfo_src)
      noItemsText = attributes.getString(R.styleable.ScreenInfo_message) ?: ""
      noItemsButtonText = attributes.getString(R.styleable.ScreenInfo_messageButton) ?: ""
    } finally {
      attributes.recycle()
    }
    binding.emptyViewImage.setImageDrawable(noItemsImage)
    binding.emptyViewTxt.text = noItemsText
    binding.emptyViewTxtBtn.text = noItemsButtonText
  }

  fun init(
    lifecycleOwner: LifecycleOwner,
    observable: LiveData<LoadingState>,
    skeletonView: Pair<View, Int>? = null,
    skeletonConfig: SkeletonConfig? = null,
    skeletonCount: Int? = null
  ) {
    // Skeletons are registered before observing, so the state LiveData delivers on registration
    // already finds them.
    skeletonView?.let { setSkeletonView(skeletonView, skeletonConfig, skeletonCount) }
    observable.observe(lifecycleOwner) {
      // States other than these four leave the widget as it is.
      when (it) {
        LoadingState.LOADING -> showLoading()
        LoadingState.SKELETON_LOADING -> showSkeletonLoading()
        LoadingState.COMPLETED -> hideLayout()
        LoadingState.EMPTY -> showEmpty()
        else -> Unit
      }
    }
  }

  fun setEmptyTextColor(@ColorInt textColor: Int?) {
    textColor?.let { binding.emptyViewTxt.setTextColor(it) }
  }

  fun setEmptyViewImage(@DrawableRes resId: Int) {
    noItemsImage = context.getCompatDrawable(resId)
    binding.emptyViewImage.setImageDrawable(noItemsImage)
  }

  fun setEmptyViewText(text: String) {
    noItemsText = text
    binding.emptyViewTxt.text = noItemsText
  }

  fun setEmptyViewButtonText(text: String) {
    noItemsButtonText = text
    binding.emptyViewTxtBtn.text = noItemsButtonText
  }

  private fun setSkeletonView(
    skeletonView: Pair<View, Int>, skeletonConfig: SkeletonConfig?, skeletonCount: Int?
  ) {
    val view = skeletonView.first
    // A RecyclerView gets placeholder rows built from the layout in skeletonView.second. With no
    // count given, a GridLayoutManager uses the grid default and any other layout manager uses the
    // linear default. Other views are masked whole, and the layout id and config go unused.
    if (view is RecyclerView) {
      skeletonViews?.add(
        view.applySkeleton(
          skeletonView.second,
          skeletonCount ?: getSkeletonCount(view),
          skeletonConfig ?: SkeletonConfig.default(context)
        )
      )
    } else {
      skeletonViews?.add(view.createSkeleton())
    }
  }

  private fun getSkeletonCount(view: RecyclerView) =
    if (view.layoutManager is GridLayoutManager) Constants.DEFAULT_SKELETON_ITEM_COUNT_GRID else Constants.DEFAULT_SKELETON_ITEM_COUNT_LINEAR

  private fun showSkeletonLoading() {
    if (skeletonViews == null) return showLoading()
    binding.emptyGroup.visibility = View.GONE
    binding.progressBar.visibility = View.GONE
    // Only this widget's own spinner and empty group are hidden. Its visibility is not changed,
    // and the skeletons on the registered views give the loading look.
    skeletonViews?.forEach { it.showSkeleton() }
  }

  private fun showEmpty() {
    visibility = View.VISIBLE
    hideSkeletonViews()
    binding.emptyGroup.visibility = View.VISIBLE
    binding.progressBar.visibility = View.GONE
  }

  private fun hideLayout() {
    visibility = View.GONE
    hideSkeletonViews()
  }

  private fun showLoading() {
    visibility = View.VISIBLE
    hideSkeletonViews()
    binding.emptyGroup.visibility = View.GONE
    binding.progressBar.visibility = View.VISIBLE
  }

  fun setOnTextButtonClickListener(listener: View.OnClickListener) {
    binding.emptyViewTxtBtn.setOnClickListener(listener)
  }

  private fun hideSkeletonViews() {
    // Only skeletons currently shown are switched back to their original views.
    skeletonViews?.forEach { if (it.isSkeleton()) it.showOriginal() }
  }
}
