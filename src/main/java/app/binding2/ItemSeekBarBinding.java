/*
 * View binding for a seek-bar item layout whose ConstraintLayout root is also exposed as
 * contentLayout. bind takes the root as given and then looks up nine child views by ID in a fixed
 * order; the first lookup that returns null ends the search, and the missing ID is reported by
 * resource name in a NullPointerException. inflate builds the tree unattached, optionally adds it
 * to the parent, and delegates to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSeekBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final AppCompatEditText valueInput;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView minLabel;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final AppCompatTextView maxLabel;

    /**
     * bind passes the same object for rootView and contentLayout.
     */
    private ItemSeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatEditText nameInput, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
            @NonNull AppCompatEditText valueInput, @NonNull View divider, @NonNull AppCompatTextView minLabel,
            @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView maxLabel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.valueInput = valueInput;
        this.divider = divider;
        this.minLabel = minLabel;
        this.seekBar = seekBar;
        this.maxLabel = maxLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the new root itself rather than the parent,
        // which bind needs; the optional addView afterwards gives the attached result.
        View root = inflater.inflate(2131624314, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeekBarBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id set to the ID being searched for, so the
        // throw below can name it.
        missingId: {
            // The root needs no lookup, only this cast, which fails with ClassCastException for
            // any root that is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131428615;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = 2131428951;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = 2131428952;
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = 2131428953;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = 2131429991;
            AppCompatEditText valueInput = ViewBindings.findChildViewById(rootView, id);
            if (valueInput == null) {
                break missingId;
            }

            id = 2131430694;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131430745;
            AppCompatTextView minLabel = ViewBindings.findChildViewById(rootView, id);
            if (minLabel == null) {
                break missingId;
            }

            id = 2131430748;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = 2131431551;
            AppCompatTextView maxLabel = ViewBindings.findChildViewById(rootView, id);
            if (maxLabel == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new ItemSeekBarBinding(contentLayout, contentLayout, nameInput, guidelineStart,
                    guidelineCenter, guidelineEnd, valueInput, divider, minLabel, seekBar, maxLabel);
        }
        // Example: if nameInput and the three guidelines are found but valueInput is not, id still
        // holds the valueInput ID and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
