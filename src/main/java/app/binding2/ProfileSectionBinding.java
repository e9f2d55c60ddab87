/*
 * Declares the view fields of a course profile section layout and holds a CourseDetailViewModel
 * for subclasses to bind. A subclass finds the views and passes each one, in the fixed order of
 * the constructor, to this class, which stores them in final public fields. The abstract
 * setViewModel is the one entry point for data; a subclass stores the model in viewModel and
 * schedules the binding pass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.inject.course.CourseDetailViewModel;
import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;

public abstract class ProfileSectionBinding extends ViewDataBinding {


    /**
     * A ConstraintLayout Barrier, which positions views against the edge of the views it
     * references.
     */
    public final Barrier contentBarrier;

    public final MaterialButton actionButton;

    public final AppCompatTextView titleText;

    public final ExpandableLayout detailsSection;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatImageView badgeIcon;

    public final AppCompatImageView closeIcon;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout bodyLayout;

    public final LinearLayout footerLayout;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView captionText;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final RecyclerView fourthList;

    public final ExpandableLayout firstExpandable;

    public final ExpandableLayout secondExpandable;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelFive;

    public final AppCompatTextView labelSix;

    public final AppCompatTextView labelSeven;

    public final AppCompatTextView labelEight;

    public final AppCompatTextView labelNine;

    public final AppCompatTextView valueOne;

    public final AppCompatTextView valueTwo;

    public final AppCompatTextView valueThree;

    public final AppCompatTextView valueFour;

    public final View topDivider;

    public final View bottomDivider;
    /**
     * Written by the subclass's setViewModel and read by its binding pass. It stays null until
     * set.
     */
    protected CourseDetailViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. All
     * other arguments are stored as given, in parameter order, so a subclass that swaps two views
     * of the same type would bind the wrong one without any error.
     */
    protected ProfileSectionBinding(Object bindingComponent, View root, int localFieldCount,
        Barrier contentBarrier, MaterialButton actionButton, AppCompatTextView titleText,
        ExpandableLayout detailsSection, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
        AppCompatImageView badgeIcon, AppCompatImageView closeIcon, ConstraintLayout headerLayout,
        ConstraintLayout bodyLayout, LinearLayout footerLayout, AppCompatTextView subtitleText,
        AppCompatTextView captionText, RecyclerView firstList, RecyclerView secondList,
        RecyclerView thirdList, RecyclerView fourthList, ExpandableLayout firstExpandable,
        ExpandableLayout secondExpandable, AppCompatTextView labelOne,
        AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour,
        AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView labelSeven,
        AppCompatTextView labelEight, AppCompatTextView labelNine,
        AppCompatTextView valueOne, AppCompatTextView valueTwo, AppCompatTextView valueThree,
        AppCompatTextView valueFour, View topDivider, View bottomDivider) {
        // The superclass must be set up before the view fields are assigned, as Java requires.
        super(bindingComponent, root, localFieldCount);

        this.contentBarrier = contentBarrier;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.detailsSection = detailsSection;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badgeIcon = badgeIcon;
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.firstExpandable = firstExpandable;
        this.secondExpandable = secondExpandable;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * A subclass stores the model, and a null model is allowed by the annotation. What the binding
     * pass then shows for a null model depends on that subclass.
     */
    public abstract void setViewModel(@Nullable CourseDetailViewModel viewModel);

}
