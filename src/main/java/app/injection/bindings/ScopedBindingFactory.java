package app.injection.bindings;

import app.di.modules2.LearnerDetailFragmentFactory;

import java.util.Set;

import detailviewmodel.QuizApiModel;

import callbacks.ItemClickCallback;
import callbacks.SelectionCallback;
import callbacks.SuspendFunction3;

/**
 * Holds values captured at construction. The set reference is kept, so later changes to that set
 * are seen when this is invoked.
 */
public final class ScopedBindingFactory implements SelectionCallback {
  public final QuizApiModel.QuizQuestion quizQuestion;

  public final boolean editable;

  public final boolean showFeedback;

  public final Set tags;

  public final ItemClickCallback retryPolicy;

  public final SuspendFunction3 backoffPolicy;

  public ScopedBindingFactory(QuizApiModel.QuizQuestion quizQuestion, boolean editable,
      boolean showFeedback, Set tags, ItemClickCallback retryPolicy,
      SuspendFunction3 backoffPolicy) {
    this.quizQuestion = quizQuestion;
    this.editable = editable;
    this.showFeedback = showFeedback;
    this.tags = tags;
    this.retryPolicy = retryPolicy;
    this.backoffPolicy = backoffPolicy;
  }

  // Builds the question list with the captured values for the given receiver.
  @Override
  public final Object invoke(Object receiver) {
    // The receiver must be a LearnerDetailFragmentFactory; any other type fails with
    // ClassCastException.
    return ZalvoTraComposeView.buildQuestionLazyList(quizQuestion,editable,showFeedback,tags,retryPolicy,backoffPolicy, ( LearnerDetailFragmentFactory) receiver);
  }
}
