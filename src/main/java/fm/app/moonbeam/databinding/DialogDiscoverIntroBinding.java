/*
 * Wraps the views of R.layout.dialog_discover_intro in final fields: btnGotIt, which is a
 * TextView, the ImageView ivActionType, and the TextViews tvTitle and tvSubtitle. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in the base bind with the same id, so every path yields a binding for the same layout. The
 * overloads lacking a component parameter supply DataBindingUtil.getDefaultComponent().
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public abstract class DialogDiscoverIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final ImageView ivActionType;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each located view in its final field; _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding.
   */
  protected DialogDiscoverIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGotIt, ImageView ivActionType, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.ivActionType = ivActionType;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDiscoverIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDiscoverIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view becomes a child of root;
    // otherwise root, if given, only lends layout parameters.
    return ViewDataBinding.<DialogDiscoverIntroBinding>inflateInternal(inflater, R.layout.dialog_discover_intro, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDiscoverIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDiscoverIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDiscoverIntroBinding>inflateInternal(inflater, R.layout.dialog_discover_intro, null, false, component);
  }

  public static DialogDiscoverIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogDiscoverIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping dialog_discover_intro to a subclass of
    // DialogDiscoverIntroBinding.
    return (DialogDiscoverIntroBinding)bind(component, view, R.layout.dialog_discover_intro);
  }
}
