/*
 * Declares the view fields for the clip type selector layout, which are two clip option containers
 * and three separator views, together with the static entry points that inflate that layout or
 * attach to a view already inflated from it. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_selector_clip_type. The overloads without a
 * component argument fill in DataBindingUtil's default component, and the data binding library
 * creates the concrete binding object these calls return.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public abstract class FragmentSelectorClipTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutMyClips;

  @NonNull
  public final FrameLayout layoutSavedClips;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its observer slots;
   * the views are stored as given, so a subclass must pass them in exactly this parameter order.
   */
  protected FragmentSelectorClipTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutMyClips, FrameLayout layoutSavedClips,
      View separator1, View separator2, View separator3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyClips = layoutMyClips;
    this.layoutSavedClips = layoutSavedClips;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
  }

  @NonNull
  public static FragmentSelectorClipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectorClipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectorClipTypeBinding>inflateInternal(inflater, R.layout.fragment_selector_clip_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectorClipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectorClipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root comes back detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentSelectorClipTypeBinding>inflateInternal(inflater, R.layout.fragment_selector_clip_type, null, false, component);
  }

  public static FragmentSelectorClipTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectorClipTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_selector_clip_type; the layout id is
    // what lets the library choose the matching binding class.
    return (FragmentSelectorClipTypeBinding)bind(component, view, R.layout.fragment_selector_clip_type);
  }
}
