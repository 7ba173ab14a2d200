/*
 * Gives typed access to the views of R.layout.dialog_beam_intro: a close ImageView, a continue
 * Button, a TabLayout and a ViewPager. Callers either inflate the layout with an inflate overload
 * or wrap an existing view with bind. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and calls the deprecated form that takes the component as
 * Object. The four view fields are final and set once in the constructor, so they stay the same
 * for the life of the binding.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fm.app.moonbeam.R;

public abstract class DialogBeamIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  protected DialogBeamIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnContinue, TabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static DialogBeamIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogBeamIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBeamIntroBinding>inflateInternal(inflater, R.layout.dialog_beam_intro, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBeamIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogBeamIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the inflated root gets no parent layout parameters and stays
    // detached until the caller adds it to a hierarchy.
    return ViewDataBinding.<DialogBeamIntroBinding>inflateInternal(inflater, R.layout.dialog_beam_intro, null, false, component);
  }

  public static DialogBeamIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogBeamIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no views; it returns a binding over a view tree that was
    // already inflated from dialog_beam_intro.
    return (DialogBeamIntroBinding)bind(component, view, R.layout.dialog_beam_intro);
  }
}
