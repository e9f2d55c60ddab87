/*
 * Abstract binding that stores the radio group for a question's options as a final view, set after
 * the ViewDataBinding base is built, and keeps the question in a protected field for subclasses to
 * fill and read.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class QuestionOptionsBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioGroup optionGroup;
    protected AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestion;

    protected QuestionOptionsBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RadioGroup optionGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionGroup = optionGroup;
    }

}
