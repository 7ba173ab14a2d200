/*
 * Holds final references to the sixteen views of the item_library_audio_src layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind, both with R.layout.item_library_audio_src. A concrete subclass looks the
 * views up and passes them through the protected constructor, which sets every field once.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import fm.app.moonbeam.R;

import me.thanel.swipeactionview.SwipeActionView;

@SuppressWarnings("unchecked")
public abstract class ItemLibraryAudioSrcBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView cancelDownload;

  @NonNull
  public final ProgressBar clipProgressBar;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final View overlay;

  @NonNull
  public final LinearProgressIndicator playingProgressBar;

  @NonNull
  public final CircularProgressIndicator progressDownload;

  @NonNull
  public final View separator;

  /**
   * ItemLibraryAudioSrcBindingImpl fills this from slot 0 of its mapped array, which holds the
   * layout's root view.
   */
  @NonNull
  public final SwipeActionView swipeView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView txtTitle;

  /**
   * The argument order must match the order in which the subclass passes its cast views.
   * _localFieldCount goes to ViewDataBinding unchanged as the number of observable fields it
   * tracks.
   */
  protected ItemLibraryAudioSrcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView btnDelete, ImageView btnDownload, ImageView cancelDownload,
      ProgressBar clipProgressBar, ShapeableImageView ivCover, View overlay,
      LinearProgressIndicator playingProgressBar, CircularProgressIndicator progressDownload,
      View separator, SwipeActionView swipeView, TextView tvDate, TextView tvDesc,
      TextView tvDetail, TextView tvDuration, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.cancelDownload = cancelDownload;
    this.clipProgressBar = clipProgressBar;
    this.ivCover = ivCover;
    this.overlay = overlay;
    this.playingProgressBar = playingProgressBar;
    this.progressDownload = progressDownload;
    this.separator = separator;
    this.swipeView = swipeView;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvDuration = tvDuration;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemLibraryAudioSrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLibraryAudioSrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and the caller adds the view later.
    return ViewDataBinding.<ItemLibraryAudioSrcBinding>inflateInternal(inflater, R.layout.item_library_audio_src, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLibraryAudioSrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLibraryAudioSrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached and without layout params
    // from any parent.
    return ViewDataBinding.<ItemLibraryAudioSrcBinding>inflateInternal(inflater, R.layout.item_library_audio_src, null, false, component);
  }

  public static ItemLibraryAudioSrcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLibraryAudioSrcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_library_audio_src layout. The cast is needed because
    // ViewDataBinding.bind returns the base type.
    return (ItemLibraryAudioSrcBinding)bind(component, view, R.layout.item_library_audio_src);
  }
}
