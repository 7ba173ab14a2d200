/*
 * Binds the create-clip bottom sheet's views to typed fields. A static table gives each view id a
 * slot, and mapBindings fills a 20-slot array from the inflated tree. The private constructor then
 * casts those slots for the base class. The dirty-flag methods follow the ViewDataBinding cycle of
 * invalidateAll, requestRebind and executeBindings, but nothing is bound by expression, so a
 * rebind only clears the flag.
 */
package fm.app.moonbeam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.app.moonbeam.R;

public class BottomSheetCreateClipBindingImpl extends BottomSheetCreateClipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view, so the 19 ids here plus the root
        // give the size of 20 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_preview, 3);
        sViewsWithIds.put(R.id.btn_play_pause, 4);
        sViewsWithIds.put(R.id.btn_rewind, 5);
        sViewsWithIds.put(R.id.btn_forward, 6);
        sViewsWithIds.put(R.id.ranger_bar_clip_player, 7);
        sViewsWithIds.put(R.id.player_seekbar, 8);
        sViewsWithIds.put(R.id.tv_elapsed_time, 9);
        sViewsWithIds.put(R.id.track_progress, 10);
        sViewsWithIds.put(R.id.tv_remaining_time, 11);
        sViewsWithIds.put(R.id.layout_start_time, 12);
        sViewsWithIds.put(R.id.et_start_time, 13);
        sViewsWithIds.put(R.id.layout_end_time, 14);
        sViewsWithIds.put(R.id.et_end_time, 15);
        sViewsWithIds.put(R.id.btn_start_time, 16);
        sViewsWithIds.put(R.id.btn_end_time, 17);
        sViewsWithIds.put(R.id.tv_clip_duration, 18);
        sViewsWithIds.put(R.id.btn_save_to_library, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetCreateClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id is in sViewsWithIds
        // at that id's slot; the private constructor relies on that filled array for its casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BottomSheetCreateClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // btnEndTime is second and reads slot 17, which R.id.btn_end_time maps to above. The
        // leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.SeekBar) bindings[8]
            , (fm.app.moonbeam.ui.widgets.MBRangeSlider) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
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
            // Stores nothing and reports success for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
