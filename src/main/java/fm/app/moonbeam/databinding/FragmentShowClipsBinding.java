/*
 * Exposes the views of the fragment_show_clips layout as typed fields and holds the
 * ShowClipsViewModel that the layout reads from. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's resource id, so the object returned
 * is a concrete subclass. Callers then hand a view model to setViewModel, and the subclass's
 * version of that method schedules a rebind.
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
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowClipsViewModel;
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public abstract class FragmentShowClipsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final RecyclerView rvClips;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView tvSortOption;

  /**
   * The subclass's setViewModel writes this field and raises a dirty bit, and the binding pass
   * reads it back.
   */
  @Bindable
  protected ShowClipsViewModel mViewModel;

  protected FragmentShowClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, RecyclerView rvClips, ScreenInfo screenInfo,
      TextView tvSortOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.rvClips = rvClips;
    this.screenInfo = screenInfo;
    this.tvSortOption = tvSortOption;
  }

  /**
   * Subclasses must store the model in mViewModel and request a rebind, or the views keep showing
   * the old values.
   */
  public abstract void setViewModel(@Nullable ShowClipsViewModel viewModel);

  @Nullable
  public ShowClipsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShowClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null, and keeps the caller's choice about
    // attaching to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in a single step, so the views are mapped before
    // any caller touches them.
    return ViewDataBinding.<FragmentShowClipsBinding>inflateInternal(inflater, R.layout.fragment_show_clips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowClipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShowClipsBinding>inflateInternal(inflater, R.layout.fragment_show_clips, null, false, component);
  }

  @NonNull
  public static FragmentShowClipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowClipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (FragmentShowClipsBinding)bind(component, view, R.layout.fragment_show_clips);
  }
}
