/*
 * The abstract base that a generated binding extends. The constructor stores the views the
 * subclass found in the layout as public final fields. The protected fields hold the bound
 * variables, and subclass setters fill them. Only question and localeUtil have setters declared at
 * this level.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.assessment.evaluation.DownloadBean;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

/**
 * Base binding for a question's content screen (assessment_question_7): the question's image, its
 * text, and a stub that inflates the media pane.
 */
public abstract class AssessmentQuestionBinding7 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView questionImage;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final LinearLayout contentLayout;
  /**
   * A ViewStubProxy rather than a view, because what it stands for exists only after the stub has
   * been inflated.
   */
  @NonNull
  public final ViewStubProxy localeSelector;
  @NonNull
  public final AppCompatTextView footerText;
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Each bound variable starts as null and stays null until it is set.
   */
  @Nullable
  protected AssessmentBeanMVVM.PlayerExam.QuestionBean question;
  @Nullable
  protected AssessmentLocaleUtil localeUtil;
  @Nullable
  protected AssessmentMVVMViewModel.ReviewSettings viewModel;
  @Nullable
  protected DownloadBean answerDescriptor;
  @Nullable
  protected String sectionSubtitle;
  @Nullable
  protected String sectionTitle;

  /**
   * _localFieldCount is the number of observed fields passed on to ViewDataBinding. The views must
   * be the ones in the layout, since callers use these fields directly.
   */
  protected AssessmentQuestionBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView questionImage, FrameLayout contentFrame, AppCompatTextView titleText,
      LinearLayout contentLayout, ViewStubProxy localeSelector, AppCompatTextView footerText,
      RelativeLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionImage = questionImage;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.localeSelector = localeSelector;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
  }

  /**
   * Both setters accept null, as their annotations state.
   */
  public abstract void setQuestion(@Nullable AssessmentBeanMVVM.PlayerExam.QuestionBean question);

  public abstract void setLocaleUtil(@Nullable AssessmentLocaleUtil localeUtil);
}
