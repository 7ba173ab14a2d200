/*
 * Wraps the single TextView of the item_player_option layout in a binding and provides static
 * factories to inflate that layout or bind to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_player_option.
 * When no component is given, the factories use DataBindingUtil.getDefaultComponent().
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

@SuppressWarnings("unchecked")
public abstract class ItemPlayerOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtLabel;

  /**
   * The subclass passes the looked-up TextView; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemPlayerOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLabel = txtLabel;
  }

  @NonNull
  public static ItemPlayerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout params.
    return ViewDataBinding.<ItemPlayerOptionBinding>inflateInternal(inflater, R.layout.item_player_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached.
    return ViewDataBinding.<ItemPlayerOptionBinding>inflateInternal(inflater, R.layout.item_player_option, null, false, component);
  }

  public static ItemPlayerOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayerOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an item_player_option layout.
    return (ItemPlayerOptionBinding)bind(component, view, R.layout.item_player_option);
  }
}
