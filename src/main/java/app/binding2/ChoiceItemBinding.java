/*
 * Abstract base holding the radio button of one choice row and the three values a concrete binding
 * writes to it: the choice from an assessment question, whether it is selected, and the selected
 * index.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class ChoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton mRadioButton;
  protected Integer mSelectedIndex;
  protected Boolean mSelected;
  protected AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice mChoice;

  protected ChoiceItemBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatRadioButton rbOption) {
    super(bindingComponent, root, localFieldCount);
    this.mRadioButton = rbOption;
  }

  public Integer getSelectedIndex() {
    return mSelectedIndex;
  }
}
