/*
 * Abstract data-binding type for a screen layout with a divider, a Compose host view, a progress
 * bar and a RecyclerView, each handed to the constructor once and kept final. Callers obtain an
 * instance through inflate, which defers to the data binding library's inflateInternal to build
 * the concrete binding for one fixed layout resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;

public abstract class ComposeListBinding extends ViewDataBinding {
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    protected ComposeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialDivider divider, ComposeView composeView, ProgressBar progressBar,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.composeView = composeView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ComposeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent, which is null unless one
        // was installed, and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComposeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and returns the binding the library generated for it,
        // typed as ComposeListBinding.
        return ViewDataBinding.<ComposeListBinding>inflateInternal(inflater, 2131624208, root, attachToRoot, component);
    }
}
