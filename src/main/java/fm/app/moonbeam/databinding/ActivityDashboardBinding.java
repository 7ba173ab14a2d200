/*
 * Holds the dashboard screen's views, including the app's MiniPlayer widget and a material
 * TabLayout. The factories inflate activity_dashboard or wrap an inflated view. Each factory
 * without a component argument forwards to the component overload with the default binding
 * component.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.MiniPlayer;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TabLayout dashboardTabLayout;

  @NonNull
  public final LinearLayout layoutDownload;

  /**
   * miniPlayer is typed as the app's MiniPlayer, so its own methods are reachable without a cast.
   */
  @NonNull
  public final MiniPlayer miniPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final View viewBottomOverlay;

  /**
   * Two ProgressBars are taken back to back, progressBar before progressDownload. A subclass that
   * swaps them still compiles, so keep this order.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, TabLayout dashboardTabLayout, LinearLayout layoutDownload,
      MiniPlayer miniPlayer, ProgressBar progressBar, ProgressBar progressDownload,
      TextView tvDownloading, View viewBottomOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dashboardTabLayout = dashboardTabLayout;
    this.layoutDownload = layoutDownload;
    this.miniPlayer = miniPlayer;
    this.progressBar = progressBar;
    this.progressDownload = progressDownload;
    this.tvDownloading = tvDownloading;
    this.viewBottomOverlay = viewBottomOverlay;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes root the parent of the inflated view; false only borrows its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_dashboard through the binding library, which picks the binding
    // class for that layout.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and not attached, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_dashboard.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this layout.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
