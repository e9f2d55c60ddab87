/*
 * Binds a QuestionBean to a two-button toggle row: the question text fills the label, a status
 * text is visible only for mandatory questions, trueButton is checked while the question is
 * unanswered, and falseButton both shows and writes back the question's selected flag. The
 * question is registered as observable field 0, so its property changes set dirty bits through
 * onChangeQuestion, as setQuestion and invalidateAll do. executeBindings then refreshes only the
 * views covered by those bits.
 */
package app.binding2;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public class QuestionToggleBinding extends QuestionItemBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toggleGroup, 5);
    }

    /**
     * Bit 0x1 marks a new question or a change to all its properties, 0x2 a change to property id
     * 10 alone, 0x4 a full invalidate; -1 forces the first full bind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final android.widget.TextView mStatusText;

    public QuestionToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, bound views at 1 to 4 and the ID-only toggleGroup at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QuestionToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToggleButton) bindings[1], (ToggleButton) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.TextView) bindings[2]);
        this.trueButton.setTag(null);
        this.falseButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mStatusText = (android.widget.TextView) bindings[3];
        this.mStatusText.setTag(null);
        this.label.setTag(null);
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
            // 0x4 lies inside both the 0x5 and 0x7 masks, and on its own it also installs the
            // checked listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeQuestion((com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeQuestion(com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean Question, int fieldId) {
        // 0 means any property of the question changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setQuestion((com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuestion(@Nullable com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean Question) {
        // Registering before storing moves observation from the previous question to this one; a
        // null question just stops observing.
        updateRegistration(0, Question);
        this.question = Question;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssessmentBeanMVVM.PlayerExam.QuestionBean question = this.question;
        boolean questionIsNotAnswered = false;
        boolean questionIsMandatory = false;
        boolean questionIsSelected = false;
        java.lang.String questionText = null;
        if ((dirtyFlags & 0x7) != 0) {
            // Text, mandatory flag and answered state are read only for 0x1 or 0x4; the views they
            // feed are written under the same 0x5 mask, so a 0x2-only pass leaves them untouched.
            if ((dirtyFlags & 0x5) != 0) {
                // isAnswered is called even with a null question, and its negation decides
                // trueButton's checked state.
                questionIsNotAnswered = !assessment.ui.AssessmentUtil.INSTANCE.isAnswered(question);
                if (question != null) {
                    questionIsMandatory = question.getMandatory();
                    questionText = question.getText();
                }
            }
            if (question != null) {
                questionIsSelected = question.getSelected();
            }
        }
        if ((dirtyFlags & 0x5) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.trueButton, questionIsNotAnswered);
            app.recycler.BindingAdapters.setVisible(this.mStatusText, questionIsMandatory);
            TextViewBindingAdapter.setText(this.label, questionText);
        }
        if ((dirtyFlags & 0x7) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.falseButton, questionIsSelected);
        }
        // The listener is installed only on a full invalidate, so the constructor attaches it once
        // rather than on every question change.
        if ((dirtyFlags & 0x4) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.falseButton, null, mCheckedListener);
        }
    }
    private InverseBindingListener mCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies falseButton's checked state into the question bound at that moment; with no
            // question the change is kept only in the button.
            boolean falseButtonChecked = falseButton.isChecked();
            AssessmentBeanMVVM.PlayerExam.QuestionBean questionJavaLangObjectNull = QuestionToggleBinding.this.question;
            if (questionJavaLangObjectNull != null) {
                questionJavaLangObjectNull.setSelected(falseButtonChecked);
            }
        }
    };
}
