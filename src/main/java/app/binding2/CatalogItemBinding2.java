/*
 * Binds a catalog learning-card layout to a single model variable. setVariable or setLearningModel
 * stores the model, marks bit 0x1 dirty and requests a rebind. executeBindings later copies the
 * model event's display name into the title text and the formatted average rating into the status
 * text. mDirtyFlags is shared under the object's lock between the setters and the binding pass.
 * invalidateAll sets bit 0x2 so the pass runs even when no model has been set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel;

public class CatalogItemBinding2 extends AbstractLearningCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.module_type, 4);
        sViewsWithIds.put(R.id.manager_name, 5);
        sViewsWithIds.put(R.id.info, 6);
    }

    private long mDirtyFlags = -1L;

    public CatalogItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the card root, 1 and 2 are the title and status views that are
        // not in the id table, and 3 to 6 are the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CatalogItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (MaterialCardView) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 47 is accepted. Any other id returns false so the caller knows this
        // layout lacks that variable, and a value of the wrong type throws ClassCastException
        // here.
        if (47 == variableId) {
            setLearningModel((CatalogLearningModel.LearningModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLearningModel(CatalogLearningModel.LearningModel LearningModel) {
        this.learningModel = LearningModel;
        synchronized (this) {
            // Bit 0x1 marks the model dirty and is OR-ed in, so a pending invalidateAll bit is
            // kept.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        // Queues the binding pass rather than setting the texts directly.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and reset under the lock, so a setter that runs during the pass marks
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleTextJavaLangStringRatingText = null;
        CatalogLearningModel.LearningModel learningModel = this.learningModel;
        java.lang.String ratingText = null;
        String titleTextJavaLangStringReamingText = null;
        CatalogLearningModel.LearningModel.LearningEvent event = null;

        // Mask 0x3 covers both the model bit and the invalidateAll bit, so either one refreshes
        // both texts.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves both strings null. A model without an event leaves only the
            // title null, and setText with null shows empty text.
            if (learningModel != null) {
                event = learningModel.getLearningEvent();
                ratingText = learningModel.getFormattedAverageRating();
            }
            if (event != null) {
                titleTextJavaLangStringReamingText = event.getDisplayName();
            }
            titleTextJavaLangStringRatingText = ratingText;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangStringReamingText);
            TextViewBindingAdapter.setText(this.statusText, titleTextJavaLangStringRatingText);
        }
    }
}
