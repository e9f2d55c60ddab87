/*
 * Abstract binding for a labelled two-option radio row backed by a CustomFieldListBean. The
 * constructor builds the ViewDataBinding base first, then stores both buttons, their group and the
 * label. Concrete subclasses take the bean through setCustomField and keep it in mCustomField.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean;

public abstract class CustomFieldRadioBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton firstOption;
    @NonNull
    public final MaterialRadioButton secondOption;
    @NonNull
    public final android.widget.RadioGroup optionGroup;
    /**
     * Protected so subclasses can read it while binding; nothing in this class assigns it.
     */
    protected CustomFieldListBean mCustomField;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    protected CustomFieldRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RadioButton firstOption, MaterialRadioButton secondOption, android.widget.RadioGroup optionGroup
            , androidx.appcompat.widget.AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.optionGroup = optionGroup;
        this.labelText = labelText;
    }

    public abstract void setCustomField(@Nullable CustomFieldListBean CustomField);

}
