/*
 * Wraps a topic row whose single exposed view is a RadioButton. There are no bindable variables,
 * so the caller sets checked state and text on itemBeamTopic. The inflate overloads load the topic
 * layout by resource id and bind wraps an existing view from that layout, and both default to
 * DataBindingUtil's component.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public abstract class ItemBeamTopicBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton itemBeamTopic;

  protected ItemBeamTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton itemBeamTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBeamTopic = itemBeamTopic;
  }

  @NonNull
  public static ItemBeamTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeamTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters and the caller is
    // responsible for adding the view.
    return ViewDataBinding.<ItemBeamTopicBinding>inflateInternal(inflater, R.layout.item_beam_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBeamTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeamTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBeamTopicBinding>inflateInternal(inflater, R.layout.item_beam_topic, null, false, component);
  }

  public static ItemBeamTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeamTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ItemBeamTopicBinding)bind(component, view, R.layout.item_beam_topic);
  }
}
