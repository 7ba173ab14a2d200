/*
 * Exposes the views of a normal discover row: a category name TextView above a playlist
 * RecyclerView. It has no bindable variables, so the caller writes the name and supplies the
 * list's adapter and layout manager. Overloads of inflate load the layout by resource id, and bind
 * wraps a view already built from it, with DataBindingUtil's default component used when none is
 * passed.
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
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;

public abstract class ItemDiscoverNormalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final TextView tvCategoryName;

  protected ItemDiscoverNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPlaylist, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlaylist = rvPlaylist;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static ItemDiscoverNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row joins root now; when false, root is only used to build
    // layout parameters.
    return ViewDataBinding.<ItemDiscoverNormalBinding>inflateInternal(inflater, R.layout.item_discover_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row is created detached and without parent layout parameters.
    return ViewDataBinding.<ItemDiscoverNormalBinding>inflateInternal(inflater, R.layout.item_discover_normal, null, false, component);
  }

  public static ItemDiscoverNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ItemDiscoverNormalBinding)bind(component, view, R.layout.item_discover_normal);
  }
}
