/*
 * Gives typed access to the share-clip bottom sheet's close button, title, separator and options
 * list. Static methods inflate R.layout.bottom_sheet_share_clip or bind a view already inflated
 * from it. The constructor only stores the views it receives, so the fields are fixed for the
 * binding's life.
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
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;

public abstract class BottomSheetShareClipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * Nothing here sets its adapter; callers must do that.
   */
  @NonNull
  public final RecyclerView rvMoreOption;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvTitle;

  protected BottomSheetShareClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, RecyclerView rvMoreOption, View separator, TextView tvTitle) {
    // The base constructor keeps the root view and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvMoreOption = rvMoreOption;
    this.separator = separator;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetShareClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetShareClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetShareClipBinding>inflateInternal(inflater, R.layout.bottom_sheet_share_clip, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetShareClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetShareClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root view has no container layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<BottomSheetShareClipBinding>inflateInternal(inflater, R.layout.bottom_sheet_share_clip, null, false, component);
  }

  public static BottomSheetShareClipBinding bind(@NonNull View view) {
    // Binds an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetShareClipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for the view.
    return (BottomSheetShareClipBinding)bind(component, view, R.layout.bottom_sheet_share_clip);
  }
}
