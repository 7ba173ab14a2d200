/*
 * Gives typed access to the views of the bottom_sheet_create_clip layout. These are four image
 * buttons (close, rewind, play-pause and forward), start-time, end-time and save buttons, two text
 * inputs inside TextInputLayouts, a SeekBar, an MBRangeSlider, a ProgressBar and five text views.
 * Instances come from static factories that either inflate the layout or wrap a tree already
 * inflated from it. The overloads without a component supply DataBindingUtil's default component
 * and delegate to the deprecated overloads, which build the binding through ViewDataBinding. No
 * bindable variable is declared, so every view's state is set directly by callers.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.MBRangeSlider;

public abstract class BottomSheetCreateClipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final Button btnSaveToLibrary;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final TextInputLayout layoutEndTime;

  @NonNull
  public final TextInputLayout layoutStartTime;

  @NonNull
  public final SeekBar playerSeekbar;

  @NonNull
  public final MBRangeSlider rangerBarClipPlayer;

  @NonNull
  public final ProgressBar trackProgress;

  @NonNull
  public final TextView tvClipDuration;

  @NonNull
  public final TextView tvElapsedTime;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes nineteen views in the same order as the fields. The subclass must keep that order,
   * because four ImageViews, three Buttons, two TextInputEditTexts, two TextInputLayouts and five
   * TextViews share types. A misplaced argument would compile but bind the wrong view.
   */
  protected BottomSheetCreateClipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, Button btnEndTime, ImageView btnForward,
      ImageView btnPlayPause, ImageView btnRewind, Button btnSaveToLibrary, Button btnStartTime,
      TextInputEditText etEndTime, TextInputEditText etStartTime, TextInputLayout layoutEndTime,
      TextInputLayout layoutStartTime, SeekBar playerSeekbar, MBRangeSlider rangerBarClipPlayer,
      ProgressBar trackProgress, TextView tvClipDuration, TextView tvElapsedTime, TextView tvPreview,
      TextView tvRemainingTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEndTime = btnEndTime;
    this.btnForward = btnForward;
    this.btnPlayPause = btnPlayPause;
    this.btnRewind = btnRewind;
    this.btnSaveToLibrary = btnSaveToLibrary;
    this.btnStartTime = btnStartTime;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.playerSeekbar = playerSeekbar;
    this.rangerBarClipPlayer = rangerBarClipPlayer;
    this.trackProgress = trackProgress;
    this.tvClipDuration = tvClipDuration;
    this.tvElapsedTime = tvElapsedTime;
    this.tvPreview = tvPreview;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTitle = tvTitle;
  }

  /**
   * When root is non-null, its layout params apply to the inflated root view, and attachToRoot
   * decides whether the view is also added to root.
   */
  @NonNull
  public static BottomSheetCreateClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCreateClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCreateClipBinding>inflateInternal(inflater, R.layout.bottom_sheet_create_clip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and uses the default component, so the caller places the returned root
   * view wherever it is needed.
   */
  @NonNull
  public static BottomSheetCreateClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCreateClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is unattached and gets no layout params
    // from a container.
    return ViewDataBinding.<BottomSheetCreateClipBinding>inflateInternal(inflater, R.layout.bottom_sheet_create_clip, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one. The tree must come from
   * bottom_sheet_create_clip for the cast below to hold.
   */
  public static BottomSheetCreateClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCreateClipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this view was created from
    // bottom_sheet_create_clip.
    return (BottomSheetCreateClipBinding)bind(component, view, R.layout.bottom_sheet_create_clip);
  }
}
