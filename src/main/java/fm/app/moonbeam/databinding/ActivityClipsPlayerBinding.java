/*
 * Exposes the clips player layout's views as fields and offers static factories that inflate
 * activity_clips_player or wrap an already inflated view. The factories use the default binding
 * component unless one is passed. Each field is set once in the constructor from views a subclass
 * resolves, so callers reach them directly after inflate or bind.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;

public abstract class ActivityClipsPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMoreOptions;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final RecyclerView rvBeamPlayer;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * viewBottomOverlay and viewTopOverlay are typed as plain View, so only View methods are open on
   * them.
   */
  @NonNull
  public final View viewBottomOverlay;

  @NonNull
  public final View viewTopOverlay;

  /**
   * Takes the views in the same order the fields are declared. A subclass must keep that order,
   * since several views share a type and a swap would still compile.
   */
  protected ActivityClipsPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnMoreOptions, LinearLayout layoutDownload,
      ProgressBar progressDownload, RecyclerView rvBeamPlayer, TextView tvDownloading,
      TextView txtSubtitle, TextView txtTitle, View viewBottomOverlay, View viewTopOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnMoreOptions = btnMoreOptions;
    this.layoutDownload = layoutDownload;
    this.progressDownload = progressDownload;
    this.rvBeamPlayer = rvBeamPlayer;
    this.tvDownloading = tvDownloading;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.viewBottomOverlay = viewBottomOverlay;
    this.viewTopOverlay = viewTopOverlay;
  }

  @NonNull
  public static ActivityClipsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClipsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClipsPlayerBinding>inflateInternal(inflater, R.layout.activity_clips_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClipsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClipsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so no parent's layout params are applied to the root view.
    return ViewDataBinding.<ActivityClipsPlayerBinding>inflateInternal(inflater, R.layout.activity_clips_player, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_clips_player instead of inflating a new one.
   */
  public static ActivityClipsPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClipsPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout id.
    return (ActivityClipsPlayerBinding)bind(component, view, R.layout.activity_clips_player);
  }
}
