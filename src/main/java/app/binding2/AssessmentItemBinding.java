/*
 * Abstract data-binding holder for an assessment answer row. It keeps the answer text field and
 * icon as final views that a subclass constructor passes in, plus protected question, index,
 * settings and text variables. No setters or getters are declared for those variables, so nothing
 * here reads or writes them.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

/**
 * Assess Item Binding
 */
public abstract class AssessmentItemBinding extends androidx.databinding.ViewDataBinding {

    public final EditText answerEdit;
    public final ImageView answerIcon;
    protected AssessmentBeanMVVM.PlayerExam.QuestionBean question;
    protected Integer index;
    protected AssessmentMVVMViewModel.ReviewSettings viewModel;
    protected String text;

    protected AssessmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EditText answerEdit, ImageView answerIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerEdit = answerEdit;
        this.answerIcon = answerIcon;
    }
}
