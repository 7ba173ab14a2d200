/*
 * Declares the view fields for the liked items selector layout, which are containers for saved
 * clips, episodes and playlists plus four separator views, and the static factories for that
 * binding. inflate creates views from R.layout.fragment_selector_liked_type and bind attaches to
 * an existing view. Each short overload adds DataBindingUtil's default component and forwards to a
 * long form, and those long forms call into ViewDataBinding with the layout id, so every overload
 * yields a binding of the same layout.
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

public abstract class FragmentSelectorLikedTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutSavedClip;

  @NonNull
  public final FrameLayout layoutSavedEpisode;

  @NonNull
  public final FrameLayout layoutSavedPlaylists;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  /**
   * The three containers and four separators arrive already found in the view tree; the
   * constructor only stores them, so they are final and never null by contract.
   */
  protected FragmentSelectorLikedTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutSavedClip, FrameLayout layoutSavedEpisode,
      FrameLayout layoutSavedPlaylists, View separator1, View separator2, View separator3,
      View separator4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSavedClip = layoutSavedClip;
    this.layoutSavedEpisode = layoutSavedEpisode;
    this.layoutSavedPlaylists = layoutSavedPlaylists;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
  }

  @NonNull
  public static FragmentSelectorLikedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component defaults to DataBindingUtil's default, so callers that set none get the same
    // behaviour as the deprecated overload with null handling inside the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectorLikedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which views get inflated and which binding class the library builds
    // for them.
    return ViewDataBinding.<FragmentSelectorLikedTypeBinding>inflateInternal(inflater, R.layout.fragment_selector_liked_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectorLikedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectorLikedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a standalone root view, as needed when the
    // caller attaches it elsewhere.
    return ViewDataBinding.<FragmentSelectorLikedTypeBinding>inflateInternal(inflater, R.layout.fragment_selector_liked_type, null, false, component);
  }

  public static FragmentSelectorLikedTypeBinding bind(@NonNull View view) {
    // Wraps a view that was inflated without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectorLikedTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view comes from fragment_selector_liked_type, since the
    // library picks the binding class by that layout id.
    return (FragmentSelectorLikedTypeBinding)bind(component, view, R.layout.fragment_selector_liked_type);
  }
}
