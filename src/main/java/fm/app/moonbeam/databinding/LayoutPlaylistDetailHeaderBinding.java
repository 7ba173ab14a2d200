/*
 * Gives typed access to the playlist detail header: an app bar holding a collapsing toolbar, back
 * and like buttons, a title, and a nested binding for the included playlist row. Each field is
 * final and is set once by the protected constructor, which the implementing class calls with
 * views resolved from the inflated tree. The static inflate and bind overloads all resolve to
 * R.layout.layout_playlist_detail_header. They differ only in the parent, the attach flag and the
 * binding component, and the short forms use DataBindingUtil's default component.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fm.app.moonbeam.R;

public abstract class LayoutPlaylistDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The included row keeps its own binding object rather than a View, so its views are reached
   * through the fields of playlist.
   */
  @NonNull
  public final ItemPlaylistNormalBinding playlist;

  @NonNull
  public final Toolbar restaurantToolbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The implementing class passes 1 for _localFieldCount, and that single observed slot holds the
   * nested playlist binding.
   */
  protected LayoutPlaylistDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView btnBack, ImageView btnLike,
      CollapsingToolbarLayout collapsingToolbar, ItemPlaylistNormalBinding playlist,
      Toolbar restaurantToolbar, ConstraintLayout toolbarLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.collapsingToolbar = collapsingToolbar;
    this.playlist = playlist;
    this.restaurantToolbar = restaurantToolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutPlaylistDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which keeps the deprecated four-argument form as the
    // one place that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlaylistDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlaylistDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_playlist_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlaylistDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view because the two-argument form supplies a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlaylistDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPlaylistDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_playlist_detail_header, null, false, component);
  }

  public static LayoutPlaylistDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlaylistDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated layout_playlist_detail_header, or the cast cannot
    // succeed.
    return (LayoutPlaylistDetailHeaderBinding)bind(component, view, R.layout.layout_playlist_detail_header);
  }
}
