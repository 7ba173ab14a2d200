/*
 * Gives typed access to the fragment_liked_clips layout: its clip ScreenInfo widget and clips
 * RecyclerView are held in final fields assigned once by the constructor. Callers either inflate a
 * new tree or bind an existing view. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component. Those all
 * end in the library's inflateInternal or bind with the fragment_liked_clips id.
 */
package fm.app.moonbeam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public abstract class FragmentLikedClipsBinding extends ViewDataBinding {
  @NonNull
  public final ScreenInfo clipScreenInfo;

  @NonNull
  public final RecyclerView rvClips;

  protected FragmentLikedClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScreenInfo clipScreenInfo, RecyclerView rvClips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipScreenInfo = clipScreenInfo;
    this.rvClips = rvClips;
  }

  @NonNull
  public static FragmentLikedClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikedClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false gives the new view root's layout parameters without
    // adding it to root.
    return ViewDataBinding.<FragmentLikedClipsBinding>inflateInternal(inflater, R.layout.fragment_liked_clips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLikedClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikedClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLikedClipsBinding>inflateInternal(inflater, R.layout.fragment_liked_clips, null, false, component);
  }

  public static FragmentLikedClipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLikedClipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for fragment_liked_clips is cast to this type, so view should come from
    // that layout.
    return (FragmentLikedClipsBinding)bind(component, view, R.layout.fragment_liked_clips);
  }
}
