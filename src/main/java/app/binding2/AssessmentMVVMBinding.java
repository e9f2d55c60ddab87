/*
 * Declares the typed view references and the two bound variables for an assessment screen layout,
 * while a concrete subclass supplies the binding logic. The constructor receives each view already
 * located by the data binding framework and stores it once in a public final field. Callers can
 * then reach the views directly, and they pass the view model and locale helper through the
 * abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;

public abstract class AssessmentMVVMBinding extends ViewDataBinding {

    /**
     * Holds the value given to setViewModel; it is protected so that subclasses can read it when
     * evaluating expressions.
     */
    protected AssessmentMVVMViewModel mViewModel;

    /**
     * Holds the value given to setLocaleUtil, in the same way as the view model.
     */
    protected AssessmentLocaleUtil mLocaleUtil;

    public final ConstraintLayout rootLayout;

    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    public final FrameLayout leftFrame;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final FrameLayout rightFrame;

    public final ConstraintLayout contentLayout;

    public final NestedScrollView scrollView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView leftActionIcon;

    public final ImageView rightActionIcon;

    /**
     * _localFieldCount is the number of observable slots the subclass can register, and it is
     * passed on unchanged to ViewDataBinding. Each view argument is stored exactly as given.
     */
    protected AssessmentMVVMBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout,
            Guideline topGuideline, Guideline bottomGuideline,
            FrameLayout leftFrame, ImageView leftIcon, ImageView rightIcon,
            FrameLayout rightFrame,
            ConstraintLayout contentLayout, NestedScrollView scrollView,
            TextView titleView, TextView subtitleView,
            ImageView leftActionIcon, ImageView rightActionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.leftFrame = leftFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rightFrame = rightFrame;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftActionIcon = leftActionIcon;
        this.rightActionIcon = rightActionIcon;
    }

    /**
     * Implemented by the subclass, which decides how the value reaches the views.
     */
    public abstract void setViewModel(AssessmentMVVMViewModel viewModel);

    public abstract void setLocaleUtil(AssessmentLocaleUtil localeUtil);

}
