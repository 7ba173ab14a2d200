/*
 * Implements the clips-screen binding by recording what changed as bits and applying only the
 * affected view updates on the next binding pass. Three kinds of event set a dirty bit and ask for
 * a rebind: setting the view model, a change in its sort option LiveData, and a change in its
 * podcast LiveData. executeBindings then snapshots and clears the bits, re-reads the view model,
 * re-registers both LiveData observers, and updates tvSortOption's label and colors. mDirtyFlags
 * is shared by these callers and is only touched while holding the object's lock.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.bindingAdapters.CustomBindingsKt;
import fm.app.moonbeam.data.enums.SortOption;
import fm.app.moonbeam.data.models.ColorScheme;
import fm.app.moonbeam.data.models.Podcast;
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowClipsViewModel;
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public class FragmentShowClipsBindingImpl extends FragmentShowClipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rv_clips, 2);
    sViewsWithIds.put(R.id.screen_info, 3);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentShowClipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the inflated tree into a four-slot array; the private constructor casts index 0 to the
    // root layout, 1 to the sort label, and 2 and 3 to the views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentShowClipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields, one for each LiveData slot passed to
    // updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (ScreenInfo) bindings[3]
        , (TextView) bindings[1]
        );
    // Clears the tags that mapBindings used to find these views, then ties this binding to the
    // root view.
    this.background.setTag(null);
    this.tvSortOption.setTag(null);
    setRootTag(root);
    // Forces a full first pass so the label and colors are applied before any value changes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is part of both the 0xd and 0xe masks in executeBindings, so this one bit
        // recomputes every expression.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((ShowClipsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ShowClipsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 falls in both masks, because the label and the colors are both read through the
      // view model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
          return onChangeViewModelSortOptionLiveData((MutableLiveData<SortOption>) object, fieldId);
      case 1 :
          return onChangeViewModelPodcastShow((LiveData<Podcast>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSortOptionLiveData(
      @Nullable MutableLiveData<SortOption> object, int fieldId) {
    // Only field id 0, the whole-value notification that LiveData sends, marks the label dirty;
    // any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPodcastShow(@Nullable LiveData<Podcast> object, int fieldId) {
    // Marks only the color updates dirty; the label stays untouched on a podcast change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a change that arrives mid-pass sets fresh
    // bits for the next pass instead of being erased.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShowClipsViewModel viewModel = mViewModel;
    int viewModelSortOptionLiveDataValueLabel = 0;
    // Stays 0, which is fully transparent, when the view model, the podcast or its color scheme is
    // null.
    int viewModelPodcastShowValueColorSchemeContrastColor = 0;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1, 0x4 and 0x8 together. For example, a podcast change alone sets only 0x2, and
        // 0x2 & 0xd is 0, so this block and setText below are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.sortOptionLiveData
            MutableLiveData<SortOption> viewModelSortOptionLiveData = null;
            // read viewModel.sortOptionLiveData.value
            SortOption viewModelSortOptionLiveDataValue = null;

            if (viewModel != null) {
                viewModelSortOptionLiveData = viewModel.getSortOptionLiveData();
            }
            // Moves the slot 0 observer to the current LiveData; when the view model was swapped
            // the old observer is dropped, and when the LiveData is null the slot is cleared.
            updateLiveDataRegistration(0, viewModelSortOptionLiveData);

            if (viewModelSortOptionLiveData != null) {
                viewModelSortOptionLiveDataValue = viewModelSortOptionLiveData.getValue();
            }
            if (viewModelSortOptionLiveDataValue != null) {
                // read viewModel.sortOptionLiveData.value.label
                viewModelSortOptionLiveDataValueLabel = viewModelSortOptionLiveDataValue.getLabel();
            }
        }
        // 0xe is 0x2, 0x4 and 0x8 together, so a sort option change alone (0x1) leaves both colors
        // as they were.
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.podcastShow
            LiveData<Podcast> viewModelPodcastShow = null;
            // read viewModel.podcastShow.value
            Podcast viewModelPodcastShowValue = null;
            // read viewModel.podcastShow.value.colorScheme
            ColorScheme viewModelPodcastShowValueColorScheme = null;

            if (viewModel != null) {
                viewModelPodcastShow = viewModel.getPodcastShow();
            }
            updateLiveDataRegistration(1, viewModelPodcastShow);

            if (viewModelPodcastShow != null) {
                viewModelPodcastShowValue = viewModelPodcastShow.getValue();
            }
            if (viewModelPodcastShowValue != null) {
                viewModelPodcastShowValueColorScheme = viewModelPodcastShowValue.getColorScheme();
            }
            if (viewModelPodcastShowValueColorScheme != null) {
                // read viewModel.podcastShow.value.colorScheme.getContrastColor(getRoot().getContext())
                viewModelPodcastShowValueColorSchemeContrastColor = viewModelPodcastShowValueColorScheme.getContrastColor(getRoot().getContext());
            }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Applies the same contrast color through the custom binding helper and as the label's
        // text color.
        CustomBindingsKt.setTextDrawableColor(this.tvSortOption, viewModelPodcastShowValueColorSchemeContrastColor);
        this.tvSortOption.setTextColor(viewModelPodcastShowValueColorSchemeContrastColor);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.tvSortOption.setText(viewModelSortOptionLiveDataValueLabel);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.sortOptionLiveData
      flag 1 (0x2L): viewModel.podcastShow
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
