/*
 * Compose lazy-list content lambda: the constructor captures a quiz question, two flags, a tag set
 * and two function values, and invoke passes all of them plus the LazyListScope receiver to
 * ZalvoTraComposeView.buildQuestionLazyList. The fields are final, so one instance always builds
 * with the same captured values.
 */
package app.injection.bindings;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.Set;

import detailviewmodel.QuizApiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopedBindingFactory implements Function1<LazyListScope, Unit> {
  public final QuizApiModel.QuizQuestion quizQuestion;

  public final boolean editable;

  public final boolean showFeedback;

  public final Set tags;

  public final Function2 retryPolicy;

  public final Function3 backoffPolicy;

  public ScopedBindingFactory(QuizApiModel.QuizQuestion quizQuestion, boolean editable,
      boolean showFeedback, Set tags, Function2 retryPolicy,
      Function3 backoffPolicy) {
    this.quizQuestion = quizQuestion;
    this.editable = editable;
    this.showFeedback = showFeedback;
    this.tags = tags;
    this.retryPolicy = retryPolicy;
    this.backoffPolicy = backoffPolicy;
  }

  // Builds the question list with the captured values for the given receiver.
  @Override
  public final Unit invoke(LazyListScope receiver) {
    ZalvoTraComposeView.buildQuestionLazyList(quizQuestion,editable,showFeedback,tags,retryPolicy,backoffPolicy, receiver);
    // Returning Unit.INSTANCE meets the Kotlin Function1 contract for a lambda that has no result.
    return Unit.INSTANCE;
  }
}
