/*
 * Abstract data-binding base that holds a text field, its layout, and a bindable goal detail
 * object. Subclasses implement setGoal to store the value and schedule a rebind, and getGoal
 * returns whatever was last stored, which is null until setGoal runs.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.model.GoalResponse;

public abstract class GoalDetailBinding5 extends ViewDataBinding {

    @NonNull
    public final TextInputEditText textField;

    @NonNull
    public final TextInputLayout textLayout;

    @Bindable
    protected GoalResponse.GoalMap.GoalBasic.ObjectDetail mGoal;

    protected GoalDetailBinding5(final Object bindingComponent, final View root, final int localFieldCount, final TextInputEditText editText, final TextInputLayout inputTextLayout) {
        super(bindingComponent, root, localFieldCount);
        this.textField = editText;
        this.textLayout = inputTextLayout;
    }

    public abstract void setGoal(final GoalResponse.GoalMap.GoalBasic.ObjectDetail goal);

    public GoalResponse.GoalMap.GoalBasic.ObjectDetail getGoal() {
        return mGoal;
    }
}
