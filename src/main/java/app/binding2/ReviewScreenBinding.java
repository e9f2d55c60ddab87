/*
 * Binds a review view model onto five text views of a rating screen and tracks two LiveData values
 * the model exposes. setRatingData stores the model and marks bit 0x4. Changes to the action-type
 * LiveData (local field 0) and the review-detail LiveData (local field 1) arrive through
 * onFieldChange and mark bits 0x1 and 0x2, and invalidateAll marks 0x8. executeBindings reads the
 * model, re-registers both LiveData and rewrites only the text views whose bits are set, so a
 * detail update leaves the action texts untouched.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.CourseDetail;
import app.observers.ReviewScoreViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.reviewMVVM.ui.OverallRatingBarView;
import com.garrinix.screens.reviewMVVM.ui.OverrideRatingView;
import com.garrinix.screens.reviewMVVM.ui.screens.ReviewActionType;

public class ReviewScreenBinding extends RatingReviewBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with these ids fill slots 6 to 37 of the bindings array; slot 0 is the root, and slots
     * 1 to 5 are not listed here.
     */
    @Nullable private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131430590, 6);
        sViewIds.put(2131430138, 7);
        sViewIds.put(2131431439, 8);
        sViewIds.put(2131431179, 9);
        sViewIds.put(2131429035, 10);
        sViewIds.put(2131432117, 11);
        sViewIds.put(2131430497, 12);
        sViewIds.put(2131431280, 13);
        sViewIds.put(2131430378, 14);
        sViewIds.put(2131431093, 15);
        sViewIds.put(2131430364, 16);
        sViewIds.put(2131431248, 17);
        sViewIds.put(2131430500, 18);
        sViewIds.put(2131430487, 19);
        sViewIds.put(2131431174, 20);
        sViewIds.put(2131428594, 21);
        sViewIds.put(2131427399, 22);
        sViewIds.put(2131431089, 23);
        sViewIds.put(2131428150, 24);
        sViewIds.put(2131431088, 25);
        sViewIds.put(2131428306, 26);
        sViewIds.put(2131428590, 27);
        sViewIds.put(2131431241, 28);
        sViewIds.put(2131430128, 29);
        sViewIds.put(2131428460, 30);
        sViewIds.put(2131430146, 31);
        sViewIds.put(2131430147, 32);
        sViewIds.put(2131428598, 33);
        sViewIds.put(2131427662, 34);
        sViewIds.put(2131427658, 35);
        sViewIds.put(2131427891, 36);
        sViewIds.put(2131427877, 37);
    }

    @NonNull private final ConstraintLayout rootLayout;

    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1;

    private ReviewScreenBinding(
            DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count of 2 reserves the two LiveData slots used by
        // updateLiveDataRegistration with slots 0 and 1 in executeBindings.
        super(
                bindingComponent,
                root,
                2,
                (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[35],
                (ConstraintLayout) bindings[34],
                (MaterialButton) bindings[37],
                (MaterialButton) bindings[36],
                (AppCompatCheckBox) bindings[24],
                (ConstraintLayout) bindings[26],
                (AppCompatTextView) bindings[30],
                (EditText) bindings[27],
                (AppCompatEditText) bindings[21],
                (AppCompatEditText) bindings[33],
                (AppCompatImageView) bindings[10],
                (ConstraintLayout) bindings[29],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[31],
                (RecyclerView) bindings[32],
                (RecyclerView) bindings[16],
                (RecyclerView) bindings[14],
                (ConstraintLayout) bindings[19],
                (OverallRatingBarView) bindings[12],
                (OverrideRatingView) bindings[18],
                (NestedScrollView) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[9],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[28],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[13],
                (ConstraintLayout) bindings[8],
                (View) bindings[11]);
        // Tags are cleared on the root and on the five text views written in executeBindings;
        // setRootTag records this binding on root, and then the first full bind is scheduled.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.submitTextInstruction.setTag(null);
        this.textViewNote.setTag(null);
        this.labelFour.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ReviewScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots cover indexes 0 to 37: the root, slots 1 to 5 and the 32 ids in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own falls inside all three masks 0xd, 0xe and 0xc, so every text view is
            // rewritten.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the action type and
        // 1 for the review detail. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onActionTypeChanged((LiveData<ReviewActionType>) object, fieldId);
            case 1:
                return onParticipantChanged((LiveData<CourseDetail>) object, fieldId);
        }
        return false;
    }

    private boolean onActionTypeChanged(
            LiveData<ReviewActionType> RatingDataActionType, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true reports that the change needs a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onParticipantChanged(
            LiveData<CourseDetail> RatingDataReviewDetail, int fieldId) {
        // The same rule applies to the review detail, which marks bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 92 is accepted, and its value must be a ReviewScoreViewModel or null, otherwise
        // the cast throws ClassCastException.
        if (92 == variableId) {
            setRatingData((ReviewScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRatingData(@Nullable ReviewScoreViewModel ratingData) {
        // A new model marks 0x4, which is in all three masks, so both LiveData are fetched again
        // from the new model and every text view is refreshed.
        this.ratingData = ratingData;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so LiveData changes arriving during
            // the pass set bits that start another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String participantText = null;
        String detailUrlText = null;
        ReviewScoreViewModel ratingData = this.ratingData;
        LiveData<ReviewActionType> ratingDataActionType = null;
        String dueDateText = null;
        ReviewActionType ratingDataActionTypeValue = null;
        LiveData<CourseDetail> ratingDataReviewDetail = null;
        String infoMessage = null;
        String noteMessage = null;
        String reviewMessage = null;
        CourseDetail ratingDataReviewDetailValue = null;
        String reviewDetailUrl = null;
        String reviewDueDate = null;

        // 0xf is the union of all four bits, so this whole block is skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // read RatingData.actionType
            if ((dirtyFlags & 0xdL) != 0) {
                // This block runs for mask 0xd: an action-type change (0x1), a new model (0x4) or
                // an invalidation (0x8).
                if (ratingData != null) {
                    // read RatingData.actionType()
                    ratingDataActionType = ratingData.getAction();
                }
                // Registration runs even when the LiveData is null, so slot 0 always follows
                // whatever the current model returns, and later value changes come back through
                // onActionTypeChanged.
                updateLiveDataRegistration(0, ratingDataActionType);


                if (ratingDataActionType != null) {
                    // read RatingData.actionType.getValue()
                    ratingDataActionTypeValue = ratingDataActionType.getValue();
                }
                // A null model, a null LiveData or a null current value all leave the three
                // messages null, and those nulls are written to the views.
                if (ratingDataActionTypeValue != null) {
                    // read RatingData.actionType.getValue().getInfoMessage()
                    infoMessage = ratingDataActionTypeValue.getInfoMessage();
                    // read RatingData.actionType.getValue().getParticipantInfoMessage()
                    reviewMessage = ratingDataActionTypeValue.getParticipantInfoMessage();
                    // read RatingData.actionType.getValue().getNoteMessage()
                    noteMessage = ratingDataActionTypeValue.getNoteMessage();
                }
            }
            // read RatingData.reviewDetail
            if ((dirtyFlags & 0xeL) != 0) {
                // This block runs for mask 0xe: a detail change (0x2), a new model or an
                // invalidation. Example: a detail update alone gives flags 0x2, so 0x2 & 0xd = 0
                // skips the action block and 0x2 & 0xc = 0 skips the due date; only the URL text
                // is rebuilt.
                if (ratingData != null) {
                    // read RatingData.reviewDetail()
                    ratingDataReviewDetail = ratingData.getReviewDetail();
                }
                // Keeps slot 1 tracking the current detail LiveData, so its changes are routed to
                // onParticipantChanged.
                updateLiveDataRegistration(1, ratingDataReviewDetail);


                if (ratingDataReviewDetail != null) {
                    // read RatingData.reviewDetail.getValue()
                    ratingDataReviewDetailValue = ratingDataReviewDetail.getValue();
                }
                if (ratingDataReviewDetailValue != null) {
                    // read RatingData.reviewDetail.getValue().getUrl()
                    reviewDetailUrl = ratingDataReviewDetailValue.getUrl();
                }
            }
            // read RatingData.dueDateLabel
            if ((dirtyFlags & 0xcL) != 0) {
                // Mask 0xc holds only the model and invalidation bits: the due-date label is read
                // directly from the model rather than from a LiveData, so no LiveData change
                // refreshes it.
                if (ratingData != null) {
                    // read RatingData.dueDateLabel()
                    reviewDueDate = ratingData.getDueDateLabel();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            participantText = reviewMessage;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            detailUrlText = reviewDetailUrl;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            dueDateText = reviewDueDate;
        }

        // The title view shows the participant info message from the action type, and the
        // instruction and note views get the info and note messages.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, participantText);
            TextViewBindingAdapter.setText(this.submitTextInstruction, infoMessage);
            TextViewBindingAdapter.setText(this.textViewNote, noteMessage);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.labelFour, detailUrlText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dueDateText);
        }
    }
}
