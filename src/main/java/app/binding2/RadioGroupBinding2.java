/*
 * Binds a layout with a label, a radio group and two radio buttons to typed fields by id lookup.
 * If any view is absent, binding fails with that view's resource name. inflate creates the root
 * and hands it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioGroupBinding2 implements ViewBinding {

    private final ConstraintLayout root;

    public final AppCompatRadioButton option1;
    public final AppCompatRadioButton option2;
    public final TextView label;
    public final RadioGroup radioGroup;

    private RadioGroupBinding2(
            ConstraintLayout root,
            AppCompatRadioButton option1,
            AppCompatRadioButton option2,
            TextView label,
            RadioGroup radioGroup
    ) {
        this.root = root;
        this.option1 = option1;
        this.option2 = option2;
        this.label = label;
        this.radioGroup = radioGroup;
    }

    public static RadioGroupBinding2 bind(View view) {
        AppCompatRadioButton option1;
        AppCompatRadioButton option2;
        TextView label;
        RadioGroup radioGroup;
        // Tracks the id of the current lookup so the exception after the nesting names the first
        // view not found. For example, a missing label skips the radioGroup lookup and reports the
        // label's id.
        int id;
        id = 2131427951;
        option1 = ViewBindings.findChildViewById(view, id);
        if (option1 != null) {
            id = 2131427955;
            option2 = ViewBindings.findChildViewById(view, id);
            if (option2 != null) {
                id = 2131428506;
                label = ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    id = 2131430298;
                    radioGroup = ViewBindings.findChildViewById(view, id);
                    if (radioGroup != null) {
                        // The view passed to bind must be a ConstraintLayout, or the cast throws.
                        return new RadioGroupBinding2((ConstraintLayout) view,
                                option1, option2, label, radioGroup);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RadioGroupBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    public static RadioGroupBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand after inflating, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(2131624075, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
