/*
 * Binds the loading layout, whose only id-bearing view is a LoadingDots widget exposed as
 * loadingDots. It is reached through the static inflate or bind methods, which resolve to this
 * layout's id.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.LoadingDots;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LoadingDots loadingDots;

  /**
   * Only one view is passed, and it is stored once in the final loadingDots field.
   */
  protected ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingDots loadingDots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingDots = loadingDots;
  }

  /**
   * Supplies the default component; root receives the inflated view only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller places the returned root view.
   */
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, null, false, component);
  }

  /**
   * The view must already hold activity_loading, because the overload below casts the base result
   * to this type.
   */
  public static ActivityLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoadingBinding)bind(component, view, R.layout.activity_loading);
  }
}
