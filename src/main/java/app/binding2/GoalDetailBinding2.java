/*
 * Abstract base that exposes a name input and its TextInputLayout as public final fields and keeps
 * a @Bindable ObjectDetail in mDetail for subclasses to fill.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.model.GoalResponse;

public abstract class GoalDetailBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final TextInputEditText nameInput;
  @NonNull
  public final TextInputLayout nameLayout;

  // variables
  @Bindable
  protected GoalResponse.GoalMap.GoalBasic.ObjectDetail mDetail;

  protected GoalDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText nameInput,
      TextInputLayout nameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;

  }

  /**
   * Subclasses implement this to store the detail in mDetail and schedule their rebind;
   * getDetail() just returns whatever mDetail holds at the time.
   */
  public abstract void setDetail(
      @Nullable GoalResponse.GoalMap.GoalBasic.ObjectDetail Detail);

    public GoalResponse.GoalMap.GoalBasic.ObjectDetail getDetail() {
        return mDetail;
    }
}
