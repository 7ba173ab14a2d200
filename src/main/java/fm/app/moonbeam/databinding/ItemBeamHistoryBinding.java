/*
 * Binds one history row that shows a clip as a shaped cover image, a title, a description and a
 * duration. Its only bindable variable is a nullable Clip. Instances come from an inflate overload
 * or from bind, which wraps an already inflated view, and each overload without a component passes
 * DataBindingUtil's default component. The concrete subclass supplies setClip and copies the
 * clip's fields into the four views on the next binding pass.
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

import com.google.android.material.imageview.ShapeableImageView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.data.models.Clip;

public abstract class ItemBeamHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView txtTitle;

  /**
   * Read by getClip and by the subclass's binding pass; it stays null until setClip is called.
   */
  @Bindable
  protected Clip mClip;

  protected ItemBeamHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, TextView tvDesc, TextView tvDuration, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the clip and schedule a rebind, so the views change on a later pass and
   * not during this call.
   */
  public abstract void setClip(@Nullable Clip clip);

  @Nullable
  public Clip getClip() {
    return mClip;
  }

  @NonNull
  public static ItemBeamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the history row layout by its resource id; with attachToRoot true the new view is
    // added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ItemBeamHistoryBinding>inflateInternal(inflater, R.layout.item_beam_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBeamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBeamHistoryBinding>inflateInternal(inflater, R.layout.item_beam_history, null, false, component);
  }

  public static ItemBeamHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeamHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ItemBeamHistoryBinding)bind(component, view, R.layout.item_beam_history);
  }
}
