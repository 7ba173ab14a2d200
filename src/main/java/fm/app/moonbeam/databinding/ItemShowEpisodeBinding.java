/*
 * Typed access to the item_show_episode layout: a download button image, a circular progress
 * indicator, a separator and five text views are final fields. The concrete binding, created by
 * ViewDataBinding from this layout id, locates the views and passes them to the protected
 * constructor. Static factories cover inflating with or without a parent and wrapping an existing
 * view.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import fm.app.moonbeam.R;

@SuppressWarnings("unchecked")
public abstract class ItemShowEpisodeBinding extends ViewDataBinding {
  /**
   * The download button and the progress indicator are separate views, so showing one state or the
   * other is up to the caller.
   */
  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final CircularProgressIndicator progressDownload;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvEpisodeDate;

  @NonNull
  public final TextView tvEpisodeDesc;

  @NonNull
  public final TextView tvEpisodeDetail;

  @NonNull
  public final TextView tvEpisodeDuration;

  @NonNull
  public final TextView tvEpisodeTitle;

  /**
   * Receives views the concrete binding has already located; _localFieldCount sizes the base
   * class's observer array.
   */
  protected ItemShowEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDownload, CircularProgressIndicator progressDownload, View separator,
      TextView tvEpisodeDate, TextView tvEpisodeDesc, TextView tvEpisodeDetail,
      TextView tvEpisodeDuration, TextView tvEpisodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.progressDownload = progressDownload;
    this.separator = separator;
    this.tvEpisodeDate = tvEpisodeDate;
    this.tvEpisodeDesc = tvEpisodeDesc;
    this.tvEpisodeDetail = tvEpisodeDetail;
    this.tvEpisodeDuration = tvEpisodeDuration;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  /**
   * The default component is used; with attachToRoot true the view is added to root, otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ItemShowEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowEpisodeBinding>inflateInternal(inflater, R.layout.item_show_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the returned root carries no parent-derived layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ItemShowEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShowEpisodeBinding>inflateInternal(inflater, R.layout.item_show_episode, null, false, component);
  }

  @NonNull
  public static ItemShowEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view from this layout; the cast relies on the layout id mapping to this
   * binding type.
   */
  @NonNull
  @Deprecated
  public static ItemShowEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShowEpisodeBinding)bind(component, view, R.layout.item_show_episode);
  }
}
