/*
 * Gives typed access to the two views of the page_beam_intro layout, an ImageView and a TextView,
 * through a ViewDataBinding subclass. The inflate overloads create the layout from a
 * LayoutInflater, and the bind overloads wrap a view that already exists. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the ones that take one. So
 * every path ends in inflateInternal or ViewDataBinding.bind with R.layout.page_beam_intro.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public abstract class PageBeamIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOnboard;

  @NonNull
  public final TextView ivOnboardTitle;

  protected PageBeamIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOnboard, TextView ivOnboardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOnboard = ivOnboard;
    this.ivOnboardTitle = ivOnboardTitle;
  }

  @NonNull
  public static PageBeamIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageBeamIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and the view stays detached.
    return ViewDataBinding.<PageBeamIntroBinding>inflateInternal(inflater, R.layout.page_beam_intro, root, attachToRoot, component);
  }

  @NonNull
  public static PageBeamIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageBeamIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<PageBeamIntroBinding>inflateInternal(inflater, R.layout.page_beam_intro, null, false, component);
  }

  public static PageBeamIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageBeamIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout page_beam_intro on the given view and casts the result to
    // this type.
    return (PageBeamIntroBinding)bind(component, view, R.layout.page_beam_intro);
  }
}
