/*
 * Holds the views of R.layout.fragment_import: a back ImageView, an import Button, a title
 * TextView and two ConstraintLayout Guideline views, which position other views and draw nothing.
 * Instances come from the inflate overloads, which build the tree from this layout id, or from the
 * bind overloads, which wrap an existing tree. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

import fm.app.moonbeam.R;

public abstract class FragmentImportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the five views in final fields in parameter order; guidelineEnd comes before
   * guidelineStart here, so a subclass must pass them in that order.
   */
  protected FragmentImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnImport, Guideline guidelineEnd, Guideline guidelineStart,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnImport = btnImport;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: the new tree joins root only when root
    // is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentImportBinding>inflateInternal(inflater, R.layout.fragment_import, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is detached until the caller places it.
    return ViewDataBinding.<FragmentImportBinding>inflateInternal(inflater, R.layout.fragment_import, null, false, component);
  }

  public static FragmentImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentImportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_import.
    return (FragmentImportBinding)bind(component, view, R.layout.fragment_import);
  }
}
