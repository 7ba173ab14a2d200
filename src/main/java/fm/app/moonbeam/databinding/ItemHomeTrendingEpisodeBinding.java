/*
 * Holds the cover image, subtitle and title views of item_home_trending_episode and creates
 * bindings for that layout. The inflate overloads without a component add DataBindingUtil's
 * default component and then call ViewDataBinding.inflateInternal with
 * R.layout.item_home_trending_episode. bind wraps a view that is already inflated from the same
 * layout. The three final fields are set once in the constructor and are then read to show a
 * trending episode.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import fm.app.moonbeam.R;

public abstract class ItemHomeTrendingEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The implementing class must pass the views in this order; tvSubtitle and tvTitle share the
   * TextView type, so the compiler would not catch a swap.
   */
  protected ItemHomeTrendingEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivCover, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHomeTrendingEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the row detached and uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTrendingEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTrendingEpisodeBinding>inflateInternal(inflater, R.layout.item_home_trending_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTrendingEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTrendingEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent yields a root without parent layout parameters.
    return ViewDataBinding.<ItemHomeTrendingEpisodeBinding>inflateInternal(inflater, R.layout.item_home_trending_episode, null, false, component);
  }

  public static ItemHomeTrendingEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTrendingEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of item_home_trending_episode; otherwise it cannot
    // become this binding type.
    return (ItemHomeTrendingEpisodeBinding)bind(component, view, R.layout.item_home_trending_episode);
  }
}
