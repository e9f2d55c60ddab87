/*
 * Shows one SuccessDetail inside a card. setVariable or setSuccessDetail stores it and flags it
 * dirty. executeBindings reads the learning event's display name and type, the target date in the
 * user's time zone and the total assigned count, then passes them to four views. Three of those
 * four go through StatusViewBindings helpers instead of setting text directly. Bit 0x1 marks a new
 * detail and bit 0x2 the invalidation run by the constructor; the 0x3 mask treats them alike.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean.SuccessDetail;
import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean.SuccessDetail.LearningEvent;

public class SuccessFailureBinding2 extends SuccessFailureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only flCheckMarkStatus is mapped by id, at slot 5. Slots 1 to 4 hold the four bound text
        // views and slot 0 the root card, hence 6 slots.
        sViewsWithIds.put(R.id.flCheckMarkStatus, 5);
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    private long mDirtyFlags = -1L;

    public SuccessFailureBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    private SuccessFailureBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        this.label.setTag(null);
        this.successCount.setTag(null);
        this.failureCount.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.totalCount.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 111 is handled, and its value is cast to SuccessDetail. Any other id
        // returns false with no side effects.
        if (111 == variableId) {
            setSuccessDetail((SuccessDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only records the value and the dirty bit, notifies observers and requests a rebind; the
     * views change on the next pass.
     */
    public void setSuccessDetail(@Nullable SuccessDetail Detail) {
        this.detail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a detail set during this pass
        // raises a fresh bit and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuccessDetail detail = this.detail;
        com.garrinix.spc.bean.SabaDateMoshi targetDate = null;
        java.lang.String detailLearningEventDisplayName = null;
        LearningEvent detailLearningEvent = null;
        java.lang.String targetDateDateInUserTimeZone = null;
        int detailTotalAssign = 0;
        java.lang.String detailLearningEventType = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null detail every value stays null or 0, and those defaults are still passed
            // to the four views below.
            if (detail != null) {
                // read detail.learningEvent
                detailLearningEvent = detail.getLearningEvent();
                // read detail.totalAssign
                detailTotalAssign = detail.getTotalAssign();
                // read detail.targetDate
                targetDate = detail.getTargetDate();
                // read detail.learningEvent
                detailLearningEvent = detail.getLearningEvent();
            }


            // The event and the date are null-checked separately. A detail with no event still
            // shows its date and count, and one with no date still shows the event's name and
            // type.
            if (detailLearningEvent != null) {
                // read detail.learningEvent.displayName
                detailLearningEventDisplayName = detailLearningEvent.getDisplayName();
            }
            if (targetDate != null) {
                // read detail.targetDate.dateInUserTimeZone
                targetDateDateInUserTimeZone = targetDate.getDateInUserTimeZone();
            }
            if (detailLearningEvent != null) {
                // read detail.learningEvent.type
                detailLearningEventType = detailLearningEvent.getType();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // label gets the date string, successCount the event's display name, failureCount the
            // event type and totalCount the assigned count. What appears for null or 0 is decided
            // inside the StatusViewBindings helpers.
            myteam.bramelia.ui.StatusViewBindings.setDateText(this.label, targetDateDateInUserTimeZone);
            TextViewBindingAdapter.setText(this.successCount, detailLearningEventDisplayName);
            myteam.bramelia.ui.StatusViewBindings.setTypeFromReference(this.failureCount, detailLearningEventType);
            myteam.bramelia.ui.StatusViewBindings.setPeopleAssignedText(this.totalCount, detailTotalAssign);
        }
    }
}
