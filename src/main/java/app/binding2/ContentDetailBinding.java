/*
 * Binds a selected content item's image, duration, title, rating and author or vendor label onto a
 * card, using an LxpContentViewModel given as variable 127. setItem stores the view model and sets
 * bit 2, invalidateAll sets bit 4, and a change in the observed selected-content LiveData sets bit
 * 1 through onFieldChange. executeBindings takes and clears those bits under the lock,
 * re-registers the LiveData as observed field 0, reads the model and writes all five bound views
 * together. Every change to the flag mask synchronizes on this instance, so writes from setters
 * and from the binding pass do not interleave.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.recommendation.data.model.LxpContentModel;
import com.garrinix.util.ImageBindings;

import app.lxp2.LxpContentViewModel;

public class ContentDetailBinding extends AbstractItemCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slots. Slot 0 is the root and
     * slots 1 to 5 hold the expression-bound views, so mapBindings is asked for 14 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with 4.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btn_rate, 6);
        sViewsWithIds.put(R.id.btn_start, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.guideline_video, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.btn_delete_container, 11);
        sViewsWithIds.put(R.id.btn_delete_text, 12);
        sViewsWithIds.put(R.id.btn_cancel_text, 13);
    }

    public ContentDetailBinding(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The local field count is 1 because only the selected-content LiveData is observed. The two
     * null arguments leave those superclass view fields null.
     */
    private ContentDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1,
                (MaterialButton) bindings[11],
                (MaterialButton) bindings[13],
                (MaterialButton) bindings[12],
                (AppCompatImageView) bindings[1],
                null,
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[10],
                null,
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[8]);

        // Clears the tags on the root and on the five expression-bound views before setRootTag
        // links this binding to the root view.
        avatarImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        subtitleText.setTag(null);
        dateText.setTag(null);
        statusText.setTag(null);
        labelText.setTag(null);

        setRootTag(root);
        // Sets the full-invalidation bit so the first pass binds every view.
        invalidateAll();
    }

    private boolean onChangeContent(androidx.lifecycle.MutableLiveData<LxpContentModel> content, int fieldId) {
        // Only field id 0, a change of the LiveData value itself, dirties the binding. Any other
        // field id returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the initial all-ones value.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bits 1 and 2 are dropped. Bit 4 alone still passes
            // the mask of 7 in executeBindings, so every view is rebound anyway.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldIndex) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the LiveData registered in executeBindings, and the cast relies on that
        // registration.
        return onChangeContent((androidx.lifecycle.MutableLiveData<LxpContentModel>) obj, fieldIndex);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only id 127 is accepted. Any other id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (127 == variableId) {
            setItem((LxpContentViewModel) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setItem(LxpContentViewModel item) {
        // The field is assigned before bit 2 is set, so the scheduled rebind reads the new view
        // model. notifyPropertyChanged informs observers of this binding, and requestRebind
        // schedules executeBindings.
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LxpContentViewModel item = this.mItem;

        androidx.lifecycle.LiveData contentLiveData = null;
        LxpContentModel content = null;

        String imageUrl = null;
        Integer errorDrawable = null;
        int errorDrawableRes = 0;
        double rating = 0.0d;
        String title = null;
        String duration = null;
        String vendorName = null;
        LxpContentModel.ContentAuthorDetail authorDetail = null;
        String authorName = null;
        String formattedRating;
        boolean isEmpty = false;
        // The mask 7 covers bits 1, 2 and 4: the LiveData value, the view model, or everything.
        // Each of these cases rebinds all five views.
        boolean hasContent = (dirtyFlags & 7L) != 0L;
        if (hasContent) {
            if (item != null) {
                contentLiveData = item.getSelectedContent();
            }

            // Registration is redone on every pass so a new view model's LiveData is followed.
            // With a null item, the null argument drops the old registration.
            updateLiveDataRegistration(0, contentLiveData);
            if (contentLiveData != null) {
                content = (LxpContentModel) contentLiveData.getValue();
            }

            // With no content, the locals keep their defaults: a null image URL and null texts, a
            // rating of 0.0 and a null drawable.
            if (content != null) {
                imageUrl = content.getImageURL();
                duration = content.getDuration();
                authorDetail = content.getContentAuthorDetail();
                rating = content.getRating();
                errorDrawable = content.getImageURLErrorDrawable();
                title = content.getTitle();
            }

            // String.format uses the default locale, so the decimal separator follows the device.
            // With no content, the string is built from 0.0.
            formattedRating = String.format(this.statusText.getResources().getString(2132017488), rating);
            // safeUnbox turns a missing error drawable into 0.
            errorDrawableRes = safeUnbox(errorDrawable);
            if (authorDetail != null) {
                vendorName = authorDetail.getAuthorName();
            }
            isEmpty = vendorName == null;
            // bit 16: no author name, the label falls back to the vendor name
            if ((dirtyFlags & 7L) != 0L) {
                // Bits 8 and 16 are set only on the local copy, so they steer this pass and never
                // reach the field.
                if (isEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            authorName = vendorName;
        } else {
            formattedRating = null;
        }

        String fallbackVendor = null;
        // Example: if the author detail is missing or its author name is null, and the content's
        // vendor name is present, the label shows the vendor name. If the content itself is null,
        // the label is null.
        if ((dirtyFlags & 16L) != 0L && content != null) {
            fallbackVendor = content.getVendorName();
        }

        long _nullCheck = dirtyFlags & 7L;
        // When an author name exists the label is that name; otherwise it is the vendor fallback
        // found above.
        String labelText = _nullCheck != 0L ? (isEmpty ? fallbackVendor : authorName) : null;

        if (_nullCheck != 0L) {
            // All five views are written together whenever any of bits 1, 2 or 4 was set.
            ImageBindings.loadImageWithError(this.avatarImage, imageUrl, errorDrawableRes);
            ImageBindings.setDurationText(this.subtitleText, duration, false);
            TextViewBindingAdapter.setText(this.dateText, title);
            TextViewBindingAdapter.setText(this.statusText, formattedRating);
            TextViewBindingAdapter.setText(this.labelText, labelText);
        }
    }
}
