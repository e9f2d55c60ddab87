/*
 * Binds an LxpContentViewModel to a content card. The item's selected-content LiveData supplies
 * the image, duration, title, rating and author, and executeBindings writes them into five views
 * in one step. Dirty bits are 1 for a LiveData value change, 2 for a new item and 4 for a full
 * rebind, while bits 8 and 16 are computed during a pass to choose between author and vendor name.
 * The LiveData is observed through local field 0, so a new value arrives through onFieldChange and
 * onContentChanged, which set bit 1 and cause the next pass to re-read it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.recommendation.data.model.LxpContentModel;
import com.garrinix.util.ImageBindings;

import app.lxp2.LxpContentViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LxpContentBinding2 extends AbstractItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 15 are found by id; slots 1 to 5 are the expression-bound views whose tags are
     * cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.media_container, 6);
        sViewsWithIds.put(R.id.saved_button_panel, 7);
        sViewsWithIds.put(R.id.summary_panel, 8);
        sViewsWithIds.put(R.id.share_button_panel, 9);
        sViewsWithIds.put(R.id.separator_center, 10);
        sViewsWithIds.put(R.id.save_icon, 11);
        sViewsWithIds.put(R.id.action_panel, 12);
        sViewsWithIds.put(R.id.secondary_button, 13);
        sViewsWithIds.put(R.id.primary_button, 14);
        sViewsWithIds.put(R.id.negative_button, 15);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LxpContentBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private LxpContentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that the selected-content
        // LiveData occupies.
        super(bindingComponent, view, 1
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
                , (AppCompatTextView) bindings[9]);

        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; it falls inside the 7 mask in executeBindings, so
            // every view is rewritten.
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is only ever registered with the selected-content LiveData, which
                // is what makes this cast hold.
                return onContentChanged((MutableLiveData<LxpContentModel>) object, fieldId);
            }

            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = false;

        if (127 == variableId) {
            setItem((LxpContentViewModel) variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void setItem(final LxpContentViewModel Item) {
        this.item = Item;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean isNameNull = false;
        int drawableError = 0;
        Integer imageErrorDrawable = null;
        String vendorName = null;
        String imageUrl = null;
        double ratingValue = 0;
        String duration = null;
        LiveData selectedContent = null;
        String ratingText = null;
        LxpContentViewModel item = this.item;
        LxpContentModel.ContentAuthorDetail contentAuthorDetail = null;
        LxpContentModel selectedContentValue = null;
        String title = null;
        String authorName = null;

        // Mask 7 covers a content change, a new item, or a full rebind; any of them re-reads every
        // value.
        long itemFlag = dirtyFlags & 7L;
        if (itemFlag != 0L) {
            if (item != null) {
                selectedContent = item.getSelectedContent();
            }
            // Re-registering on each pass moves the observer to the current item's LiveData; with
            // no item, null is passed and the previous registration is dropped.
            updateLiveDataRegistration(0, selectedContent);

            if (selectedContent != null) {
                selectedContentValue = (LxpContentModel) selectedContent.getValue();
            }
            if (selectedContentValue != null) {
                imageUrl = selectedContentValue.getImageURL();
                duration = selectedContentValue.getDuration();
                contentAuthorDetail = selectedContentValue.getContentAuthorDetail();
                ratingValue = selectedContentValue.getRating();
                imageErrorDrawable = selectedContentValue.getImageURLErrorDrawable();
                title = selectedContentValue.getTitle();
            }

            // The rating is formatted even when there is no content, in which case ratingValue is
            // still 0.
            ratingText = String.format(this.statusText.getResources().getString(R.string.rating_expression), ratingValue);
            // A missing error drawable unboxes to 0.
            drawableError = ViewDataBinding.safeUnbox(imageErrorDrawable);
            if (contentAuthorDetail != null) {
                authorName = contentAuthorDetail.getAuthorName();
            }
            isNameNull = authorName == null;
            // bit 16: fall back to the vendor name when no author name is set
            if (itemFlag != 0L) {
                if (isNameNull) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        // The vendor name is only read when bit 16 was set, meaning the author name was missing.
        if ((dirtyFlags & 16L) != 0L) {
            if (selectedContentValue != null) {
                vendorName = selectedContentValue.getVendorName();
            }
        }

        long nameFlag = dirtyFlags & 7L;
        if (nameFlag != 0L) {
            // Example: content with no author detail leaves authorName null, so bit 16 is set,
            // vendorName is read, and labelText shows the vendor; if the vendor name is also null,
            // the label gets null.
            if (isNameNull) {
                authorName = vendorName;
            }
        }

        if (nameFlag != 0L) {
            // All five views are rewritten together, so a change to any single field refreshes the
            // whole card.
            ImageBindings.loadImageWithError(this.avatarImage, imageUrl, drawableError);
            ImageBindings.setDurationText(this.subtitleText, duration, false);
            TextViewBindingAdapter.setText(this.dateText, title);
            TextViewBindingAdapter.setText(this.statusText, ratingText);
            TextViewBindingAdapter.setText(this.labelText, authorName);
        }
    }

    /**
     * Only field id 0, a replacement of the whole value, marks the binding dirty; other ids return
     * false and cause no rebind.
     */
    private boolean onContentChanged(final MutableLiveData<LxpContentModel> Content, final int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole value
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }

        return false;
    }
}
