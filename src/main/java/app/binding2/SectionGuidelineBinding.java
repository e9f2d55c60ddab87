/*
 * View binding for a ConstraintLayout with a guideline and two LinearLayout columns. bind finds
 * the three children by id, and inflate builds the layout and then binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class SectionGuidelineBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LinearLayout firstColumn;
    @NonNull
    public final LinearLayout secondColumn;
    @NonNull
    private final ConstraintLayout rootView;

    private SectionGuidelineBinding(@NonNull final ConstraintLayout rootView, @NonNull final Guideline guideline, @NonNull final LinearLayout firstColumn, @NonNull final LinearLayout secondColumn) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
    }

    @NonNull
    public static SectionGuidelineBinding bind(@NonNull final View rootView) {
        // All three lookups run, but only a missing second column raises an exception. The
        // guideline and first column go to the constructor as found, null included.
        final Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guideline);
        final LinearLayout firstColumn = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.first_column);
        final LinearLayout secondColumn = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.second_column);
        if (secondColumn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.second_column));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new SectionGuidelineBinding((ConstraintLayout) rootView, guideline, firstColumn, secondColumn);
    }

    @NonNull
    public static SectionGuidelineBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached so that layout params generated from parent still apply. It is added
        // to parent only when attachToParent is true, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.section_guideline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
