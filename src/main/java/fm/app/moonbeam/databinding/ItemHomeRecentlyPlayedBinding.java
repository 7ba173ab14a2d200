/*
 * Gives typed access to the views of item_home_recently_played: a card, its inner constraint
 * layout, the cover image, a more-options image, podcast name, episode name, time text and a
 * linear progress bar. The static inflate and bind factories turn the layout id into a binding
 * through ViewDataBinding. The overloads without a component supply DataBindingUtil's default
 * component and delegate to the ones with a component. ItemHomeRecentlyPlayedBindingImpl is the
 * subclass that locates these views and passes them to the constructor. Code that shows a recently
 * played episode reads the fields directly.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import fm.app.moonbeam.R;

public abstract class ItemHomeRecentlyPlayedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMoreOptions;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LinearProgressIndicator playingProgressBar;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvPodcastName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow field-name order, not the order of the views in the layout; the implementing
   * class must keep this order. tvEpisodeName, tvPodcastName and tvTime are all TextView, so a
   * swap compiles silently and puts text in the wrong place.
   */
  protected ItemHomeRecentlyPlayedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnMoreOptions, MaterialCardView card,
      ShapeableImageView ivImage, ConstraintLayout parentLayout,
      LinearProgressIndicator playingProgressBar, TextView tvEpisodeName, TextView tvPodcastName,
      TextView tvTime) {
    // _localFieldCount is handed to ViewDataBinding unchanged; the implementing class passes 0
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreOptions = btnMoreOptions;
    this.card = card;
    this.ivImage = ivImage;
    this.parentLayout = parentLayout;
    this.playingProgressBar = playingProgressBar;
    this.tvEpisodeName = tvEpisodeName;
    this.tvPodcastName = tvPodcastName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemHomeRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply layout parameters while the caller decides when to add
    // the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_home_recently_played and returns the binding that
    // belongs to it.
    return ViewDataBinding.<ItemHomeRecentlyPlayedBinding>inflateInternal(inflater, R.layout.item_home_recently_played, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout
    // parameters.
    return ViewDataBinding.<ItemHomeRecentlyPlayedBinding>inflateInternal(inflater, R.layout.item_home_recently_played, null, false, component);
  }

  public static ItemHomeRecentlyPlayedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecentlyPlayedBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails to produce this type unless view is the root of an item_home_recently_played layout.
    return (ItemHomeRecentlyPlayedBinding)bind(component, view, R.layout.item_home_recently_played);
  }
}
