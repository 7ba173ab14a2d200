/*
 * Gives typed access to the container frame and progress bar of the activity_signup_login layout.
 * Instances come from static factories that either inflate that layout or bind to a tree already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which create the binding through ViewDataBinding. No bindable variable
 * is declared, so the class only hands out these two views.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public abstract class ActivitySignupLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Passes the component, root and observed-field count to the base class, then stores both views
   * exactly as the subclass supplies them.
   */
  protected ActivitySignupLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivitySignupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params, and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<ActivitySignupLoginBinding>inflateInternal(inflater, R.layout.activity_signup_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupLoginBinding>inflateInternal(inflater, R.layout.activity_signup_login, null, false, component);
  }

  /**
   * Use this overload when the view tree already exists. The tree must come from
   * activity_signup_login for the cast in the overload below to hold.
   */
  public static ActivitySignupLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignupLoginBinding)bind(component, view, R.layout.activity_signup_login);
  }
}
