/*
 * Abstract data binding base that exposes a name input and its TextInputLayout, and keeps a goal
 * detail object in mGoalDetail. Subclasses implement setGoalDetail. getGoalDetail returns whatever
 * is held in mGoalDetail, which is null until something is stored.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.model.GoalResponse;

import androidx.databinding.ViewDataBinding;

public abstract class GoalDetailBinding extends ViewDataBinding {
  protected GoalResponse.GoalMap.GoalBasic.ObjectDetail mGoalDetail;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  protected GoalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameInput, TextInputLayout nameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
  }

  public abstract void setGoalDetail(
      @Nullable GoalResponse.GoalMap.GoalBasic.ObjectDetail goalDetail);

  @Nullable
  public GoalResponse.GoalMap.GoalBasic.ObjectDetail getGoalDetail() {
    return mGoalDetail;
  }
}
