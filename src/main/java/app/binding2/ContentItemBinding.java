/*
 * Binds one content card to an LxpContentViewModel by observing the view model's selected-content
 * LiveData and copying the current LxpContentModel's image, duration, title, rating and author or
 * vendor name into the card's views. Setting the item, a new LiveData value, or invalidateAll each
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and rewrites every bound view in one pass. The views are located by mapBindings and handed
 * to the AbstractItemCardBinding constructor, with two of its view slots given null.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.recommendation.data.model.LxpContentModel;
import com.garrinix.util.ImageBindings;

import app.lxp2.LxpContentViewModel;

public class ContentItemBinding extends AbstractItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that carry no binding expression to slots 6 to 13 of the bindings
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topCardView, 6);
        sViewsWithIds.put(R.id.lutCard, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.statusText, 9);
        sViewsWithIds.put(R.id.rightCard, 10);
        sViewsWithIds.put(R.id.btnPlacement, 11);
        sViewsWithIds.put(R.id.btnSchedule, 12);
        sViewsWithIds.put(R.id.btnAttend, 13);
    }

    /**
     * Starts at -1, every bit set, so the first executeBindings refreshes everything. Bit 0x1
     * marks a new LiveData value, 0x2 a new item and 0x4 a full invalidate; 0x8 and 0x10 are only
     * set inside executeBindings to record which label branch was taken.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public ContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of view slots mapBindings fills: the highest index used, 13, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialButton) bindings[11]
                , (MaterialButton) bindings[13], (MaterialButton) bindings[12]
                , (AppCompatImageView) bindings[1], null
                , (LinearLayout) bindings[7], (LinearLayout) bindings[10], null
                , (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[8]);
        // The bound views have their layout tags cleared, and setRootTag records this binding on
        // the root so it can be looked up from the view, before the first bind is queued.
        this.avatarImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit, including the initial -1, means views still need refreshing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits; 0x4 alone still falls inside the 0x7 mask, so
            // every view is rewritten.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selected-content LiveData registered in executeBindings; the
        // constructor declares only one local field.
        switch (localFieldId) {
            case 0: {
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<LxpContentModel>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<LxpContentModel> liveData, int fieldId) {
        // 0 means the whole value changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 127 is the only one accepted; any other id returns false so the caller can
        // tell it was not applied.
        if (127 == variableId) {
            setItem((LxpContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LxpContentViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        // The new item's LiveData is not observed yet; that registration happens when
        // executeBindings runs.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving mid-bind sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ratingTextContentModelRatingValue = null;
        java.lang.String contentModelDuration = null;
        java.lang.String contentModelVendorName = null;
        LxpContentModel contentModel = null;
        LxpContentModel.ContentAuthorDetail contentModelContentAuthorDetail = null;
        double ratingValueInt12 = 0.0;
        LxpContentViewModel item = mItem;
        androidx.lifecycle.LiveData itemSelectedContentGetValue = null;
        boolean contentModelContentAuthorDetailContentAuthorNameNull = false;
        java.lang.Integer contentModelDefaultImage = null;
        int contentModelDefaultImageSafeUnbox = 0;
        java.lang.String contentModelImageURL = null;
        java.lang.String contentModelTitle = null;
        java.lang.String contentModelContentAuthorDetailContentAuthorName = null;
        java.lang.String contentModelVendorNameInDirtyRegistryInContentModelContentAuthorDetailContentAuthorName = null;
        if ((dirtyFlags & 0x7) != 0) {
            if (item != null) {
                itemSelectedContentGetValue = item.getSelectedContent();
            }
            // Registering on every pass moves observation to the current item's LiveData, or stops
            // observing when the item or its LiveData is null.
            updateLiveDataRegistration(0, itemSelectedContentGetValue);
            if (itemSelectedContentGetValue != null) {
                contentModel = (LxpContentModel) itemSelectedContentGetValue.getValue();
            }
            if (contentModel != null) {
                contentModelImageURL = contentModel.getImageURL();
                contentModelDuration = contentModel.getDuration();
                contentModelContentAuthorDetail = contentModel.getContentAuthorDetail();
                ratingValueInt12 = contentModel.getRating();
                contentModelDefaultImage = contentModel.getImageURLErrorDrawable();
                contentModelTitle = contentModel.getTitle();
            }
            // Runs even with no content model, so the rating text is then formatted with 0.0; a
            // rating of 4.5 is passed to the lxpRating format string as the double 4.5.
            ratingTextContentModelRatingValue = String.format(this.statusText.getResources().getString(R.string.lxpRating), ratingValueInt12);
            // A null error drawable unboxes to 0.
            contentModelDefaultImageSafeUnbox = ViewDataBinding.safeUnbox(contentModelDefaultImage);
            if (contentModelContentAuthorDetail != null) {
                contentModelContentAuthorDetailContentAuthorName = contentModelContentAuthorDetail.getAuthorName();
            }
            // The author name is used when present; only when it is null, or there is no author
            // detail or model, does the 0x10 branch read the vendor name instead.
            contentModelContentAuthorDetailContentAuthorNameNull = contentModelContentAuthorDetailContentAuthorName == null;
            if ((dirtyFlags & 0x7) != 0) {
                if (contentModelContentAuthorDetailContentAuthorNameNull) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
        }
        if ((dirtyFlags & 0x10) != 0) {
            if (contentModel != null) {
                contentModelVendorName = contentModel.getVendorName();
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            if (contentModelContentAuthorDetailContentAuthorNameNull) {
                contentModelVendorNameInDirtyRegistryInContentModelContentAuthorDetailContentAuthorName = contentModelVendorName;
            }
            else {
                contentModelVendorNameInDirtyRegistryInContentModelContentAuthorDetailContentAuthorName = contentModelContentAuthorDetailContentAuthorName;
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            // Each view is written from locals that stay null or 0 when there is no model, so a
            // missing model still reaches every view rather than leaving it untouched.
            ImageBindings.loadImageWithError(this.avatarImage, contentModelImageURL, contentModelDefaultImageSafeUnbox);
            ImageBindings.setDurationText(this.subtitleText, contentModelDuration, false);
            TextViewBindingAdapter.setText(this.dateText, contentModelTitle);
            TextViewBindingAdapter.setText(this.statusText, ratingTextContentModelRatingValue);
            TextViewBindingAdapter.setText(this.labelText, contentModelVendorNameInDirtyRegistryInContentModelContentAuthorDetailContentAuthorName);
        }
    }
}
