/*
 * Holds typed references to the RecyclerView and ScreenInfo views of the fragment_shows layout,
 * with no variables to bind. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's resource id, so the returned object is a concrete
 * subclass whose view fields are already filled.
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
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public abstract class FragmentShowsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShows;

  @NonNull
  public final ScreenInfo screenInfo;

  /**
   * The local field count goes straight to the base class, which sizes its observed-field tracking
   * from it.
   */
  protected FragmentShowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShows, ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShows = rvShows;
    this.screenInfo = screenInfo;
  }

  @NonNull
  public static FragmentShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which may be null, while keeping the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_shows and maps its views into a binding in one step.
    return ViewDataBinding.<FragmentShowsBinding>inflateInternal(inflater, R.layout.fragment_shows, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root gets no container layout params.
    return ViewDataBinding.<FragmentShowsBinding>inflateInternal(inflater, R.layout.fragment_shows, null, false, component);
  }

  @NonNull
  public static FragmentShowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_shows instead of inflating again.
    return (FragmentShowsBinding)bind(component, view, R.layout.fragment_shows);
  }
}
