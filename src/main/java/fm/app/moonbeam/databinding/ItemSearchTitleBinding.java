/*
 * Binds the item_search_title layout, whose only named view is the txtLabel text view, through
 * inflate and bind factories that hand this layout id to ViewDataBinding.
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
public abstract class ItemSearchTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtLabel;

  /**
   * The concrete binding supplies the already located label view; _localFieldCount sizes the base
   * observer slots.
   */
  protected ItemSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLabel = txtLabel;
  }

  /**
   * Adds the view to root only when attachToRoot is true; root otherwise just supplies layout
   * parameters.
   */
  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTitleBinding>inflateInternal(inflater, R.layout.item_search_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the base class as given, so a caller-supplied component
   * overrides the default.
   */
  @NonNull
  @Deprecated
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTitleBinding>inflateInternal(inflater, R.layout.item_search_title, null, false, component);
  }

  @NonNull
  public static ItemSearchTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view from this layout and casts the generic result to this type.
   */
  @NonNull
  @Deprecated
  public static ItemSearchTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchTitleBinding)bind(component, view, R.layout.item_search_title);
  }
}
