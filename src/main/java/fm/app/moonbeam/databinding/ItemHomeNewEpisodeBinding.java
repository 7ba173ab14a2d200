/*
 * Exposes the cover image, subtitle and title views of item_home_new_episode as final fields and
 * provides factories that create a binding for that layout. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.item_home_new_episode. The short overloads only
 * add DataBindingUtil's default component. bind wraps a view that was inflated elsewhere. The
 * fields are set once in the constructor and read by whatever code fills in an episode row.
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

public abstract class ItemHomeNewEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass the three views in this order; tvSubtitle and tvTitle are both TextView,
   * so swapping them would still compile but fill the wrong view.
   */
  protected ItemHomeNewEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHomeNewEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root immediately; false leaves attaching to the
    // caller, as a list adapter needs.
    return ViewDataBinding.<ItemHomeNewEpisodeBinding>inflateInternal(inflater, R.layout.item_home_new_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeNewEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root has no layout parameters from a container yet.
    return ViewDataBinding.<ItemHomeNewEpisodeBinding>inflateInternal(inflater, R.layout.item_home_new_episode, null, false, component);
  }

  public static ItemHomeNewEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNewEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from item_home_new_episode for the cast to this type to hold.
    return (ItemHomeNewEpisodeBinding)bind(component, view, R.layout.item_home_new_episode);
  }
}
