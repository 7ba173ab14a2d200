/*
 * Declares the typed view references for the profile settings layout and the static factories that
 * create them. The constructor stores the nine views a concrete subclass passes in, one final
 * field each. Callers obtain an instance through inflate or bind rather than constructing one. The
 * inflate overloads load R.layout.activity_profile_settings, the bind overloads wrap an already
 * inflated view of that layout, and the overloads without a component fall back to
 * DataBindingUtil's default component.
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

import fm.app.moonbeam.R;

public abstract class ActivityProfileSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtAccountInformation;

  @NonNull
  public final TextView txtImport;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTermsAndCondition;

  @NonNull
  public final TextView txtVersion;

  /**
   * Parameters are in the same alphabetical order as the fields, and the subclass must pass the
   * views in exactly that order. For example, btnLogout is the second argument even though its id
   * maps to slot 8.
   */
  protected ActivityProfileSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button btnLogout, TextView txtAbout,
      TextView txtAccountInformation, TextView txtImport, TextView txtNotification,
      TextView txtPrivacyPolicy, TextView txtTermsAndCondition, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLogout = btnLogout;
    this.txtAbout = txtAbout;
    this.txtAccountInformation = txtAccountInformation;
    this.txtImport = txtImport;
    this.txtNotification = txtNotification;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermsAndCondition = txtTermsAndCondition;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the returned root view
    // is left detached.
    return ViewDataBinding.<ActivityProfileSettingsBinding>inflateInternal(inflater, R.layout.activity_profile_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot mean the caller must add the resulting root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityProfileSettingsBinding>inflateInternal(inflater, R.layout.activity_profile_settings, null, false, component);
  }

  public static ActivityProfileSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_profile_settings.
    return (ActivityProfileSettingsBinding)bind(component, view, R.layout.activity_profile_settings);
  }
}
