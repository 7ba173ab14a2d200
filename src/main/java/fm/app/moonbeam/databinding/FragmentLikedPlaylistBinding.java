/*
 * Exposes the fragment_liked_playlist layout through two final fields, rvLikedPlaylists and a
 * ScreenInfo widget, both filled once by the constructor. Inflation and binding go through static
 * overloads. Those without a component argument add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which call into ViewDataBinding with the layout id.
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

public abstract class FragmentLikedPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLikedPlaylists;

  @NonNull
  public final ScreenInfo screenInfo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed on to
   * ViewDataBinding unchanged.
   */
  protected FragmentLikedPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLikedPlaylists, ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLikedPlaylists = rvLikedPlaylists;
    this.screenInfo = screenInfo;
  }

  @NonNull
  public static FragmentLikedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLikedPlaylistBinding>inflateInternal(inflater, R.layout.fragment_liked_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLikedPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root gets no layout parameters from a container, and the caller
    // must attach it.
    return ViewDataBinding.<FragmentLikedPlaylistBinding>inflateInternal(inflater, R.layout.fragment_liked_playlist, null, false, component);
  }

  public static FragmentLikedPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLikedPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLikedPlaylistBinding)bind(component, view, R.layout.fragment_liked_playlist);
  }
}
