/*
 * Declares an abstract data-binding base for an assessment list screen. It holds eight views: a
 * card, a title, a selection checkbox, two guidelines, a progress bar, a recycler view and a
 * swipe-refresh container. A subclass passes them in through the protected constructor, which
 * stores each one in a public final field.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AssessmentListBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatCheckBox itemSelectBtnCb;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshButton;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * The parameter order (recycler view, card, title, start and end guideline, progress bar,
     * checkbox, refresh layout) differs from the order of the field declarations. A subclass must
     * pass its views in this parameter order, or fields of the same type will receive the wrong
     * view.
     */
    protected AssessmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView2, CardView cardView2, AppCompatTextView appCompatTextView, Guideline guideline, Guideline guideline2, ProgressBar progressBar2, AppCompatCheckBox appCompatCheckBox, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView2;
        this.cardView = cardView2;
        this.titleTv = appCompatTextView;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.progressBar = progressBar2;
        this.itemSelectBtnCb = appCompatCheckBox;
        this.refreshButton = swipeRefreshLayout;
    }
}
