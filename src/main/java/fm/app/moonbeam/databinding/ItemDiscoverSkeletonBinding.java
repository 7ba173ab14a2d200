/*
 * Exposes the two views of the discover skeleton layout: a category name TextView and a view held
 * in rvPlaylist. No variables are declared, so nothing is bound automatically. The inflate
 * overloads create the layout from its resource id, and bind wraps a view already inflated from
 * it; each overload without a component falls back to DataBindingUtil's default component.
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

public abstract class ItemDiscoverSkeletonBinding extends ViewDataBinding {
  /**
   * Despite its name this is typed as a plain View, so RecyclerView methods are not available
   * through it.
   */
  @NonNull
  public final View rvPlaylist;

  @NonNull
  public final TextView tvCategoryName;

  protected ItemDiscoverSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View rvPlaylist, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlaylist = rvPlaylist;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static ItemDiscoverSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is left for the
    // caller to add.
    return ViewDataBinding.<ItemDiscoverSkeletonBinding>inflateInternal(inflater, R.layout.item_discover_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Created with no parent, so the root view carries no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<ItemDiscoverSkeletonBinding>inflateInternal(inflater, R.layout.item_discover_skeleton, null, false, component);
  }

  public static ItemDiscoverSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ItemDiscoverSkeletonBinding)bind(component, view, R.layout.item_discover_skeleton);
  }
}
