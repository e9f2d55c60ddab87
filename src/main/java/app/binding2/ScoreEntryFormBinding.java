/*
 * Binds the views of a score-entry form layout that uses a LinearLayout as its root. inflate
 * builds the layout and optionally attaches it to a parent, then hands the root to bind. bind
 * looks up twelve required children by id in a fixed order and builds the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.R;

/**
 * Holds the form container, three dividers, four text inputs and the four TextInputLayouts that
 * wrap them.
 */
public final class ScoreEntryFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout formContainer;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final TextInputEditText passMarkInput;
    @NonNull
    public final TextInputLayout passMarkLayout;
    @NonNull
    public final TextInputEditText maxScoreInput;
    @NonNull
    public final TextInputLayout maxScoreLayout;
    @NonNull
    public final TextInputEditText weightInput;
    @NonNull
    public final TextInputLayout weightLayout;
    @NonNull
    public final TextInputEditText minScoreInput;
    @NonNull
    public final TextInputLayout minScoreLayout;
    /**
     * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so an instance can only come from bind, after every view has been found.
     */
    private ScoreEntryFormBinding(@NonNull LinearLayout rootView2, @NonNull ConstraintLayout formContainer2, @NonNull View firstDivider2, @NonNull View secondDivider2, @NonNull View thirdDivider2, @NonNull TextInputEditText passMarkInput2, @NonNull TextInputEditText maxScoreInput2, @NonNull TextInputEditText weightInput2, @NonNull TextInputEditText minScoreInput2, @NonNull TextInputLayout passMarkLayout2, @NonNull TextInputLayout maxScoreLayout2, @NonNull TextInputLayout weightLayout2, @NonNull TextInputLayout minScoreLayout2) {
        this.rootView = rootView2;
        this.formContainer = formContainer2;
        this.firstDivider = firstDivider2;
        this.secondDivider = secondDivider2;
        this.thirdDivider = thirdDivider2;
        this.passMarkInput = passMarkInput2;
        this.maxScoreInput = maxScoreInput2;
        this.weightInput = weightInput2;
        this.minScoreInput = minScoreInput2;
        this.passMarkLayout = passMarkLayout2;
        this.maxScoreLayout = maxScoreLayout2;
        this.weightLayout = weightLayout2;
        this.minScoreLayout = minScoreLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received.
        return this.rootView;
    }

    @NonNull
    public static ScoreEntryFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.score_entry_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreEntryFormBinding bind(@NonNull View rootView2) {
        int id = R.id.form_container;
        // findChildViewById searches the root's descendants and returns null when nothing matches;
        // the cast assumes the found view has the expected type.
        ConstraintLayout formContainer2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.form_container);
        if (formContainer2 != null) {
            id = 2131430785;
            View firstDivider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131430785);
            if (firstDivider2 != null) {
                id = 2131430786;
                View secondDivider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131430786);
                if (secondDivider2 != null) {
                    id = 2131430787;
                    View thirdDivider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131430787);
                    if (thirdDivider2 != null) {
                        id = 2131430967;
                        TextInputEditText passMarkInput2 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131430967);
                        if (passMarkInput2 != null) {
                            id = 2131430971;
                            TextInputEditText maxScoreInput2 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131430971);
                            if (maxScoreInput2 != null) {
                                id = 2131430973;
                                TextInputEditText weightInput2 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131430973);
                                if (weightInput2 != null) {
                                    id = 2131430975;
                                    TextInputEditText minScoreInput2 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131430975);
                                    if (minScoreInput2 != null) {
                                        id = 2131430987;
                                        TextInputLayout passMarkLayout2 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131430987);
                                        if (passMarkLayout2 != null) {
                                            id = 2131430996;
                                            TextInputLayout maxScoreLayout2 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131430996);
                                            if (maxScoreLayout2 != null) {
                                                id = 2131431001;
                                                TextInputLayout weightLayout2 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131431001);
                                                if (weightLayout2 != null) {
                                                    id = 2131431006;
                                                    TextInputLayout minScoreLayout2 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131431006);
                                                    if (minScoreLayout2 != null) {
                                                        // Reached only when all twelve lookups return
                                                        // non-null. The root is cast to LinearLayout, so any
                                                        // other root type throws ClassCastException here.
                                                        return new ScoreEntryFormBinding((LinearLayout) rootView2, formContainer2, firstDivider2, secondDivider2, thirdDivider2, passMarkInput2, maxScoreInput2, weightInput2, minScoreInput2, passMarkLayout2, maxScoreLayout2, weightLayout2, minScoreLayout2);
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
        }
        // getResourceName turns the failing id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
