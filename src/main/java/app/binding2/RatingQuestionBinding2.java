/*
 * Two-way binds a QuestionBean's response to a RatingBarSVG, and controls a question text view
 * that asks AssessmentUtil to reset the question's score when it is clicked. executeBindings
 * parses the response into the bar's rating. It shows the text view only when the response is
 * non-null and responseValue is not exactly "0.0". ratingChangedListener turns each new rating
 * back into a string and stores it as the response. The question is observed in slot 0, so changes
 * to field 0 or field 82 on it schedule a rebind, and clicks reach onClick through a ClickHandler
 * created with source id 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.ui.RatingBarSVG;

import app.recycler.BindingAdapters;
import assessment.ui.AssessmentUtil;
import app.callback.ClickHandler;
import androidx.databinding.adapters.RatingBarBindingAdapter;

public class RatingQuestionBinding2 extends RatingQuestionBinding
        implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mClickListener;
    // Inverse binding: writes the chosen rating back to question.response
    private InverseBindingListener ratingChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The question is read when the rating changes; with no question bound, the new rating
            // is not stored.
            float callbackArg_0 = ratingBar.getRating();
            // localize variables for thread safety
            AssessmentBeanMVVM.PlayerExam.QuestionBean question = RatingQuestionBinding2.this.question;

            boolean questionJavaLangObjectNull = false;

            questionJavaLangObjectNull = (question) != (null);
            if (questionJavaLangObjectNull) {
                AssessmentBindingAdapters.floatToString(callbackArg_0);
                question.setResponse(AssessmentBindingAdapters.floatToString(callbackArg_0));
            }
        }
    };
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // Besides redrawing, bit 0x4 is the only bit that attaches the click and rating listeners,
        // so they are set on full invalidation; 0x1 and 0x2 are question changes, and 0x8 and 0x10
        // are local branch markers.
        mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
        return onChangeQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean question, int fieldId) {
            // Field ids 0 and 82 set different bits, but every binding tests the combined mask
            // 0x7, so both lead to the same full redraw.
            if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
        }
            else if (fieldId == 82) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }

    public RatingQuestionBinding2(DataBindingComponent bindingComponent, View root) {
        // Three views: the root at index 0, the rating bar at 1 and the question text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RatingQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (RatingBarSVG) bindings[1]
            );
        this.questionText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // ClickHandler receives this object and id 1, which onClick later gets as sourceId.
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean Question) {
        updateRegistration(0, Question);
        this.question = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AssessmentBeanMVVM.PlayerExam.QuestionBean question = this.question;
        float assessmentBindingAdaptersParseFloatOrZeroQuestionResponse = 0.0f;
        // question.response != null
        boolean questionResponseJavaLangObjectNull = false;
        // !question.responseValue.equals("0.0")
        boolean questionResponseValueNotZero = false;
        boolean questionTextVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
            String questionResponse = null;
            if (question != null) {
                questionResponse = question.getResponse();
            }
            assessmentBindingAdaptersParseFloatOrZeroQuestionResponse = AssessmentBindingAdapters.parseFloatOrZero(questionResponse);
            questionResponseJavaLangObjectNull = (questionResponse) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(questionResponseJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            String questionResponseValue = null;
            if (question != null) {
                questionResponseValue = question.getResponseValue();
            }
            // A null responseValue counts as not zero; only the exact string "0.0" hides the text,
            // so "0" or "0.00" still show it.
            questionResponseValueNotZero = !(questionResponseValue != null ? questionResponseValue.equals("0.0") : false);
        }
        // Worked case: response "3" with responseValue "3.0" gives visible true; a null response
        // leaves visible false whatever responseValue holds.
        if ((dirtyFlags & 0x7L) != 0 && questionResponseJavaLangObjectNull) {
            questionTextVisible = questionResponseValueNotZero;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.questionText, questionTextVisible);
            RatingBarBindingAdapter.setRating(ratingBar, assessmentBindingAdaptersParseFloatOrZeroQuestionResponse);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.questionText.setOnClickListener(mClickListener);
            // Attaches only the inverse listener; no change callback of its own is passed.
            RatingBarBindingAdapter.setListeners(ratingBar, null, ratingChangedListener);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AssessmentBeanMVVM.PlayerExam.QuestionBean question = this.question;
        // resetScore receives whatever question is bound at click time, including null when none
        // is set.
        AssessmentUtil assessmentUtilINSTANCE = AssessmentUtil.INSTANCE;

        if (assessmentUtilINSTANCE != null) {
            assessmentUtilINSTANCE.resetScore(question);
        }
    }
}
