/*
 * Fills ItemHomeRecentlyPlayedBinding's view fields for item_home_recently_played and does the
 * dirty-flag bookkeeping ViewDataBinding expects. The public constructor collects the views into
 * an array with mapBindings and passes them to the private constructor, which hands them to the
 * parent and then calls invalidateAll. invalidateAll schedules a rebind through requestRebind, and
 * executeBindings later clears the flag. The layout has no observable fields (local field count
 * 0), so onFieldChange reports no change and executeBindings writes nothing into views.
 */
package fm.app.moonbeam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.app.moonbeam.R;

public class ItemHomeRecentlyPlayedBindingImpl extends ItemHomeRecentlyPlayedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given a slot in the array that mapBindings returns; slot 0 is left for the
        // root card, so the ids use slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.btn_more_options, 3);
        sViewsWithIds.put(R.id.tv_podcast_name, 4);
        sViewsWithIds.put(R.id.tv_episode_name, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.playing_progress_bar, 7);
    }

    public ItemHomeRecentlyPlayedBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven registered ids. Adding an id needs both a
        // new put and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecentlyPlayedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot registered for that view. For example, btn_more_options
        // was put at 3, so bindings[3] becomes btnMoreOptions, and the root card comes from
        // bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapping read from the root card, so the card's tag is free again.
        this.card.setTag(null);
        // Records this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this object.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under the instance lock, so these methods
        // see one consistent value.
        synchronized(this) {
                // 0x1 is the only flag this layout uses; it stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
        // Clearing the flags is the whole rebind; afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs right after the parent constructor, so the binding counts as pending
     * until the constructor's invalidateAll sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
