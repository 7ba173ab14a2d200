/*
 * Holds typed references to the RecyclerView and ScreenInfo views of the fragment_show_reviews
 * layout; it declares no view model or other variables. Its static inflate and bind overloads all
 * end in ViewDataBinding's inflateInternal or bind with this layout's resource id, so callers get
 * a concrete subclass whose fields are already set.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public abstract class FragmentShowReviewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final ScreenInfo screenInfo;

  /**
   * The local field count is passed straight to the base class, which tracks that many observed
   * fields.
   */
  protected FragmentShowReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvReviews, ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvReviews = rvReviews;
    this.screenInfo = screenInfo;
  }

  @NonNull
  public static FragmentShowReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null, and leaves parent handling to the
    // caller's arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one call.
    return ViewDataBinding.<FragmentShowReviewsBinding>inflateInternal(inflater, R.layout.fragment_show_reviews, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no container layout params are applied.
    return ViewDataBinding.<FragmentShowReviewsBinding>inflateInternal(inflater, R.layout.fragment_show_reviews, null, false, component);
  }

  @NonNull
  public static FragmentShowReviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowReviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_show_reviews instead of creating new views.
    return (FragmentShowReviewsBinding)bind(component, view, R.layout.fragment_show_reviews);
  }
}
