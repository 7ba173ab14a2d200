/*
 * Implements the podcast show binding. The root CoordinatorLayout is exposed as a public field
 * instead of a private bound view, and the show header is an included layout with its own binding,
 * nested inside the app bar. mapBindings fills seven slots, which the private constructor passes
 * to the superclass in parameter order. Change reports from the header set flag 0x1, full
 * invalidation sets 0x2, and the invalidate, pending, lifecycle-owner and execute calls are each
 * forwarded to the header binding.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public class ActivityPodcastShowBindingImpl extends ActivityPodcastShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // setIncludes(1, ...) places the include inside slot 1, the app bar. The header binding
        // goes to slot 2 and is inflated from layout_show_page_header. Slots 0 and 1 have no id
        // entry because they are found through layout tags.
        sIncludes.setIncludes(1, 
            new String[] {"layout_show_page_header"},
            new int[] {2},
            new int[] {R.layout.layout_show_page_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.txt_podchaser, 5);
        sViewsWithIds.put(R.id.mini_player, 6);
    }

    public ActivityPodcastShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPodcastShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local field 0 for showHeader. The root, bindings[0], becomes the
        // coordinatorLayout field.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (fm.app.moonbeam.ui.widgets.MiniPlayer) bindings[6]
            , (fm.app.moonbeam.databinding.LayoutShowPageHeaderBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Both the root and the app bar were located through their tags, so both tags are cleared
        // once mapping is done.
        this.coordinatorLayout.setTag(null);
        this.appBarLayout.setTag(null);
        setContainedBinding(this.showHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit above the mapped header flag, 0x1. The header is
                // then invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        showHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (showHeader.hasPendingBindings()) {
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
        showHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The 0 here is the local field id, not a view-field id. The header is the only
                // observed field, so every other id falls through to false.
                return onChangeShowHeader((fm.app.moonbeam.databinding.LayoutShowPageHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowHeader(fm.app.moonbeam.databinding.LayoutShowPageHeaderBinding ShowHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, if the header reports fieldId 0 while the flags are 0, they
                        // become 0x1 and hasPendingBindings turns true until executeBindings runs.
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
        // The flags are cleared before the header executes, so a header change reported during
        // that call stays recorded.
        executeBindingsOn(showHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showHeader
    flag mapping end*/
}
