/*
 * Wires a settings-style panel of topic chips, a five-button play-speed radio group, three
 * switches and several text rows to typed fields, without writing any data into them. The public
 * constructor has mapBindings walk the inflated tree into a 15-slot array. The private constructor
 * casts those slots and hands them to the parent class in the order it expects. A single
 * dirty-flag word, guarded by the instance lock, records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;

public class ItemBeamControlsBindingImpl extends ItemBeamControlsBinding  {

    /**
     * No included layouts are resolved here, so this stays null and mapBindings gets nothing to
     * expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root
        // LinearLayout, so the ids take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_edit_topics, 1);
        sViewsWithIds.put(R.id.chip_group_topic, 2);
        sViewsWithIds.put(R.id.tv_more_button, 3);
        sViewsWithIds.put(R.id.rg_play_speed, 4);
        sViewsWithIds.put(R.id.rb_speed_1, 5);
        sViewsWithIds.put(R.id.rb_speed_1_25, 6);
        sViewsWithIds.put(R.id.rb_speed_1_5, 7);
        sViewsWithIds.put(R.id.rb_speed_1_75, 8);
        sViewsWithIds.put(R.id.rb_speed_2, 9);
        sViewsWithIds.put(R.id.switch_explicit_content, 10);
        sViewsWithIds.put(R.id.switch_auto_play, 11);
        sViewsWithIds.put(R.id.switch_exclude_popular, 12);
        sViewsWithIds.put(R.id.tv_sleep_timer, 13);
        sViewsWithIds.put(R.id.tv_beam_history, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBeamControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 sizes the array as the root plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemBeamControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the chip group is slot
        // 2 yet comes first. Swapping two same-typed casts, such as two RadioButtons, would still
        // compile and silently attach the wrong view.
        super(bindingComponent, root, 0
            , (fm.app.moonbeam.ui.widgets.ExpendableChipGroup) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that the array is built; setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones, and this narrows it to 0x1
        // and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write from racing executeBindings on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, so this reports true from construction until the
        // first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and every variable id gets true, so setting a variable succeeds but
        // changes no view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind pass here only clears the flags, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
