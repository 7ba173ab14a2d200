/*
 * Provides final typed fields for the seven views of R.layout.fragment_import_podcast: a back
 * ImageView, an import Button, two ConstraintLayout Guideline helpers, a RecyclerView, a
 * ScreenInfo and a title TextView. Instances come from the inflate overloads, which create the
 * tree from the layout id, or from the bind overloads, which wrap an existing tree. The forms
 * without a component argument take DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms, which call into ViewDataBinding with this layout id. The fields are assigned
 * once in the constructor and never replaced.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public abstract class FragmentImportPodcastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView rvPodcast;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView txtTitle;

  /**
   * A subclass passes the views in this parameter order; guidelineEnd and guidelineStart share the
   * type Guideline, so swapping them would still compile but bind each field to the other view.
   */
  protected FragmentImportPodcastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button btnImport, Guideline guidelineEnd,
      Guideline guidelineStart, RecyclerView rvPodcast, ScreenInfo screenInfo, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnImport = btnImport;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.rvPodcast = rvPodcast;
    this.screenInfo = screenInfo;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentImportPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentImportPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImportPodcastBinding>inflateInternal(inflater, R.layout.fragment_import_podcast, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImportPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentImportPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root view comes back detached for the caller to place.
    return ViewDataBinding.<FragmentImportPodcastBinding>inflateInternal(inflater, R.layout.fragment_import_podcast, null, false, component);
  }

  public static FragmentImportPodcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentImportPodcastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_import_podcast tree.
    return (FragmentImportPodcastBinding)bind(component, view, R.layout.fragment_import_podcast);
  }
}
