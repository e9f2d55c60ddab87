/*
 * Abstract binding for a list of answer choices: it keeps the RecyclerView that shows them and
 * three bound variables (a question, a locale helper and review settings) that subclasses store
 * and read when they bind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class ChoiceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView choiceList;

  protected AssessmentBeanMVVM.PlayerExam.QuestionBean question;

  protected AssessmentLocaleUtil localeUtil;

  protected AssessmentMVVMViewModel.ReviewSettings viewModel;

  /**
   * Only the RecyclerView is passed in, so the three variables stay null until a subclass assigns
   * them.
   */
  protected ChoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView choiceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceList = choiceList;
  }
}
