/*
 * Declares the show about binding: two text views, one holding the show's description and one for
 * the text next to it, plus a bindable view model slot of type ShowPodcastViewModel. Subclasses
 * implement setViewModel, and the getter returns whatever they stored. The static inflate and bind
 * overloads build or attach the binding for R.layout.fragment_show_about, filling in
 * DataBindingUtil's default component when none is given.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowPodcastViewModel;

public abstract class FragmentShowAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtDescription;

  @Bindable
  protected ShowPodcastViewModel mViewModel;

  /**
   * The two text views are stored once and never replaced; _localFieldCount sizes the observer
   * slots the superclass keeps for observable values.
   */
  protected FragmentShowAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescription, TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.txtDescription = txtDescription;
  }

  /**
   * Implementations decide how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable ShowPodcastViewModel viewModel);

  @Nullable
  public ShowPodcastViewModel getViewModel() {
    // May be null before any view model is set, or after null was passed.
    return mViewModel;
  }

  @NonNull
  public static FragmentShowAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the other overloads, this yields a binding whose view model is unset until the caller
    // supplies one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShowAboutBinding>inflateInternal(inflater, R.layout.fragment_show_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentShowAboutBinding>inflateInternal(inflater, R.layout.fragment_show_about, null, false, component);
  }

  public static FragmentShowAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only for a view from
    // fragment_show_about.
    return (FragmentShowAboutBinding)bind(component, view, R.layout.fragment_show_about);
  }
}
