/*
 * Holds the views of the profile screen layout for a binding that declares no variables and no
 * bound expressions, so apart from finding views it only tracks one dirty bit. The static table
 * gives each view that has an id a slot in the array that mapBindings fills from the inflated
 * tree. The private constructor then passes those slots to the superclass fields. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object lock: invalidation
 * sets it to 0x1 and schedules a rebind, and the rebind only clears it, because there is nothing
 * to write into the views.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import fm.app.moonbeam.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 of the bindings array holds the root view, which is cast
        // to ConstraintLayout and passed on as the layout field; each slot number here must match
        // the index read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_50, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.btn_settings, 5);
        sViewsWithIds.put(R.id.tv_user_full_name, 6);
        sViewsWithIds.put(R.id.tv_username, 7);
        sViewsWithIds.put(R.id.btn_edit_profile, 8);
        sViewsWithIds.put(R.id.tv_username_first_letter, 9);
        sViewsWithIds.put(R.id.iv_user_profile_image, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.txt_stats, 12);
        sViewsWithIds.put(R.id.materialCardView, 13);
        sViewsWithIds.put(R.id.tv_subscribed_shows, 14);
        sViewsWithIds.put(R.id.materialCardView3, 15);
        sViewsWithIds.put(R.id.tv_discovered_shows, 16);
        sViewsWithIds.put(R.id.materialCardView2, 17);
        sViewsWithIds.put(R.id.tv_listened_time, 18);
        sViewsWithIds.put(R.id.tv_time_unit, 19);
        sViewsWithIds.put(R.id.textView2, 20);
        sViewsWithIds.put(R.id.materialCardView4, 21);
        sViewsWithIds.put(R.id.tv_fav_genre, 22);
    }

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root in slot 0 plus the 22 ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the superclass parameter order, for example
        // btn_edit_profile sits in slot 8 yet is passed first; the 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (ShapeableImageView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (MaterialCardView) bindings[13]
            , (MaterialCardView) bindings[17]
            , (MaterialCardView) bindings[15]
            , (MaterialCardView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (View) bindings[11]
            );
        // The root's tag is cleared once mapping has read it, and setRootTag then stores this
        // binding on the root view so the view can later be resolved back to it.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, so any nonzero value means a rebind
                // is pending.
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
        // No variables are declared, so every id is reported as set and nothing is stored.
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
            // There is nothing to bind; clearing the flags is what lets hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
