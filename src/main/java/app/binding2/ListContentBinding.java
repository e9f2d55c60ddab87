/*
 * Abstract data-binding base that stores final references to a card, header text, icon, two
 * guidelines, progress bar, list, content layout, search field, select-all checkbox and refresh
 * layout. A subclass supplies these views through the constructor and holds any binding logic,
 * while this class only keeps the references.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListContentBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatCheckBox selectAllCheck;

    /**
     * Parameters are positional and run in a different order from the field declarations; both
     * guidelines share one type, so a subclass that swaps them would still compile but store each
     * in the wrong field.
     */
    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardContainer,
                                 AppCompatTextView headerText, AppCompatImageView iconImage,
                                 Guideline startGuideline, Guideline endGuideline, ProgressBar loadingIndicator, RecyclerView itemList,
                                 ConstraintLayout contentLayout, AppCompatEditText searchInput,
                                 AppCompatCheckBox selectAllCheck, SwipeRefreshLayout refreshLayout) {
        // The bindingComponent, root and local field count pass unchanged to ViewDataBinding
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.searchInput = searchInput;
        this.selectAllCheck = selectAllCheck;
        this.refreshLayout = refreshLayout;

    }
}
