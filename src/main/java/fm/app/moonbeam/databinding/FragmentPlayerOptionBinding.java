/*
 * Gives typed access to the fragment_player_option layout, a close ImageView and a RecyclerView,
 * stored in final fields set by the constructor. The inflate overloads create a new tree from that
 * layout, and the bind overloads wrap one already inflated. Each overload lacking a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls into
 * ViewDataBinding.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;

public abstract class FragmentPlayerOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvMoreOption;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the two views are stored as
   * given.
   */
  protected FragmentPlayerOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, RecyclerView rvMoreOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvMoreOption = rvMoreOption;
  }

  @NonNull
  public static FragmentPlayerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater only attaches when root is non-null, so a null root with attachToRoot true
    // returns a detached view.
    return ViewDataBinding.<FragmentPlayerOptionBinding>inflateInternal(inflater, R.layout.fragment_player_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned without a parent and without container layout parameters.
    return ViewDataBinding.<FragmentPlayerOptionBinding>inflateInternal(inflater, R.layout.fragment_player_option, null, false, component);
  }

  public static FragmentPlayerOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_player_option.
    return (FragmentPlayerOptionBinding)bind(component, view, R.layout.fragment_player_option);
  }
}
