/*
 * Abstract binding base for one exam question row. It holds a CustomSpinner for answer choices and
 * an image view, plus six @Bindable variables that carry the row's data. No setters are declared
 * here.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.ui.CustomSpinner;

import java.util.List;

public abstract class ExamQuestionBinding extends ViewDataBinding {
  @Bindable
  protected List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice> mChoices;

  @Bindable
  protected String mAnswerText;

  @Bindable
  protected AssessmentMVVMViewModel.ReviewSettings mViewModel;

  @Bindable
  protected AssessmentLocaleUtil mLocaleUtil;

  @Bindable
  protected AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestion;

  /**
   * A boxed Integer, so it stays null until a position is assigned.
   */
  @Bindable
  protected Integer mPosition;

  @NonNull
  public final CustomSpinner choiceSpinner;

  @NonNull
  public final ImageView questionImage;

  protected ExamQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView questionImage, CustomSpinner choiceSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionImage = questionImage;
    this.choiceSpinner = choiceSpinner;
  }
}
