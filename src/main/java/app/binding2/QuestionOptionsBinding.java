/*
 * Base for a question's options row. It keeps a FlexboxLayout for the options, plus protected
 * question and review-settings fields that a subclass fills when it binds.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class QuestionOptionsBinding extends ViewDataBinding {
  public final FlexboxLayout optionsLayout;

  protected AssessmentMVVMViewModel.ReviewSettings mViewModel;

  protected AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestion;

  /**
   * Passes the component, root and observable count through to ViewDataBinding and keeps the
   * options layout.
   */
  protected QuestionOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout optionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsLayout = optionsLayout;
  }
}
