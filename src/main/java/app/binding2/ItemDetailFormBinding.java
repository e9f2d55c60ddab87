/*
 * Holds direct references to a form layout rooted in a ScrollView. The layout has two start and
 * end guidelines, four groups, four dividers, a header, two text inputs with their TextInputLayout
 * wrappers, and four labels. inflate creates the layout and hands it to bind. bind looks up all 19
 * children in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemDetailFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final Group groupFirst;

    @NonNull
    public final Group groupFourth;

    @NonNull
    public final Group groupSecond;

    @NonNull
    public final Group groupThird;

    @NonNull
    public final MaterialDivider dividerFirst;

    @NonNull
    public final MaterialDivider dividerFourth;

    @NonNull
    public final MaterialDivider dividerSecond;

    @NonNull
    public final MaterialDivider dividerThird;

    @NonNull
    public final TextInputEditText inputFirst;

    @NonNull
    public final TextInputEditText inputSecond;

    @NonNull
    public final TextInputLayout inputLayoutFirst;

    @NonNull
    public final TextInputLayout inputLayoutSecond;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final AppCompatTextView labelFirst;

    @NonNull
    public final AppCompatTextView labelFourth;

    @NonNull
    public final AppCompatTextView labelSecond;

    @NonNull
    public final AppCompatTextView labelThird;

    /**
     * The parameter order differs from the field declaration order and must match the call at the
     * end of bind. Several parameters share a type (four groups, four dividers, four labels), so a
     * swap would compile and bind the wrong view.
     */
    private ItemDetailFormBinding(@NonNull ScrollView rootView, @NonNull Guideline guideEnd,
            @NonNull Guideline guideStart, @NonNull Group groupFirst, @NonNull MaterialDivider dividerFirst,
            @NonNull Group groupSecond, @NonNull MaterialDivider dividerSecond,
            @NonNull ConstraintLayout layoutHeader, @NonNull MaterialDivider dividerThird,
            @NonNull MaterialDivider dividerFourth, @NonNull Group groupThird,
            @NonNull Group groupFourth, @NonNull TextInputEditText inputFirst,
            @NonNull TextInputEditText inputSecond, @NonNull TextInputLayout inputLayoutFirst,
            @NonNull TextInputLayout inputLayoutSecond, @NonNull AppCompatTextView labelFirst,
            @NonNull AppCompatTextView labelSecond, @NonNull AppCompatTextView labelThird,
            @NonNull AppCompatTextView labelFourth) {
        this.rootView = rootView;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.groupFirst = groupFirst;
        this.dividerFirst = dividerFirst;
        this.groupSecond = groupSecond;
        this.dividerSecond = dividerSecond;
        this.layoutHeader = layoutHeader;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.groupThird = groupThird;
        this.groupFourth = groupFourth;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputLayoutFirst = inputLayoutFirst;
        this.inputLayoutSecond = inputLayoutSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout root rather than the parent, then
        // attaches manually. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_detail_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailFormBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call and goes to the error path, with
        // id still holding the lookup that failed.
        missingId: {
            // Lookups run in this order and stop at the first miss. If both divider_first and
            // label_fourth were absent, the message would name only divider_first.
            id = R.id.guide_end;
            // ViewBindings.findChildViewById searches below rootView, so the root itself never
            // matches one of these IDs.
            Guideline guideEnd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.guide_start;
            Guideline guideStart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.group_first;
            // Only the existence of each Group helper is checked here. The views each group
            // references are defined in the layout.
            Group groupFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupFirst == null) {
                break missingId;
            }

            id = R.id.divider_first;
            MaterialDivider dividerFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerFirst == null) {
                break missingId;
            }

            id = R.id.group_second;
            Group groupSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupSecond == null) {
                break missingId;
            }

            id = R.id.divider_second;
            MaterialDivider dividerSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerSecond == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // The header ConstraintLayout is found under the scrollView ID, so the field name and
            // the ID differ. Renaming either side in the layout must keep this lookup in step.
            ConstraintLayout layoutHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.divider_third;
            MaterialDivider dividerThird = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerThird == null) {
                break missingId;
            }

            id = R.id.divider_fourth;
            MaterialDivider dividerFourth = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerFourth == null) {
                break missingId;
            }

            id = R.id.group_third;
            Group groupThird = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupThird == null) {
                break missingId;
            }

            id = R.id.group_fourth;
            Group groupFourth = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupFourth == null) {
                break missingId;
            }

            id = R.id.input_first;
            // The edit text and its TextInputLayout wrapper are separate lookups and separate
            // fields, so both must exist in the layout.
            TextInputEditText inputFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            id = R.id.input_second;
            TextInputEditText inputSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            id = R.id.input_layout_first;
            TextInputLayout inputLayoutFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFirst == null) {
                break missingId;
            }

            id = R.id.input_layout_second;
            TextInputLayout inputLayoutSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutSecond == null) {
                break missingId;
            }

            id = R.id.label_first;
            AppCompatTextView labelFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.label_second;
            AppCompatTextView labelSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.label_third;
            AppCompatTextView labelThird = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.label_fourth;
            AppCompatTextView labelFourth = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so a layout with another root type throws
            // ClassCastException here. The arguments follow the constructor's parameter order.
            return new ItemDetailFormBinding((ScrollView) rootView, guideEnd, guideStart, groupFirst,
                    dividerFirst, groupSecond, dividerSecond, layoutHeader, dividerThird,
                    dividerFourth, groupThird, groupFourth, inputFirst, inputSecond,
                    inputLayoutFirst, inputLayoutSecond, labelFirst, labelSecond, labelThird,
                    labelFourth);
        }
        // Converts the failing numeric ID to its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
