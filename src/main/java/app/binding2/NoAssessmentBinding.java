package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the no_assessment layout: the one text shown when a skill has no assessment yet.
 */
public abstract class NoAssessmentBinding extends ViewDataBinding {

    public final AppCompatTextView appCompatTextView;

    protected NoAssessmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView appCompatTextView) {
        super(bindingComponent, root, localFieldCount);
        this.appCompatTextView = appCompatTextView;
    }
}
