/*
 * View binding for a ConstraintLayout holding a RecyclerView and an included footer layout, which
 * is wrapped in its own ShimmerFrameBinding. bind finds both by id and throws a
 * NullPointerException naming the first one missing. inflate builds the tree from a layout
 * resource and then binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameBinding footer;

    private RecyclerLayoutBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @NonNull ShimmerFrameBinding footer) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131430561;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131430759;
            // Looked up as a plain View because it is the root of the included layout.
            // ShimmerFrameBinding.bind then receives it, and its result is stored as footer.
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            ShimmerFrameBinding binding_footer = ShimmerFrameBinding.bind(footer);

            // The root must itself be a ConstraintLayout, or this cast throws.
            return new RecyclerLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView,
                    binding_footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters. Adding the view to it is done by hand when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(2131624232, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
