/*
 * Fills the episode type selector binding from an inflated view tree. The id table assigns each
 * separator and container a slot, mapBindings walks the tree into an array of that size, and the
 * constructor hands the slots to the superclass fields and keeps the root privately. The layout
 * declares no variables, so the dirty flag cycle in invalidateAll, hasPendingBindings and
 * executeBindings only marks and then clears a single pending rebind.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public class FragmentSelectorEpisodeTypeBindingImpl extends FragmentSelectorEpisodeTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Separators take the odd slots 1 to 9 and the four containers the even slots 2 to 8; slot
        // 0 is reserved for the root ConstraintLayout.
        sViewsWithIds.put(R.id.separator_1, 1);
        sViewsWithIds.put(R.id.layout_all_episode, 2);
        sViewsWithIds.put(R.id.separator_2, 3);
        sViewsWithIds.put(R.id.layout_downloaded_episode, 4);
        sViewsWithIds.put(R.id.separator_3, 5);
        sViewsWithIds.put(R.id.layout_recently_played_episodes, 6);
        sViewsWithIds.put(R.id.separator_4, 7);
        sViewsWithIds.put(R.id.layout_saved_episode, 8);
        sViewsWithIds.put(R.id.separator_5, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSelectorEpisodeTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSelectorEpisodeTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: layout_all_episode maps to slot 2, so bindings[2] becomes the first view
        // argument, layoutAllEpisode, and separator_1 from slot 1 becomes separator1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[8]
            , (View) bindings[1]
            , (View) bindings[3]
            , (View) bindings[5]
            , (View) bindings[7]
            , (View) bindings[9]
            );
        // The root is not a public field, so it is kept here; its tag is cleared once mapping has
        // read it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks a full rebind as pending; requestRebind schedules
                // executeBindings.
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
        // The layout declares no variables, so every id is accepted without storing anything.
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
            // Clearing under the same lock as invalidateAll means a mark made during binding is
            // never lost half-written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
