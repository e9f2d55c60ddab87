/*
 * Declares the typed view references and bindable variables for an assessment screen layout,
 * leaving the binding logic to a concrete subclass. The constructor receives every view already
 * located and stores each in a public final field, so code holding the binding reaches the
 * buttons, toggles, texts and layouts directly. The view model, selected index and locale helper
 * sit in protected fields behind three abstract setters that subclasses implement; this class
 * itself never reads them.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;

public abstract class AssessmentFragmentBinding extends ViewDataBinding {
    // variables
    protected AssessmentMVVMViewModel mViewModel;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton assessButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ToggleButton firstToggle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout listLayout;
    @NonNull
    public final android.widget.ToggleButton secondToggle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    /**
     * Boxed Integer rather than int, so it can hold null, which setSelectedIndex explicitly
     * accepts.
     */
    protected Integer mSelectedIndex;
    protected com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil mLocaleUtil;

    /**
     * Views are matched to fields purely by argument position, so callers must keep this exact
     * order; swapping two arguments of the same type, such as the two toggles or any of the
     * ConstraintLayouts, would still compile but wire the wrong views.
     */
    protected AssessmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton assessButton
        , com.google.android.material.button.MaterialButton saveButton
        , com.google.android.material.button.MaterialButton cancelButton
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.view.View divider
        , android.widget.ToggleButton firstToggle
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.Guideline topGuideline
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout listLayout
        , android.widget.ToggleButton secondToggle
        , androidx.constraintlayout.widget.ConstraintLayout actionLayout
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
        // tracking; the view arguments after it are only stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.assessButton = assessButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.firstToggle = firstToggle;
        this.headerLayout = headerLayout;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listLayout = listLayout;
        this.secondToggle = secondToggle;
        this.actionLayout = actionLayout;
    }
    /**
     * All three setters accept null, so anything bound from these variables has to cope with their
     * absence.
     */
    public abstract void setViewModel(@Nullable AssessmentMVVMViewModel viewModel);
    public abstract void setSelectedIndex(@Nullable Integer selectedIndex);
    public abstract void setLocaleUtil(@Nullable AssessmentLocaleUtil localeUtil);
}
