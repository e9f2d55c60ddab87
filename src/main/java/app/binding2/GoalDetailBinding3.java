/*
 * Declares an input field and its layout plus a detail object for a single-field form. Subclasses
 * implement setDetail to store and apply the detail, while getDetail returns the protected field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrinix.screens.goals.createGoal.model.GoalResponse;

import androidx.databinding.ViewDataBinding;

public abstract class GoalDetailBinding3 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    /**
     * Starts null; nothing in this class assigns it.
     */
    protected GoalResponse.GoalMap.GoalBasic.ObjectDetail mDetail;

    protected GoalDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText inputField
        , com.google.android.material.textfield.TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    /**
     * Each concrete binding supplies how the detail is stored and applied to the views.
     */
    public abstract void setDetail(@Nullable GoalResponse.GoalMap.GoalBasic.ObjectDetail detail);

    public GoalResponse.GoalMap.GoalBasic.ObjectDetail getDetail() {
        return mDetail;
    }
}
