/*
 * Declares the base type for a large panel binding. Its final fields expose expandable sections,
 * buttons, three edit fields, three lists, two seek bars, many text views and plain views,
 * ConstraintLayout barriers and a group, plus one nested LoadingStateBinding for an included
 * layout. A concrete subclass locates all of them and passes them to the constructor once. It also
 * implements the four setters that receive the three models and the selected index; this class
 * stores nothing else and binds nothing itself.
 */
package app.binding2;

import android.view.View;

public abstract class PanelBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.garrinix.util.ExpandableLayout expandableLayout;
    /**
     * Barrier and Group are ConstraintLayout helpers: a barrier positions other views against the
     * edge of a set, and a group applies visibility to its members, so neither draws content of
     * its own.
     */
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final com.garrinix.util.ExpandableLayout secondExpandableLayout;
    public final android.widget.ImageView imageView;
    public final androidx.constraintlayout.widget.Group group;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final com.google.android.material.button.MaterialButton deleteButton;
    /**
     * Kept next to its contents, so code that needs to scroll to a field can use this reference
     * instead of searching the hierarchy.
     */
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.EditText titleEdit;
    public final android.widget.EditText descriptionEdit;
    public final android.widget.EditText noteEdit;
    public final androidx.constraintlayout.widget.Barrier barrierBottom;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.garrinix.util.CircleImageView avatarView;
    public final com.garrinix.util.CircleImageView logoView;
    /**
     * Typed as a binding, not a View, because it belongs to an included layout. Its own views are
     * reached through its fields, not through this panel's.
     */
    public final LoadingStateBinding headerView;
    public final androidx.constraintlayout.widget.Barrier barrierTop;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.constraintlayout.widget.Barrier barrierEnd;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final android.widget.SeekBar progressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    public final androidx.constraintlayout.widget.Barrier barrierStart;
    public final android.widget.ImageView iconView;
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    /**
     * Three lists, each showing nothing until the code using this binding gives it an adapter and
     * a layout manager.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerA;
    public final androidx.recyclerview.widget.RecyclerView recyclerB;
    public final androidx.recyclerview.widget.RecyclerView recyclerC;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView ownerText;
    public final android.widget.TextView locationText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView countText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView errorText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView headerText;
    public final android.widget.TextView captionText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView summaryText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView actionText;
    public final android.view.View dividerA;
    public final android.view.View dividerB;
    public final android.view.View dividerC;
    public final android.view.View dividerD;
    /**
     * Protected storage for the four bound values. Each is null until the subclass's setter
     * implementation assigns it.
     */
    protected app.balloon.ActionCallback mSecondModel;
    /**
     * Boxed Integer, so besides any index the value can be null, which any code reading it has to
     * allow for.
     */
    protected java.lang.Integer mSelectedIndex;
    protected app.core.Resource2 mFirstModel;
    protected di.injector.zl.CompetencyApprovalViewModel mThirdModel;

    /**
     * Fifty-five arguments, many of the same type, are matched only by position. Passing two
     * TextViews, EditTexts, Barriers or RecyclerViews in the wrong order compiles but wires the
     * wrong view to a field.
     */
    protected PanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.garrinix.util.ExpandableLayout expandableLayout
        , androidx.constraintlayout.widget.Barrier barrier
        , com.garrinix.util.ExpandableLayout secondExpandableLayout
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.Group group
        , com.google.android.material.button.MaterialButton saveButton
        , com.google.android.material.button.MaterialButton cancelButton
        , com.google.android.material.button.MaterialButton deleteButton
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.EditText titleEdit
        , android.widget.EditText descriptionEdit
        , android.widget.EditText noteEdit
        , androidx.constraintlayout.widget.Barrier barrierBottom
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.garrinix.util.CircleImageView avatarView
        , com.garrinix.util.CircleImageView logoView
        , LoadingStateBinding headerView
        , androidx.constraintlayout.widget.Barrier barrierTop
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.constraintlayout.widget.Barrier barrierEnd
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.SeekBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
        , androidx.constraintlayout.widget.Barrier barrierStart
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , androidx.recyclerview.widget.RecyclerView recyclerA
        , androidx.recyclerview.widget.RecyclerView recyclerB
        , androidx.recyclerview.widget.RecyclerView recyclerC
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.SeekBar seekBar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView dateText
        , android.widget.TextView timeText
        , android.widget.TextView statusText
        , android.widget.TextView ownerText
        , android.widget.TextView locationText
        , android.widget.TextView priceText
        , android.widget.TextView countText
        , android.widget.TextView labelText
        , android.widget.TextView hintText
        , android.widget.TextView errorText
        , android.widget.TextView valueText
        , android.widget.TextView footerText
        , android.widget.TextView headerText
        , android.widget.TextView captionText
        , android.widget.TextView detailText
        , android.widget.TextView summaryText
        , android.widget.TextView noteText
        , android.widget.TextView actionText
        , android.view.View dividerA
        , android.view.View dividerB
        , android.view.View dividerC
        , android.view.View dividerD
    ) {
        // Must come first, as Java requires. The parent then owns _localFieldCount observer slots,
        // while the assignments below only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in parameter order, and each is final, so this constructor is the
        // only place a view reference can be set.
        this.expandableLayout = expandableLayout;
        this.barrier = barrier;
        this.secondExpandableLayout = secondExpandableLayout;
        this.imageView = imageView;
        this.group = group;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.scrollView = scrollView;
        this.titleEdit = titleEdit;
        this.descriptionEdit = descriptionEdit;
        this.noteEdit = noteEdit;
        this.barrierBottom = barrierBottom;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.logoView = logoView;
        // Stores the included layout's binding as given. It is never resolved again, so a null
        // passed here stays null.
        this.headerView = headerView;
        this.barrierTop = barrierTop;
        this.coordinatorLayout = coordinatorLayout;
        this.barrierEnd = barrierEnd;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.barrierStart = barrierStart;
        this.iconView = iconView;
        this.cardLayout = cardLayout;
        this.recyclerA = recyclerA;
        this.recyclerB = recyclerB;
        this.recyclerC = recyclerC;
        this.bottomLayout = bottomLayout;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.ownerText = ownerText;
        this.locationText = locationText;
        this.priceText = priceText;
        this.countText = countText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.headerText = headerText;
        this.captionText = captionText;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.dividerD = dividerD;
    }
    /**
     * Each of the four setters is left to the subclass. Nothing here imposes an order between them
     * or reacts when one is called.
     */
    public abstract void setSecondModel(app.balloon.ActionCallback secondModel);

    public abstract void setSelectedIndex(java.lang.Integer selectedIndex);

    public abstract void setFirstModel(app.core.Resource2 firstModel);

    public abstract void setThirdModel(di.injector.zl.CompetencyApprovalViewModel thirdModel);
}
