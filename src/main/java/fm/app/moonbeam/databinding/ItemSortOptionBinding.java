/*
 * A typed handle to the sort-option item layout that exposes its single label TextView. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.item_sort_option, and the shorter forms fill in DataBindingUtil's default component. A
 * concrete subclass supplies the view through the protected constructor.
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

public abstract class ItemSortOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtLabel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ItemSortOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLabel = txtLabel;
  }

  @NonNull
  public static ItemSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when root is null, no parent
    // layout params are applied.
    return ViewDataBinding.<ItemSortOptionBinding>inflateInternal(inflater, R.layout.item_sort_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ItemSortOptionBinding>inflateInternal(inflater, R.layout.item_sort_option, null, false, component);
  }

  public static ItemSortOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_sort_option layout for this cast to yield a
    // usable binding.
    return (ItemSortOptionBinding)bind(component, view, R.layout.item_sort_option);
  }
}
