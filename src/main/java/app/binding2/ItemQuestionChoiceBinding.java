/*
 * Declares the views and bindable variables of a question choice item for a generated subclass,
 * and provides static inflate helpers. Both inflate overloads end in inflateInternal with the
 * match_type_que_layout layout; the three-argument overload supplies DataBindingUtil's default
 * component. The variables stay null until set, and this class declares no setters for them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentCustomSpinner;
import com.garrinix.screens.learning.evaluationMVVM.ui.ChoiceClickListener;

import java.util.List;

public abstract class ItemQuestionChoiceBinding extends ViewDataBinding {
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice mChoice;

  @Bindable
  protected AssessmentLocaleUtil mLocaleUtil;

  @Bindable
  protected AssessmentMVVMViewModel.ReviewSettings mViewModelState;

  @Bindable
  protected AssessmentBeanMVVM.PlayerExam.QuestionBean mQuestionBean;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final AppCompatTextView scoreView;

  public final AssessmentCustomSpinner choiceSpinner;

  public final View divider;

  /**
   * Holds the full list of choices, while mChoice holds a single Choice; nothing in this class
   * links the two.
   */
  @Bindable
  protected List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice> mChoices;

  @Bindable
  protected String mTitle;

  @Bindable
  protected ChoiceClickListener mEvaluationPicker;

  protected ItemQuestionChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView subtitleView, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, AppCompatTextView scoreView,
      AssessmentCustomSpinner choiceSpinner, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.scoreView = scoreView;
    this.choiceSpinner = choiceSpinner;
    this.divider = divider;
  }

  @NonNull
  public static ItemQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. attachToRoot
    // is passed through, so with true the inflated view is added to root.
    return ViewDataBinding.<ItemQuestionChoiceBinding>inflateInternal(inflater, com.garrinix.spc.R.layout.match_type_que_layout, root, attachToRoot, component);
  }
}
