/*
 * Exposes the three views of the item_more_option layout as final fields and provides static
 * inflate and bind factories for it. All of them resolve to R.layout.item_more_option through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

@SuppressWarnings("unchecked")
public abstract class ItemMoreOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvAction;

  /**
   * txtLabel is typed as a ConstraintLayout, not a TextView, so TextView methods are not available
   * on it; tvAction is the TextView in this binding.
   */
  @NonNull
  public final ConstraintLayout txtLabel;

  /**
   * Assigns the views the subclass looked up, in parameter order.
   */
  protected ItemMoreOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAction, TextView tvAction, ConstraintLayout txtLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.tvAction = tvAction;
    this.txtLabel = txtLabel;
  }

  @NonNull
  public static ItemMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes layout params from
    // it.
    return ViewDataBinding.<ItemMoreOptionBinding>inflateInternal(inflater, R.layout.item_more_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which leaves the view detached.
    return ViewDataBinding.<ItemMoreOptionBinding>inflateInternal(inflater, R.layout.item_more_option, null, false, component);
  }

  public static ItemMoreOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_more_option layout for the cast to hold.
    return (ItemMoreOptionBinding)bind(component, view, R.layout.item_more_option);
  }
}
