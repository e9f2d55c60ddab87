/*
 * Declares the views of a list section as public fields for a data-binding subclass to supply: a
 * header barrier, a ComposeView, a RecyclerView inside a NestedScrollableHost, and four text
 * views. The static inflate methods inflate the layout through the data binding runtime, which
 * creates that subclass and returns it as this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost;

public abstract class LearningListBinding extends ViewDataBinding {

    public final Barrier headerBarrier;
    public final ComposeView composeViewPoweredByAi;
    public final RecyclerView listView;
    public final NestedScrollableHost scrollHost;
    public final AppCompatTextView titleText;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView txtRibbonName;
    public final AppCompatTextView txtViewAll;

    /**
     * Each field is assigned once here, and bindingComponent and localFieldCount go unchanged to
     * ViewDataBinding.
     */
    protected LearningListBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount,
            Barrier headerBarrier,
            ComposeView composeView,
            RecyclerView listView,
            NestedScrollableHost scrollHost,
            AppCompatTextView titleText,
            AppCompatTextView emptyText,
            AppCompatTextView txtRibbonName,
            AppCompatTextView txtViewAll
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.headerBarrier = headerBarrier;
        this.composeViewPoweredByAi = composeView;
        this.listView = listView;
        this.scrollHost = scrollHost;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.txtRibbonName = txtRibbonName;
        this.txtViewAll = txtViewAll;
    }

    public static LearningListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LearningListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // The cast holds only if the binding created for this layout extends LearningListBinding;
        // otherwise it throws ClassCastException. With attachToParent true, the root is also added
        // to container.
        return (LearningListBinding) ViewDataBinding.inflateInternal(inflater, 2131624431, container, attachToParent, component);
    }
}
