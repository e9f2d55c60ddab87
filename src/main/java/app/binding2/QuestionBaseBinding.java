package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

/**
 * Base that exposes the options container. mQuestion and mHandler hold the layout's variables for
 * subclasses to set and bind.
 */
public abstract class QuestionBaseBinding extends ViewDataBinding {
    protected com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestion;
    protected com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel.ReviewSettings mHandler;
    @NonNull
    public final LinearLayoutCompat optionsLayout;

    protected QuestionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat optionsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsLayout = optionsLayout;
    }
}
