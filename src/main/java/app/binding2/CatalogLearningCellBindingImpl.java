/*
 * Concrete binding for a catalog learning cell. The constructor lets mapBindings collect the views
 * into an eight-slot array and hands them to the parent binding. It then tags the root and
 * schedules a first rebind. A learning model can be supplied through setVariable or
 * setLearningModel, but executeBindings only clears the dirty flags, so no view is written from
 * the model here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel;

public class CatalogLearningCellBindingImpl extends CatalogLearningCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is the root
        // card, so the listed ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 1);
        sViewsWithIds.put(R.id.subtitle_view, 2);
        sViewsWithIds.put(R.id.title_shimmer_text, 3);
        sViewsWithIds.put(2131431319, 4);
        sViewsWithIds.put(2131431020, 5);
        sViewsWithIds.put(2131431262, 6);
        sViewsWithIds.put(2131431157, 7);
    }
    /**
     * Starts with every bit set so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public CatalogLearningCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of eight views, indexed by the
        // slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CatalogLearningCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor's parameters, not slot numbers, so each
        // cast must match the view type actually found at that slot or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[2]
            );
        // Clears the binding tag the layout processor left on the card, now that mapBindings has
        // read it.
        this.cardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a binding pass is scheduled right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 127 is accepted; any other id returns false so the caller can tell the
        // variable was not handled, and a value of the wrong type fails the cast with a
        // ClassCastException.
        if (127 == variableId) {
            setLearningModel((CatalogLearningModel.LearningModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLearningModel(@Nullable CatalogLearningModel.LearningModel LearningModel) {
        // Stores the model in the inherited field without touching mDirtyFlags or requesting a
        // rebind.
        this.learningModel = LearningModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, because the field count passed up is 0, so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
