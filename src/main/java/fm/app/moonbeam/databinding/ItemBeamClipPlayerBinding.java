/*
 * Holds typed, non-null handles to the views of a clip player list item and the static methods
 * that create or attach a binding for R.layout.item_beam_clip_player. The item includes a music
 * indicator, like, dislike, play-pause, save and share buttons, a cover image, a seek bar, a
 * progress bar and several text labels. Code that builds or recycles the item inflates it through
 * an inflate overload or wraps an existing view with bind. All paths end in ViewDataBinding with
 * this one layout id. Each field is final and set once in the constructor.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.MusicIndicator;

public abstract class ItemBeamClipPlayerBinding extends ViewDataBinding {
  @NonNull
  public final MusicIndicator audioIndicator;

  @NonNull
  public final ImageView btnDislike;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final SeekBar playerSeekbar;

  @NonNull
  public final ProgressBar trackProgress;

  @NonNull
  public final TextView tvContinueListening;

  @NonNull
  public final TextView tvEpisodeGenre;

  @NonNull
  public final TextView tvEpisodeTitle;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView txtSubscribe;

  /**
   * A subclass calls this with views already found in the tree. Five ImageView parameters appear
   * in a row, so the button fields depend on exact argument positions.
   */
  protected ItemBeamClipPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MusicIndicator audioIndicator, ImageView btnDislike, ImageView btnLike,
      ImageView btnPlayPause, ImageView btnSave, ImageView btnShare, ShapeableImageView ivCover,
      ConstraintLayout parentLayout, SeekBar playerSeekbar, ProgressBar trackProgress,
      TextView tvContinueListening, TextView tvEpisodeGenre, TextView tvEpisodeTitle,
      TextView tvRemainingTime, TextView txtSubscribe) {
    // The base constructor stores the component, the root and the local field count before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIndicator = audioIndicator;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.btnPlayPause = btnPlayPause;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivCover = ivCover;
    this.parentLayout = parentLayout;
    this.playerSeekbar = playerSeekbar;
    this.trackProgress = trackProgress;
    this.tvContinueListening = tvContinueListening;
    this.tvEpisodeGenre = tvEpisodeGenre;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvRemainingTime = tvRemainingTime;
    this.txtSubscribe = txtSubscribe;
  }

  /**
   * For list items, pass the parent container with attachToRoot false so that the item's layout
   * params come from the parent without the item being added to it.
   */
  @NonNull
  public static ItemBeamClipPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeamClipPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBeamClipPlayerBinding>inflateInternal(inflater, R.layout.item_beam_clip_player, root, attachToRoot, component);
  }

  /**
   * Inflating with no parent leaves the root's layout params unresolved against any container.
   */
  @NonNull
  public static ItemBeamClipPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeamClipPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBeamClipPlayerBinding>inflateInternal(inflater, R.layout.item_beam_clip_player, null, false, component);
  }

  /**
   * The view must have been inflated from item_beam_clip_player, because the binding is resolved
   * by that layout id.
   */
  public static ItemBeamClipPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeamClipPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBeamClipPlayerBinding)bind(component, view, R.layout.item_beam_clip_player);
  }
}
