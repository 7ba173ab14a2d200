/*
 * Gives the playlist detail screen typed access to a play button, description texts, a
 * RecyclerView named rvClips, a MiniPlayer, a ScreenInfo widget and a constraint Barrier. It also
 * holds playlistHeader, a nested binding for an included header layout, rather than a plain view.
 * The static inflate and bind methods resolve to R.layout.activity_playlist_detail and lead to a
 * subclass that supplies every reference to the protected constructor. Each field is final, so
 * references are fixed once the binding exists.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.MiniPlayer;
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public abstract class ActivityPlaylistDetailBinding extends ViewDataBinding {
  /**
   * A constraint helper with no content of its own, exposed so its referenced views or direction
   * can be adjusted from code.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final MiniPlayer miniPlayer;

  /**
   * This is a LayoutPlaylistDetailHeaderBinding, not a View: header views are reached through its
   * own fields, and its root view comes from its getRoot().
   */
  @NonNull
  public final LayoutPlaylistDetailHeaderBinding playlistHeader;

  @NonNull
  public final RecyclerView rvClips;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtClips;

  @NonNull
  public final TextView txtDescription;

  /**
   * Stores the nine references in their same-named fields, including the nested header binding;
   * the subclass supplies them in this parameter order.
   */
  protected ActivityPlaylistDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ImageView btnPlay, MiniPlayer miniPlayer,
      LayoutPlaylistDetailHeaderBinding playlistHeader, RecyclerView rvClips, ScreenInfo screenInfo,
      TextView tvDescription, TextView txtClips, TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnPlay = btnPlay;
    this.miniPlayer = miniPlayer;
    this.playlistHeader = playlistHeader;
    this.rvClips = rvClips;
    this.screenInfo = screenInfo;
    this.tvDescription = tvDescription;
    this.txtClips = txtClips;
    this.txtDescription = txtDescription;
  }

  /**
   * Adds DataBindingUtil's default component; attachToRoot decides whether the tree is added to
   * root.
   */
  @NonNull
  public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaylistDetailBinding>inflateInternal(inflater, R.layout.activity_playlist_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller adds the returned root.
   */
  @NonNull
  public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaylistDetailBinding>inflateInternal(inflater, R.layout.activity_playlist_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_playlist_detail; the overload below casts the base
   * result to this type.
   */
  public static ActivityPlaylistDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaylistDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlaylistDetailBinding)bind(component, view, R.layout.activity_playlist_detail);
  }
}
