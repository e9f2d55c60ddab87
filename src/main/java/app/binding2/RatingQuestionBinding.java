/*
 * Abstract data-binding base for a rating question that holds the question's text view, a
 * RatingBarSVG and a bindable question bean. The bean has no setter here, so it stays null until a
 * subclass assigns it.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.ui.RatingBarSVG;

public abstract class RatingQuestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView questionText;

    @NonNull
    public final RatingBarSVG ratingBar;

    @Bindable
    protected AssessmentBeanMVVM.PlayerExam.QuestionBean question;

    protected RatingQuestionBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView questionText, final RatingBarSVG ratingBar) {
        super(bindingComponent, root, localFieldCount);
        this.questionText = questionText;
        this.ratingBar = ratingBar;
    }
}
