/*
 * Abstract data-binding holder for a session detail screen with twenty views. They cover a title
 * and action row, two chip groups, a ComposeView, a horizontal scroller, summary, content,
 * empty-state and footer layouts, two RecyclerViews, several text views, a progress bar, a
 * MaterialDivider and a plain separator View. A subclass passes the views to the constructor,
 * which stores each one in a final public field. setViewModel is declared here for a subclass to
 * implement, and the protected viewModel field is available to hold the RecommendationViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import app.recommendation.RecommendationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;

public abstract class SessionDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ChipGroup filterChips;
    @NonNull
    public final ChipGroup statusChips;
    @NonNull
    public final ComposeView composeContainer;
    @NonNull
    public final HorizontalScrollView tabScroller;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final RecyclerView learnerList;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ConstraintLayout emptyStateLayout;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView sessionList;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final View separator;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets it.
     */
    protected RecommendationViewModel viewModel;
    /**
     * Views arrive in a fixed order that a subclass must follow exactly. Several share a type:
     * three ConstraintLayouts, two RecyclerViews, two ChipGroups and six AppCompatTextViews. A
     * swap among them compiles yet binds the wrong view.
     */
    protected SessionDetailBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, MaterialDivider divider, AppCompatTextView titleText,
            MaterialButton actionButton, ChipGroup filterChips, ChipGroup statusChips,
            ComposeView composeContainer, HorizontalScrollView tabScroller,
            ConstraintLayout summaryLayout, RecyclerView learnerList, LinearLayout footerLayout,
            ConstraintLayout emptyStateLayout, AppCompatTextView countText, AppCompatTextView emptyText,
            AppCompatTextView errorText, ProgressBar loadingBar, ConstraintLayout contentLayout,
            RecyclerView sessionList, AppCompatTextView footerText, AppCompatTextView actionText,
            View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.filterChips = filterChips;
        this.statusChips = statusChips;
        this.composeContainer = composeContainer;
        this.tabScroller = tabScroller;
        this.summaryLayout = summaryLayout;
        this.learnerList = learnerList;
        this.footerLayout = footerLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.countText = countText;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.loadingBar = loadingBar;
        this.contentLayout = contentLayout;
        this.sessionList = sessionList;
        this.footerText = footerText;
        this.actionText = actionText;
        this.separator = separator;
    }
    /**
     * Has no body here; what setting the model does depends entirely on the subclass.
     */
    public abstract void setViewModel(@Nullable RecommendationViewModel viewModel);
}
