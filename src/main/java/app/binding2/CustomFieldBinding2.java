/*
 * Concrete data binding for a layout whose ten id-bearing child views are mapped into fixed slots
 * and handed to CustomFieldBinding, while the root ConstraintLayout is kept privately. It accepts
 * a RegistrationQuestionsModel.CustomField through setVariable or setCustomField and only stores
 * it. executeBindings clears the dirty flags without writing to any view. The constructor maps the
 * views, clears the root tag and calls invalidateAll so that a first pass is scheduled.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public class CustomFieldBinding2 extends CustomFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so
        // these ten entries plus the root give the eleven slots requested in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431429, 1);
        sViewsWithIds.put(2131427710, 2);
        sViewsWithIds.put(2131431430, 3);
        sViewsWithIds.put(2131427687, 4);
        sViewsWithIds.put(2131431432, 5);
        sViewsWithIds.put(2131430142, 6);
        sViewsWithIds.put(2131430130, 7);
        sViewsWithIds.put(2131429245, 8);
        sViewsWithIds.put(2131428585, 9);
        sViewsWithIds.put(2131431232, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CustomFieldBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    /**
     * The casts fix which slot feeds which superclass argument. Changing the slot numbers in
     * sViewsWithIds without changing these indexes would hand over views of the wrong type and
     * throw ClassCastException.
     */
    private CustomFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[4],
                (androidx.appcompat.widget.AppCompatButton) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.core.widget.NestedScrollView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.TextView) bindings[3],
                (View) bindings[5]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to a single bit, so hasPendingBindings reports true until
            // executeBindings next runs and resets them to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 47 is accepted. Any other id returns false, so the caller knows this
        // binding did not take the value.
        if (47 == variableId) {
            setCustomField((RegistrationQuestionsModel.CustomField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomField(@Nullable RegistrationQuestionsModel.CustomField CustomField) {
        this.customField = CustomField;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
