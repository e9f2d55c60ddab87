/*
 * Binds one review card: the author image goes to the avatar, the approver display name and date
 * to their text views, and a visibility to the ConstraintLayout field named root. setReview, or
 * setVariable with id 47, stores the record and sets bit 0x1. executeBindings reads the three
 * strings only when bit 0x1 or the full-invalidate bit 0x2 is set. It then works out visibility
 * through local scratch bits 0x4 to 0x20.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.ReviewRecord;
import app.recycler.BindingAdapters;

public class ReviewCardBinding extends ReviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 8 are found by id and left unbound; slots 0 to 4 all have their tags cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431279, 5);
        sViewsWithIds.put(2131432066, 6);
        sViewsWithIds.put(2131430522, 7);
        sViewsWithIds.put(2131427552, 8);
    }

    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    private long mDirtyFlags = -1L;

    public ReviewCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReviewCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.garrinix.util.CircleImageView) bindings[1]
                , (com.garrinix.screens.reviewMVVM.ui.ReviewRatingBarView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[6]
        );
        // this.root is the ConstraintLayout in slot 3, not the card; setRootTag below uses the
        // constructor's root parameter instead.
        this.root.setTag(null);
        this.dateText.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setReview((ReviewRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReview(@Nullable ReviewRecord review) {
        this.review = review;
        synchronized (this) {
            // The lock pairs with the read-and-clear in executeBindings, so this bit cannot be
            // lost during a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewRecord review = this.review;
        java.lang.String authorImageUrl = null;
        java.lang.String dateString = null;
        java.lang.String userName = null;
        boolean dateStringNotNull = false;
        boolean dateStringNullNeNull = false;
        boolean dateStringNotEmpty = true;
        boolean dateStringVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (review != null) {
                    authorImageUrl = review.getImageUrl();
                    dateString = review.getDate();
                    userName = review.getApproverDisplayName();
                }

                // Bit 0x8 marks a non-null date and 0x4 a null one; both exist only in the local
                // flag copy.
                dateStringNotNull = (dateString) != (null);
                if (dateStringNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }
        // The survey row is shown only for a value that is not null, "null" or empty.
        if ((dirtyFlags & 0x8L) != 0 && !"null".equals(dateString)) {
            // Reached only for a non-null date that does not equal the string "null".
            dateStringNullNeNull = true;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (!dateStringNotNull) {
                dateStringNullNeNull = false;
            }
            if (dateStringNullNeNull) {
                    // 0x20 marks a date that has passed both checks so far, 0x10 one that has not.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        } else {
            dateStringNullNeNull = false;
        }
        // Without 0x20 the emptiness test is skipped and the flag drops to false, so a null or
        // "null" date never counts as non-empty.
        if ((dirtyFlags & 0x20L) == 0 || "".equals(dateString)) {
            dateStringNotEmpty = false;
        }
        if ((dirtyFlags & 0x3L) != 0 && dateStringNullNeNull) {
            // Traced: "abc" sets 0x8, then 0x20, keeps dateStringNotEmpty true and shows the view;
            // "" reaches 0x20 but fails the empty test; "null" fails the check above and gets
            // 0x10.
            dateStringVisible = dateStringNotEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is applied together with the texts, and the date text is written even
            // when the container is hidden, including the literal "null".
            BindingAdapters.setVisible(this.root, dateStringVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateString);
            // A null record gives a null URL, date and name, which are all still passed on, and
            // the container is hidden.
            BindingAdapters.loadCircleImage(this.avatar, authorImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
        }
    }
}
