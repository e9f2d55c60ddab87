/*
 * Abstract data-binding base for a swipe-to-refresh list screen. It holds the refresh layout, two
 * included bindings (a toolbar and an empty state), the RecyclerView and a no-results text, plus a
 * bindable checked flag whose setter subclasses implement. Both inflate methods end in
 * inflateInternal with the goal_detail_list layout, which creates the concrete subclass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ToolbarBinding headerBinding;

    @NonNull
    public final EmptyStateBinding contentBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView noResultFound;

    /**
     * A primitive boolean, so it reads false until setChecked changes it.
     */
    @Bindable
    protected boolean checked;

    protected RefreshListBinding(final Object bindingComponent, final View root, final int localFieldCount, final SwipeRefreshLayout swipe, final ToolbarBinding header, final EmptyStateBinding content, final RecyclerView recycler, final AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipe;
        this.headerBinding = header;
        this.contentBinding = content;
        this.recyclerView = recycler;
        this.noResultFound = title;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds, so callers that have no
        // component can still inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefreshListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The layout comes from the com.garrinix.spc R class; inflateInternal returns the binding
        // generated for that layout, typed by the return declaration.
        return ViewDataBinding.inflateInternal(inflater, com.garrinix.spc.R.layout.goal_detail_list, root, attachToRoot, component);
    }

    public abstract void setChecked(final boolean checked);
}
