/*
 * Exposes each id-bearing view of the forgot-password layout as a final field, so screen code
 * reaches the close button, email input, error text and progress bar without looking views up by
 * id. The static inflate and bind methods are the entry points. Each one ends in inflateInternal
 * or the base bind with R.layout.activity_forgot_password. The data binding library then builds
 * the concrete subclass, whose constructor passes the found views to the protected constructor
 * here. The fields are assigned once and never change afterwards.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fm.app.moonbeam.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtTitle;

  /**
   * Receives the views in the subclass's argument order, and each one lands in the field of the
   * same name; which found view fills which parameter is decided by the subclass's id table.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnSendEmail, TextInputEditText etEmail, Guideline guidelineEnd,
      Guideline guidelineStart, TextInputLayout layoutEmail, ProgressBar progressBar,
      TextView txtDesc, TextView txtError, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSendEmail = btnSendEmail;
    this.etEmail = etEmail;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutEmail = layoutEmail;
    this.progressBar = progressBar;
    this.txtDesc = txtDesc;
    this.txtError = txtError;
    this.txtTitle = txtTitle;
  }

  /**
   * Inflates under root, attaching when attachToRoot is true, and supplies DataBindingUtil's
   * default component so callers need not pass one.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and no attachment, so the returned root has no parent and the caller must
   * add it to a window or container.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout; the cast in the overload below relies on that
   * layout id resolving to this binding type.
   */
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
