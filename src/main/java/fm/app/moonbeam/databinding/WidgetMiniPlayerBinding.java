/*
 * Exposes the views of the widget_mini_player layout as typed final fields. These are a close
 * button, forward and play/pause buttons, the cover image, two title texts, a seek bar with its
 * frame container, and the constraint layout that holds them. A subclass supplies the resolved
 * views through the protected constructor, which also passes the component, root view and local
 * field count to ViewDataBinding. Callers get an instance by inflating the layout with an inflate
 * overload or by wrapping an existing view with bind. Overloads without a component use
 * DataBindingUtil's default one.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import fm.app.moonbeam.R;

public abstract class WidgetMiniPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final FrameLayout containerPlayerSeekbar;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final SeekBar playerSeekbar;

  @NonNull
  public final TextView txtPodcastTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Views arrive by position in the order declared here. Swapping two arguments of the same type,
   * such as btnForward and btnPlayPause or txtPodcastTitle and txtTitle, would compile but tie
   * each field to the other's view.
   */
  protected WidgetMiniPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, ImageView btnForward, ImageView btnPlayPause,
      FrameLayout containerPlayerSeekbar, ShapeableImageView ivCover,
      ConstraintLayout parentLayout, SeekBar playerSeekbar, TextView txtPodcastTitle,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnForward = btnForward;
    this.btnPlayPause = btnPlayPause;
    this.containerPlayerSeekbar = containerPlayerSeekbar;
    this.ivCover = ivCover;
    this.parentLayout = parentLayout;
    this.playerSeekbar = playerSeekbar;
    this.txtPodcastTitle = txtPodcastTitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static WidgetMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<WidgetMiniPlayerBinding>inflateInternal(inflater, R.layout.widget_mini_player, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root carries no layout params from a container.
    return ViewDataBinding.<WidgetMiniPlayerBinding>inflateInternal(inflater, R.layout.widget_mini_player, null, false, component);
  }

  public static WidgetMiniPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetMiniPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetMiniPlayerBinding)bind(component, view, R.layout.widget_mini_player);
  }
}
