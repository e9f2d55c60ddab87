/*
 * Provides typed access to a screen made of an included bar and a list. inflate creates the tree
 * and defers to bind. bind resolves the include first and then the list, so the binding exists
 * only when both are present, and a failure names the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * View holder for fragment_learnings_dashboard: an included bar, bound through its own binding class, and a
 * RecyclerView under a ConstraintLayout root.
 */
public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final IncludedBarBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    private RecyclerListBinding(
            @NonNull ConstraintLayout paramConstraintLayout1,
            @NonNull IncludedBarBinding paramIncludedBarBinding,
            @NonNull RecyclerView paramRecyclerView) {
        this.rootView = paramConstraintLayout1;
        this.includedLayout = paramIncludedBarBinding;
        this.recyclerView = paramRecyclerView;
    }

    /**
     * Looks up included_layout first and binds it through IncludedBarBinding.bind before checking
     * recycler_list, so any failure inside that nested bind surfaces before a missing list is
     * reported. Each throw uses the id in i at that point: included_layout in the outer case,
     * recycler_list in the inner.
     */
    @NonNull
    public static RecyclerListBinding bind(@NonNull View paramView) {
        int i = R.id.included_layout;
        View view = ViewBindings.findChildViewById(paramView, i);
        if (view != null) {
            IncludedBarBinding includedBarBinding = IncludedBarBinding.bind(view);
            i = R.id.recycler_list;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(paramView, i);
            if (recyclerView != null)
                return new RecyclerListBinding((ConstraintLayout) paramView, includedBarBinding, recyclerView);
            String resourceName = paramView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = paramView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates unattached and adds the view to paramViewGroup only when paramBoolean is true; in
     * that case the parent must not be null. paramView is cast to ConstraintLayout in bind, so the
     * layout root must be of that type.
     */
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
        int i = R.layout.fragment_learnings_dashboard;
        View view = paramLayoutInflater.inflate(i, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
