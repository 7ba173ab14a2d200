/*
 * Fills ItemHomeRecommendedSkeleonBinding's fields for item_home_recommended_skeleon and tracks
 * whether a rebind is pending. The public constructor maps ids to array slots with mapBindings and
 * passes the array to the private constructor. That constructor casts each slot to a field, tags
 * the root and calls invalidateAll to schedule a rebind. The layout has no observable fields, so
 * executeBindings only clears the dirty flags.
 */
package fm.app.moonbeam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.app.moonbeam.R;

public class ItemHomeRecommendedSkeleonBindingImpl extends ItemHomeRecommendedSkeleonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root card; the four ids below occupy slots 1 to 4 of the
        // mapBindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_podcast_name, 3);
        sViewsWithIds.put(R.id.tv_episode_name, 4);
    }

    public ItemHomeRecommendedSkeleonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover the root plus the four registered ids; growing the table means raising
        // this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendedSkeleonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must use the slots registered above. tv_podcast_name was put at 3, so bindings[3]
        // is passed as tvPodcastName even though it is the last argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the tag that mapping read from the root card.
        this.card.setTag(null);
        // Lets a later bind or getBinding call on root find this binding instead of building a new
        // one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit represents the whole binding, because the layout binds no
                // expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value and 0x1 both report pending work.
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
        // Resetting the flags under the lock ends the rebind; there is nothing to write into
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set before the constructor body runs; the constructor's invalidateAll then replaces the
     * value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
