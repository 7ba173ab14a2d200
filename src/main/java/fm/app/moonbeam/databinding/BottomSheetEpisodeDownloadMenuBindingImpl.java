/*
 * Fills the episode download menu binding from an inflated tree. A static id-to-slot table drives
 * mapBindings, and the private constructor casts each slot to its field type. The dirty-flag
 * methods carry out the ViewDataBinding rebind cycle, which here only resets the flag because
 * nothing is bound by expression.
 */
package fm.app.moonbeam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.app.moonbeam.R;

public class BottomSheetEpisodeDownloadMenuBindingImpl extends BottomSheetEpisodeDownloadMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids take slots 1 to 10, and slot 0 is the root, hence the array size of 11 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.tv_auto_delete, 4);
        sViewsWithIds.put(R.id.switch_auto_play, 5);
        sViewsWithIds.put(R.id.separator_1, 6);
        sViewsWithIds.put(R.id.tv_delete_all_played_episodes, 7);
        sViewsWithIds.put(R.id.separator_2, 8);
        sViewsWithIds.put(R.id.tv_delete_all_downloaded_episodes, 9);
        sViewsWithIds.put(R.id.separator_3, 10);
    }

    public BottomSheetEpisodeDownloadMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetEpisodeDownloadMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes the parent field; separator_1, in slot 6, goes to the
        // separator1 parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // parent is the root here, so this clears the tag mapBindings used to place it.
        this.parent.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules executeBindings.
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
            // True from construction until the first executeBindings, since invalidateAll left the
            // flag at 0x1.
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
        // With no observed fields, no change can trigger a rebind.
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
}
