/*
 * Abstract data-binding base for a task detail screen: it holds the screen's layouts, list,
 * button, scroll view and texts as public final fields set once in the constructor, plus a
 * nullable view model that subclasses set through setViewModel. Subclasses map the views from the
 * layout and pass them to this constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.screen.TaskEvaluatorViewModel;

public abstract class DetailBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialButton buttonTaskRequestEvaluation;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView statusText;


    /**
     * Parameter names differ from the fields they fill. actionButton fills buttonTaskRequestEvaluation,
     * recyclerView fills itemList, contentLayout2 fills headerLayout and scrollView fills
     * scrollContainer. Callers must follow the parameter order, not the field names.
     */
    protected DetailBindingBase(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout contentLayout,
                                MaterialButton actionButton, RecyclerView recyclerView, ConstraintLayout contentLayout2,
                                ConstraintLayout footerLayout, NestedScrollView scrollView, AppCompatTextView titleView,
                                AppCompatTextView subtitleView, AppCompatTextView amountText, AppCompatTextView statusText) {
        // localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.buttonTaskRequestEvaluation = actionButton;
        this.itemList = recyclerView;
        this.headerLayout = contentLayout2;
        this.footerLayout = footerLayout;
        this.scrollContainer = scrollView;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    /**
     * Only subclasses implement this; the viewModel field below is where this base lets them keep
     * the value, and nothing here reads it.
     */
    public abstract void setViewModel(@Nullable TaskEvaluatorViewModel viewModel);

    @Nullable
    protected TaskEvaluatorViewModel viewModel;
}
