/*
 * Builds the view bindings for the discover screen's layout. The public constructor has
 * mapBindings fill a five-slot array from the root view: slot 0 holds the root ConstraintLayout
 * and slots 1 to 4 hold the views whose ids are listed in sViewsWithIds. The views in slots 1 to 4
 * go to the superclass. The only mutable state is mDirtyFlags: invalidateAll sets it and requests
 * a rebind, hasPendingBindings reads it, and executeBindings clears it without writing to any
 * view.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public class ActivityDiscoverBindingImpl extends ActivityDiscoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, so the
        // ids take slots 1 to 4 and the array needs 5 slots.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.rv_discover_category, 2);
        sViewsWithIds.put(R.id.screen_info, 3);
        sViewsWithIds.put(R.id.mini_player, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers nothing observable, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (fm.app.moonbeam.ui.widgets.MiniPlayer) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (fm.app.moonbeam.ui.widgets.ScreenInfo) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field starts with every bit set, because its initializer runs once super(...) returns.
     * The constructor's call to this method then narrows it to 0x1. The flag is set under the lock
     * before requestRebind, so the rebind that runs will see pending work.
     */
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
}
