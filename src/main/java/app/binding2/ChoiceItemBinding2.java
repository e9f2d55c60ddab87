/*
 * Abstract binding for a labelled two-choice row. The constructor passes the binding component,
 * root and local field count to ViewDataBinding, then stores both radio buttons, their group and
 * the label as final references. Concrete subclasses receive a CourseSettings item through
 * setItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.model2.CourseSettings;

public abstract class ChoiceItemBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton firstOption;
    /**
     * Typed as MaterialRadioButton, unlike the plain RadioButton above, so only this option
     * exposes Material-specific methods without a cast.
     */
    @NonNull
    public final MaterialRadioButton secondOption;
    @NonNull
    public final android.widget.RadioGroup optionGroup;
    protected CourseSettings mItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    protected ChoiceItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RadioButton firstOption, MaterialRadioButton secondOption, android.widget.RadioGroup optionGroup
            , androidx.appcompat.widget.AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.optionGroup = optionGroup;
        this.labelText = labelText;
    }

    public abstract void setItem(@Nullable CourseSettings Item);

}
