/*
 * Binds a catalog cell layout whose root is a MaterialCardView, on top of CatalogCellBinding,
 * which holds the typed views and the model field. It observes no fields and executeBindings()
 * evaluates no expressions, so a rebind pass only clears mDirtyFlags. The model arrives through
 * setVariable or setLearningModel, which store it without touching the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel;

public class LearningCatalogItemBinding extends CatalogCellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are found by id; the card root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429041, 1);
        sViewsWithIds.put(2131432117, 2);
        sViewsWithIds.put(2131431311, 3);
    }

    private long mDirtyFlags = -1L;

    public LearningCatalogItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots from the inflated tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LearningCatalogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are handed to CatalogCellBinding in its parameter order: image, card, text,
        // then view.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (MaterialCardView) bindings[0], (AppCompatTextView) bindings[3], (View) bindings[2]);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding uses.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 127 is routed to setLearningModel; any other id returns false. A value of a
        // different type throws ClassCastException.
        if (127 == variableId) {
            setLearningModel((CatalogLearningModel.LearningModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the inherited model field only; no flag is set and no rebind is requested.
     */
    public void setLearningModel(CatalogLearningModel.LearningModel learningModel) {
        this.model = learningModel;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
