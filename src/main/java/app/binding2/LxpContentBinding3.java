/*
 * Fills a content card from the LxpContentModel held in a LiveData exposed by an
 * LxpContentViewModel. setItem stores the view model and marks it dirty. executeBindings then
 * observes the view model's getSelectedContent LiveData in slot 0, so each new value posted there
 * comes back through onFieldChange and causes a rebind. From the model it binds the image with an
 * error drawable, the duration, the title, a formatted rating, and an author line that falls back
 * to the vendor name. Only five of the mapped views get values here; the rest are passed to the
 * superclass without bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.recommendation.data.model.LxpContentModel;
import com.garrinix.util.ImageBindings;

import app.lxp2.LxpContentViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LxpContentBinding3 extends AbstractItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the listed view ids in slots 6 to 15 of the 16-entry bindings array; slots 0 to 5
     * hold the root and the views bound below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131429098, 6);
        sViewsWithIds.put(2131431130, 7);
        sViewsWithIds.put(2131429464, 8);
        sViewsWithIds.put(2131431301, 9);
        sViewsWithIds.put(2131430701, 10);
        sViewsWithIds.put(2131431296, 11);
        sViewsWithIds.put(2131429471, 12);
        sViewsWithIds.put(2131427918, 13);
        sViewsWithIds.put(2131427933, 14);
        sViewsWithIds.put(2131427922, 15);
    }
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // 0x4 marks full invalidation, 0x1 a new LiveData value and 0x2 a new item; 0x8 and 0x10
        // are set only inside executeBindings.
        mDirtyFlags = 0x4L;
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
        case 0 :
        return onChangeModel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the value change reported through the registration made by
     * updateLiveDataRegistration.
     */
    private boolean onChangeModel(androidx.lifecycle.MutableLiveData<LxpContentModel> model, int fieldId) {
            if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    public LxpContentBinding3(DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the bindings array: the root, five bound views and ten id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LxpContentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[15]
            , (MaterialButton) bindings[14]
            , (AppCompatImageView) bindings[1]
            , (MaterialCardView) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (View) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[9]
            );
        this.avatarImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setItem((LxpContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(LxpContentViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LxpContentViewModel item = this.item;
        LxpContentModel modelValue = null;
        String modelValueImage = null;
        String modelValueDuration = null;
        String stringFormatTvInfoGetResourcesGetStringModelValueRating = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelValueImageError = 0;
        String modelValueCreatorName = null;
        // modelValue.creator.name == null
        boolean modelValueCreatorNameJavaLangObjectNull = false;
        String modelValueCreationDate = null;
        String modelValueVendorName = null;
        String tvValueText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData itemModel = null;
            if (item != null) {
                itemModel = item.getSelectedContent();
            }
            // Registering on every pass moves the observer to whatever LiveData the current item
            // returns, and drops it when the item or its LiveData is null.
            updateLiveDataRegistration(0, itemModel);
            if (itemModel != null) {
                modelValue = (LxpContentModel) itemModel.getValue();
            }
            LxpContentModel.ContentAuthorDetail modelValueCreator = null;
            double modelValueRating = 0.0;
            Integer modelValueImageError = null;
            // With no model value, every string stays null and the rating stays 0.0, so the texts
            // are cleared and the rating text is formatted from 0.0.
            if (modelValue != null) {
                modelValueImage = modelValue.getImageURL();
                modelValueDuration = modelValue.getDuration();
                modelValueCreator = modelValue.getContentAuthorDetail();
                modelValueRating = modelValue.getRating();
                modelValueImageError = modelValue.getImageURLErrorDrawable();
                // This variable holds the model's title, and the title is what dateText shows.
                modelValueCreationDate = modelValue.getTitle();
            }
            // The format string comes from statusText's resources and receives the rating as a
            // double; it is rebuilt on every rebind.
            stringFormatTvInfoGetResourcesGetStringModelValueRating = String.format(this.statusText.getResources().getString(2132017488), modelValueRating);
            // safeUnbox turns a null error drawable into 0.
            androidxDatabindingViewDataBindingSafeUnboxModelValueImageError = safeUnbox(modelValueImageError);
            if (modelValueCreator != null) {
                modelValueCreatorName = modelValueCreator.getAuthorName();
            }
            // A null author name sets local bit 0x10 so that the vendor name is read below;
            // otherwise 0x8 is set and the vendor name is skipped.
            modelValueCreatorNameJavaLangObjectNull = (modelValueCreatorName) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelValueCreatorNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Worked case: author name null and vendor name set gives labelText the vendor name; a
        // null model leaves both null, so labelText is cleared.
        if ((dirtyFlags & 0x10L) != 0 && modelValue != null) {
            modelValueVendorName = modelValue.getVendorName();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // falls back to the vendor name when the author has no name
            tvValueText = modelValueCreatorNameJavaLangObjectNull ? modelValueVendorName : modelValueCreatorName;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // All five views are written together whenever any of bits 0x1, 0x2 or 0x4 was set.
            ImageBindings.loadImageWithError(this.avatarImage, modelValueImage, androidxDatabindingViewDataBindingSafeUnboxModelValueImageError);
            ImageBindings.setDurationText(this.subtitleText, modelValueDuration, false);
            TextViewBindingAdapter.setText(this.dateText, modelValueCreationDate);
            TextViewBindingAdapter.setText(this.statusText, stringFormatTvInfoGetResourcesGetStringModelValueRating);
            TextViewBindingAdapter.setText(this.labelText, tvValueText);
        }
    }
}
