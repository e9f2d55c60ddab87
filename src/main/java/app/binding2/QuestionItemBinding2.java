/*
 * Binds a question item. The title text comes from an AssessmentLocaleUtil given as variable 54,
 * and an ordering list is bound from a QuestionBean given as variable 47 through
 * AssessmentBindingAdapters. The bean is registered as observed field 0, so its change
 * notifications set bit 1, just as setBean does. setLocaleUtil sets bit 2 and invalidateAll sets
 * bit 4. executeBindings clears the mask and updates the title and the list independently, each
 * only when one of its own bits is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public class QuestionItemBinding2 extends AssessmentBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone. Slots 1 and 2 hold the two expression-bound views and slot 0
     * the root, which makes three slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public QuestionItemBinding2(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private QuestionItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 1, for the observed bean.
        super(component, root, 1,
                (TextView) bindings[1],
                (RecyclerView) bindings[2]);

        titleView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        listView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeBean(AssessmentBeanMVVM.PlayerExam.QuestionBean bean, int fieldId) {
        // Field id 0 stands for a change to the bean as a whole. Notifications for other field ids
        // return false and do not rebind.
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
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldIndex) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBean((AssessmentBeanMVVM.PlayerExam.QuestionBean) obj, fieldIndex);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 54 stores the locale util and id 47 the bean; any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (54 == variableId) {
            setLocaleUtil((AssessmentLocaleUtil) value);
        } else {
            if (47 != variableId) {
                return false;
            }
            setBean((AssessmentBeanMVVM.PlayerExam.QuestionBean) value);
        }
        return true;
    }

    public void setBean(AssessmentBeanMVVM.PlayerExam.QuestionBean bean) {
        // Registers the new bean in slot 0, replacing the previous one, so later notifications
        // from this bean set bit 1.
        updateRegistration(0, bean);
        this.mQuestion = bean;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setLocaleUtil(AssessmentLocaleUtil localeUtil) {
        // Unlike the bean, the locale util is not observed. Changes inside it appear only after it
        // is set again or the binding is invalidated.
        this.mLocaleUtil = localeUtil;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AssessmentLocaleUtil localeUtil = this.mLocaleUtil;
        AssessmentBeanMVVM.PlayerExam.QuestionBean bean = this.mQuestion;

        // bit 1: bean, bit 2: locale util, bit 4: full invalidation
        String title = null;
        // Example: after setLocaleUtil alone the mask is 2. Since 2 & 6 is nonzero the title
        // updates, and since 2 & 5 is zero the list is left as it is.
        if ((dirtyFlags & 6L) != 0L && localeUtil != null) {
            title = localeUtil.getTitleText();
        }

        if ((dirtyFlags & 6L) != 0L) {
            // A null locale util writes null text, which clears the title.
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The bean is passed as it is, including when it is null.
            AssessmentBindingAdapters.bindOrderingList(this.listView, bean);
        }
    }
}
