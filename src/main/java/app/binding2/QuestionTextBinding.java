/*
 * Binds a free-text answer. It shows a question bean's saved response, hint and answer limit in a
 * Material text field, locks the field once the bean is marked, and writes each edit back with
 * setResponseValue(). The bean is observed as local field 0, so its own change notifications and
 * setQuestion() both set bit 1. invalidateAll() sets bit 2, which also attaches the inverse text
 * listener, and executeBindings() takes and clears the flags under the lock before it touches any
 * view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public class QuestionTextBinding extends QuestionFieldBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to slot 3 of the four-slot array that mapBindings builds; the other
        // slots are found by tag.
        sViewsWithIds.put(2131432092, 3);
    }

    private final ConstraintLayout container;
    /**
     * Reads the edit text on each change. Edits made while no bean is set are not stored.
     */
    private androidx.databinding.InverseBindingListener inputCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String string = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(QuestionTextBinding.this.editText);
            QuestionTextBinding binding = QuestionTextBinding.this;
            AssessmentBeanMVVM.PlayerExam.QuestionBean bean = binding.mQuestion;
            if (bean != null) {
                bean.setResponseValue(string);
            }
        }
    };
    private long dirtyFlags = -1L;

    public QuestionTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QuestionTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot layout: slot 2 is the edit text, slot 1 the input layout, slot
        // 3 the extra view and slot 0 the root container.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (View) bindings[3]);
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeBean(AssessmentBeanMVVM.PlayerExam.QuestionBean bean, int fieldId) {
        // Field id 0 marks the whole bean dirty; all other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }

        return onChangeBean((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean compVar;

        if (47 == variableId) {
            setQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
            compVar = true;
        } else {
            compVar = false;
        }
        return compVar;
    }

    public void setQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean question) {
        // Observes the new bean in slot 0, replacing any bean registered there before.
        updateRegistration(0, question);
        this.mQuestion = question;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        String responseValue = null;
        String hintText = null;
        Integer answerLimitValue = null;
        boolean isLimitMissing = false;
        int answerLimit = 0;
        boolean isInputAllowed = false;
        AssessmentBeanMVVM.PlayerExam.QuestionBean bean = this.mQuestion;
        long l1 = j & 3L;
        if (l1 != 0) {
            boolean isAnsweredOrGraded = false;
            if (bean != null) {
                responseValue = bean.getResponseValue();
                // A marked bean disables editing because isInputAllowed is its negation. A null
                // bean leaves the field enabled.
                isAnsweredOrGraded = bean.getMarked();
                hintText = bean.getHint();
                answerLimitValue = bean.getAnswerLimit();
            }
            isInputAllowed = !isAnsweredOrGraded;
            // A null bean also leaves the limit null, so the field takes the missing-limit path
            // and Integer.MAX_VALUE as its max length.
            isLimitMissing = answerLimitValue == null;
            if ((j & 3L) != 0L) {
                // bit 8: no answer limit, bit 4: answer limit present
                if (isLimitMissing) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
        }
        // Unboxing only when a limit exists avoids a NullPointerException. A missing limit leaves
        // answerLimit at 0, which the counter receives, while the length call then gets no effective
        // cap. Example: a limit of 200 passes 200; null passes 0 to the counter.
        if ((j & 3L) != 0L && !isLimitMissing) {
            answerLimit = answerLimitValue;
        }

        if ((j & 3L) != 0L) {
            // The max length is set before the text, and a length filter also applies to setText.
            // So a saved response longer than the limit is cut: with a limit of 5, "abcdefg" shows
            // as "abcde".
            this.editText.setEnabled(isInputAllowed);
            this.editText.setHint(hintText);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editText, isLimitMissing ? Integer.MAX_VALUE : answerLimit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, responseValue);
            this.inputLayout.setCounterMaxLength(answerLimit);
        }
        if ((j & 2L) != 0L) {
            // Attached only on full rebinds. It reads mQuestion at the moment of each change, so
            // it follows later setQuestion() calls without being reattached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.inputCallback);
        }
    }
}
