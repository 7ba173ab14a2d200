/*
 * Gives the library container screen typed access to its close, more-options and sort buttons, its
 * title text, a MiniPlayer and a FrameLayout named content. The static inflate methods resolve to
 * inflateInternal with R.layout.activity_library_container, and bind wraps an existing view of
 * that layout. Both paths lead to a subclass that passes the found views into the protected
 * constructor. The fields are final, so each reference is fixed for the binding's lifetime.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.MiniPlayer;

public abstract class ActivityLibraryContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMoreOptions;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MiniPlayer miniPlayer;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the six views in their same-named fields; the subclass supplies them in this parameter
   * order, so reordering the parameters requires matching changes there.
   */
  protected ActivityLibraryContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, ImageView btnMoreOptions, ImageView btnSort,
      FrameLayout content, MiniPlayer miniPlayer, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnMoreOptions = btnMoreOptions;
    this.btnSort = btnSort;
    this.content = content;
    this.miniPlayer = miniPlayer;
    this.txtTitle = txtTitle;
  }

  /**
   * Fills in DataBindingUtil's default component; the layout joins root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityLibraryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibraryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibraryContainerBinding>inflateInternal(inflater, R.layout.activity_library_container, root, attachToRoot, component);
  }

  /**
   * Uses a null parent with no attachment, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static ActivityLibraryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibraryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibraryContainerBinding>inflateInternal(inflater, R.layout.activity_library_container, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_library_container; the overload below casts the
   * base result to this type.
   */
  public static ActivityLibraryContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibraryContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibraryContainerBinding)bind(component, view, R.layout.activity_library_container);
  }
}
