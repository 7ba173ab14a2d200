/*
 * Typed access to the item_rating_header layout: one final field per view with an id, five of
 * which are nested star-rating bindings for included layouts. Static factories either inflate the
 * layout or attach to a view that is already inflated. Every factory passes this layout id to
 * ViewDataBinding, which creates the concrete binding, and callers then read the fields instead of
 * searching by id.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

@SuppressWarnings("unchecked")
public abstract class ItemRatingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Each star-rating field is itself a binding for an included layout, so the views inside it are
   * reached through that binding, not through this object.
   */
  @NonNull
  public final LayoutStarRatingBinding ratingBar1;

  @NonNull
  public final LayoutStarRatingBinding ratingBar2;

  @NonNull
  public final LayoutStarRatingBinding ratingBar3;

  @NonNull
  public final LayoutStarRatingBinding ratingBar4;

  @NonNull
  public final LayoutStarRatingBinding ratingBar5;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAvgRating;

  @NonNull
  public final TextView tvReviewsCount;

  @NonNull
  public final TextView txtOutOfFive;

  /**
   * The concrete subclass calls this with views it has already located; _localFieldCount sets how
   * many observer slots the base class allocates.
   */
  protected ItemRatingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LinearLayoutCompat linearLayoutCompat,
      LayoutStarRatingBinding ratingBar1, LayoutStarRatingBinding ratingBar2,
      LayoutStarRatingBinding ratingBar3, LayoutStarRatingBinding ratingBar4,
      LayoutStarRatingBinding ratingBar5, View separator, TextView tvAvgRating,
      TextView tvReviewsCount, TextView txtOutOfFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.linearLayoutCompat = linearLayoutCompat;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.ratingBar5 = ratingBar5;
    this.separator = separator;
    this.tvAvgRating = tvAvgRating;
    this.tvReviewsCount = tvReviewsCount;
    this.txtOutOfFive = txtOutOfFive;
  }

  /**
   * Uses the default component; root supplies layout parameters, and when attachToRoot is true the
   * new view is also added to root.
   */
  @NonNull
  public static ItemRatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation with a parent ends here, keyed by the layout id so the matching concrete
    // binding is built.
    return ViewDataBinding.<ItemRatingHeaderBinding>inflateInternal(inflater, R.layout.item_rating_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the returned root has no parent-derived layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ItemRatingHeaderBinding>inflateInternal(inflater, R.layout.item_rating_header, null, false, component);
  }

  @NonNull
  public static ItemRatingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the layout id selecting
    // this binding type.
    return (ItemRatingHeaderBinding)bind(component, view, R.layout.item_rating_header);
  }
}
