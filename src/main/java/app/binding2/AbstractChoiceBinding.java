/*
 * Holds the radio button of one choice row in a data-bound layout, together with the choice and
 * list position that a subclass binds into it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class AbstractChoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radioButton;

  protected AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice choice;

  /**
   * Boxed, so it stays null until a position is set.
   */
  protected Integer position;

  protected AbstractChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }
}
