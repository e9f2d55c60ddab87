/*
 * Base class for a binding that shows an ObjectDetail in a name field. Subclasses supply the input
 * and its layout and must implement setObjectDetail. getObjectDetail returns mObjectDetail as it
 * stands.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.model.GoalResponse;

public abstract class ObjectDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  /**
   * Stays null until a subclass assigns it; the getter adds no default.
   */
  protected GoalResponse.GoalMap.GoalBasic.ObjectDetail mObjectDetail;

  protected ObjectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameInput, TextInputLayout nameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
  }

  public abstract void setObjectDetail(
      @Nullable GoalResponse.GoalMap.GoalBasic.ObjectDetail objectDetail);

    public GoalResponse.GoalMap.GoalBasic.ObjectDetail getObjectDetail() {
        return mObjectDetail;
    }
}
