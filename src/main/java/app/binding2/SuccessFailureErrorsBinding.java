/*
 * Binds a SuccessFailureBean.Errors value to a card with two text views. setErrors stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the learning title,
 * the display name of the nested ErrWarnObj and the assignee name, and writes them through
 * StatusViewBindings.setErrorText and TextViewBindingAdapter.setText. Nothing is observed, so
 * onFieldChange never reports a change.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import myteam.bramelia.ui.StatusViewBindings;

public class SuccessFailureErrorsBinding extends BrameLiaErrorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the left guideline fixed slot 3, so it can be passed to the superclass without
     * carrying a binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 3);
    }
    // views
    private final com.google.android.material.card.MaterialCardView cardView;
    private long dirtyFlags = -1;

    public SuccessFailureErrorsBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: the card at 0, the two text views at 1 and 2, and the guideline at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SuccessFailureErrorsBinding(final DataBindingComponent bindingComponent, final View root, final Object [] bindings) {
        // Zero local observable fields, since the only variable is a plain value rather than
        // LiveData.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // The root card is held by this class because the superclass does not receive slot 0.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-rebind bit; together with the errors bit 0x1 it makes up the 0x3
                // mask that executeBindings tests.
                dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Matches the id setErrors passes to notifyPropertyChanged; any other id returns false.
        if (30 == variableId) {
            setErrors((SuccessFailureBean.Errors) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setErrors(SuccessFailureBean.Errors errors) {
        this.mErrors = errors;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagCheck = 0L;
        synchronized(this) {
            dirtyFlagCheck = dirtyFlags;
            dirtyFlags = 0L;
        }
        // localize variables
        // errors
        final SuccessFailureBean.Errors errors = this.mErrors;
        // errors != null
        boolean errorsNonNull = false;
        // errors.learningTitle
        java.lang.String errorsLearningTitle = null;
        // errors.errWarnObj
        SuccessFailureBean.Errors.ErrWarnObj errorsErrWarnObj = null;
        // errors.errWarnObj.displayName
        java.lang.String errorsErrWarnObjDisplayName = null;
        // errors.assigneeName
        java.lang.String errorsAssigneeName = null;

        errorsNonNull = errors != null;

        // Runs on either bit. A null errors value, or a null ErrWarnObj, leaves the matching
        // strings null, and those nulls are still passed to both views.
        if ((dirtyFlagCheck & 0x3L) != 0) {
            if (errorsNonNull) {
                    // read errors.learningTitle
                    errorsLearningTitle = errors.getLearningTitle();
                    // read errors.errWarnObj
                    errorsErrWarnObj = errors.getErrWarnObj();
                    // read errors.assigneeName
                    errorsAssigneeName = errors.getAssigneeName();
            }


            if (errorsErrWarnObj != null) {
                    // read errors.errWarnObj.displayName
                    errorsErrWarnObjDisplayName = errorsErrWarnObj.getDisplayName();
            }
        }
        if ((dirtyFlagCheck & 0x3L) != 0) {
                // The title view receives both the learning title and the display name, and
                // setErrorText combines them.
                StatusViewBindings.setErrorText(this.titleText, errorsLearningTitle, errorsErrWarnObjDisplayName);
                TextViewBindingAdapter.setText(this.messageText, errorsAssigneeName);
        }
    }
}
