/*
 * Binds a category model to a card cell: a tinted image loaded from the model's image URL and a
 * title taken from its name. setVariable or setCategory stores the model and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings reads and clears the bits, then writes both views
 * when either bit is set. No observable fields are tracked, so edits inside a model that is
 * already set show up only when the model is set again or the binding is invalidated.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel;
import com.garrinix.util.ImageBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class CatalogCategoryCellBinding extends CategoryCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 3 is the only view found by id; it is passed to the superclass without a tag to
        // clear.
        viewIds.put(2131432117, 3);
    }

    private long mDirtyFlags = -1L;

    public CatalogCategoryCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private CatalogCategoryCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, 1 the image and 2 the title; each gets its tag cleared below.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (com.google.android.material.card.MaterialCardView) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (android.view.View) bindings[3]
        );
        this.image.setTag(null);
        this.card.setTag(null);
        this.title.setTag(null);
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
        // 127 is the id of the category variable
        if (127 == variableId) {
            // Any other id leaves the model untouched and returns false.
            setCategory((CatalogCategoryModel.CategoryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(CatalogCategoryModel.CategoryModel category) {

        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 127 are notified before the rebind is requested.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryNameLocale = null;
        java.lang.String categoryImageURL = null;
        CatalogCategoryModel.CategoryModel category = this.category;

        // Mask 0x3 covers both a new model (0x1) and a full invalidate (0x2); for example, flags
        // 0x1 give 0x1 & 0x3 = 0x1, so both views update.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both strings stay null and are still written to the image and
            // title below.
            if (category != null) {
                // read category.name
                categoryNameLocale = category.getName();
                // read category.imageURL
                categoryImageURL = category.getImageURL();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImageTinted(this.image, categoryImageURL);
            TextViewBindingAdapter.setText(this.title, categoryNameLocale);
        }
    }
}
