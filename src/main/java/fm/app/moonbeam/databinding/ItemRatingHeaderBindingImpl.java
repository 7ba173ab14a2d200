/*
 * Concrete rating-header binding: it locates every view once through two static slot tables,
 * registers the five included star-rating bindings as children, and tracks pending work in a
 * bitmask. A child reporting a change sets that child's bit, and invalidateAll sets a separate
 * whole-binding bit. executeBindings clears the mask and then flushes each child, evaluating
 * nothing of its own. Every read and write of the mask is synchronized on the instance.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fm.app.moonbeam.BR;
import fm.app.moonbeam.R;

public class ItemRatingHeaderBindingImpl extends ItemRatingHeaderBinding {

    /**
     * Include table with 12 slots; the five star-rating layouts included under the view in slot 1
     * are stored in slots 2 to 6.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_star_rating", "layout_star_rating", "layout_star_rating", "layout_star_rating", "layout_star_rating"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.layout_star_rating, R.layout.layout_star_rating, R.layout.layout_star_rating, R.layout.layout_star_rating, R.layout.layout_star_rating});
        // Views found by id go to fixed slots 7 to 11, while slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.tv_avg_rating, 8);
        sViewsWithIds.put(R.id.txt_out_of_five, 9);
        sViewsWithIds.put(R.id.tv_reviews_count, 10);
        sViewsWithIds.put(R.id.separator, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRatingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-slot array from the two tables; the
        // private constructor then only casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRatingHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 5 is the count of observed local fields, one per include, matching ids 0 to 4 in
        // onFieldChange. Slots map to fields in reverse: slot 2 becomes ratingBar5 and slot 6
        // becomes ratingBar1.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (fm.app.moonbeam.databinding.LayoutStarRatingBinding) bindings[6]
            , (fm.app.moonbeam.databinding.LayoutStarRatingBinding) bindings[5]
            , (fm.app.moonbeam.databinding.LayoutStarRatingBinding) bindings[4]
            , (fm.app.moonbeam.databinding.LayoutStarRatingBinding) bindings[3]
            , (fm.app.moonbeam.databinding.LayoutStarRatingBinding) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the marker tags left on these views by mapping, so their tags are free for other
        // use.
        this.linearLayoutCompat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each include as a child, so a rebind that child requests is scheduled through
        // this binding.
        setContainedBinding(this.ratingBar1);
        setContainedBinding(this.ratingBar2);
        setContainedBinding(this.ratingBar3);
        setContainedBinding(this.ratingBar4);
        setContainedBinding(this.ratingBar5);
        // Stores this binding as the root's tag, which is how a later bind on the same view finds
        // it.
        setRootTag(root);
        // Field initializers ran after super(), leaving the mask all ones; invalidateAll narrows
        // it to 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the whole-binding bit outside the five per-child bits, so the
                // mask stays non-zero until the next executeBindings.
                mDirtyFlags = 0x20L;
        }
        ratingBar5.invalidateAll();
        ratingBar4.invalidateAll();
        ratingBar3.invalidateAll();
        ratingBar2.invalidateAll();
        ratingBar1.invalidateAll();
        requestRebind();
    }

    /**
     * True when this mask has any bit set or any child has pending work; children are checked from
     * 5 down to 1 and the first hit returns.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ratingBar5.hasPendingBindings()) {
            return true;
        }
        if (ratingBar4.hasPendingBindings()) {
            return true;
        }
        if (ratingBar3.hasPendingBindings()) {
            return true;
        }
        if (ratingBar2.hasPendingBindings()) {
            return true;
        }
        if (ratingBar1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id, and true is reported regardless.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ratingBar5.setLifecycleOwner(lifecycleOwner);
        ratingBar4.setLifecycleOwner(lifecycleOwner);
        ratingBar3.setLifecycleOwner(lifecycleOwner);
        ratingBar2.setLifecycleOwner(lifecycleOwner);
        ratingBar1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the changed child, out of field order: 0 is ratingBar3, 1 ratingBar2,
        // 2 ratingBar5, 3 ratingBar4, 4 ratingBar1. Any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeRatingBar3((fm.app.moonbeam.databinding.LayoutStarRatingBinding) object, fieldId);
            case 1 :
                return onChangeRatingBar2((fm.app.moonbeam.databinding.LayoutStarRatingBinding) object, fieldId);
            case 2 :
                return onChangeRatingBar5((fm.app.moonbeam.databinding.LayoutStarRatingBinding) object, fieldId);
            case 3 :
                return onChangeRatingBar4((fm.app.moonbeam.databinding.LayoutStarRatingBinding) object, fieldId);
            case 4 :
                return onChangeRatingBar1((fm.app.moonbeam.databinding.LayoutStarRatingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRatingBar3(fm.app.moonbeam.databinding.LayoutStarRatingBinding RatingBar3, int fieldId) {
        // Only a whole-object change counts: ratingBar3 reporting BR._all sets bit 0x1 and returns
        // true, while a narrower field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingBar2(fm.app.moonbeam.databinding.LayoutStarRatingBinding RatingBar2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingBar5(fm.app.moonbeam.databinding.LayoutStarRatingBinding RatingBar5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingBar4(fm.app.moonbeam.databinding.LayoutStarRatingBinding RatingBar4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingBar1(fm.app.moonbeam.databinding.LayoutStarRatingBinding RatingBar1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change arriving during this pass
            // sets a fresh bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ratingBar5);
        executeBindingsOn(ratingBar4);
        executeBindingsOn(ratingBar3);
        executeBindingsOn(ratingBar2);
        executeBindingsOn(ratingBar1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RatingBar3
        flag 1 (0x2L): RatingBar2
        flag 2 (0x4L): RatingBar5
        flag 3 (0x8L): RatingBar4
        flag 4 (0x10L): RatingBar1
        flag 5 (0x20L): null
    flag mapping end*/
}
