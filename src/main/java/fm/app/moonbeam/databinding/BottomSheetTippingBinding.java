/*
 * Holds typed, final references to the views of R.layout.bottom_sheet_tipping: a close ImageView,
 * three TextView tip options and a prompt TextView. An instance comes either from inflating the
 * layout through an inflate overload or from attaching to an already inflated tree through bind.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which pass the layout id to ViewDataBinding. The class is
 * abstract, so what they return is the subclass the data binding library registers for that layout
 * id.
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

import fm.app.moonbeam.R;

public abstract class BottomSheetTippingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnTipOpt10Usd;

  @NonNull
  public final TextView btnTipOpt1Usd;

  @NonNull
  public final TextView btnTipOpt5Usd;

  @NonNull
  public final TextView tvTipPrompt;

  /**
   * Subclasses call this with views already found in the inflated tree; _bindingComponent, _root
   * and _localFieldCount are handed to ViewDataBinding unchanged.
   */
  protected BottomSheetTippingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnTipOpt10Usd, TextView btnTipOpt1Usd, TextView btnTipOpt5Usd,
      TextView tvTipPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnTipOpt10Usd = btnTipOpt10Usd;
    this.btnTipOpt1Usd = btnTipOpt1Usd;
    this.btnTipOpt5Usd = btnTipOpt5Usd;
    this.tvTipPrompt = tvTipPrompt;
  }

  @NonNull
  public static BottomSheetTippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetTippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, root supplies layout parameters, and the new view is added to root
    // only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<BottomSheetTippingBinding>inflateInternal(inflater, R.layout.bottom_sheet_tipping, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetTippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetTippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetTippingBinding>inflateInternal(inflater, R.layout.bottom_sheet_tipping, null, false, component);
  }

  public static BottomSheetTippingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetTippingBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a tree inflated from bottom_sheet_tipping, which is what makes
    // this cast hold.
    return (BottomSheetTippingBinding)bind(component, view, R.layout.bottom_sheet_tipping);
  }
}
