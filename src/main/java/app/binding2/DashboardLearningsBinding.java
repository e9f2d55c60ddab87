package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the dashboard learnings views: title, subtitle, count and status text, and two
 * RecyclerViews, each inside its own NestedScrollableHost. Declares no binding variables.
 */
public abstract class DashboardLearningsBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView learningsRecycler;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost primaryScrollHost;
    @NonNull
    public final RecyclerView secondaryRecycler;
    @NonNull
    public final com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost secondaryScrollHost;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Parameter order differs from field order: rootLayout, the two recyclers, the two scroll
     * hosts, contentLayout, then the four text views. Swapping two views of the same type compiles
     * but wires the wrong view.
     */
    protected DashboardLearningsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView learningsRecycler
        , androidx.recyclerview.widget.RecyclerView secondaryRecycler
        , com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost primaryScrollHost
        , com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost secondaryScrollHost
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatTextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.contentLayout = contentLayout;
        this.learningsRecycler = learningsRecycler;
        this.rootLayout = rootLayout;
        this.primaryScrollHost = primaryScrollHost;
        this.secondaryRecycler = secondaryRecycler;
        this.secondaryScrollHost = secondaryScrollHost;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
