/*
 * Holds typed references to a ConstraintLayout with a ProgressBar, a RecyclerView and an optional
 * NestedScrollableHost. inflate creates the layout unattached and passes it to bind, which throws
 * a NullPointerException naming the first missing required view. A missing nested_scroll_host is
 * tolerated and leaves that field null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.R;
import com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ProgressRecyclerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @Nullable
    public final NestedScrollableHost nestedScrollHost;

    @NonNull
    public final RecyclerView recyclerView;

    private ProgressRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @Nullable NestedScrollableHost nestedScrollHost, @NonNull RecyclerView recyclerView) {
            this.rootView = rootView;
            this.progressBar = progressBar;
            this.nestedScrollHost = nestedScrollHost;
            this.recyclerView = recyclerView;
        }

    @Override
            @NonNull
            public ConstraintLayout getRoot() {
                    return rootView;
            }

    @NonNull
            public static ProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
                    // Inflates with attachToParent false so that parent's layout params still
                    // apply, then attaches with addView if asked; a null parent with
                    // attachToParent true throws there.
                    View root = inflater.inflate(R.layout.progress_recycler, parent, false);
                    if (attachToParent) {
                                parent.addView(root);
                            }
                    return bind(root);
            }

    @NonNull
            public static ProgressRecyclerBinding bind(@NonNull View rootView) {
                    int id;
                    missingId: {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (progressBar == null) {
                                            break missingId;
                                        }

                                // optional view, may be absent in some layout variants
                                id = R.id.nested_scroll_host;
                                // There is no null check here, so a missing nested_scroll_host
                                // leaves the field null instead of throwing, which is why that
                                // field is @Nullable.
                                NestedScrollableHost nestedScrollHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);

                                // id is overwritten before this lookup, so a missing recycler_view
                                // is reported under its own name, not that of nested_scroll_host.
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView == null) {
                                            break missingId;
                                        }

                                // The cast throws ClassCastException if rootView is not a
                                // ConstraintLayout.
                                return new ProgressRecyclerBinding((ConstraintLayout) rootView, progressBar,
                                        nestedScrollHost, recyclerView);
                            }
                    // getResourceName turns the numeric id into its resource name for the
                    // exception message.
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
}
