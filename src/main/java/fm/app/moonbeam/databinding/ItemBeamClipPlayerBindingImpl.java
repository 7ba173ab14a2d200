/*
 * Builds the concrete binding for the clip player item. A MaterialCardView root in slot 0 and
 * fifteen id-bearing views in slots 1 to 15 are mapped into a sixteen-slot array, and the parent
 * constructor receives them in alphabetical field order. No variables are bound. A dirty-flag word
 * guarded by this object's lock records whether a rebind is pending, and executeBindings only
 * clears it.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public class ItemBeamClipPlayerBindingImpl extends ItemBeamClipPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.audio_indicator, 3);
        sViewsWithIds.put(R.id.tv_episode_title, 4);
        sViewsWithIds.put(R.id.tv_episode_genre, 5);
        sViewsWithIds.put(R.id.txt_subscribe, 6);
        sViewsWithIds.put(R.id.btn_play_pause, 7);
        sViewsWithIds.put(R.id.player_seekbar, 8);
        sViewsWithIds.put(R.id.track_progress, 9);
        sViewsWithIds.put(R.id.tv_remaining_time, 10);
        sViewsWithIds.put(R.id.btn_like, 11);
        sViewsWithIds.put(R.id.btn_dislike, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
        sViewsWithIds.put(R.id.btn_share, 14);
        // Slot numbers follow the order of the puts. parent_layout is slot 1, iv_cover 2 and
        // audio_indicator 3, through tv_continue_listening at 15.
        sViewsWithIds.put(R.id.tv_continue_listening, 15);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemBeamClipPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the card root plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemBeamClipPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is by parameter, not by slot. btnDislike comes from slot 12 before btnLike
        // from slot 11, and audioIndicator from slot 3 comes first.
        super(bindingComponent, root, 0
            , (fm.app.moonbeam.ui.widgets.MusicIndicator) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // The card root in slot 0 is kept privately. The ConstraintLayout in slot 1 is a separate
        // view exposed as parentLayout.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty word to 0x1 and schedules a rebind, so the binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
