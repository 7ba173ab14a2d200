/*
 * Typed access to the item_show_clips layout: a cover image, a separator view and four text views
 * are held as final fields. Each factory either inflates the layout or wraps a view that is
 * already inflated, and each hands this layout id to ViewDataBinding, which creates the concrete
 * binding that fills the fields.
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
public abstract class ItemShowClipsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only by the concrete binding with views it has already found; _localFieldCount sets the
   * number of base observer slots.
   */
  protected ItemShowClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, View separator, TextView tvDate, TextView tvDesc,
      TextView tvDuration, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.separator = separator;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.txtTitle = txtTitle;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new view is added to
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static ItemShowClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowClipsBinding>inflateInternal(inflater, R.layout.item_show_clips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root has no parent-derived layout parameters until it is added.
   */
  @NonNull
  @Deprecated
  public static ItemShowClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShowClipsBinding>inflateInternal(inflater, R.layout.item_show_clips, null, false, component);
  }

  @NonNull
  public static ItemShowClipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout; the cast depends on the layout id
   * selecting this binding.
   */
  @NonNull
  @Deprecated
  public static ItemShowClipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShowClipsBinding)bind(component, view, R.layout.item_show_clips);
  }
}
