/*
 * Gives callers typed, non-null access to the section's views. The fields are final and set only
 * in the constructor, so they cannot change after a subclass has mapped the layout and called it.
 * No variables and no binding work live here.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the two action ribbons: each ribbon's name and view-all text, and two
 * RecyclerViews, each inside its own NestedScrollableHost. Declares no binding variables.
 */
public abstract class DashboardLearningsBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final AppCompatTextView txtViewAll;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondRibbonViewContainer;
    /**
     * The two RecyclerViews share a type, so learningsRecycler and secondaryRecycler are told
     * apart only by their position in the constructor call.
     */
    @NonNull
    public final RecyclerView learningsRecycler;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstRibbonViewContainer;
    @NonNull
    public final com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost primaryScrollHost;
    @NonNull
    public final RecyclerView secondaryRecycler;
    @NonNull
    public final com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost secondaryScrollHost;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtViewAllBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtRibbonNameBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtRibbonName;

    /**
     * Parameter order differs from field order: firstRibbonViewContainer, the two recyclers, the two scroll
     * hosts, secondRibbonViewContainer, then the four text views. Swapping two views of the same type compiles
     * but wires the wrong view.
     */
    protected DashboardLearningsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout firstRibbonViewContainer
        , androidx.recyclerview.widget.RecyclerView learningsRecycler
        , androidx.recyclerview.widget.RecyclerView secondaryRecycler
        , com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost primaryScrollHost
        , com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost secondaryScrollHost
        , androidx.constraintlayout.widget.ConstraintLayout secondRibbonViewContainer
        , androidx.appcompat.widget.AppCompatTextView txtRibbonName
        , androidx.appcompat.widget.AppCompatTextView txtRibbonNameBottom
        , androidx.appcompat.widget.AppCompatTextView txtViewAll
        , androidx.appcompat.widget.AppCompatTextView txtViewAllBottom
        ) {
        // ViewDataBinding receives the component, root and local field count first. Only after
        // that may the final view fields be assigned, and each must be assigned exactly once here
        // or the class does not compile.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name. Reordering these assignments is
        // harmless, but reordering the parameters is not.
        this.txtViewAll = txtViewAll;
        this.secondRibbonViewContainer = secondRibbonViewContainer;
        this.learningsRecycler = learningsRecycler;
        this.firstRibbonViewContainer = firstRibbonViewContainer;
        this.primaryScrollHost = primaryScrollHost;
        this.secondaryRecycler = secondaryRecycler;
        this.secondaryScrollHost = secondaryScrollHost;
        this.txtViewAllBottom = txtViewAllBottom;
        this.txtRibbonNameBottom = txtRibbonNameBottom;
        this.txtRibbonName = txtRibbonName;
    }
}
