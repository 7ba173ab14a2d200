/*
 * Exposes the views of the episode detail layout as final fields and holds the bindable
 * colorScheme value, which a concrete subclass applies to those views. Callers get an instance
 * from the static inflate or bind methods, and all of them resolve to
 * activity_show_episode_detail. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which create the binding through ViewDataBinding.
 * setColorScheme is left abstract so the subclass decides how a change is recorded and redrawn,
 * while getColorScheme only reads back the stored field.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.data.models.ColorScheme;
import fm.app.moonbeam.ui.widgets.MiniPlayer;

public abstract class ActivityShowEpisodeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnPlay;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final MiniPlayer miniPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvEpisodeDate;

  @NonNull
  public final TextView tvEpisodeDesc;

  @NonNull
  public final TextView tvEpisodeDuration;

  @NonNull
  public final TextView tvEpisodeNumber;

  @NonNull
  public final TextView tvEpisodeTitle;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPodcastTitle;

  @NonNull
  public final TextView txtDescription;

  @Bindable
  protected ColorScheme mColorScheme;

  /**
   * Receives each view already cast by the subclass and stores it unchanged. The subclass's super
   * call must keep this parameter order, because many parameters share a type: eight are TextViews
   * and two are ImageViews. A swapped argument would still compile but would wire the wrong view.
   */
  protected ActivityShowEpisodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LinearLayout btnPlay, ImageView iconPlay, ShapeableImageView ivCover,
      MiniPlayer miniPlayer, ProgressBar progressBar, NestedScrollView scrollView, View separator,
      TextView tvEpisodeDate, TextView tvEpisodeDesc, TextView tvEpisodeDuration,
      TextView tvEpisodeNumber, TextView tvEpisodeTitle, TextView tvPlay, TextView tvPodcastTitle,
      TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.iconPlay = iconPlay;
    this.ivCover = ivCover;
    this.miniPlayer = miniPlayer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.separator = separator;
    this.tvEpisodeDate = tvEpisodeDate;
    this.tvEpisodeDesc = tvEpisodeDesc;
    this.tvEpisodeDuration = tvEpisodeDuration;
    this.tvEpisodeNumber = tvEpisodeNumber;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvPlay = tvPlay;
    this.tvPodcastTitle = tvPodcastTitle;
    this.txtDescription = txtDescription;
  }

  /**
   * Abstract so that the concrete class can store the value and mark it for a rebind. A null
   * scheme is accepted.
   */
  public abstract void setColorScheme(@Nullable ColorScheme colorScheme);

  @Nullable
  public ColorScheme getColorScheme() {
    return mColorScheme;
  }

  /**
   * When root is non-null, its layout params shape the inflated root view, and attachToRoot
   * decides whether that view is also added to root.
   */
  @NonNull
  public static ActivityShowEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowEpisodeDetailBinding>inflateInternal(inflater, R.layout.activity_show_episode_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivityShowEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowEpisodeDetailBinding>inflateInternal(inflater, R.layout.activity_show_episode_detail, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_show_episode_detail instead of
   * inflating a new one.
   */
  public static ActivityShowEpisodeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowEpisodeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityShowEpisodeDetailBinding)bind(component, view, R.layout.activity_show_episode_detail);
  }
}
