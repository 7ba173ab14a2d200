/*
 * Holds typed references to the views of the account information layout, together with a
 * data-binding view model. Every inflate and bind overload ends in a ViewDataBinding call that
 * carries the fixed layout R.layout.activity_account_information. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The constructor stores views that are
 * already resolved into final fields, while setViewModel is left to a concrete subclass and
 * getViewModel reads the protected mViewModel field.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fm.app.moonbeam.R;
import fm.app.moonbeam.data.viewmodels.AccountInformationViewModel;

public abstract class ActivityAccountInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextView etImageName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final ShapeableImageView ivUserProfileImage;

  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputLayout layoutUserName;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final TextView tvUsernameFirstLetter;

  @NonNull
  public final TextView txtAccountInformation;

  @NonNull
  public final TextView txtError;

  @Bindable
  protected AccountInformationViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; every view argument must already be
   * resolved from the inflated root, since each lands in a final field.
   */
  protected ActivityAccountInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnChange, TextView btnSave,
      TextInputEditText etFirstName, TextView etImageName, TextInputEditText etLastName,
      TextInputEditText etUserName, ShapeableImageView ivUserProfileImage,
      TextInputLayout layoutFirstName, TextInputLayout layoutLastName,
      TextInputLayout layoutUserName, ProgressBar saveProgress, TextView tvUsernameFirstLetter,
      TextView txtAccountInformation, TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChange = btnChange;
    this.btnSave = btnSave;
    this.etFirstName = etFirstName;
    this.etImageName = etImageName;
    this.etLastName = etLastName;
    this.etUserName = etUserName;
    this.ivUserProfileImage = ivUserProfileImage;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.layoutUserName = layoutUserName;
    this.saveProgress = saveProgress;
    this.tvUsernameFirstLetter = tvUsernameFirstLetter;
    this.txtAccountInformation = txtAccountInformation;
    this.txtError = txtError;
  }

  public abstract void setViewModel(@Nullable AccountInformationViewModel viewModel);

  @Nullable
  public AccountInformationViewModel getViewModel() {
    // Reads the field directly, so it gives null unless a model has been stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: goes through the component overload, which passes root null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding, typed to this class
    // through the type argument.
    return ViewDataBinding.<ActivityAccountInformationBinding>inflateInternal(inflater, R.layout.activity_account_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form called with root null and attachToRoot false.
    return ViewDataBinding.<ActivityAccountInformationBinding>inflateInternal(inflater, R.layout.activity_account_information, null, false, component);
  }

  public static ActivityAccountInformationBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is found by layout id, so view must be the root of an
    // activity_account_information layout for this cast to hold.
    return (ActivityAccountInformationBinding)bind(component, view, R.layout.activity_account_information);
  }
}
