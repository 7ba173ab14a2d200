/*
 * Pulls the episode detail views out of the inflated tree and recolours them whenever colorScheme
 * changes. The public constructor calls mapBindings to fill a 17-slot array, and the private
 * constructor casts each slot into the parent's fields. Changes are recorded as bits in
 * mDirtyFlags and turned into a rebind request. The base class later runs executeBindings, which
 * copies and clears the flags under the instance lock and then reads both colours from
 * mColorScheme. setColorScheme and invalidateAll both end in a rebind request, so view updates are
 * deferred rather than applied inside the setter.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;
import fm.app.moonbeam.bindingAdapters.CustomBindingsKt;

public class ActivityShowEpisodeDetailBindingImpl extends ActivityShowEpisodeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get slots 12 to 16. The private
        // constructor reads the same indices; for example, slot 12 becomes btnPlay and slot 16
        // becomes miniPlayer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_play, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.iv_cover, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.mini_player, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShowEpisodeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 17 slots. Slot 0 is the root ConstraintLayout, slots 1 to 11 are the
        // views that executeBindings colours, and slots 12 to 16 are those listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityShowEpisodeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange can return false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (fm.app.moonbeam.ui.widgets.MiniPlayer) bindings[16]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Resets the tag on every view that executeBindings touches, including the root. Those
        // tags were needed only so that mapBindings could locate the views.
        this.btnBack.setTag(null);
        this.iconPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator.setTag(null);
        this.tvEpisodeDate.setTag(null);
        this.tvEpisodeDesc.setTag(null);
        this.tvEpisodeDuration.setTag(null);
        this.tvEpisodeNumber.setTag(null);
        this.tvEpisodeTitle.setTag(null);
        this.tvPlay.setTag(null);
        this.tvPodcastTitle.setTag(null);
        this.txtDescription.setTag(null);
        // setRootTag records this binding on the root view so that a later bind call on that view
        // can find it. invalidateAll then schedules the first colour pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value rather than ORing it replaces the initial all-ones value.
                // Bit 1 alone is enough, because executeBindings tests the mask 0x3 and any set
                // bit in it runs the whole pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means that a change from setColorScheme or invalidateAll has not yet
            // reached executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 2 is the generated id of the colorScheme variable
            if (2 == variableId) {
                setColorScheme((fm.app.moonbeam.data.models.ColorScheme) variable);
        }
        else {
            // Any other id returns false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorScheme(@Nullable fm.app.moonbeam.data.models.ColorScheme ColorScheme) {
        this.mColorScheme = ColorScheme;
        synchronized(this) {
            // Bit 0 marks colorScheme as changed. ORing keeps a pending invalidateAll bit if one
            // is already set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable property using the same id that setVariable checks,
        // then schedules a rebind instead of updating the views here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setColorScheme call that
        // lands during this pass therefore sets a fresh bit and triggers another rebind instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.app.moonbeam.data.models.ColorScheme colorScheme = mColorScheme;
        // Both colours default to 0, so a null colorScheme still overwrites every view, and 0 as a
        // colour int is fully transparent.
        int colorSchemeGetBackgroundColorJavaLangObjectAndroidContentContext = 0;
        int colorSchemeGetContrastColorJavaLangObjectAndroidContentContext = 0;

        // Either flag bit passes this test. For example, after setColorScheme the flags are 0x1,
        // and 0x1 & 0x3 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (colorScheme != null) {
                    // read colorScheme.getBackgroundColor(getRoot().getContext())
                    colorSchemeGetBackgroundColorJavaLangObjectAndroidContentContext = colorScheme.getBackgroundColor(getRoot().getContext());
                    // read colorScheme.getContrastColor(getRoot().getContext())
                    colorSchemeGetContrastColorJavaLangObjectAndroidContentContext = colorScheme.getContrastColor(getRoot().getContext());
                }
        }
        // The contrast colour goes to both icon tints, the separator background and all eight text
        // colours. The background colour goes only to the root layout.
        if ((dirtyFlags & 0x3L) != 0) {

            CustomBindingsKt.setTint(this.btnBack, colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
            CustomBindingsKt.setTint(this.iconPlay, colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
            CustomBindingsKt.setBackgroundColor(this.mboundView0, colorSchemeGetBackgroundColorJavaLangObjectAndroidContentContext);
            CustomBindingsKt.setBackgroundColor(this.separator, colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
            this.tvEpisodeDate.setTextColor(colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
            this.tvEpisodeDesc.setTextColor(colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
            this.tvEpisodeDuration.setTextColor(colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
            this.tvEpisodeNumber.setTextColor(colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
            this.tvEpisodeTitle.setTextColor(colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
            this.tvPlay.setTextColor(colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
            this.tvPodcastTitle.setTextColor(colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
            this.txtDescription.setTextColor(colorSchemeGetContrastColorJavaLangObjectAndroidContentContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorScheme
        flag 1 (0x2L): null
    flag mapping end*/
}
