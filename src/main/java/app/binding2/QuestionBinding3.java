/*
 * Abstract data binding that stores the five views of a hot-spot question and four protected
 * variables for a subclass to bind. The constructor only copies the view references the library
 * hands in. Only setItem is declared abstract here, so this class has no setter for question,
 * localeUtil or viewModelState.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.balloon.ActionCallback;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.ui.HotSpotView;

/**
 * Views of the hot-spot assessment question: the two layout guidelines, the hot-spot image, its
 * included loading state and the question text. Subclasses bind the variables below.
 */
public abstract class QuestionBinding3 extends ViewDataBinding {

    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final HotSpotView hotSpotView;
    /**
     * A binding of the included loading layout, not a view; its inner views are reached through
     * this object.
     */
    @NonNull
    public final LoadingStateBinding loadingState;
    @NonNull
    public final AppCompatTextView questionTextView;

    /**
     * Null until assigned; this class never assigns any of these four fields.
     */
    protected ActionCallback item;
    protected AssessmentBeanMVVM.PlayerExam.QuestionBean question;
    protected AssessmentLocaleUtil localeUtil;
    protected AssessmentMVVMViewModel.ReviewSettings viewModelState;

    protected QuestionBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guidelineLeft, Guideline guidelineRight, HotSpotView hotSpotView,
            LoadingStateBinding loadingState, AppCompatTextView questionTextView) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.hotSpotView = hotSpotView;
        this.loadingState = loadingState;
        this.questionTextView = questionTextView;
    }

    public abstract void setItem(@Nullable ActionCallback item);
}
