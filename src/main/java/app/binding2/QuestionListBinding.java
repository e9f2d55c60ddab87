/*
 * Abstract data-binding holder for a header View and a RecyclerView, with two bindable variables,
 * an AssessmentBeanMVVM and a Fragment, whose setters the generated subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class QuestionListBinding extends ViewDataBinding {
  @NonNull
  public final View header;

  @NonNull
  public final RecyclerView questionList;

  @Bindable
  protected AssessmentBeanMVVM assessment;

  @Bindable
  protected Fragment fragment;

  /**
   * Only two views are passed, in field order: header, then questionList.
   */
  protected QuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, RecyclerView questionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.questionList = questionList;
  }

  public abstract void setAssessment(@Nullable AssessmentBeanMVVM assessment);

  public abstract void setFragment(@Nullable Fragment fragment);
}
