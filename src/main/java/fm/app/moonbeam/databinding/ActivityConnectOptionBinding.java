/*
 * Holds the connect option screen's views: five buttons, a progress bar and two text views. The
 * factories either inflate activity_connect_option, optionally into a parent, or wrap an inflated
 * view. Each uses the default binding component unless one is given.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public abstract class ActivityConnectOptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAppleSignOn;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnFacebookSignOn;

  @NonNull
  public final Button btnGoogleSignOn;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView txtPrivacy;

  /**
   * All five buttons share a type, so a subclass must pass them in this parameter order; a mix-up
   * still compiles and binds the wrong button.
   */
  protected ActivityConnectOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAppleSignOn, Button btnCreateAccount, Button btnFacebookSignOn,
      Button btnGoogleSignOn, Button btnSignIn, ProgressBar progressBar, TextView txtHelp,
      TextView txtPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppleSignOn = btnAppleSignOn;
    this.btnCreateAccount = btnCreateAccount;
    this.btnFacebookSignOn = btnFacebookSignOn;
    this.btnGoogleSignOn = btnGoogleSignOn;
    this.btnSignIn = btnSignIn;
    this.progressBar = progressBar;
    this.txtHelp = txtHelp;
    this.txtPrivacy = txtPrivacy;
  }

  @NonNull
  public static ActivityConnectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_connect_option through the binding library, which builds the
    // binding class for that layout.
    return ViewDataBinding.<ActivityConnectOptionBinding>inflateInternal(inflater, R.layout.activity_connect_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root's XML layout params are not resolved against one.
    return ViewDataBinding.<ActivityConnectOptionBinding>inflateInternal(inflater, R.layout.activity_connect_option, null, false, component);
  }

  public static ActivityConnectOptionBinding bind(@NonNull View view) {
    // Wraps an existing view from activity_connect_option rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this layout.
    return (ActivityConnectOptionBinding)bind(component, view, R.layout.activity_connect_option);
  }
}
