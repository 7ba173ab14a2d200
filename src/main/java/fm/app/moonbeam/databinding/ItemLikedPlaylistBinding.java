/*
 * Exposes the seven views of the item_liked_playlist layout (a ShapeableImageView, a plain View
 * and five TextViews) as final fields, set once by the protected constructor. It also provides
 * static factories to get a binding. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it
 * through ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

@SuppressWarnings("unchecked")
public abstract class ItemLikedPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final View separator;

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
   * Stores the views in the order the subclass passes them. _localFieldCount goes to
   * ViewDataBinding as the count of observable fields it tracks.
   */
  protected ItemLikedPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, View separator, TextView tvDate, TextView tvDesc,
      TextView tvDetail, TextView tvDuration, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.separator = separator;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvDuration = tvDuration;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemLikedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLikedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the result to root; false keeps it unattached while still using
    // root for layout params.
    return ViewDataBinding.<ItemLikedPlaylistBinding>inflateInternal(inflater, R.layout.item_liked_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLikedPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLikedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back detached.
    return ViewDataBinding.<ItemLikedPlaylistBinding>inflateInternal(inflater, R.layout.item_liked_playlist, null, false, component);
  }

  public static ItemLikedPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLikedPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_liked_playlist layout.
    return (ItemLikedPlaylistBinding)bind(component, view, R.layout.item_liked_playlist);
  }
}
