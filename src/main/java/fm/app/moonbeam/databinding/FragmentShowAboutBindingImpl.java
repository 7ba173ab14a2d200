/*
 * Binds the show about screen to a ShowPodcastViewModel. It observes two LiveData values,
 * podcastShow and showLoader, and writes the description text, its visibility and the text color
 * of both text views. Four dirty bits share mDirtyFlags. Bit 0x1 marks a podcastShow change, 0x2 a
 * showLoader change, 0x4 a new view model, and 0x8 a full invalidation. executeBindings then picks
 * work by mask: 0xd re-reads the podcast and color, while 0xe re-reads the loader. Setters and
 * LiveData callbacks only set bits and request a rebind, so view updates all happen in one later
 * executeBindings pass.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import fm.app.moonbeam.BR;
import fm.app.moonbeam.bindingAdapters.CustomBindingsKt;
import fm.app.moonbeam.data.models.ColorScheme;
import fm.app.moonbeam.data.models.Podcast;
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowPodcastViewModel;

public class FragmentShowAboutBindingImpl extends FragmentShowAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id table, so the three slots are found through the binding tags that the
        // layout places on the root and the two text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentShowAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the NestedScrollView root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentShowAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are watched: slot 0 for podcastShow and slot 1 for showLoader, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Both text views carried binding tags that were only needed for mapping, so they are
        // cleared here.
        this.tvDescription.setTag(null);
        this.txtDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xd and 0xe, so a full invalidation re-reads both
                // LiveData values: 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8.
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
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // Any other variable id returns false, which tells the caller the variable is not part
            // of this layout.
            setViewModel((ShowPodcastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShowPodcastViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also falls in both masks, so a new view model re-reads and re-registers both of
            // its LiveData values on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // 4 is the view model's property id, the same one setVariable checks, so listeners for
        // that property are told it changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot decides which LiveData changed; each handler sets only its own bit.
                return onChangeViewModelPodcastShow((LiveData<Podcast>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoader((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPodcastShow(LiveData<Podcast> ViewModelPodcastShow, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is in 0xd but not 0xe, so a podcast change updates the text and colors
                    // while the loader branch is skipped.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoader(LiveData<Boolean> ViewModelShowLoader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is in 0xe but not 0xd, so a loader change only updates the description's
                    // visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock; a change that arrives while binding
            // sets new bits and schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at neutral values so each null along a read chain leaves a default:
        // no description, color 0 and a loader value of false.
        boolean viewModelShowLoaderGetValueBoolean = false;
        String viewModelPodcastShowItemDescription = null;
        Podcast viewModelPodcastShowValue = null;
        LiveData<Boolean> viewModelShowLoader = null;
        LiveData<Podcast> viewModelPodcastShow = null;
        ColorScheme viewModelPodcastShowColorSchemeValue = null;
        Boolean viewModelShowLoaderValueGetValueBoolean = null;
        // The view model is read once so both branches use the same instance during this pass.
        ShowPodcastViewModel viewModel = mViewModel;
        int colorTxt = 0;

        // 0xf covers all four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


                // Runs for podcast changes, a new view model or a full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.podcastShow
                            viewModelPodcastShow = viewModel.getPodcastShow();
                        }
                        // Called even when the LiveData is null, so the observer in slot 0 moves
                        // to the current view model's LiveData or is dropped.
                        updateLiveDataRegistration(0, viewModelPodcastShow);


                        if (viewModelPodcastShow != null) {
                            // read viewModel.podcastShow.getValue()
                            viewModelPodcastShowValue = viewModelPodcastShow.getValue();
                        }


                        // With no current podcast, the description stays null and the color stays
                        // 0.
                        if (viewModelPodcastShowValue != null) {
                            // read viewModel.podcastShow.getValue().colorScheme
                            viewModelPodcastShowColorSchemeValue = viewModelPodcastShowValue.getColorScheme();
                            // read viewModel.podcastShow.getValue().itemDescription
                            viewModelPodcastShowItemDescription = viewModelPodcastShowValue.getItemDescription();
                        }


                        // The contrast color depends on the root's Context, so it is worked out at
                        // bind time rather than stored on the model.
                        if (viewModelPodcastShowColorSchemeValue != null) {
                            // read viewModel.podcastShow.getValue().colorScheme.getContrastColor(getRoot().getContext())
                            colorTxt = viewModelPodcastShowColorSchemeValue.getContrastColor(getRoot().getContext());
                        }
                }
                // Runs for loader changes, a new view model or a full invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showLoader
                            viewModelShowLoader = viewModel.getShowLoader();
                        }
                        // Same as slot 0: the registration follows the current view model, and
                        // null clears it.
                        updateLiveDataRegistration(1, viewModelShowLoader);


                        // safeUnbox turns a null Boolean into false, so the value passed on is
                        // true when the loader is null or false and false only when it is true.
                        if (viewModelShowLoader != null) {
                            // read viewModel.showLoader.getValue()
                            viewModelShowLoaderValueGetValueBoolean = viewModelShowLoader.getValue();
                        }


                        // read (viewModel.showLoader.getValue()) ? (false) : (true)
                        viewModelShowLoaderGetValueBoolean = !ViewDataBinding.safeUnbox(viewModelShowLoaderValueGetValueBoolean);
                }
        }
        // Views are written only for the bits that were dirty, so a loader change leaves the text
        // and colors alone.
        if ((dirtyFlags & 0xeL) != 0) {
            CustomBindingsKt.isVisible(this.tvDescription, viewModelShowLoaderGetValueBoolean);
        }
        // The description text and both colors share mask 0xd because all of them come from the
        // same podcast value.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, viewModelPodcastShowItemDescription);
            // Both text views get the same contrast color; when there is no color scheme, colorTxt
            // is 0 here.
            this.tvDescription.setTextColor(colorTxt);
            this.txtDescription.setTextColor(colorTxt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.podcastShow
        flag 1 (0x2L): viewModel.showLoader
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
