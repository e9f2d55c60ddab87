/*
 * Holds the RecyclerView of a question's list layout together with mQuestion, the QuestionBean
 * that subclasses set and bind; this class only stores the view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class QuestionListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestion;

  protected QuestionListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
