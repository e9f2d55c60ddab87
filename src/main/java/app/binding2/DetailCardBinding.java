/*
 * Exposes the views of a card layout as public final fields and holds one CommonCountModel for a
 * concrete subclass to bind into them. A binding is obtained through inflate or bind. Both resolve
 * the fixed layout resource through ViewDataBinding and use DataBindingUtil's default component
 * when none is given. The created binding's constructor stores each view argument in the field of
 * the same name. The model lives in a protected field that a subclass's setViewModel assigns and
 * getViewModel reads back.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import dashboard.counts.CommonCountModel;

public abstract class DetailCardBinding extends ViewDataBinding {
    @NonNull
    public final View actionBelowTarget;
    @NonNull
    public final MaterialCardView cardContainer;
    @NonNull
    public final Barrier captionBarrier;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView txtViewAll;
    @NonNull
    public final View actionOnTarget;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Guideline topGuide;
    @NonNull
    public final MaterialDivider topDivider;
    @NonNull
    public final AppCompatImageView imgArrow;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final MaterialDivider middleDivider;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final Guideline middleGuide;
    @NonNull
    public final Barrier labelBarrier;
    @NonNull
    public final Barrier valueBarrier;
    @NonNull
    public final TextView txtGoalsLabel;
    @NonNull
    public final MaterialDivider footerDivider;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final Guideline footerGuide;
    @NonNull
    public final Guideline sectionGuide;
    @NonNull
    public final View actionBeyondTarget;
    /**
     * Java leaves this null until a subclass's setViewModel assigns it, so getViewModel can return
     * null.
     */
    @Bindable
    protected CommonCountModel viewModel;

    /**
     * Parameter order differs from field declaration order, and many parameters share a type
     * (TextView, Guideline, Barrier, MaterialDivider, AppCompatImageView). A caller that swaps two
     * arguments of the same type still compiles but wires the fields to the wrong views, so
     * callers must follow this parameter list, not the field list.
     */
    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                View actionBelowTarget,
                                View actionOnTarget,
                                View actionBeyondTarget,
                                MaterialCardView cardContainer,
                                Barrier captionBarrier,
                                MaterialDivider topDivider,
                                Guideline startGuide,
                                Guideline topGuide,
                                AppCompatImageView leadingIcon,
                                AppCompatImageView statusIcon,
                                AppCompatImageView imgArrow,
                                AppCompatImageView actionIcon,
                                Guideline bottomGuide,
                                Guideline middleGuide,
                                Guideline endGuide,
                                MaterialDivider middleDivider,
                                Guideline footerGuide,
                                MaterialDivider footerDivider,
                                Guideline sectionGuide,
                                Barrier labelBarrier,
                                Barrier valueBarrier,
                                TextView countText,
                                TextView dateText,
                                TextView txtViewAll,
                                TextView statusText,
                                TextView txtDescription,
                                TextView timeText,
                                TextView titleText,
                                TextView locationText,
                                TextView txtGoalsLabel) {
        // The parent receives the binding component, the root view and the count of observed local
        // fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBelowTarget = actionBelowTarget;
        this.actionOnTarget = actionOnTarget;
        this.actionBeyondTarget = actionBeyondTarget;
        this.cardContainer = cardContainer;
        this.captionBarrier = captionBarrier;
        this.topDivider = topDivider;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
        this.leadingIcon = leadingIcon;
        this.statusIcon = statusIcon;
        this.imgArrow = imgArrow;
        this.actionIcon = actionIcon;
        this.bottomGuide = bottomGuide;
        this.middleGuide = middleGuide;
        this.endGuide = endGuide;
        this.middleDivider = middleDivider;
        this.footerGuide = footerGuide;
        this.footerDivider = footerDivider;
        this.sectionGuide = sectionGuide;
        this.labelBarrier = labelBarrier;
        this.valueBarrier = valueBarrier;
        this.countText = countText;
        this.dateText = dateText;
        this.txtViewAll = txtViewAll;
        this.statusText = statusText;
        this.txtDescription = txtDescription;
        this.timeText = timeText;
        this.titleText = titleText;
        this.locationText = locationText;
        this.txtGoalsLabel = txtGoalsLabel;
    }

    /**
     * Delegates with whatever default component DataBindingUtil currently holds, so every inflate
     * through this overload shares that component.
     */
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
        // Inflates the fixed layout resource under root, honouring attachToRoot. It returns the
        // binding the library creates for that layout, typed by the explicit type argument.
        return ViewDataBinding.<DetailCardBinding>inflateInternal(inflater, 2131624076, root, attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from this layout, again using the default component.
     */
    public static DetailCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout resource so the library picks the binding type for this layout; the
        // result is then narrowed to DetailCardBinding.
        return (DetailCardBinding) ViewDataBinding.bind(component, view, 2131624076);
    }

    /**
     * Abstract: the concrete binding decides how the model is stored and how the views are
     * refreshed from it.
     */
    public abstract void setViewModel(@Nullable CommonCountModel viewModel);

    @Nullable
    public CommonCountModel getViewModel() {
        return viewModel;
    }
}
