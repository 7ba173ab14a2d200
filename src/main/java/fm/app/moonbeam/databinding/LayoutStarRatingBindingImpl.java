/*
 * Applies contrastColor to the star rating's views. With no ids to map, mapBindings places views
 * by their tags: the root in slot 0, the label in 1, the icon in 2 and the progress bar in 3.
 * setContrastColor, called directly or through setVariable with id 3, stores the value, sets bit
 * 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot
 * of the flags and clears them under the lock. If either bit is set, it pushes the color through
 * four adapters: a tint on the icon, contrast and track colors on the bar, and the text color on
 * the label.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutStarRatingBindingImpl extends LayoutStarRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because every bound view is tagged in the layout, so mapBindings
        // fills slots from those tag numbers alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutStarRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutStarRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The label comes from slot 1 but is the third argument, because arguments follow field
        // order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each bound view's marker tag now that the view has been resolved.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate bit by assignment, which drops any pending 0x1; the next
                // pass still applies the color because both bits pass the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Id 3 is the only variable this layout accepts; any other id returns false, so the caller
        // knows it was not handled.
        if (3 == variableId) {
            setContrastColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContrastColor(@Nullable Integer ContrastColor) {
        this.mContrastColor = ContrastColor;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 3 that setVariable matches.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a set that arrives during
            // the pass sets a bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so all four adapters get the same value, which may be null and is
        // passed through as is.
        java.lang.Integer contrastColor = mContrastColor;
        // 0x3 combines the color bit and the invalidate bit. For example, right after construction
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the colors are applied even if no color has
        // been set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            fm.app.moonbeam.bindingAdapters.CustomBindingsKt.setTint(this.imageView, contrastColor);
            fm.app.moonbeam.bindingAdapters.CustomBindingsKt.setContrastColor(this.ratingBar, contrastColor);
            fm.app.moonbeam.bindingAdapters.CustomBindingsKt.setTrackColor(this.ratingBar, contrastColor);
            fm.app.moonbeam.bindingAdapters.CustomBindingsKt.setTextColor(this.textView, contrastColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contrastColor
        flag 1 (0x2L): null
    flag mapping end*/
}
