/*
 * Abstract data binding base for a question layout with a single root constraint layout. It
 * carries the question and the review settings that subclasses bind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  protected AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestion;

  /**
   * Left unset here, like mQuestion; only subclasses fill and read it.
   */
  protected AssessmentMVVMViewModel.ReviewSettings mReviewSettings;

  protected QuestionBaseBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
  }
}
