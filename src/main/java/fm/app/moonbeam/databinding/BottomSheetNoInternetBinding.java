/*
 * Exposes the views of the no-internet bottom sheet, a reconnect button plus icons and text views,
 * through final fields set once in the constructor. Static methods inflate
 * R.layout.bottom_sheet_no_internet or bind an existing view, and every path returns this type.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public abstract class BottomSheetNoInternetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvListenDownloaded;

  protected BottomSheetNoInternetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReconnect, ImageView imageView, ImageView ivClose,
      TextView textView, TextView tvListenDownloaded) {
    // The base constructor takes the binding component as Object, matching the Object overloads
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReconnect = btnReconnect;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.textView = textView;
    this.tvListenDownloaded = tvListenDownloaded;
  }

  @NonNull
  public static BottomSheetNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that passes DataBindingUtil's default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent the
    // inflated view is added to.
    return ViewDataBinding.<BottomSheetNoInternetBinding>inflateInternal(inflater, R.layout.bottom_sheet_no_internet, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, leaving attachment to the caller.
    return ViewDataBinding.<BottomSheetNoInternetBinding>inflateInternal(inflater, R.layout.bottom_sheet_no_internet, null, false, component);
  }

  public static BottomSheetNoInternetBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetNoInternetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class, and the result is cast to this type.
    return (BottomSheetNoInternetBinding)bind(component, view, R.layout.bottom_sheet_no_internet);
  }
}
