/*
 * Declares the views and the ObjectDetail variable shared by goal object-detail field bindings: a
 * TextInputEditText and its TextInputLayout. Subclasses supply the located views and implement
 * setObjectDetail; getObjectDetail returns whatever is in mObjectDetail, which is null until a
 * subclass stores a value.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.model.GoalResponse;

public abstract class GoalObjectDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  protected GoalResponse.GoalMap.GoalBasic.ObjectDetail mObjectDetail;

  protected GoalObjectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  public abstract void setObjectDetail(@Nullable GoalResponse.GoalMap.GoalBasic.ObjectDetail objectDetail);

    public GoalResponse.GoalMap.GoalBasic.ObjectDetail getObjectDetail() {
        return mObjectDetail;
    }
}
