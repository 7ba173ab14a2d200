/*
 * Concrete binding for R.layout.fragment_beam_clip_player: it maps the root ConstraintLayout and
 * the eight child views in one pass over the tree and hands the children to
 * FragmentBeamClipPlayerBinding. With no variables and no watched fields, the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and then clears mDirtyFlags.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.app.moonbeam.R;
import fm.app.moonbeam.ui.widgets.ScreenInfo;
import fm.app.moonbeam.ui.widgets.SwipeListenableFrameLayout;

public class FragmentBeamClipPlayerBindingImpl extends FragmentBeamClipPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot of the array that mapBindings returns; for example,
        // rv_beam_player goes to slot 7. Slot 0 is the root, so 8 ids need 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_beam_controls, 2);
        sViewsWithIds.put(R.id.rv_beam_topic, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.txt_retry, 5);
        sViewsWithIds.put(R.id.swipe_view, 6);
        sViewsWithIds.put(R.id.rv_beam_player, 7);
        sViewsWithIds.put(R.id.screen_info, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentBeamClipPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBeamClipPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so bindings[2] becomes
        // btnBeamControls; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[3]
            , (ScreenInfo) bindings[8]
            , (SwipeListenableFrameLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that lookups by view return this instance.
        setRootTag(root);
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
        // Stores nothing and returns true for any id or value.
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
            // Only clears the flags; the all-ones initial value has already been replaced by
            // invalidateAll in the constructor.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
