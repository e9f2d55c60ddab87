/*
 * Declares an abstract data-binding base for a score summary layout. It holds a root
 * ConstraintLayout, a recycler view for items and five text views. A subclass passes them to the
 * protected constructor, which stores each in a public final field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScoreSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subHeaderText;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Order matters: the layout, then the list, then header, sub-header, value, footer and status
     * text. Swapping two text-view arguments would silently bind the wrong views, since they share
     * a type.
     */
    protected ScoreSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = constraintLayout;
        this.itemList = recyclerView;
        this.headerText = appCompatTextView;
        this.subHeaderText = appCompatTextView2;
        this.valueText = appCompatTextView3;
        this.footerText = appCompatTextView4;
        this.statusText = appCompatTextView5;
    }
}
