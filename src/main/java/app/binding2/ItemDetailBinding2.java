/*
 * Concrete binding for a section detail row that wires the root container and two text views
 * through mapBindings and tracks pending work in a single dirty-flag word. Setting the section
 * only stores it, and executeBindings only clears the flags, so a rebind writes nothing to the
 * views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import reviewscore.RatingModel;

public class ItemDetailBinding2 extends SectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Two view IDs map to binding slots 1 and 2; the constructor hands slot 2 to the
        // superclass before slot 1.
        sViewsWithIds.put(2131431263, 1);
        sViewsWithIds.put(2131431262, 2);
    }
    private long mDirtyFlags = -1L;

    public ItemDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root, and slots 1 and 2 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding2(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; any non-zero value makes hasPendingBindings return
            // true until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setSection(@Nullable RatingModel Section) {
        this.mSection = Section;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 47 is accepted; every other id returns false, so the caller can tell
        // the variable was not handled.
        if (47 == variableId) {
            setSection((RatingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
