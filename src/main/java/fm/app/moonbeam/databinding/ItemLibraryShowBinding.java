/*
 * Exposes the three views of the item_library_show layout as final fields and provides static
 * inflate and bind factories for it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking versions. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_library_show, and a
 * subclass then fills the fields through the protected constructor.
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
public abstract class ItemLibraryShowBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView txtGenre;

  @NonNull
  public final TextView txtTitle;

  /**
   * The views arrive already looked up, and their order must match the parameter list.
   */
  protected ItemLibraryShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, TextView txtGenre, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.txtGenre = txtGenre;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemLibraryShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLibraryShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return ViewDataBinding.<ItemLibraryShowBinding>inflateInternal(inflater, R.layout.item_library_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLibraryShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLibraryShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is returned detached and with no parent layout params.
    return ViewDataBinding.<ItemLibraryShowBinding>inflateInternal(inflater, R.layout.item_library_show, null, false, component);
  }

  public static ItemLibraryShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLibraryShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_library_show layout for the cast to hold.
    return (ItemLibraryShowBinding)bind(component, view, R.layout.item_library_show);
  }
}
