/*
 * Exposes the views of a home category block: a category name, a "see all" TextView and a
 * RecyclerView of items. It has no bindable variables, so the caller sets the texts, the click
 * handling and the list's adapter. The inflate overloads build the layout from its resource id,
 * and bind wraps a view already inflated from it; overloads without a component pass
 * DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;

public abstract class ItemHomeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHomeItems;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvSeeAll;

  protected ItemHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHomeItems, TextView tvCategoryName, TextView tvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHomeItems = rvHomeItems;
    this.tvCategoryName = tvCategoryName;
    this.tvSeeAll = tvSeeAll;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the block is added to root; with false, root only shapes its layout
    // parameters.
    return ViewDataBinding.<ItemHomeCategoryBinding>inflateInternal(inflater, R.layout.item_home_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the view is detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemHomeCategoryBinding>inflateInternal(inflater, R.layout.item_home_category, null, false, component);
  }

  public static ItemHomeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ItemHomeCategoryBinding)bind(component, view, R.layout.item_home_category);
  }
}
