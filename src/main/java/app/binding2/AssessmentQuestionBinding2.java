/*
 * Abstract data-binding base for an assessment question item. Its constructor receives the binding
 * component, the root view, the count of observed local fields and every child view of the layout,
 * and it stores each view in a public final field for callers and subclasses. The protected fields
 * hold the variables a concrete binding renders: evaluation state, position, locale helper, review
 * settings, question, a boolean state and two texts. No setters are declared here, so a subclass
 * fills those fields. The views are fixed at construction, while the variables change over the
 * binding's life.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

import app.assessment.evaluation.DownloadBean;

public abstract class AssessmentQuestionBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout choicesLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ToggleButton falseButton;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultText1;

  @NonNull
  public final ViewStubProxy blankOption;

  @NonNull
  public final ViewStubProxy falseOption;

  @NonNull
  public final ViewStubProxy trueOption;

  @NonNull
  public final View topDivider;

  /** The case study link above a question linked to a case study. */
  @NonNull
  public final View caseStudyHeader;

  @NonNull
  public final ConstraintLayout attachmentLayout;

  @NonNull
  public final FrameLayout attachmentFrame;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final ToggleButton trueButton;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stays null until a subclass assigns it, and the same holds for every variable field below.
   */
  protected DownloadBean evaluationState;

  /**
   * Boxed Integer, so an unset position is null rather than 0, and unboxing it without a check
   * throws.
   */
  protected Integer position;

  protected AssessmentLocaleUtil localeUtil;

  protected AssessmentMVVMViewModel.ReviewSettings viewModel;

  protected AssessmentBeanMVVM.PlayerExam.QuestionBean question;

  /**
   * Boxed Boolean with three possible values: null when unset, otherwise true or false.
   */
  protected Boolean state;

  protected String primaryText;

  protected String secondaryText;

  /**
   * Arguments are positional, and many neighbours share a type (two ToggleButtons, many TextViews,
   * several ConstraintLayouts and ViewStubProxys), so passing two of them swapped still compiles
   * but wires the wrong view. The parameter order also differs from the field order; for example,
   * caseStudyHeader comes last here but is stored first.
   */
  protected AssessmentQuestionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ToggleButton trueButton, ToggleButton falseButton,
        ConstraintLayout optionsLayout, TextView questionText, TextView questionNumber,
        ConstraintLayout commentLayout, View commentDivider, TextInputEditText commentInput,
        ConstraintLayout attachmentLayout, FrameLayout attachmentFrame, ImageView attachmentIcon,
        TextInputLayout commentInputLayout, TextView commentCounter,
        ConstraintLayout feedbackLayout, View feedbackDivider, TextView feedbackText,
        TextView scoreText, Barrier contentBarrier, TextView hintText, TextView hintText1,
        View topDivider, View bottomDivider, ViewStubProxy trueOption,
        ViewStubProxy falseOption, ViewStubProxy blankOption, TextView resultText,
        LinearLayout choicesLayout, View selectionIndicator, TextView resultText1, View caseStudyHeader) {
    // The local field count goes to ViewDataBinding, which sizes its slots for observed variables
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.caseStudyHeader = caseStudyHeader;
    this.rootLayout = rootLayout;
    this.trueButton = trueButton;
    this.falseButton = falseButton;
    this.optionsLayout = optionsLayout;
    this.questionText = questionText;
    this.questionNumber = questionNumber;
    this.commentLayout = commentLayout;
    this.commentDivider = commentDivider;
    this.commentInput = commentInput;
    this.attachmentLayout = attachmentLayout;
    this.attachmentFrame = attachmentFrame;
    this.attachmentIcon = attachmentIcon;
    this.commentInputLayout = commentInputLayout;
    this.commentCounter = commentCounter;
    this.feedbackLayout = feedbackLayout;
    this.feedbackDivider = feedbackDivider;
    this.feedbackText = feedbackText;
    this.scoreText = scoreText;
    this.contentBarrier = contentBarrier;
    this.hintText = hintText;
    this.hintText1 = hintText1;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.choicesLayout = choicesLayout;
    this.resultText = resultText;
    this.resultText1 = resultText1;
    this.selectionIndicator = selectionIndicator;
    // Each ViewStubProxy wraps a ViewStub, and its inflated view is available only after that stub
    // has been inflated.
    this.trueOption = trueOption;
    this.falseOption = falseOption;
    this.blankOption = blankOption;
  }

  /**
   * Declared after the constructor but still assigned there, because Java lets a constructor set a
   * final field wherever the field is declared.
   */
  @NonNull
  public final TextView commentCounter;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final View feedbackDivider;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView hintText1;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final View selectionIndicator;
}
