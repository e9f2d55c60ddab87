/*
 * Finds and holds the course detail views, three texts and three RecyclerViews, inside a
 * NestedScrollView root. inflate builds the layout unattached, adds it to the parent if asked, and
 * delegates to bind. bind looks the views up by id and builds the binding only when all six are
 * found. Otherwise it throws a NullPointerException naming the resource last stored in id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for course_detail_fragment, with the views CourseDetailFragment fills: valueOne
 * holds the course's title, valueThree its version, valueFour its description and
 * recyclerViewAttachments its attachments, recyclerViewClasses its classes (offerings),
 * recycleViewRelatedGoals the user's goals connected to the course.
 */
public final class CourseDetailScreenBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextView titleText;
    public final TextView versionText;
    public final TextView descriptionText;
    public final RecyclerView recyclerViewAttachments;
    public final RecyclerView recyclerViewClasses;
    public final RecyclerView recyclerViewGoals;

    private CourseDetailScreenBinding(NestedScrollView rootView, TextView titleText, TextView versionText,
                                      TextView descriptionText, RecyclerView recyclerViewAttachments,
                                      RecyclerView recyclerViewClasses, RecyclerView recyclerViewGoals) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.versionText = versionText;
        this.descriptionText = descriptionText;
        this.recyclerViewAttachments = recyclerViewAttachments;
        this.recyclerViewClasses = recyclerViewClasses;
        this.recyclerViewGoals = recyclerViewGoals;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static CourseDetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_detail_fragment, parent, false);
        // A true attachToParent needs a non-null parent; otherwise the parent only lends layout
        // params during inflation.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CourseDetailScreenBinding bind(View view) {
        // The three texts are checked one at a time, each nested inside the previous success, so
        // id holds the first missing text when the exception below is thrown.
        int id = R.id.valueOne;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.valueThree;
            TextView versionText = ViewBindings.findChildViewById(view, id);
            if (versionText != null) {
                id = R.id.valueFour;
                TextView descriptionText = ViewBindings.findChildViewById(view, id);
                if (descriptionText != null) {
                    id = R.id.recyclerViewAttachments;
                    // All three lists are looked up before one combined check, and id moves
                    // forward only past lists that were found.
                    RecyclerView attachments = ViewBindings.findChildViewById(view, id);
                    if (attachments != null) id = R.id.recyclerViewClasses;
                    RecyclerView classes = ViewBindings.findChildViewById(view, R.id.recyclerViewClasses);
                    // With attachments and classes both found, id ends on the goals list's id,
                    // which is the one reported if that list is missing.
                    if (classes != null) id = R.id.recycleViewRelatedGoals;
                    RecyclerView goals = ViewBindings.findChildViewById(view, R.id.recycleViewRelatedGoals);
                    if (attachments != null && classes != null && goals != null) {
                        // The cast requires the bound view to be the NestedScrollView root that
                        // inflate produces.
                        return new CourseDetailScreenBinding((NestedScrollView) view, titleText, versionText, descriptionText, attachments, classes, goals);
                    }
                }
            }
        }
        // getResourceName converts the failing numeric id into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
