/*
 * Binds a layout rooted in a LinearLayout to typed view fields by looking each child up by ID,
 * with no data-binding variables. inflate builds the view tree and hands its root to bind. bind
 * fetches five required children in a fixed order and throws with the resource name of the first
 * one it cannot find. The root itself serves as both getRoot's result and the container field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    /**
     * The same object as container; it is kept private and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LinearLayout container;

    private ListScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                              @NonNull Button retryButton, @NonNull RecyclerView recyclerView,
                              @NonNull TextView emptyTextView, @NonNull SwipeRefreshLayout swipeRefresh,
                              @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
        this.emptyTextView = emptyTextView;
        this.swipeRefresh = swipeRefresh;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the inflated root, rather than the parent, is
        // returned, and attaches it by hand below. With attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(2131624179, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A break out of this block therefore
        // leaves id holding the first view that was not found, and the code after the block turns
        // it into a resource name for the exception message.
        missingId: {
            id = 2131428688;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131428689;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = 2131428690;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131428691;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = 2131428692;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root doubles as the container; a root that is not a LinearLayout fails this cast
            // with ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            return new ListScreenBinding((LinearLayout) rootView, contentLayout, retryButton,
                    recyclerView, emptyTextView, swipeRefresh, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time with NullPointerException rather than returning a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
