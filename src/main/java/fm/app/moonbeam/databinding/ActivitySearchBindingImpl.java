/*
 * Implements the search binding over a ConstraintLayout root. mapBindings collects the root into
 * slot 0 and nine id-tagged views into slots 1 to 9, and the private constructor hands those views
 * to the superclass. With no variables and no observed fields, the binding's only state is
 * mDirtyFlags. invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings reports it,
 * and executeBindings resets it to 0 without updating any view.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of these entries, from 1 to 9. The root takes slot 0, so the
        // array holds 10 entries.
        sViewsWithIds.put(R.id.search_input_text, 1);
        sViewsWithIds.put(R.id.clear_search_text_button, 2);
        sViewsWithIds.put(R.id.rg_search_context, 3);
        sViewsWithIds.put(R.id.rb_all_pod, 4);
        sViewsWithIds.put(R.id.rb_your_lib, 5);
        sViewsWithIds.put(R.id.txt_recent_searches, 6);
        sViewsWithIds.put(R.id.rv_search_result, 7);
        sViewsWithIds.put(R.id.screen_info, 8);
        sViewsWithIds.put(R.id.mini_player, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all ten slots from the tree under root before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, clearSearchTextButton is the first parameter and clear_search_text_button
        // maps to slot 2, so bindings[2] is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (fm.app.moonbeam.ui.widgets.MiniPlayer) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (fm.app.moonbeam.ui.widgets.ScreenInfo) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping so the tag is available again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag inside the lock, before requestRebind schedules the
                // execution pass.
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
        // Resetting to 0 ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
