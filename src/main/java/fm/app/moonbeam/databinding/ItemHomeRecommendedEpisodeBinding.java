/*
 * Gives typed access to the views of item_home_recommended_episode: a card, its constraint layout,
 * the cover image and the podcast name, episode name and time text views. The factories inflate
 * that layout, or attach to a view already inflated from it, through ViewDataBinding. The
 * two-argument and three-argument inflate calls add DataBindingUtil's default component before
 * delegating. The fields are filled once by the subclass that the data binding library chooses for
 * this layout, and code that shows a recommended episode reads them directly.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import fm.app.moonbeam.R;

public abstract class ItemHomeRecommendedEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvPodcastName;

  @NonNull
  public final TextView tvTime;

  /**
   * The implementing class must pass views in exactly this order; the three TextView parameters
   * are interchangeable to the compiler, so a mix-up between podcast name, episode name and time
   * would go unnoticed until run time.
   */
  protected ItemHomeRecommendedEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ShapeableImageView ivImage,
      ConstraintLayout parentLayout, TextView tvEpisodeName, TextView tvPodcastName,
      TextView tvTime) {
    // _localFieldCount goes straight to ViewDataBinding, which tracks that many observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivImage = ivImage;
    this.parentLayout = parentLayout;
    this.tvEpisodeName = tvEpisodeName;
    this.tvPodcastName = tvPodcastName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemHomeRecommendedEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns a row sized for root but not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendedEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths converge here, with the layout id fixed to
    // R.layout.item_home_recommended_episode.
    return ViewDataBinding.<ItemHomeRecommendedEpisodeBinding>inflateInternal(inflater, R.layout.item_home_recommended_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecommendedEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendedEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent nothing supplies layout parameters, so the returned root carries only
    // those set in the layout itself.
    return ViewDataBinding.<ItemHomeRecommendedEpisodeBinding>inflateInternal(inflater, R.layout.item_home_recommended_episode, null, false, component);
  }

  public static ItemHomeRecommendedEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendedEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_home_recommended_episode layout for the cast to this
    // type to succeed.
    return (ItemHomeRecommendedEpisodeBinding)bind(component, view, R.layout.item_home_recommended_episode);
  }
}
