/*
 * Holds a title TextView and a RecyclerView for an assessment layout, with a locale helper and a
 * question kept in protected fields for subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class AssessmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView listView;

    protected com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil mLocaleUtil;
    protected com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestion;

    /**
     * Passes the binding component, root and observed-field count up to ViewDataBinding and keeps
     * the two views as final fields.
     */
    protected AssessmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.listView = listView;
    }
}
