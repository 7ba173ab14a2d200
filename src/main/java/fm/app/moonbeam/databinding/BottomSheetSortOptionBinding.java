/*
 * Gives typed access to the sort-option bottom sheet's close button, title and options list.
 * Static factories inflate R.layout.bottom_sheet_sort_option or bind a view already inflated from
 * it. Each factory returns a binding typed as this class, whose fields are set once in the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;

public abstract class BottomSheetSortOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * Nothing here sets its adapter or layout manager; callers must do that.
   */
  @NonNull
  public final RecyclerView rvSortOption;

  @NonNull
  public final TextView txtTitle;

  protected BottomSheetSortOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, RecyclerView rvSortOption, TextView txtTitle) {
    // The base class keeps the root view and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvSortOption = rvSortOption;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static BottomSheetSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and the new view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<BottomSheetSortOptionBinding>inflateInternal(inflater, R.layout.bottom_sheet_sort_option, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned view itself.
    return ViewDataBinding.<BottomSheetSortOptionBinding>inflateInternal(inflater, R.layout.bottom_sheet_sort_option, null, false, component);
  }

  public static BottomSheetSortOptionBinding bind(@NonNull View view) {
    // Binds an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetSortOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create before the cast.
    return (BottomSheetSortOptionBinding)bind(component, view, R.layout.bottom_sheet_sort_option);
  }
}
