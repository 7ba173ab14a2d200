/*
 * Gives typed entry points for the fragment_library_episodes layout, exposing its episode
 * RecyclerView and ScreenInfo widget as final fields set once in the constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a
 * view that already exists. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentLibraryEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final ScreenInfo screenInfo;

  protected FragmentLibraryEpisodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvEpisodes, ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEpisodes = rvEpisodes;
    this.screenInfo = screenInfo;
  }

  @NonNull
  public static FragmentLibraryEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLibraryEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLibraryEpisodesBinding>inflateInternal(inflater, R.layout.fragment_library_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLibraryEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters, for callers
    // that add it themselves.
    return ViewDataBinding.<FragmentLibraryEpisodesBinding>inflateInternal(inflater, R.layout.fragment_library_episodes, null, false, component);
  }

  public static FragmentLibraryEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_library_episodes, since the
    // library picks the binding by that layout id.
    return (FragmentLibraryEpisodesBinding)bind(component, view, R.layout.fragment_library_episodes);
  }
}
