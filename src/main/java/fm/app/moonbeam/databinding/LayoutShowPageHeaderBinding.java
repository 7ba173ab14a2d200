/*
 * Gives typed access to the show page header: back, like and share buttons, a cover image, the
 * title, genre, rating, subscribe and tip labels, and a separator. The implementing class passes
 * each view into the protected constructor, which stores it in a final field. The layout declares
 * no variables, so callers set content directly on these views. All the static inflate and bind
 * overloads target R.layout.layout_show_page_header, with the shorter forms supplying
 * DataBindingUtil's default component.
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

import com.google.android.material.imageview.ShapeableImageView;

import fm.app.moonbeam.R;

public abstract class LayoutShowPageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Typed as a plain View because the separator only needs view properties.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvPodcastGenre;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView txtSubscribe;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments follow this field order rather than the slot order used when mapping, so both sides
   * must change together when a view is added.
   */
  protected LayoutShowPageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnLike, ImageView btnShare, ShapeableImageView ivCover,
      View separator, TextView tvPodcastGenre, TextView tvRating, TextView txtSubscribe,
      TextView txtTip, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.ivCover = ivCover;
    this.separator = separator;
    this.tvPodcastGenre = tvPodcastGenre;
    this.tvRating = tvRating;
    this.txtSubscribe = txtSubscribe;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutShowPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards the parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShowPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShowPageHeaderBinding>inflateInternal(inflater, R.layout.layout_show_page_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShowPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShowPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view is detached and carries no parent layout
    // params.
    return ViewDataBinding.<LayoutShowPageHeaderBinding>inflateInternal(inflater, R.layout.layout_show_page_header, null, false, component);
  }

  public static LayoutShowPageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShowPageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_show_page_header for the cast to succeed.
    return (LayoutShowPageHeaderBinding)bind(component, view, R.layout.layout_show_page_header);
  }
}
