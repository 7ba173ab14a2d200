/*
 * Wraps the player-option selector sheet, whose one exposed view is a RecyclerView. Static
 * factories inflate R.layout.bottom_sheet_player_option_selector or bind a view already inflated
 * from it. Every path returns a binding typed as this class, so callers reach the list through
 * rvOption.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;

public abstract class BottomSheetPlayerOptionSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOption;

  protected BottomSheetPlayerOptionSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOption) {
    // The base class keeps the root and the component; this class only stores the list.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOption = rvOption;
  }

  @NonNull
  public static BottomSheetPlayerOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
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
  public static BottomSheetPlayerOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and attachToRoot decides whether the new view is also added to
    // it.
    return ViewDataBinding.<BottomSheetPlayerOptionSelectorBinding>inflateInternal(inflater, R.layout.bottom_sheet_player_option_selector, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPlayerOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetPlayerOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller must attach the view.
    return ViewDataBinding.<BottomSheetPlayerOptionSelectorBinding>inflateInternal(inflater, R.layout.bottom_sheet_player_option_selector, null, false, component);
  }

  public static BottomSheetPlayerOptionSelectorBinding bind(@NonNull View view) {
    // Binds an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetPlayerOptionSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build before the cast.
    return (BottomSheetPlayerOptionSelectorBinding)bind(component, view, R.layout.bottom_sheet_player_option_selector);
  }
}
