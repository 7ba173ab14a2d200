/*
 * Exposes the views of a featured discover row: a playlist RecyclerView and a
 * HorizontalItemIndicator. With no bindable variables, the caller sets the adapter and drives the
 * indicator. The inflate overloads build the featured layout from its resource id, and bind
 * attaches to a view already inflated from it; each overload without a component uses
 * DataBindingUtil's default component.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.HorizontalItemIndicator;

public abstract class ItemDiscoverFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalItemIndicator playlistIndicator;

  @NonNull
  public final RecyclerView rvPlaylist;

  protected ItemDiscoverFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalItemIndicator playlistIndicator, RecyclerView rvPlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistIndicator = playlistIndicator;
    this.rvPlaylist = rvPlaylist;
  }

  @NonNull
  public static ItemDiscoverFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ItemDiscoverFeaturedBinding>inflateInternal(inflater, R.layout.item_discover_featured, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ItemDiscoverFeaturedBinding>inflateInternal(inflater, R.layout.item_discover_featured, null, false, component);
  }

  public static ItemDiscoverFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverFeaturedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ItemDiscoverFeaturedBinding)bind(component, view, R.layout.item_discover_featured);
  }
}
