/*
 * Holds typed, non-null handles to the beam controls layout and the factory methods for
 * R.layout.item_beam_controls. The layout includes an ExpendableChipGroup for topics, a RadioGroup
 * with five RadioButtons, three SwitchCompat toggles and four TextViews. A binding is obtained by
 * inflating through an overload, which ends in inflateInternal, or by wrapping an existing view
 * through bind, which casts the result of ViewDataBinding.bind. Every field is final and set once
 * in the protected constructor.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.ExpendableChipGroup;

public abstract class ItemBeamControlsBinding extends ViewDataBinding {
  @NonNull
  public final ExpendableChipGroup chipGroupTopic;

  @NonNull
  public final RadioButton rbSpeed1;

  @NonNull
  public final RadioButton rbSpeed125;

  @NonNull
  public final RadioButton rbSpeed15;

  @NonNull
  public final RadioButton rbSpeed175;

  @NonNull
  public final RadioButton rbSpeed2;

  @NonNull
  public final RadioGroup rgPlaySpeed;

  @NonNull
  public final SwitchCompat switchAutoPlay;

  @NonNull
  public final SwitchCompat switchExcludePopular;

  @NonNull
  public final SwitchCompat switchExplicitContent;

  @NonNull
  public final TextView tvBeamHistory;

  @NonNull
  public final TextView tvEditTopics;

  @NonNull
  public final TextView tvMoreButton;

  @NonNull
  public final TextView tvSleepTimer;

  /**
   * Views arrive already found in the tree. The five RadioButtons and three switches are adjacent
   * parameters of the same type, so each field depends on its argument position.
   */
  protected ItemBeamControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpendableChipGroup chipGroupTopic, RadioButton rbSpeed1, RadioButton rbSpeed125,
      RadioButton rbSpeed15, RadioButton rbSpeed175, RadioButton rbSpeed2, RadioGroup rgPlaySpeed,
      SwitchCompat switchAutoPlay, SwitchCompat switchExcludePopular,
      SwitchCompat switchExplicitContent, TextView tvBeamHistory, TextView tvEditTopics,
      TextView tvMoreButton, TextView tvSleepTimer) {
    // The base constructor must run before the fields are assigned, and it records the component,
    // the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroupTopic = chipGroupTopic;
    this.rbSpeed1 = rbSpeed1;
    this.rbSpeed125 = rbSpeed125;
    this.rbSpeed15 = rbSpeed15;
    this.rbSpeed175 = rbSpeed175;
    this.rbSpeed2 = rbSpeed2;
    this.rgPlaySpeed = rgPlaySpeed;
    this.switchAutoPlay = switchAutoPlay;
    this.switchExcludePopular = switchExcludePopular;
    this.switchExplicitContent = switchExplicitContent;
    this.tvBeamHistory = tvBeamHistory;
    this.tvEditTopics = tvEditTopics;
    this.tvMoreButton = tvMoreButton;
    this.tvSleepTimer = tvSleepTimer;
  }

  /**
   * This overload uses DataBindingUtil's default component, which is null unless one was set for
   * the app. With attachToRoot true, the view is also added to root.
   */
  @NonNull
  public static ItemBeamControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeamControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBeamControlsBinding>inflateInternal(inflater, R.layout.item_beam_controls, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the root view
   * itself.
   */
  @NonNull
  public static ItemBeamControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeamControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBeamControlsBinding>inflateInternal(inflater, R.layout.item_beam_controls, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_beam_controls. A view from any other layout does not
   * match this layout id.
   */
  public static ItemBeamControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeamControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the binding having been resolved for
    // R.layout.item_beam_controls.
    return (ItemBeamControlsBinding)bind(component, view, R.layout.item_beam_controls);
  }
}
