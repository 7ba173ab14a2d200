/*
 * Exposes the four views of the item_playlist_normal layout (an ImageView, a ConstraintLayout and
 * two TextViews) as final fields. Its static inflate and bind factories call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_playlist_normal. A
 * subclass sets the fields once through the protected constructor, and factories without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

@SuppressWarnings("unchecked")
public abstract class ItemPlaylistNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The views must arrive in parameter order. _localFieldCount goes to ViewDataBinding as its
   * count of tracked observable fields.
   */
  protected ItemPlaylistNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ConstraintLayout parentLayout, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.parentLayout = parentLayout;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemPlaylistNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only takes layout params from root.
    return ViewDataBinding.<ItemPlaylistNormalBinding>inflateInternal(inflater, R.layout.item_playlist_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent returns the view detached and without parent layout params.
    return ViewDataBinding.<ItemPlaylistNormalBinding>inflateInternal(inflater, R.layout.item_playlist_normal, null, false, component);
  }

  public static ItemPlaylistNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaylistNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an item_playlist_normal layout.
    return (ItemPlaylistNormalBinding)bind(component, view, R.layout.item_playlist_normal);
  }
}
