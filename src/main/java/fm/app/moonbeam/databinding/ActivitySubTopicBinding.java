/*
 * Gives typed access to the close button, the ExpendableChipGroup and the two text views of the
 * activity_sub_topic layout. Instances come from the static inflate or bind factories. Each
 * overload without a component fills in DataBindingUtil's default component and forwards the call
 * to a deprecated overload, which creates the binding through ViewDataBinding. No bindable
 * variable is declared, so any state shown in these views is set directly by callers.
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
import fm.app.moonbeam.ui.widgets.ExpendableChipGroup;

public abstract class ActivitySubTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ExpendableChipGroup chipGroupTopic;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the four views that the subclass casts from its slot array. txtDescription and txtTitle
   * share a type, so their order in the super call matters even though a swap would compile.
   */
  protected ActivitySubTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ExpendableChipGroup chipGroupTopic, TextView txtDescription,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.chipGroupTopic = chipGroupTopic;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivitySubTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id is named in just
    // these two places plus bind.
    return ViewDataBinding.<ActivitySubTopicBinding>inflateInternal(inflater, R.layout.activity_sub_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent and no inherited layout
    // params.
    return ViewDataBinding.<ActivitySubTopicBinding>inflateInternal(inflater, R.layout.activity_sub_topic, null, false, component);
  }

  public static ActivitySubTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing tree instead of inflating, and casts the result to this type for the
    // activity_sub_topic layout.
    return (ActivitySubTopicBinding)bind(component, view, R.layout.activity_sub_topic);
  }
}
