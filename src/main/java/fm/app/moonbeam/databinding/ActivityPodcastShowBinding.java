/*
 * Declares the typed view references for the podcast show layout and the static factories that
 * build them. Each final field is assigned once in the constructor from arguments a concrete
 * subclass supplies. The inflate overloads inflate R.layout.activity_podcast_show, and the bind
 * overloads attach to an existing view of that layout. The overloads without a component argument
 * delegate to the ones that take DataBindingUtil's default component.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.MiniPlayer;

public abstract class ActivityPodcastShowBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MiniPlayer miniPlayer;

  /**
   * Holds the child binding of the included header layout rather than a plain view. Its views are
   * reached through this binding's own fields.
   */
  @NonNull
  public final LayoutShowPageHeaderBinding showHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtPodchaser;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The implementation
   * passes 1, for showHeader.
   */
  protected ActivityPodcastShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout content, CoordinatorLayout coordinatorLayout,
      MiniPlayer miniPlayer, LayoutShowPageHeaderBinding showHeader, TabLayout tabLayout,
      TextView txtPodchaser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.miniPlayer = miniPlayer;
    this.showHeader = showHeader;
    this.tabLayout = tabLayout;
    this.txtPodchaser = txtPodchaser;
  }

  @NonNull
  public static ActivityPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters, and the inflated tree is added to
    // it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPodcastShowBinding>inflateInternal(inflater, R.layout.activity_podcast_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPodcastShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityPodcastShowBinding>inflateInternal(inflater, R.layout.activity_podcast_show, null, false, component);
  }

  public static ActivityPodcastShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPodcastShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_podcast_show layout.
    return (ActivityPodcastShowBinding)bind(component, view, R.layout.activity_podcast_show);
  }
}
