/*
 * Declares final typed fields for the eight views of R.layout.fragment_beam_clip_player: an
 * ImageView control, a ProgressBar, two RecyclerViews, a ScreenInfo, a SwipeListenableFrameLayout
 * and two TextViews. FragmentBeamClipPlayerBindingImpl locates these views and passes them to the
 * protected constructor, which sets each field once. Callers get an instance through the static
 * inflate and bind overloads. The short forms supply DataBindingUtil.getDefaultComponent() and
 * defer to the deprecated forms, which pass this layout id to ViewDataBinding.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.ScreenInfo;
import fm.app.moonbeam.ui.widgets.SwipeListenableFrameLayout;

public abstract class FragmentBeamClipPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBeamControls;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBeamPlayer;

  @NonNull
  public final RecyclerView rvBeamTopic;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final SwipeListenableFrameLayout swipeView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtRetry;

  /**
   * The order of these parameters, not the order of views in the layout, decides which slot of the
   * subclass's bindings array goes where; for example, rvBeamPlayer is the third view argument but
   * comes from slot 7.
   */
  protected FragmentBeamClipPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBeamControls, ProgressBar progressBar,
      RecyclerView rvBeamPlayer, RecyclerView rvBeamTopic, ScreenInfo screenInfo,
      SwipeListenableFrameLayout swipeView, TextView tvTitle, TextView txtRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBeamControls = btnBeamControls;
    this.progressBar = progressBar;
    this.rvBeamPlayer = rvBeamPlayer;
    this.rvBeamTopic = rvBeamTopic;
    this.screenInfo = screenInfo;
    this.swipeView = swipeView;
    this.tvTitle = tvTitle;
    this.txtRetry = txtRetry;
  }

  @NonNull
  public static FragmentBeamClipPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBeamClipPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters to the inflated root, and receives it as a child only when
    // attachToRoot is true and root is non-null.
    return ViewDataBinding.<FragmentBeamClipPlayerBinding>inflateInternal(inflater, R.layout.fragment_beam_clip_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBeamClipPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBeamClipPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBeamClipPlayerBinding>inflateInternal(inflater, R.layout.fragment_beam_clip_player, null, false, component);
  }

  public static FragmentBeamClipPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBeamClipPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view already inflated from fragment_beam_clip_player; the cast holds
    // because the library resolves that layout id to a subclass of this class.
    return (FragmentBeamClipPlayerBinding)bind(component, view, R.layout.fragment_beam_clip_player);
  }
}
