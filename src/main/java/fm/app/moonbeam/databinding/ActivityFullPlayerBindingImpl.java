/*
 * Builds the full player binding from an inflated view tree and tracks whether a rebind is
 * pending. mapBindings fills a 25-slot array using the id table in the static block, and the
 * private constructor casts each slot into the matching base-class field. Unlike the
 * forgot-password version, the root ConstraintLayout is kept as the public parentLayout field
 * rather than in a private one. No variables or observables are bound, so executeBindings only
 * resets the dirty flag.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public class ActivityFullPlayerBindingImpl extends ActivityFullPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Layout view ids and their slots in the bindings array
    static {
        // Null means no included binding layouts, so no nested bindings are created during
        // mapping.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.audio_indicator, 2);
        sViewsWithIds.put(R.id.btn_tridots, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.layout_episode_detail, 5);
        sViewsWithIds.put(R.id.tv_episode_title, 6);
        sViewsWithIds.put(R.id.tv_episode_date, 7);
        sViewsWithIds.put(R.id.btn_play_pause, 8);
        sViewsWithIds.put(R.id.btn_previous, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.btn_rewind, 11);
        sViewsWithIds.put(R.id.player_seekbar, 12);
        sViewsWithIds.put(R.id.btn_forward, 13);
        sViewsWithIds.put(R.id.tv_elapsed_time, 14);
        sViewsWithIds.put(R.id.track_progress, 15);
        sViewsWithIds.put(R.id.btn_create_clip, 16);
        sViewsWithIds.put(R.id.tv_remaining_time, 17);
        sViewsWithIds.put(R.id.separator, 18);
        sViewsWithIds.put(R.id.btn_save, 19);
        sViewsWithIds.put(R.id.txt_subscribe, 20);
        sViewsWithIds.put(R.id.txt_tip, 21);
        sViewsWithIds.put(R.id.btn_share, 22);
        sViewsWithIds.put(R.id.btn_detail, 23);
        sViewsWithIds.put(R.id.progress_bar, 24);
    }

    public ActivityFullPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots hold the root at index 0 plus the twenty-four ids registered above; an id
        // missing from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityFullPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The first
        // argument, audioIndicator, comes from slot 2, and btnClose comes from slot 1.
        // parentLayout comes from slot 0, the root.
        super(bindingComponent, root, 0
            , (fm.app.moonbeam.ui.widgets.MusicIndicator) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.ProgressBar) bindings[24]
            , (android.view.View) bindings[18]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // The root is parentLayout, so its mapping tag is cleared here before setRootTag links
        // this binding to the root view.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty group, so hasPendingBindings stays true until
                // executeBindings runs.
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
        // With nothing bound, running the bindings only resets the flags so hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
