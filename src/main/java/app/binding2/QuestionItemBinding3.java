/*
 * Abstract data-binding base for a question row that holds a container view and two bindable
 * fields, review settings from the assessment view model and a question bean. Neither field has a
 * setter here, so they keep their null defaults until a subclass assigns them.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class QuestionItemBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @Bindable
    protected AssessmentMVVMViewModel.ReviewSettings viewModel;

    @Bindable
    protected AssessmentBeanMVVM.PlayerExam.QuestionBean question;

    protected QuestionItemBinding3(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
