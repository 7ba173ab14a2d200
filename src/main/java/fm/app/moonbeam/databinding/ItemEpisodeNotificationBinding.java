/*
 * Exposes the views of an episode notification row: a show image, an episode name, a SwitchCompat
 * and a separator. It has no bindable variables, so the caller fills the image and name, sets the
 * switch state and attaches any change listener itself. The inflate overloads load the layout by
 * resource id, and bind wraps a view already inflated from it, with DataBindingUtil's default
 * component used when none is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public abstract class ItemEpisodeNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShowImg;

  @NonNull
  public final View separator1;

  /**
   * The switch's checked state is never set by this class and keeps the layout's initial value
   * until the caller changes it.
   */
  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView tvEpisodeName;

  protected ItemEpisodeNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShowImg, View separator1, SwitchCompat switchNotification,
      TextView tvEpisodeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShowImg = ivShowImg;
    this.separator1 = separator1;
    this.switchNotification = switchNotification;
    this.tvEpisodeName = tvEpisodeName;
  }

  @NonNull
  public static ItemEpisodeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEpisodeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies the layout
    // parameters.
    return ViewDataBinding.<ItemEpisodeNotificationBinding>inflateInternal(inflater, R.layout.item_episode_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpisodeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEpisodeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is created detached and without parent layout parameters.
    return ViewDataBinding.<ItemEpisodeNotificationBinding>inflateInternal(inflater, R.layout.item_episode_notification, null, false, component);
  }

  public static ItemEpisodeNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpisodeNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ItemEpisodeNotificationBinding)bind(component, view, R.layout.item_episode_notification);
  }
}
