/*
 * Exposes the two views of R.layout.dialog_player_action_success: ivActionText, typed as TextView,
 * and ivActionType, typed as ImageView. Instances come from inflate, which builds the view tree
 * from the layout id, or from bind, which wraps a tree that already exists. The overloads without
 * a component argument use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take an Object component.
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

public abstract class DialogPlayerActionSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivActionText;

  @NonNull
  public final ImageView ivActionType;

  /**
   * Being protected, this is reached only from subclasses; it stores the two views and passes the
   * remaining arguments to ViewDataBinding.
   */
  protected DialogPlayerActionSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivActionText, ImageView ivActionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionText = ivActionText;
    this.ivActionType = ivActionType;
  }

  @NonNull
  public static DialogPlayerActionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogPlayerActionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload of this class produces the same view
    // tree; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogPlayerActionSuccessBinding>inflateInternal(inflater, R.layout.dialog_player_action_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlayerActionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogPlayerActionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller has to add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<DialogPlayerActionSuccessBinding>inflateInternal(inflater, R.layout.dialog_player_action_success, null, false, component);
  }

  public static DialogPlayerActionSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogPlayerActionSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPlayerActionSuccessBinding)bind(component, view, R.layout.dialog_player_action_success);
  }
}
