/*
 * Holds typed, non-null handles to the views of the fragment_profile layout and the static entry
 * points that produce a binding for it. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated view through bind. All four inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_profile, and both bind paths end in
 * ViewDataBinding.bind with the same layout id. The fields are final and are assigned once in the
 * protected constructor, so a binding stays tied to the view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import fm.app.moonbeam.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ShapeableImageView ivUserProfileImage;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDiscoveredShows;

  @NonNull
  public final TextView tvFavGenre;

  @NonNull
  public final TextView tvListenedTime;

  @NonNull
  public final TextView tvSubscribedShows;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvUserFullName;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameFirstLetter;

  @NonNull
  public final TextView txtStats;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View view;

  /**
   * Only a subclass can call this. It receives views that were already looked up in the inflated
   * tree and stores each one in the field of the same name. Many parameters share a type, for
   * example thirteen TextViews, so an argument passed in the wrong position still compiles and
   * points a field at the wrong view.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEditProfile, ImageView btnSettings, Guideline guideline50,
      Guideline guidelineEnd, Guideline guidelineStart, ShapeableImageView ivUserProfileImage,
      ConstraintLayout layout, MaterialCardView materialCardView,
      MaterialCardView materialCardView2, MaterialCardView materialCardView3,
      MaterialCardView materialCardView4, TextView textView2, TextView tvDiscoveredShows,
      TextView tvFavGenre, TextView tvListenedTime, TextView tvSubscribedShows, TextView tvTimeUnit,
      TextView tvUserFullName, TextView tvUsername, TextView tvUsernameFirstLetter,
      TextView txtStats, TextView txtTitle, View view) {
    // The base constructor runs first and records the binding component, the root view and the
    // count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditProfile = btnEditProfile;
    this.btnSettings = btnSettings;
    this.guideline50 = guideline50;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivUserProfileImage = ivUserProfileImage;
    this.layout = layout;
    this.materialCardView = materialCardView;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.materialCardView4 = materialCardView4;
    this.textView2 = textView2;
    this.tvDiscoveredShows = tvDiscoveredShows;
    this.tvFavGenre = tvFavGenre;
    this.tvListenedTime = tvListenedTime;
    this.tvSubscribedShows = tvSubscribedShows;
    this.tvTimeUnit = tvTimeUnit;
    this.tvUserFullName = tvUserFullName;
    this.tvUsername = tvUsername;
    this.tvUsernameFirstLetter = tvUsernameFirstLetter;
    this.txtStats = txtStats;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  /**
   * This overload uses DataBindingUtil's default component, which stays null unless one was set
   * for the whole app.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * The view must come from the fragment_profile layout, because the binding is resolved by that
   * layout id.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
