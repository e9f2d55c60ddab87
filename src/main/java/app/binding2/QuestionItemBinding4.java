/*
 * Abstract data-binding base for a true/false question row: two toggle buttons, the question label
 * and the row layout, plus a field holding the question bean for subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class QuestionItemBinding4 extends ViewDataBinding {
    public final ToggleButton trueButton;
    public final ToggleButton falseButton;
    public final ConstraintLayout rootLayout;

    public final TextView label;

    /**
     * No getter or setter is declared here, so only code in this package or in subclasses can read
     * or assign it; it defaults to null.
     */
    protected AssessmentBeanMVVM.PlayerExam.QuestionBean question;

    protected QuestionItemBinding4(Object _bindingComponent, View _root, int _localFieldCount, ToggleButton trueButton, ToggleButton falseButton, ConstraintLayout rootLayout, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trueButton = trueButton;
        this.falseButton = falseButton;
        this.rootLayout = rootLayout;
        this.label = label;
    }
}
