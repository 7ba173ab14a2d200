/*
 * Gives typed access to the button, ShapeableImageView and two text views of the
 * activity_update_alert layout. Instances come from the static factories, which either inflate
 * that layout or wrap a tree already inflated from it. The overloads that take no component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which build the
 * binding through ViewDataBinding. The class declares no bindable variable, so it only holds these
 * views for callers to read and update.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import fm.app.moonbeam.R;

public abstract class ActivityUpdateAlertBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Stores the views as handed in by the subclass. textView2 and textView3 share a type, so the
   * subclass must pass them in this order or each field would point at the other view.
   */
  protected ActivityUpdateAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, ShapeableImageView shapeableImageView, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.shapeableImageView = shapeableImageView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static ActivityUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params apply to the inflated root view, and attachToRoot
    // decides whether the view is also added to root.
    return ViewDataBinding.<ActivityUpdateAlertBinding>inflateInternal(inflater, R.layout.activity_update_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent and keeps only the layout
    // params declared in the layout itself.
    return ViewDataBinding.<ActivityUpdateAlertBinding>inflateInternal(inflater, R.layout.activity_update_alert, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, which must have been inflated from
   * activity_update_alert.
   */
  public static ActivityUpdateAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateAlertBinding)bind(component, view, R.layout.activity_update_alert);
  }
}
