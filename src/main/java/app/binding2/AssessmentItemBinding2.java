/*
 * Abstract data binding for an assessment choice row. It holds the row's checkbox, container and
 * status icon, which a subclass constructor passes in after the superclass sets up the binding. It
 * also declares nullable setters for a choice, its question, a label string and review settings,
 * which concrete bindings implement.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class AssessmentItemBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView statusIcon;

  protected AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice mChoice;

  protected AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestion;

  protected String mTitle;

  protected AssessmentMVVMViewModel.ReviewSettings mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding. The three views are stored as final
   * references, so each must already be resolved when a subclass calls this constructor.
   */
  protected AssessmentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ConstraintLayout itemContainer, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.itemContainer = itemContainer;
    this.statusIcon = statusIcon;
  }

  public abstract void setChoice(@Nullable AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice choice);

  public abstract void setViewState(@Nullable AssessmentMVVMViewModel.ReviewSettings viewState);

  public abstract void setQuestion(@Nullable AssessmentBeanMVVM.PlayerExam.QuestionBean question);

  public abstract void setLabel(@Nullable String label);
}
