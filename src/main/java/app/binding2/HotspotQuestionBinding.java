/*
 * Abstract data-binding holder for a question layout containing a HotspotFullScreenView, an
 * AssessmentCustomSpinner, an options container, prompt and counter texts and a close icon. It has
 * two bindable variables: a QuestionBean nested in AssessmentBeanMVVM.PlayerExam and an
 * AssessmentMVVMViewModel. Both are written through abstract setters that the generated subclass
 * implements, and the same subclass passes the views in through the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentCustomSpinner;
import com.garrinix.screens.learning.evaluationMVVM.ui.HotspotFullScreenView;

public abstract class HotspotQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final HotspotFullScreenView hotspotView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final AssessmentCustomSpinner spinner;

  @NonNull
  public final AppCompatTextView promptText;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final AppCompatTextView counterText;

  @Bindable
  protected AssessmentBeanMVVM.PlayerExam.QuestionBean question;

  @Bindable
  protected AssessmentMVVMViewModel viewModel;

  /**
   * Parameters follow the field declaration order. promptText and counterText are both
   * AppCompatTextViews, so swapping them would compile but bind the wrong views.
   */
  protected HotspotQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, HotspotFullScreenView hotspotView,
      LinearLayout optionsContainer, AssessmentCustomSpinner spinner, AppCompatTextView promptText,
      RelativeLayout footer, AppCompatTextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.hotspotView = hotspotView;
    this.optionsContainer = optionsContainer;
    this.spinner = spinner;
    this.promptText = promptText;
    this.footer = footer;
    this.counterText = counterText;
  }

  /**
   * Nullable, so the subclass must cope with a question being cleared.
   */
  public abstract void setQuestion(@Nullable AssessmentBeanMVVM.PlayerExam.QuestionBean question);

  public abstract void setViewModel(@Nullable AssessmentMVVMViewModel viewModel);
}
