/*
 * Declares the typed view references for the search layout, plus inflate and bind factories. A
 * concrete subclass passes nine views to the protected constructor, and each is stored in a final
 * field. The inflate overloads build R.layout.activity_search, optionally under a parent. The bind
 * overloads wrap a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default component and forward to the ones that take one.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.MiniPlayer;
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, which is also the constructor's parameter order.
   */
  @NonNull
  public final ImageView clearSearchTextButton;

  @NonNull
  public final MiniPlayer miniPlayer;

  @NonNull
  public final RadioButton rbAllPod;

  @NonNull
  public final RadioButton rbYourLib;

  @NonNull
  public final RadioGroup rgSearchContext;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final TextView txtRecentSearches;

  /**
   * The subclass supplies views in this parameter order, not in slot order. For example,
   * searchInputText comes eighth here although its id maps to slot 1.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearSearchTextButton, MiniPlayer miniPlayer, RadioButton rbAllPod,
      RadioButton rbYourLib, RadioGroup rgSearchContext, RecyclerView rvSearchResult,
      ScreenInfo screenInfo, EditText searchInputText, TextView txtRecentSearches) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchTextButton = clearSearchTextButton;
    this.miniPlayer = miniPlayer;
    this.rbAllPod = rbAllPod;
    this.rbYourLib = rbYourLib;
    this.rgSearchContext = rgSearchContext;
    this.rvSearchResult = rvSearchResult;
    this.screenInfo = screenInfo;
    this.searchInputText = searchInputText;
    this.txtRecentSearches = txtRecentSearches;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and the tree is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned unattached, so the caller adds it to a view hierarchy.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
