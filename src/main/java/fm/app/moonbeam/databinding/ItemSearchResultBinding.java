/*
 * Typed access to the item_search_result layout: a shapeable cover image and four text views are
 * exposed as final fields that the concrete binding fills once it has located them. Static
 * factories either inflate the layout or wrap an existing view, and each passes this layout id to
 * ViewDataBinding so the matching binding class is produced.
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
public abstract class ItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView txtEpisodeCount;

  @NonNull
  public final TextView txtGenre;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount sizes the base class's observer slots; the views arrive already resolved from
   * the layout.
   */
  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, TextView txtEpisodeCount, TextView txtGenre, TextView txtSubtitle,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.txtEpisodeCount = txtEpisodeCount;
    this.txtGenre = txtGenre;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * When attachToRoot is true the inflated view is added to root at once; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent-derived layout parameters apply to the returned root.
   */
  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, null, false, component);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout; the cast assumes the layout id yields this
   * binding type.
   */
  @NonNull
  @Deprecated
  public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
  }
}
