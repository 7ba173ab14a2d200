/*
 * Gives typed access to the star-rating layout: an icon, a LinearProgressIndicator that serves as
 * the rating bar, a label, and one bindable Integer, contrastColor. The value is stored in this
 * class and read through getContrastColor, but writes go through the abstract setContrastColor.
 * That lets the implementing class mark the value dirty and schedule the color update. All the
 * inflate and bind overloads resolve to R.layout.layout_star_rating.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import fm.app.moonbeam.R;

public abstract class LayoutStarRatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearProgressIndicator ratingBar;

  @NonNull
  public final TextView textView;

  /**
   * Holds the last value passed to setContrastColor, which the implementing class reads when
   * applying colors; it may be null.
   */
  @Bindable
  protected Integer mContrastColor;

  protected LayoutStarRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearProgressIndicator ratingBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.textView = textView;
  }

  /**
   * The implementation must store the value and schedule a rebind, otherwise the views keep their
   * old colors.
   */
  public abstract void setContrastColor(@Nullable Integer contrastColor);

  @Nullable
  public Integer getContrastColor() {
    // Returns null until a color has been set.
    return mContrastColor;
  }

  @NonNull
  public static LayoutStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStarRatingBinding>inflateInternal(inflater, R.layout.layout_star_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStarRatingBinding>inflateInternal(inflater, R.layout.layout_star_rating, null, false, component);
  }

  public static LayoutStarRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStarRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_star_rating for the cast to succeed.
    return (LayoutStarRatingBinding)bind(component, view, R.layout.layout_star_rating);
  }
}
