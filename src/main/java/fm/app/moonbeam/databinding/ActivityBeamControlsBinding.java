/*
 * Abstract binding for the activity_beam_controls layout, exposing its close button and
 * beam-history RecyclerView as non-null fields. The static inflate and bind methods all route to
 * ViewDataBinding with this layout's resource id, using the default DataBindingComponent unless
 * the deprecated overloads pass one in. The concrete subclass supplies the views through the
 * protected constructor.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;

public abstract class ActivityBeamControlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvBeamHistory;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields the subclass
   * tracks.
   */
  protected ActivityBeamControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, RecyclerView rvBeamHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvBeamHistory = rvBeamHistory;
  }

  @NonNull
  public static ActivityBeamControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeamControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<ActivityBeamControlsBinding>inflateInternal(inflater, R.layout.activity_beam_controls, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeamControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeamControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root has no layout parameters from a container.
    return ViewDataBinding.<ActivityBeamControlsBinding>inflateInternal(inflater, R.layout.activity_beam_controls, null, false, component);
  }

  public static ActivityBeamControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeamControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the given view and layout id, which is then cast
    // to this type.
    return (ActivityBeamControlsBinding)bind(component, view, R.layout.activity_beam_controls);
  }
}
