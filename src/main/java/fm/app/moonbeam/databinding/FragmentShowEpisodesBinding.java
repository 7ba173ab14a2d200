/*
 * Exposes the views of the fragment_show_episodes layout as typed fields and keeps the
 * ShowEpisodesViewModel that its expressions read. The static factories all end in
 * ViewDataBinding's inflateInternal or bind with this layout's resource id, so each returns a
 * concrete subclass. After inflating, callers pass a view model to setViewModel, whose subclass
 * version marks the binding dirty and schedules a rebind.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowEpisodesViewModel;
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public abstract class FragmentShowEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView tvSortOption;

  /**
   * The subclass's setViewModel writes this field and raises a dirty bit, and the binding pass
   * reads it.
   */
  @Bindable
  protected ShowEpisodesViewModel mViewModel;

  protected FragmentShowEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, RecyclerView rvEpisodes, ScreenInfo screenInfo,
      TextView tvSortOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.rvEpisodes = rvEpisodes;
    this.screenInfo = screenInfo;
    this.tvSortOption = tvSortOption;
  }

  /**
   * Subclasses must store the model in mViewModel and request a rebind, or the views keep their
   * old values.
   */
  public abstract void setViewModel(@Nullable ShowEpisodesViewModel viewModel);

  @Nullable
  public ShowEpisodesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShowEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which may be null, and keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and maps its views into a new binding in one call.
    return ViewDataBinding.<FragmentShowEpisodesBinding>inflateInternal(inflater, R.layout.fragment_show_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the root receives no container layout params.
    return ViewDataBinding.<FragmentShowEpisodesBinding>inflateInternal(inflater, R.layout.fragment_show_episodes, null, false, component);
  }

  @NonNull
  public static FragmentShowEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_show_episodes instead of inflating a new one.
    return (FragmentShowEpisodesBinding)bind(component, view, R.layout.fragment_show_episodes);
  }
}
