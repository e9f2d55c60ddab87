/*
 * Gives typed, non-null access to a searchable, scrolling list layout through view binding.
 * inflate creates the layout and passes its root to bind. bind checks each required child in a
 * fixed order, and each view that is found allows the next lookup. The holder is built only when
 * all ten are present; if any is absent, id is left at the failed lookup and a
 * NullPointerException carrying its resource name is thrown. The root LinearLayout fills both
 * rootView and listContainer, so the two refer to one view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinix.util.custom_ui.NestedRecyclerView;

public final class ScrollListBinding3 implements ViewBinding {

    /**
     * Returns the LinearLayout root given to bind, which is the same object as listContainer.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final NestedRecyclerView recyclerView;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Not found by id: it is the root view itself, assigned from the constructor's linearLayout
     * argument.
     */
    @NonNull
    public final LinearLayout listContainer;

    /**
     * Argument order differs from field order: linearLayout becomes listContainer and
     * nestedScrollView becomes scrollView. Callers must follow this parameter list, not the field
     * list.
     */
    private ScrollListBinding3(@NonNull LinearLayout rootView, @NonNull RelativeLayout container,
                               @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
                               @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText searchInput,
                               @NonNull ImageView searchIcon, @NonNull ImageView clearIcon, @NonNull LinearLayout linearLayout,
                               @NonNull NestedScrollView nestedScrollView, @NonNull NestedRecyclerView recyclerView,
                               @NonNull TextView emptyText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.listContainer = linearLayout;
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

    @NonNull
    public static ScrollListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the layout's own root is returned to bind; with
        // true, LayoutInflater would return the parent instead.
        View root = inflater.inflate(2131624566, parent, false);
        // When attachToParent is true the parent must not be null, or addView fails.
        if ( attachToParent ) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollListBinding3 bind(@NonNull final View rootView) {
        // id is reassigned before every lookup and read only on the failure path, so it ends up
        // holding the id of the first missing view.
        int id = 2131427665;
        final RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
        // Each branch continues only if the previous view was found; the first null drops straight
        // to the exception below.
        if ( container != null ) {
            id = 2131428269;
            final ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if ( headerLayout != null ) {
                id = 2131428270;
                final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if ( contentLayout != null ) {
                    id = 2131428286;
                    final CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
                    if ( coordinatorLayout != null ) {
                        id = 2131428607;
                        final EditText searchInput = ViewBindings.findChildViewById(rootView, id);
                        if ( searchInput != null ) {
                            id = 2131429058;
                            final ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                            if ( searchIcon != null ) {
                                id = 2131429119;
                                final ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
                                // Once the clear icon is found, the root is cast to LinearLayout;
                                // a root of another type throws ClassCastException rather than the
                                // missing-view exception.
                                if ( clearIcon != null ) {
                                    // the root view itself serves as the list container
                                    final LinearLayout linearLayout = (LinearLayout) rootView;
                                    id = 2131429980;
                                    final NestedScrollView nestedScrollView =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if ( nestedScrollView != null ) {
                                        id = 2131430341;
                                        final NestedRecyclerView nestedRecyclerView =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if ( nestedRecyclerView != null ) {
                                            id = 2131431566;
                                            final TextView emptyText =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if ( emptyText != null ) {
                                                id = 2131431701;
                                                final TextView titleText =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if ( titleText != null ) {
                                                    // linearLayout is passed twice, first as rootView
                                                    // and again as listContainer.
                                                    return new ScrollListBinding3(
                                                            linearLayout,
                                                            container,
                                                            headerLayout,
                                                            contentLayout,
                                                            coordinatorLayout,
                                                            searchInput,
                                                            searchIcon,
                                                            clearIcon,
                                                            linearLayout,
                                                            nestedScrollView,
                                                            nestedRecyclerView,
                                                            emptyText,
                                                            titleText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if the recycler view is missing,
        // every earlier lookup succeeded and id still holds the recycler's id, which
        // getResourceName turns into the name in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
