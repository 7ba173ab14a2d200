/*
 * Holds the discover screen's views: a back button, the MiniPlayer and ScreenInfo widgets and a
 * category list. The factories inflate activity_discover or wrap an inflated view.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.MiniPlayer;
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public abstract class ActivityDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MiniPlayer miniPlayer;

  @NonNull
  public final RecyclerView rvDiscoverCategory;

  /**
   * screenInfo is typed as the app's ScreenInfo widget, so its own methods need no cast.
   */
  @NonNull
  public final ScreenInfo screenInfo;

  /**
   * Views are taken in field order, each of a different type, and stored once.
   */
  protected ActivityDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, MiniPlayer miniPlayer, RecyclerView rvDiscoverCategory,
      ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.miniPlayer = miniPlayer;
    this.rvDiscoverCategory = rvDiscoverCategory;
    this.screenInfo = screenInfo;
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether root becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_discover through the binding library, which returns the binding
    // class for that layout.
    return ViewDataBinding.<ActivityDiscoverBinding>inflateInternal(inflater, R.layout.activity_discover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the root view.
    return ViewDataBinding.<ActivityDiscoverBinding>inflateInternal(inflater, R.layout.activity_discover, null, false, component);
  }

  public static ActivityDiscoverBinding bind(@NonNull View view) {
    // Wraps an existing view from activity_discover, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from this layout.
    return (ActivityDiscoverBinding)bind(component, view, R.layout.activity_discover);
  }
}
