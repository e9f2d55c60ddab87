/*
 * Declares the shared shape of an instructor class detail binding: twenty-four view references
 * plus two bindable inputs, a detail bean and a Boolean flag. The protected constructor hands its
 * first three arguments to ViewDataBinding and fixes every view reference as a public final field.
 * The two inputs stay protected and mutable. Their getters read the fields directly, while the
 * setters are abstract, so each concrete binding decides how a new value is stored and applied to
 * the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean;
import com.garrinix.util.ExpandableLayout;

/**
 * Abstract and without a public constructor, so instances come only from a subclass that supplies
 * every view reference at construction time; no view is looked up later.
 */
public abstract class AbstractInstructorClassDetailBinding extends ViewDataBinding {

    public final ImageView actionIcon;
    public final LinearLayout actionContainer;
    public final TextView actionLabel;
    public final ConstraintLayout actionsLayout;
    public final Barrier barrier;
    public final TextView capacityText;
    public final TextView durationText;
    public final ConstraintLayout detailsLayout;
    public final RadioButton firstRadio;
    public final TextView firstRadioLabel;
    public final ConstraintLayout headerLayout;
    public final ExpandableLayout loadingState;
    public final ConstraintLayout locationLayout;
    public final TextView locationText;
    /**
     * Not assigned by the constructor, so getBean returns null until a subclass writes this field.
     */
    protected InstructorClassDetailBean bean;
    public final ExpandableLayout notesExpandable;
    public final TextView subtitleText;
    public final RadioButton secondRadio;
    public final TextView secondRadioLabel;
    public final LinearLayout sessionsLayout;
    public final ExpandableLayout sessionsExpandable;
    public final RadioButton thirdRadio;
    public final TextView thirdRadioLabel;
    public final View rootView;
    public final TextView titleText;
    /**
     * Boxed Boolean, so null is a third state distinct from true and false; getVisibleFlag can
     * return it.
     */
    protected Boolean visibleFlag;

    /**
     * Parameter order differs from the field declaration order, and many neighbouring parameters
     * share a type (TextView, ConstraintLayout, ExpandableLayout, RadioButton). Swapping two of
     * them still compiles but wires the wrong view to a field, so callers must match this
     * signature position by position.
     */
    protected AbstractInstructorClassDetailBinding(Object component, View view, int localFieldCount, View rootView, ConstraintLayout headerLayout, TextView titleText, TextView subtitleText, TextView durationText, LinearLayout sessionsLayout, ConstraintLayout detailsLayout, TextView locationText, ConstraintLayout locationLayout, TextView capacityText, ExpandableLayout loadingState, ExpandableLayout notesExpandable, ExpandableLayout sessionsExpandable, ConstraintLayout actionsLayout, TextView actionLabel, ImageView actionIcon, LinearLayout actionContainer, RadioButton firstRadio, TextView firstRadioLabel, RadioButton secondRadio, TextView secondRadioLabel, RadioButton thirdRadio, TextView thirdRadioLabel, Barrier barrier) {
        super(component, view, localFieldCount);
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.sessionsLayout = sessionsLayout;
        this.detailsLayout = detailsLayout;
        this.locationText = locationText;
        this.locationLayout = locationLayout;
        this.capacityText = capacityText;
        this.loadingState = loadingState;
        this.notesExpandable = notesExpandable;
        this.sessionsExpandable = sessionsExpandable;
        this.actionsLayout = actionsLayout;
        this.actionLabel = actionLabel;
        this.actionIcon = actionIcon;
        this.actionContainer = actionContainer;
        this.firstRadio = firstRadio;
        this.firstRadioLabel = firstRadioLabel;
        this.secondRadio = secondRadio;
        this.secondRadioLabel = secondRadioLabel;
        this.thirdRadio = thirdRadio;
        this.thirdRadioLabel = thirdRadioLabel;
        this.barrier = barrier;
    }

    public InstructorClassDetailBean getBean() {
        return bean;
    }

    /**
     * Only the subclass knows how a new bean reaches the views; getBean merely returns whatever
     * the subclass last stored in the protected field.
     */
    public abstract void setBean(InstructorClassDetailBean bean);

    public Boolean getVisibleFlag() {
        return visibleFlag;
    }

    /**
     * Same split as for the bean: reading is shared here, while storing and applying the flag are
     * left to the concrete binding.
     */
    public abstract void setVisibleFlag(Boolean visibleFlag);
}
