/*
 * Exposes the cover image and the title, genre and description text views of item_import_podcast.
 * Factories create the binding by inflating that layout or by binding an existing view. Every
 * inflate path ends in ViewDataBinding.inflateInternal with this layout's id. The overloads
 * without a component supply DataBindingUtil's default component. The fields are set once in the
 * constructor and read by code that shows a podcast in the import list.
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

public abstract class ItemImportPodcastBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtGenre;

  @NonNull
  public final TextView txtTitle;

  /**
   * Three TextView parameters follow the ImageView in field-name order (txtDesc, txtGenre,
   * txtTitle); the implementing class must match it, because a swap compiles but fills the wrong
   * view.
   */
  protected ItemImportPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, TextView txtDesc, TextView txtGenre, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.txtDesc = txtDesc;
    this.txtGenre = txtGenre;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemImportPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies layout parameters only, and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImportPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImportPodcastBinding>inflateInternal(inflater, R.layout.item_import_podcast, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImportPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImportPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemImportPodcastBinding>inflateInternal(inflater, R.layout.item_import_podcast, null, false, component);
  }

  public static ItemImportPodcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImportPodcastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_import_podcast.
    return (ItemImportPodcastBinding)bind(component, view, R.layout.item_import_podcast);
  }
}
