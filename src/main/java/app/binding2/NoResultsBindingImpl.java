/*
 * Concrete data binding for a layout whose root ConstraintLayout contains one included layout and
 * four views with ids. The constructor maps the inflated views into a six-slot array and hands
 * slots 1 to 5 to the CheckInsSectionBinding constructor. Its own state is one dirty-flag word: a
 * change notice on local field 0 sets value 1, invalidateAll sets value 2, and executeBindings
 * clears both and then binds the include. hasPendingBindings and invalidateAll also forward to the
 * included binding, so the two act as one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class NoResultsBindingImpl extends CheckInsSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0 is the root, and its include of "generic_no_results" is placed in slot 1. The
        // four id entries below fill slots 2 to 5.
        sIncludes.setIncludes(0, new String[]{"generic_no_results"}, new int[]{1}, new int[]{2131624258});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131430021, 2);
        sViewsWithIds.put(2131431652, 3);
        sViewsWithIds.put(2131431976, 4);
        sViewsWithIds.put(2131429433, 5);
    }

    public NoResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 6 must cover the highest slot the private constructor reads, which is slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NoResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0, which onFieldChange treats as a
        // SimpleTextBinding. The slot order here must match the superclass parameter order.
        super(bindingComponent, root, 1, (SimpleTextBinding)bindings[1], (RecyclerView)bindings[5], (LinearLayout)bindings[2], (androidx.appcompat.widget.AppCompatTextView)bindings[3], (androidx.appcompat.widget.AppCompatTextView)bindings[4]);
        this.mDirtyFlags = -1L;
        // Makes this binding the container of the include, so a rebind the include requests is
        // scheduled through this binding.
        this.setContainedBinding(this.includedSkillsLayout);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings used to find this view. setRootTag then tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Starts with everything marked dirty and schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // The include is bound after this binding's own flags are cleared; this binding writes no
        // values of its own.
        executeBindingsOn(this.includedSkillsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Returns true while either this binding or the include still has work, so callers wait
        // for both.
        return this.includedSkillsLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.includedSkillsLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludedLayout((SimpleTextBinding)variable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedLayout(SimpleTextBinding IncludedLayout, int fieldId) {
        // Only field id 0 marks this binding dirty. Any other id returns false, telling the
        // framework that no rebind is needed.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedSkillsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
