/*
 * Declares the typed views of the episode download menu sheet, such as a close button, an
 * auto-play switch, text rows, separators and the root ConstraintLayout. Static factories inflate
 * that layout or bind an existing view and return this type. The constructor only stores the views
 * it is handed. Finding them in the tree is left to the subclass, which reads them from a slot
 * array.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public abstract class BottomSheetEpisodeDownloadMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  /**
   * Nothing in this binding reads or sets its checked state; callers do that through the field.
   */
  @NonNull
  public final SwitchCompat switchAutoPlay;

  @NonNull
  public final TextView tvAutoDelete;

  @NonNull
  public final TextView tvDeleteAllDownloadedEpisodes;

  @NonNull
  public final TextView tvDeleteAllPlayedEpisodes;

  @NonNull
  public final TextView tvTitle;

  protected BottomSheetEpisodeDownloadMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, ConstraintLayout parent, View separator,
      View separator1, View separator2, View separator3, SwitchCompat switchAutoPlay,
      TextView tvAutoDelete, TextView tvDeleteAllDownloadedEpisodes,
      TextView tvDeleteAllPlayedEpisodes, TextView tvTitle) {
    // The count passed on lets the base class size its storage for observed fields; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.parent = parent;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.switchAutoPlay = switchAutoPlay;
    this.tvAutoDelete = tvAutoDelete;
    this.tvDeleteAllDownloadedEpisodes = tvDeleteAllDownloadedEpisodes;
    this.tvDeleteAllPlayedEpisodes = tvDeleteAllPlayedEpisodes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetEpisodeDownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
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
  public static BottomSheetEpisodeDownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bottom_sheet_episode_download_menu and returns its binding. With
    // attachToRoot true, the new view is also added to root.
    return ViewDataBinding.<BottomSheetEpisodeDownloadMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_episode_download_menu, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetEpisodeDownloadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetEpisodeDownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller must add the returned root view to a container.
    return ViewDataBinding.<BottomSheetEpisodeDownloadMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_episode_download_menu, null, false, component);
  }

  public static BottomSheetEpisodeDownloadMenuBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetEpisodeDownloadMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view.
    return (BottomSheetEpisodeDownloadMenuBinding)bind(component, view, R.layout.bottom_sheet_episode_download_menu);
  }
}
