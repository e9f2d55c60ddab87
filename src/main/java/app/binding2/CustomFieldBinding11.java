/*
 * Declares the views of a string registration question (an input, its layout and a label) and
 * holds the question model. How the model reaches the views is left to a subclass. The constructor
 * passes the binding component, root and local field count on to ViewDataBinding, then stores the
 * three views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

/**
 * Views of the string registration question: the name input, its layout and the label. Subclasses
 * decide how setCustomField shows the model.
 */
public abstract class CustomFieldBinding11 extends ViewDataBinding {

    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final AppCompatTextView labelView;
    /**
     * Read by getCustomField and not written in this class, so it holds null until a subclass
     * assigns it.
     */
    protected RegistrationQuestionsModel.CustomField customField;

    protected CustomFieldBinding11(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText nameInput, TextInputLayout nameLayout, AppCompatTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.labelView = labelView;
    }

    public abstract void setCustomField(@Nullable RegistrationQuestionsModel.CustomField customField);

    @Nullable
    public RegistrationQuestionsModel.CustomField getCustomField() {
        return customField;
    }
}
