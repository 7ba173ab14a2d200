/*
 * Holds typed references to the close button, title and description of the episode-detail bottom
 * sheet. Static factories either inflate that layout or bind a view already inflated from it. Each
 * returns the binding the data binding library builds for R.layout.bottom_sheet_episode_detail.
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

public abstract class BottomSheetEpisodeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtTitle;

  protected BottomSheetEpisodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView tvDescription, TextView txtTitle) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvDescription = tvDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static BottomSheetEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the Object overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; when attachToRoot is true, the inflated view is also added
    // to it, as with LayoutInflater.
    return ViewDataBinding.<BottomSheetEpisodeDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_episode_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters, and the caller must
    // attach it.
    return ViewDataBinding.<BottomSheetEpisodeDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_episode_detail, null, false, component);
  }

  public static BottomSheetEpisodeDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetEpisodeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (BottomSheetEpisodeDetailBinding)bind(component, view, R.layout.bottom_sheet_episode_detail);
  }
}
