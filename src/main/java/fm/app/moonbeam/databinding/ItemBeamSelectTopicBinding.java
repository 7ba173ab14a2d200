/*
 * Holds the views of a topic selection row: an image, a title, an edit label and a separator. It
 * has no bindable variables, so the caller fills the views directly. Instances come from the
 * inflate overloads, which load the topic selection layout, or from bind, which wraps a view
 * already inflated from it; overloads without a component pass DataBindingUtil's default
 * component.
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

public abstract class ItemBeamSelectTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as a plain View, so only generic View methods apply to it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  protected ItemBeamSelectTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, View separator, TextView tvEdit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.separator = separator;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBeamSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeamSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root; with false, root only contributes
    // layout parameters and the caller adds the view later.
    return ViewDataBinding.<ItemBeamSelectTopicBinding>inflateInternal(inflater, R.layout.item_beam_select_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBeamSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeamSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root is created without parent layout parameters and
    // stays detached.
    return ViewDataBinding.<ItemBeamSelectTopicBinding>inflateInternal(inflater, R.layout.item_beam_select_topic, null, false, component);
  }

  public static ItemBeamSelectTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeamSelectTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBeamSelectTopicBinding)bind(component, view, R.layout.item_beam_select_topic);
  }
}
