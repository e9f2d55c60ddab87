/*
 * Binds one assessment question row from eight variables: the question, a locale helper, an event
 * handler, review settings, the choice list, the position, the selected choice and a label.
 * Together they drive a choice spinner and the title, subtitle and score views. Each setter stores
 * its value, ORs one bit into dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and recomputes only the outputs whose masks they hit. The question is also
 * observed, so its change notifications set the same bit that setQuestion sets. In the other
 * direction, spinnerListener writes the user's spinner pick back into the question's response
 * value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentCustomSpinner;
import com.garrinix.screens.learning.evaluationMVVM.ui.ChoiceClickListener;

import java.util.List;
import app.recycler.BindingAdapters;


public class AssessmentQuestionBinding5 extends ItemQuestionChoiceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps two view IDs to binding slots 5 and 6. mapBindings locates those two views by ID, and the
   * constructor reads them as the ConstraintLayout in slot 5 and the View in slot 6. The static
   * block fills the map once, when the class loads.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131430459, 5);
    sViewsWithIds.put(2131432117, 6);
  }

  /**
   * Inverse listener that runs when the spinner selection changes. It reads the selected position
   * and, only when a question is bound, stores the value returned by updateSpinnerSelection as
   * that question's response value. With no question bound, the selection is ignored.
   */
  private InverseBindingListener spinnerListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          int callbackArg_0 = choiceSpinner.getSelectedItemPosition();
              // localize variables for thread safety
              // questionBean
              QuestionBean questionBeanValue = mQuestionBean;
              // choices
              List<QuestionBean.Choice> choicesValue = mChoices;
              // evaluationPicker
              ChoiceClickListener evaluationPickerValue = mEvaluationPicker;
              // position
              Integer positionValue = mPosition;
              // choice
              QuestionBean.Choice choiceValue = mChoice;
              boolean questionBeanJavaLangObjectNull = false;
              java.lang.Boolean questionBeanReuse = null;
              java.lang.String questionBeanResponseValue = null;

              questionBeanJavaLangObjectNull = (questionBeanValue) != (null);
              if (questionBeanJavaLangObjectNull) {
                  questionBeanReuse = questionBeanValue.getReuse();
                  questionBeanResponseValue = questionBeanValue.getResponseValue();

                  questionBeanValue.setResponseValue(AssessmentBindingAdapters.updateSpinnerSelection(choiceSpinner, choicesValue, choiceValue, evaluationPickerValue, questionBeanReuse, positionValue, questionBeanResponseValue, callbackArg_0));
              }
      }
  };

  // one bit per changed variable; 0x100 requests a full rebind
  private long dirtyFlags = -1;

  /**
   * Public entry point. mapBindings scans the root for seven slots, including the two listed in
   * sViewsWithIds, and the private constructor receives them as an array indexed by slot.
   */
  public AssessmentQuestionBinding5(
          @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AssessmentQuestionBinding5(@NonNull final DataBindingComponent bindingComponent,
          @NonNull final View root, @NonNull final Object[] bindings) {
      // A localFieldCount of 1 reserves the single observed field, slot 0, which setQuestion
      // registers through updateRegistration.
      super(bindingComponent, root, 1
              , (AppCompatTextView) bindings[1]
              , (AppCompatTextView) bindings[4]
              , (ConstraintLayout) bindings[0]
              , (ConstraintLayout) bindings[5]
              , (AppCompatTextView) bindings[3]
              , (AssessmentCustomSpinner) bindings[2]
              , (View) bindings[6]
              );
      // Clears the tags on the five views in slots 0 to 4. Slots 5 and 6 come from sViewsWithIds
      // and are left untouched.
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      this.topLayout.setTag(null);
      this.scoreView.setTag(null);
      this.choiceSpinner.setTag(null);
      setRootTag(root);
      // Marks everything dirty, so the first pass binds every view and attaches spinnerListener.
      invalidateAll();
  }

  /**
   * Replaces the flags with the full-rebind bit instead of ORing into them. Every mask in
   * executeBindings includes 0x100, so a single pass refreshes every output.
   */
  @Override
  public void invalidateAll() {
      synchronized(this) {
              dirtyFlags = 0x100L;
      }
      requestRebind();
  }

  /**
   * Reports pending work while any bit is set. executeBindings zeroes the field, so this returns
   * false after a pass until the next setter call or invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  /**
   * Routes a variable ID to its setter and returns true. An unknown ID leaves every field
   * untouched and returns false. A value of the wrong type fails at its cast with
   * ClassCastException, except that the List cast does not check element types.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (54 == variableId) {
          setLocaleUtil((AssessmentLocaleUtil) variable);
      }
      else if (47 == variableId) {
          setQuestion((QuestionBean) variable);
      }
      else if (11 == variableId) {
          setEventHandler((ChoiceClickListener) variable);
      }
      else if (77 == variableId) {
          setViewModel((AssessmentMVVMViewModel.ReviewSettings) variable);
      }
      else if (16 == variableId) {
          setChoices((List<QuestionBean.Choice>) variable);
      }
      else if (39 == variableId) {
          setPosition((Integer) variable);
      }
      else if (15 == variableId) {
          setSelectedChoice((QuestionBean.Choice) variable);
      }
      else if (22 == variableId) {
          setLabel((String) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  /**
   * Every setter here follows the same pattern: store the value, OR its own bit under the lock,
   * notify the property and request a rebind. The bits are 0x1 question, 0x2 locale helper, 0x4
   * event handler, 0x8 review settings, 0x10 choices, 0x20 position, 0x40 selected choice and 0x80
   * label.
   */
  public void setEventHandler(@Nullable ChoiceClickListener EventHandler) {
      this.mEvaluationPicker = EventHandler;
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
  }
  public void setSelectedChoice(@Nullable QuestionBean.Choice SelectedChoice) {
      this.mChoice = SelectedChoice;
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(15);
      super.requestRebind();
  }
  public void setChoices(@Nullable List<QuestionBean.Choice> choices) {
      this.mChoices = choices;
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
  }
  /**
   * The label is kept in mTitle. Through bit 0x80 it affects only the bindCorrectAnswer call on
   * the subtitle view.
   */
  public void setLabel(@Nullable String Label) {
      this.mTitle = Label;
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(22);
      super.requestRebind();
  }

  /**
   * Local field 0 is the question registered in setQuestion. Changes reported for any other local
   * field are ignored and return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeQuestion((QuestionBean) object, fieldId);
      }
      return false;
  }
  /**
   * Only fieldId 0 marks the question dirty and returns true. A notification with any other
   * fieldId returns false and leaves the views as they are.
   */
  private boolean onChangeQuestion(QuestionBean Question, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  /**
   * Recomputes in two stages: first values derived from the variables, then view updates, each
   * gated by a mask of the bits that can change it. Skipped values fall back to null, false or 0.
   * These defaults never reach a view, because each view update uses the same mask as its inputs
   * or a narrower one.
   */
  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      // Takes the pending bits and zeroes the field in one locked step. A setter that runs during
      // this pass then records its bit for the next pass instead of losing it.
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
      AssessmentLocaleUtil localeUtil = this.mLocaleUtil;
      QuestionBean questionBean = this.mQuestionBean;
      ChoiceClickListener evaluationPicker = this.mEvaluationPicker;
      AssessmentMVVMViewModel.ReviewSettings viewModel = this.mViewModelState;
      List<QuestionBean.Choice> choices = this.mChoices;
      Integer position = this.mPosition;
      QuestionBean.Choice choice = this.mChoice;
      String title = this.mTitle;

      String selectPrompt;
      String correctAnswerLabel;
      int safeUnboxPosition;
      // 0x1f7 covers every variable bit except review settings (0x8), because none of these three
      // values depend on it.
      if ((dirtyFlags & 0x1f7L) != 0) {
          selectPrompt = (dirtyFlags & 0x177L) != 0 && localeUtil != null ? localeUtil.getSelectText() : null;
          correctAnswerLabel = (dirtyFlags & 0x1a3L) != 0 && localeUtil != null ? localeUtil.getCorrectAnswerText() : null;
          // safeUnbox turns a null position into 0.
          safeUnboxPosition = safeUnbox(position);
      } else {
          safeUnboxPosition = 0;
          correctAnswerLabel = null;
          selectPrompt = null;
      }

      Boolean questionBeanReuse;
      String questionBeanResponseValue;
      boolean questionBeanMarked;
      boolean questionBeanViewed;
      boolean choiceSpinnerEnabled;
      String answerText;
      if ((dirtyFlags & 0x1ffL) != 0) {
          if ((dirtyFlags & 0x177L) != 0 && questionBean != null) {
              questionBeanReuse = questionBean.getReuse();
              questionBeanResponseValue = questionBean.getResponseValue();
          } else {
              questionBeanReuse = null;
              questionBeanResponseValue = null;
          }
          // Bits 0x200 to 0x1000 exist only in this local copy. They record which branch a value
          // took during this pass and are never stored back. Of them, only 0x1000 is read, when
          // answersVisible is computed.
          if ((dirtyFlags & 0x109L) != 0) {
              questionBeanViewed = questionBean != null ? questionBean.getViewed() : false;
              dirtyFlags |= questionBeanViewed ? 0x400L : 0x200L;
          } else {
              questionBeanViewed = false;
          }
          if ((dirtyFlags & 0x17fL) != 0) {
              questionBeanMarked = questionBean != null ? questionBean.getMarked() : false;
              // The spinner is enabled only while the question is not marked. This is worked out
              // only when the question, review settings or full bit is set; otherwise it stays
              // false, and the views that use it are not updated in that pass.
              choiceSpinnerEnabled = (dirtyFlags & 0x109L) != 0 ? !questionBeanMarked : false;
          } else {
              questionBeanMarked = false;
              choiceSpinnerEnabled = false;
          }
          if ((dirtyFlags & 0x1a3L) != 0) {
              answerText = questionBean != null ? questionBean.getPartsResult() : null;
          } else {
              answerText = null;
          }
      } else {
          questionBeanMarked = false;
          questionBeanViewed = false;
          choiceSpinnerEnabled = false;
          questionBeanReuse = null;
          questionBeanResponseValue = null;
          answerText = null;
      }

      int spinnerSelection;
      String choiceHtml;
      ArrayAdapter<String> spinnerAdapter;
      // A change to the question, locale helper, event handler, choices, position or selected
      // choice rebuilds the spinner adapter and recomputes its selection. The choice's HTML is
      // read only when the selected choice itself or the full bit changed.
      if ((dirtyFlags & 0x177L) != 0) {
          spinnerAdapter = AssessmentBindingAdapters.createSpinnerAdapterWithSelect(choiceSpinner, choices, questionBeanMarked, selectPrompt);
          spinnerSelection = AssessmentBindingAdapters.findSpinnerSelection(choiceSpinner, choices, choice, evaluationPicker, questionBeanReuse, safeUnboxPosition, questionBeanResponseValue, questionBeanResponseValue);
          if ((dirtyFlags & 0x140L) != 0 && choice != null) {
              // read Choice.Html
              choiceHtml = choice.getHtml();
          } else {
              choiceHtml = null;
          }
      } else {
          spinnerSelection = 0;
          spinnerAdapter = null;
          choiceHtml = null;
      }

      boolean viewModelHideAnswersInReview;
      if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
          viewModelHideAnswersInReview = viewModel.getHideAnswersInReview();
      } else {
          viewModelHideAnswersInReview = false;
      }
      boolean viewedAndMarked;
      // Example: a question that is both viewed and marked sets local bit 0x1000, and with
      // hideAnswersInReview false, answersVisible becomes true. A question that is unviewed or
      // unmarked gives false, whatever the review settings say.
      if ((dirtyFlags & 0x109L) != 0) {
          viewedAndMarked = questionBeanViewed && questionBeanMarked;
          if (viewedAndMarked) {
              dirtyFlags |= 0x1000L;
          } else {
              dirtyFlags |= 0x800L;
          }
      } else {
          viewedAndMarked = false;
      }
      // answers are shown for a viewed and marked question unless the review hides them
      boolean answersVisible = (dirtyFlags & 0x109L) != 0 && viewedAndMarked
              ? ((dirtyFlags & 0x1000L) != 0 ? !viewModelHideAnswersInReview : false)
              : false;

      // Traced for setPosition alone (bit 0x20): bindCorrectAnswer, bindMatchResultText and the
      // spinner's adapter and selection are refreshed. The title view, visibility, spinner
      // styling, enabled state and listener are left as they are.
      if ((dirtyFlags & 0x140L) != 0) {
          TextViewBindingAdapter.setText(this.titleView, choiceHtml);
      }
      if ((dirtyFlags & 0x109L) != 0) {
          BindingAdapters.setVisible(this.subtitleView, answersVisible);
          BindingAdapters.setVisible(this.scoreView, answersVisible);
          AssessmentBindingAdapters.styleSpinner(this.choiceSpinner, viewModelHideAnswersInReview, questionBeanViewed, choiceSpinnerEnabled);
      }
      if ((dirtyFlags & 0x1a3L) != 0) {
          AssessmentBindingAdapters.bindCorrectAnswer(this.subtitleView, correctAnswerLabel, title, answerText, safeUnboxPosition);
      }
      if ((dirtyFlags & 0x123L) != 0) {
          AssessmentBindingAdapters.bindMatchResultText(this.scoreView, answerText, localeUtil, safeUnboxPosition);
      }
      if ((dirtyFlags & 0x101L) != 0) {
          this.choiceSpinner.setEnabled(choiceSpinnerEnabled);
      }
      if ((dirtyFlags & 0x177L) != 0) {
          AdapterViewBindingAdapter.setSelectedItemPosition(this.choiceSpinner, spinnerSelection, spinnerAdapter);
      }
      // spinnerListener is attached only when the full bit is set, which the constructor's
      // invalidateAll ensures for the first pass. Later partial passes do not touch the listener.
      if ((dirtyFlags & 0x100L) != 0) {
          AdapterViewBindingAdapter.setOnItemSelectedListener(this.choiceSpinner, null, null, this.spinnerListener);
      }
  }

  public void setPosition(@Nullable java.lang.Integer position) {
      this.mPosition = position;
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(39);
      super.requestRebind();
  }

  /**
   * Registers the question as observed local field 0 before storing it, so change notifications
   * from the new question reach onFieldChange.
   */
  public void setQuestion(@Nullable QuestionBean Question) {
      updateRegistration(0, Question);
      this.mQuestionBean = Question;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(47);
      super.requestRebind();
  }

  public void setLocaleUtil(@Nullable AssessmentLocaleUtil LocaleUtil) {
      this.mLocaleUtil = LocaleUtil;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(54);
      super.requestRebind();
  }

  /**
   * Stored in mViewModelState. Its bit 0x8 falls only inside the 0x109, 0x17f and 0x1ff masks, so
   * it refreshes answer visibility and spinner styling and nothing else.
   */
  public void setViewModel(@Nullable AssessmentMVVMViewModel.ReviewSettings viewModelState) {
      this.mViewModelState = viewModelState;
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(77);
      super.requestRebind();
  }
}
