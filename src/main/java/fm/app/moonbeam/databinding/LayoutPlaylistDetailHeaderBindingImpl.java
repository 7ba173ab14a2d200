/*
 * Wires the playlist header views and its included playlist row. The static tables tell
 * mapBindings that the container in slot 1 holds an include of item_playlist_normal, whose binding
 * goes into slot 2, and that six ids go to slots 3 to 8; the AppBarLayout root takes slot 0. The
 * nested binding is observed field 0, so a change in it sets dirty bit 0x1 through
 * onChangePlaylist, while invalidateAll sets 0x2. Invalidation, pending checks, the lifecycle
 * owner and executeBindings are all forwarded to the nested binding so that it and this header
 * stay in step.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public class LayoutPlaylistDetailHeaderBindingImpl extends LayoutPlaylistDetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: the root, the include's container, the include itself, and six
        // id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include lives inside the view at index 1, which is kept as mboundView1, and its
        // binding is stored at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_playlist_normal"},
            new int[] {2},
            new int[] {R.layout.item_playlist_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.restaurant_toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.btn_like, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LayoutPlaylistDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 must match the IncludedLayouts size given above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutPlaylistDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (fm.app.moonbeam.databinding.ItemPlaylistNormalBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.appBarLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as a child so that rebinds it requests are routed through this
        // binding.
        setContainedBinding(this.playlist);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and because this is an assignment, any pending 0x1 is
                // dropped here.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full refresh of the header also refreshes the
        // playlist row.
        playlist.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding also counts as pending when the include has unexecuted changes, even if its
        // own flags are clear.
        if (playlist.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the include observes with this header's lifecycle.
        playlist.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested playlist binding; any other slot returns false.
                return onChangePlaylist((fm.app.moonbeam.databinding.ItemPlaylistNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaylist(fm.app.moonbeam.databinding.ItemPlaylistNormalBinding Playlist, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to any property of the include. It sets 0x1 and
            // returns true so the base class requests a rebind, while any other id returns false
            // and triggers nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested pass, so a change that arrives while it runs
            // sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // The header binds no values of its own; this pass only runs any pending bindings in the
        // included playlist row.
        executeBindingsOn(playlist);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlist
    flag mapping end*/
}
