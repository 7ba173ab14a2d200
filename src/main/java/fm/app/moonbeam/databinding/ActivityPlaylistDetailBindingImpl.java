/*
 * Binds the playlist detail layout, which includes a header layout with its own child binding.
 * mapBindings fills ten slots: the root CoordinatorLayout in slot 0, the included header binding
 * in slot 1, and eight id-tagged views in slots 2 to 9. The header is the one observed local field
 * (id 0). A change it reports sets flag 0x1, while invalidateAll sets 0x2. The pending,
 * invalidate, lifecycle-owner and execute calls are each forwarded to the header, so the parent
 * and the child stay in step.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public class ActivityPlaylistDetailBindingImpl extends ActivityPlaylistDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The argument 10 is the slot count. setIncludes(0, ...) says the include sits directly
        // inside the root, which is slot 0. The header's binding is placed in slot 1 and inflated
        // from layout_playlist_detail_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_playlist_detail_header"},
            new int[] {1},
            new int[] {R.layout.layout_playlist_detail_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_description, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.txt_clips, 5);
        sViewsWithIds.put(R.id.btn_play, 6);
        sViewsWithIds.put(R.id.rv_clips, 7);
        sViewsWithIds.put(R.id.screen_info, 8);
        sViewsWithIds.put(R.id.mini_player, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPlaylistDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPlaylistDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the header binding, matching case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (fm.app.moonbeam.ui.widgets.MiniPlayer) bindings[9]
            , (fm.app.moonbeam.databinding.LayoutPlaylistDetailHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (fm.app.moonbeam.ui.widgets.ScreenInfo) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the header binding to this one as its container, after the superclass has stored
        // it in playlistHeader.
        setContainedBinding(this.playlistHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the mapped header flag (0x1). It stands for a full
                // invalidation rather than a header change.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full refresh reaches the included layout's views.
        playlistHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the included header still has work, even after the
        // parent's own flags are 0.
        if (playlistHeader.hasPendingBindings()) {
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
        // Passes the same owner to the header, so both bindings observe the same lifecycle.
        playlistHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaylistHeader((fm.app.moonbeam.databinding.LayoutPlaylistDetailHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaylistHeader(fm.app.moonbeam.databinding.LayoutPlaylistDetailHeaderBinding PlaylistHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, with flags at 0, a header change on fieldId 0 sets them to
                        // 0x1 and the method returns true. Any other fieldId leaves the flags
                        // unchanged and returns false.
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
            mDirtyFlags = 0;
        }
        // The flags are reset first, then the header's bindings run. A header change that arrives
        // during that call therefore marks the parent dirty again instead of being erased.
        executeBindingsOn(playlistHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlistHeader
    flag mapping end*/
}
