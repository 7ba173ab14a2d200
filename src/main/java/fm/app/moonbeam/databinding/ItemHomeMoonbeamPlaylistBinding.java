/*
 * Holds typed references to the image, subtitle and title views of the item_home_moonbeam_playlist
 * layout and offers static factories that produce them. The inflate overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal with this layout's id. bind attaches a binding to a view that is
 * already inflated, again through that layout id. Callers receive this abstract type, and the
 * subclass that fills the fields is picked by the data binding library for this layout.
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

public abstract class ItemHomeMoonbeamPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view fields are final, so a binding stays tied to the views it was built with;
   * _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected ItemHomeMoonbeamPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivImage, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHomeMoonbeamPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself, as a list adapter does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMoonbeamPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMoonbeamPlaylistBinding>inflateInternal(inflater, R.layout.item_home_moonbeam_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMoonbeamPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMoonbeamPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ItemHomeMoonbeamPlaylistBinding>inflateInternal(inflater, R.layout.item_home_moonbeam_playlist, null, false, component);
  }

  public static ItemHomeMoonbeamPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMoonbeamPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_home_moonbeam_playlist layout; a view from
    // another layout cannot yield this type.
    return (ItemHomeMoonbeamPlaylistBinding)bind(component, view, R.layout.item_home_moonbeam_playlist);
  }
}
