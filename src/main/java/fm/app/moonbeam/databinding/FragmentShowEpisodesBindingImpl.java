/*
 * Implements the episodes-screen binding by collecting changes as bits in mDirtyFlags and applying
 * only the affected updates when the binding pass runs. Setting the view model, or a change in its
 * sort option or podcast LiveData, raises a bit and requests a rebind. executeBindings clears the
 * bits under the lock, re-reads the view model chain, moves the two LiveData observers to the
 * current objects, and sets tvSortOption's label, text color and drawable color. All reads and
 * writes of mDirtyFlags happen inside synchronized(this).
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
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowEpisodesViewModel;
import fm.app.moonbeam.ui.widgets.ScreenInfo;

public class FragmentShowEpisodesBindingImpl extends FragmentShowEpisodesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rv_episodes, 2);
    sViewsWithIds.put(R.id.screen_info, 3);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentShowEpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills a four-slot array from the inflated tree; the private constructor casts each index to
    // the matching view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentShowEpisodesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are observed, one per LiveData slot used in executeBindings.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (ScreenInfo) bindings[3]
        , (TextView) bindings[1]
        );
    // Removes the lookup tags placed on bound views, then links this binding to the root view.
    this.background.setTag(null);
    this.tvSortOption.setTag(null);
    setRootTag(root);
    // Schedules an initial full pass so the label and colors appear without waiting for a change.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 belongs to both masks checked in executeBindings, so everything is recomputed.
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
      setViewModel((ShowEpisodesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ShowEpisodesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both masks, since every expression goes through the view model.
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
    // LiveData reports its changes with field id 0, so only that id dirties the label.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPodcastShow(@Nullable LiveData<Podcast> object, int fieldId) {
    // Sets only 0x2, so a podcast change refreshes the colors but not the label text.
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
    // Snapshot and reset happen together under the lock, so an update that lands during the pass
    // raises bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShowEpisodesViewModel viewModel = mViewModel;
    int viewModelSortOptionLiveDataValueLabel = 0;
    // Remains 0, fully transparent, if the view model, podcast or color scheme is null.
    int viewModelPodcastShowValueColorSchemeContrastColor = 0;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd covers 0x1, 0x4 and 0x8. For example, after setViewModel the flags are 0x4, and 0x4
        // & 0xd is 4, so the label is reloaded.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.sortOptionLiveData
            MutableLiveData<SortOption> viewModelSortOptionLiveData = null;
            // read viewModel.sortOptionLiveData.value
            SortOption viewModelSortOptionLiveDataValue = null;

            if (viewModel != null) {
                viewModelSortOptionLiveData = viewModel.getSortOptionLiveData();
            }
            // Re-targets the slot 0 observer at the current LiveData, dropping any observer left
            // from an earlier view model and clearing the slot when the LiveData is null.
            updateLiveDataRegistration(0, viewModelSortOptionLiveData);

            if (viewModelSortOptionLiveData != null) {
                viewModelSortOptionLiveDataValue = viewModelSortOptionLiveData.getValue();
            }
            if (viewModelSortOptionLiveDataValue != null) {
                // read viewModel.sortOptionLiveData.value.label
                viewModelSortOptionLiveDataValueLabel = viewModelSortOptionLiveDataValue.getLabel();
            }
        }
        // 0xe covers 0x2, 0x4 and 0x8; a lone sort option change (0x1) skips this block and both
        // color calls.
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
        // The same contrast color goes to the custom binding helper and to the text color.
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
