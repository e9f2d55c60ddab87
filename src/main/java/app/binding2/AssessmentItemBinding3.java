/*
 * Holds three protected layout variables for a data-binding layout: a locale helper, review
 * settings from the assessment view model and one question bean. A concrete subclass sets and
 * binds them, and the constructor only forwards its arguments to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class AssessmentItemBinding3 extends ViewDataBinding {
    protected AssessmentLocaleUtil mLocaleUtil;
    protected AssessmentMVVMViewModel.ReviewSettings mViewModel;
    protected AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestion;

    protected AssessmentItemBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
