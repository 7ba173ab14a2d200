/*
 * Holds typed references to the views of widget_screen_info: a constraint-layout Group, an image,
 * two text views and a progress bar. Instances come from the inflate overloads, which create the
 * layout, or from bind, which wraps an existing view. The variants without a component forward
 * DataBindingUtil's default one. A subclass passes the resolved views to the protected constructor
 * in the declared order.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

/**
 * A Hybrid/Empty View
 */
public abstract class WidgetScreenInfoBinding extends ViewDataBinding {
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewTxt;

  @NonNull
  public final TextView emptyViewTxtBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * emptyViewTxt and emptyViewTxtBtn share the TextView type, so a subclass that swaps those two
   * arguments still compiles but binds each field to the other's view.
   */
  protected WidgetScreenInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group emptyGroup, ImageView emptyViewImage, TextView emptyViewTxt, TextView emptyViewTxtBtn,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyGroup = emptyGroup;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewTxt = emptyViewTxt;
    this.emptyViewTxtBtn = emptyViewTxtBtn;
    this.progressBar = progressBar;
  }

  @NonNull
  public static WidgetScreenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetScreenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only provides layout
    // params.
    return ViewDataBinding.<WidgetScreenInfoBinding>inflateInternal(inflater, R.layout.widget_screen_info, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetScreenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetScreenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and without container layout
    // params.
    return ViewDataBinding.<WidgetScreenInfoBinding>inflateInternal(inflater, R.layout.widget_screen_info, null, false, component);
  }

  public static WidgetScreenInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetScreenInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetScreenInfoBinding)bind(component, view, R.layout.widget_screen_info);
  }
}
