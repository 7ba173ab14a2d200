/*
 * Declares the view fields for the episode type selector layout, which are four option containers
 * (all, downloaded, recently played and saved episodes) and five separators, and the static ways
 * to obtain a binding for it. The inflate overloads create the view tree from
 * R.layout.fragment_selector_episode_type and the bind overloads wrap a view that already exists.
 * Each short overload forwards to its longer form with DataBindingUtil's default component, so
 * every overload ends in the same ViewDataBinding call.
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

public abstract class FragmentSelectorEpisodeTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutAllEpisode;

  @NonNull
  public final FrameLayout layoutDownloadedEpisode;

  @NonNull
  public final FrameLayout layoutRecentlyPlayedEpisodes;

  @NonNull
  public final FrameLayout layoutSavedEpisode;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  /**
   * Each view field is final and set only here, so the binding exposes one fixed set of views for
   * its whole life; the argument order must match what the subclass passes.
   */
  protected FragmentSelectorEpisodeTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutAllEpisode, FrameLayout layoutDownloadedEpisode,
      FrameLayout layoutRecentlyPlayedEpisodes, FrameLayout layoutSavedEpisode, View separator1,
      View separator2, View separator3, View separator4, View separator5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAllEpisode = layoutAllEpisode;
    this.layoutDownloadedEpisode = layoutDownloadedEpisode;
    this.layoutRecentlyPlayedEpisodes = layoutRecentlyPlayedEpisodes;
    this.layoutSavedEpisode = layoutSavedEpisode;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
  }

  @NonNull
  public static FragmentSelectorEpisodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the usual entry point when a fragment inflates into a container
    // it does not attach to itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectorEpisodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the binding, so the returned object
    // already holds references to all nine views.
    return ViewDataBinding.<FragmentSelectorEpisodeTypeBinding>inflateInternal(inflater, R.layout.fragment_selector_episode_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectorEpisodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectorEpisodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller is responsible for adding the returned
    // root to a hierarchy.
    return ViewDataBinding.<FragmentSelectorEpisodeTypeBinding>inflateInternal(inflater, R.layout.fragment_selector_episode_type, null, false, component);
  }

  public static FragmentSelectorEpisodeTypeBinding bind(@NonNull View view) {
    // Use this when the layout was inflated without data binding, such as a view handed over by a
    // fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectorEpisodeTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build; a view from any other layout
    // does not yield this type, so the cast depends on the caller passing the right view.
    return (FragmentSelectorEpisodeTypeBinding)bind(component, view, R.layout.fragment_selector_episode_type);
  }
}
