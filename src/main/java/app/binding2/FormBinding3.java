/*
 * Holds eleven form views as public final references: two buttons, two toggles, an input field,
 * text views and layout containers. A subclass supplies them already resolved from the inflated
 * layout. Nothing here reads or writes the views; the constructor only forwards the root and the
 * local field count to ViewDataBinding and stores each argument.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding3 extends ViewDataBinding {

    public final Button submitButton;
    public final TextView statusText;
    public final LinearLayout headerLayout;
    public final ScrollView scrollContainer;
    public final TextView messageText;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final Button cancelButton;
    public final ToggleButton enableToggle;
    public final ToggleButton visibilityToggle;
    public final EditText inputField;

    protected FormBinding3(Object bindingComponent, View root, int localFieldCount, Button submitButton, TextView statusText, LinearLayout headerLayout, ScrollView scrollContainer, TextView messageText, LinearLayout leftColumn, LinearLayout rightColumn, Button cancelButton, ToggleButton enableToggle, ToggleButton visibilityToggle, EditText inputField) {
        // localFieldCount is passed on unchanged. Because the references are final, every view
        // must be resolved before this constructor is called; they cannot be assigned afterwards.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.statusText = statusText;
        this.headerLayout = headerLayout;
        this.scrollContainer = scrollContainer;
        this.messageText = messageText;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.cancelButton = cancelButton;
        this.enableToggle = enableToggle;
        this.visibilityToggle = visibilityToggle;
        this.inputField = inputField;
    }
}
