/*
 * View binding for a layout whose root is a FrameLayout holding a RecyclerView and a
 * SwipeRefreshLayout. inflate inflates it detached and can attach it, and bind either resolves
 * both children by ID or throws, naming the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListRefreshBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * bind passes the same root for both FrameLayout parameters, so rootView and container refer
     * to the same view despite the crossed assignments below.
     */
    private ListRefreshBinding(
            @NonNull FrameLayout container,
            @NonNull RecyclerView objectRecycler,
            @NonNull FrameLayout rootView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = container;
        this.recyclerView = objectRecycler;
        this.container = rootView;
        this.swipeRefresh = swipeRefresh;
    }

    public static ListRefreshBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception can name the missing view; the
        // RecyclerView is searched before the SwipeRefreshLayout.
        int id;
        missingId:
        {
            id = 2131430363;
            RecyclerView objectRecycler = ViewBindings.findChildViewById(rootView, 2131430363);
            if (objectRecycler == null) {
                break missingId;
            }

            // The root is cast before the second lookup, so a root that is not a FrameLayout
            // throws ClassCastException whether or not the SwipeRefreshLayout exists.
            FrameLayout rootView1 = (FrameLayout) rootView;
            id = 2131430881;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, 2131430881);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new ListRefreshBinding((FrameLayout) rootView, objectRecycler,
                    rootView1, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListRefreshBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root that bind expects; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(2131623972, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
