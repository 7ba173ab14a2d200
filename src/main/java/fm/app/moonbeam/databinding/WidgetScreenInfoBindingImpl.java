/*
 * Binds a layout with more than one top-level view, so it works on an array of roots rather than a
 * single root. A ProgressBar sits at slot 0 and is reached through its layout tag. An ImageView,
 * two TextViews and a ConstraintLayout Group come from the id map. The base receives roots[0] as
 * its root, each root is tagged with this binding, and the only state afterwards is a single dirty
 * flag that executeBindings clears.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public class WidgetScreenInfoBindingImpl extends WidgetScreenInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four ids take slots 1 to 4. Slot 0 is the ProgressBar, which has no entry here.
        sViewsWithIds.put(R.id.empty_view_image, 1);
        sViewsWithIds.put(R.id.empty_view_txt, 2);
        sViewsWithIds.put(R.id.empty_view_txt_btn, 3);
        sViewsWithIds.put(R.id.empty_group, 4);
    }

    public WidgetScreenInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // This uses the array form of mapBindings, which walks every root. There are 5 slots: the
        // ProgressBar plus the four mapped ids.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private WidgetScreenInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] is passed as the base's root view. The Group from slot 4 leads the base's
        // parameter order.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[0]
            );
        // The ProgressBar's layout tag is cleared once the view is held in progressBar.
        this.progressBar.setTag(null);
        // The array form tags every root with this binding, not just roots[0].
        setRootTag(roots);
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
