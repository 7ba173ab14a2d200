/*
 * Holds typed references to every id-bearing view of the full player layout: the cover image,
 * episode title and date, the play/pause, previous, next, rewind and forward controls, a seek bar,
 * elapsed and remaining time labels, and save, share, clip, subscribe and tip actions. The static
 * inflate and bind methods resolve to inflateInternal or the base bind with
 * R.layout.activity_full_player. The data binding library then creates the subclass that walks the
 * inflated tree and hands each view to the protected constructor. Every field is final and set
 * exactly once, so a view swapped later in the hierarchy is not reflected here.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ActivityFullPlayerBinding extends ViewDataBinding {
  @NonNull
  public final MusicIndicator audioIndicator;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnCreateClip;

  /**
   * btnDetail is typed as TextView, not Button, so only TextView and View methods are available
   * without a cast.
   */
  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnTridots;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final LinearLayout layoutEpisodeDetail;

  /**
   * The subclass fills this from slot 0, so it is the layout's root view itself rather than a
   * child.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final SeekBar playerSeekbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Two ProgressBar fields coexist: trackProgress maps R.id.track_progress and progressBar maps
   * R.id.progress_bar, so tell them apart by id, not by type.
   */
  @NonNull
  public final ProgressBar trackProgress;

  @NonNull
  public final TextView tvElapsedTime;

  @NonNull
  public final TextView tvEpisodeDate;

  @NonNull
  public final TextView tvEpisodeTitle;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView txtSubscribe;

  @NonNull
  public final TextView txtTip;

  /**
   * Each of the twenty-five view arguments is copied into the field of the same name. Adding or
   * removing a view in the layout changes this signature, and the subclass's argument list must
   * then match it.
   */
  protected ActivityFullPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MusicIndicator audioIndicator, ImageView btnClose, Button btnCreateClip, TextView btnDetail,
      ImageView btnForward, ImageView btnNext, ImageView btnPlayPause, ImageView btnPrevious,
      ImageView btnRewind, ImageView btnSave, ImageView btnShare, ImageView btnTridots,
      ShapeableImageView ivCover, LinearLayout layoutEpisodeDetail, ConstraintLayout parentLayout,
      SeekBar playerSeekbar, ProgressBar progressBar, View separator, ProgressBar trackProgress,
      TextView tvElapsedTime, TextView tvEpisodeDate, TextView tvEpisodeTitle,
      TextView tvRemainingTime, TextView txtSubscribe, TextView txtTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIndicator = audioIndicator;
    this.btnClose = btnClose;
    this.btnCreateClip = btnCreateClip;
    this.btnDetail = btnDetail;
    this.btnForward = btnForward;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.btnRewind = btnRewind;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnTridots = btnTridots;
    this.ivCover = ivCover;
    this.layoutEpisodeDetail = layoutEpisodeDetail;
    this.parentLayout = parentLayout;
    this.playerSeekbar = playerSeekbar;
    this.progressBar = progressBar;
    this.separator = separator;
    this.trackProgress = trackProgress;
    this.tvElapsedTime = tvElapsedTime;
    this.tvEpisodeDate = tvEpisodeDate;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvRemainingTime = tvRemainingTime;
    this.txtSubscribe = txtSubscribe;
    this.txtTip = txtTip;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; when
   * attachToRoot is true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityFullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullPlayerBinding>inflateInternal(inflater, R.layout.activity_full_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the returned root view.
   */
  @NonNull
  public static ActivityFullPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullPlayerBinding>inflateInternal(inflater, R.layout.activity_full_player, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_full_player; the overload below casts the base
   * result to this type.
   */
  public static ActivityFullPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFullPlayerBinding)bind(component, view, R.layout.activity_full_player);
  }
}
