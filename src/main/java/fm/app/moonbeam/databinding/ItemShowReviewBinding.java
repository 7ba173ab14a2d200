/*
 * Typed access to the item_show_review layout: the app's own RatingBar widget, a separator and
 * three text views are exposed as final fields. Static factories inflate the layout or wrap an
 * existing view, and each passes this layout id to ViewDataBinding, which builds the concrete
 * binding that supplies the views.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.RatingBar;

@SuppressWarnings("unchecked")
public abstract class ItemShowReviewBinding extends ViewDataBinding {
  /**
   * Holds the app's RatingBar widget directly, not a nested binding.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvReviewDesc;

  @NonNull
  public final TextView tvReviewerName;

  /**
   * The concrete binding passes views it has already found; _localFieldCount sizes the base
   * observer slots.
   */
  protected ItemShowReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar, View separator, TextView tvReviewDate, TextView tvReviewDesc,
      TextView tvReviewerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.separator = separator;
    this.tvReviewDate = tvReviewDate;
    this.tvReviewDesc = tvReviewDesc;
    this.tvReviewerName = tvReviewerName;
  }

  /**
   * When attachToRoot is true the view joins root at once; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemShowReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowReviewBinding>inflateInternal(inflater, R.layout.item_show_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and no attach leave the root without parent-derived layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemShowReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShowReviewBinding>inflateInternal(inflater, R.layout.item_show_review, null, false, component);
  }

  @NonNull
  public static ItemShowReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout and casts the base result to this type.
   */
  @NonNull
  @Deprecated
  public static ItemShowReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShowReviewBinding)bind(component, view, R.layout.item_show_review);
  }
}
