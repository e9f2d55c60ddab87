/*
 * Holds references to the views of an assessment screen together with two bindable variables, a
 * view model and a locale helper, for the data-binding framework. A subclass builds the views,
 * passes them in once through the constructor and implements both setters, which store the
 * variables its binding pass reads. The fields are final, so the set of views never changes after
 * construction.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;

public abstract class AssessmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView navigationText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final ConstraintLayout resultLayout;

  /**
   * Bindable slot for the screen's view model; it is written only through a subclass's
   * setViewModel and is null until then.
   */
  @Bindable
  protected AssessmentMVVMViewModel mViewModel;

  /**
   * Bindable slot for the locale helper, filled through setLocaleUtil in the same way; it may stay
   * null.
   */
  @Bindable
  protected AssessmentLocaleUtil mLocaleUtil;

  /**
   * Views arrive in the same order as the field declarations and each is stored unchanged.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register,
   * and the component and root go straight to it.
   */
  protected AssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, MaterialButton actionButton, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, Guideline topGuideline, Guideline bottomGuideline,
      ImageView leftIcon, ImageView rightIcon, ImageView closeIcon, TextView subtitleView,
      ConstraintLayout footerLayout, ConstraintLayout bodyLayout, NestedScrollView scrollView,
      TextView questionText, TextView timerText, TextView navigationText, TextView progressText,
      TextView scoreText, TextView pageText, ConstraintLayout resultLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.subtitleView = subtitleView;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.scrollView = scrollView;
    this.questionText = questionText;
    this.timerText = timerText;
    this.navigationText = navigationText;
    this.progressText = progressText;
    this.scoreText = scoreText;
    this.pageText = pageText;
    this.resultLayout = resultLayout;
  }

  /**
   * Abstract, so each concrete binding decides when the new view model reaches the views. Null is
   * accepted, so any reader of mViewModel must handle it.
   */
  public abstract void setViewModel(@Nullable AssessmentMVVMViewModel viewModel);

  /**
   * The same contract applies to the locale helper, which also accepts null.
   */
  public abstract void setLocaleUtil(@Nullable AssessmentLocaleUtil localeUtil);
}
