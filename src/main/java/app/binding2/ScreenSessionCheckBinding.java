/*
 * View binding for an attendance layout that holds a text view over a RecyclerView of sessions.
 * inflate builds the detached tree, optionally adds it to the parent, then calls bind. bind finds
 * both children by id and wraps them with the ConstraintLayout root, or throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * View holder for session_attendance_inst_desk: the mark-all check text over the list of sessions,
 * under a ConstraintLayout root.
 */
public final class ScreenSessionCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under R.id.checkBoxSessAttMarkRes, and sessionsRecycler under
     * R.id.recyclerListRecyclerView, so the field names and id names differ.
     */
    @NonNull
    public final AppCompatTextView markAllText;

    @NonNull
    public final RecyclerView sessionsRecycler;

    private ScreenSessionCheckBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView markAllText, @NonNull RecyclerView sessionsRecycler) {
        this.rootView = rootView;
        this.markAllText = markAllText;
        this.sessionsRecycler = sessionsRecycler;
    }

    /** Both children are required; the exception names the view that was not found. */
    @NonNull
    public static ScreenSessionCheckBinding bind(@NonNull View rootView) {
        int id = R.id.checkBoxSessAttMarkRes;
        AppCompatTextView markAllText = ViewBindings.findChildViewById(rootView, id);
        if (markAllText != null) {
            // id is overwritten before the second lookup. If markAllText was found and the list
            // was not, the throw below reports R.id.recyclerListRecyclerView; a missing
            // markAllText skips this line and reports the first id.
            id = R.id.recyclerListRecyclerView;
            RecyclerView sessionsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sessionsRecycler != null) {
                // The root must be a ConstraintLayout for this cast.
                return new ScreenSessionCheckBinding((ConstraintLayout) rootView, markAllText, sessionsRecycler);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ScreenSessionCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, so root is the layout root; attaching
        // by hand needs a non-null parent.
        View root = inflater.inflate(R.layout.session_attendance_inst_desk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
