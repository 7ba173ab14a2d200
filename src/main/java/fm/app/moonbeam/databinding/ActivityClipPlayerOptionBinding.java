/*
 * Abstract binding for the activity_clip_player_option layout: a close button, a speed label, and
 * a RadioGroup holding five speed RadioButtons. The static inflate and bind overloads all pass
 * R.layout.activity_clip_player_option to ViewDataBinding, so each of them produces a binding for
 * that layout; the non-deprecated ones use DataBindingUtil's default component. The fields are
 * final and set once in the protected constructor from views that a concrete subclass has already
 * located.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public abstract class ActivityClipPlayerOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * The five rbSpeed fields are options inside rgPlaySpeed; only the views are exposed here, and
   * no handler for a checked option is defined.
   */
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
  public final TextView tvSpeed;

  /**
   * The parameter order must match the order the subclass passes the cast bindings-array entries
   * in, or views would be assigned to the wrong fields.
   */
  protected ActivityClipPlayerOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, RadioButton rbSpeed1, RadioButton rbSpeed125,
      RadioButton rbSpeed15, RadioButton rbSpeed175, RadioButton rbSpeed2, RadioGroup rgPlaySpeed,
      TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rbSpeed1 = rbSpeed1;
    this.rbSpeed125 = rbSpeed125;
    this.rbSpeed15 = rbSpeed15;
    this.rbSpeed175 = rbSpeed175;
    this.rbSpeed2 = rbSpeed2;
    this.rgPlaySpeed = rgPlaySpeed;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static ActivityClipPlayerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both follow the same
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClipPlayerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClipPlayerOptionBinding>inflateInternal(inflater, R.layout.activity_clip_player_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClipPlayerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for a caller that attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClipPlayerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClipPlayerOptionBinding>inflateInternal(inflater, R.layout.activity_clip_player_option, null, false, component);
  }

  public static ActivityClipPlayerOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClipPlayerOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this layout.
    return (ActivityClipPlayerOptionBinding)bind(component, view, R.layout.activity_clip_player_option);
  }
}
