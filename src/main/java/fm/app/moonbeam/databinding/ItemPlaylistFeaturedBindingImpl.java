/*
 * Builds the concrete binding for item_playlist_featured. mapBindings fills a four-slot array with
 * the root and the three ids listed in sViewsWithIds, and the constructor casts the slots into
 * ItemPlaylistFeaturedBinding's fields. With no variables, setVariable, onFieldChange and
 * executeBindings update no view. mDirtyFlags is changed under the instance lock and only tracks
 * whether a rebind is pending.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

@SuppressWarnings("unchecked")
public class ItemPlaylistFeaturedBindingImpl extends ItemPlaylistFeaturedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids take 1 to 3. For example, R.id.iv_image is 3, and the
        // constructor casts bindings[3] to ImageView.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemPlaylistFeaturedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root and the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistFeaturedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain tag, which mapBindings reads, before setRootTag stores this
        // binding on the root.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Sets a dirty bit and schedules the first executeBindings pass.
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
}
