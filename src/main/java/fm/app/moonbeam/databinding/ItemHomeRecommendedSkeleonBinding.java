/*
 * Exposes the views of item_home_recommended_skeleon: a card, its constraint layout, an image and
 * podcast name and episode name text views. This matches the recommended episode row without the
 * time view. Static inflate and bind factories create the binding from the layout id through
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default component.
 * ItemHomeRecommendedSkeleonBindingImpl finds these views and passes them to the constructor.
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

public abstract class ItemHomeRecommendedSkeleonBinding extends ViewDataBinding {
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

  /**
   * Order matters for the implementing class: tvEpisodeName comes before tvPodcastName, and since
   * both are TextView a swap would compile but fill the wrong field.
   */
  protected ItemHomeRecommendedSkeleonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ShapeableImageView ivImage,
      ConstraintLayout parentLayout, TextView tvEpisodeName, TextView tvPodcastName) {
    // The implementing class passes 0 as _localFieldCount, so ViewDataBinding watches no
    // observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivImage = ivImage;
    this.parentLayout = parentLayout;
    this.tvEpisodeName = tvEpisodeName;
    this.tvPodcastName = tvPodcastName;
  }

  @NonNull
  public static ItemHomeRecommendedSkeleonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root at once or only takes root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendedSkeleonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_home_recommended_skeleon and returns the binding that belongs to it.
    return ViewDataBinding.<ItemHomeRecommendedSkeleonBinding>inflateInternal(inflater, R.layout.item_home_recommended_skeleon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecommendedSkeleonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendedSkeleonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached inflate: no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemHomeRecommendedSkeleonBinding>inflateInternal(inflater, R.layout.item_home_recommended_skeleon, null, false, component);
  }

  public static ItemHomeRecommendedSkeleonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendedSkeleonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view whose layout is item_home_recommended_skeleon can be returned as this type.
    return (ItemHomeRecommendedSkeleonBinding)bind(component, view, R.layout.item_home_recommended_skeleon);
  }
}
