/*
 * Holds the views of one free-text question: a TextInputEditText, its TextInputLayout and a
 * divider. Subclasses pass in the located views and manage mQuestion, the QuestionBean they bind;
 * nothing here reads or sets it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class QuestionFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final View divider;

  protected AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestion;

  protected QuestionFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText, TextInputLayout inputLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.divider = divider;
  }
}
