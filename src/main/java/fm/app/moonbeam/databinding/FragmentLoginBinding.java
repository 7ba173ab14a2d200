/*
 * Holds typed references to the views of the fragment_login layout: two buttons, two text inputs
 * and three text views, each a final field assigned once in the constructor. Static inflate
 * overloads build a new tree from that layout, and bind overloads wrap one that already exists.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call into ViewDataBinding.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import fm.app.moonbeam.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextInputEditText etEmailUsername;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextView txtCreateAccount;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtForgotPassword;

  /**
   * The seven view arguments arrive already cast by the concrete binding, and the constructor only
   * stores them; none is checked for null here.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnSignIn, TextInputEditText etEmailUsername,
      TextInputEditText etPassword, TextView txtCreateAccount, TextView txtError,
      TextView txtForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSignIn = btnSignIn;
    this.etEmailUsername = etEmailUsername;
    this.etPassword = etPassword;
    this.txtCreateAccount = txtCreateAccount;
    this.txtError = txtError;
    this.txtForgotPassword = txtForgotPassword;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root right away; with false it only
    // takes layout parameters from root.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from fragment_login for the result to be this binding type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
