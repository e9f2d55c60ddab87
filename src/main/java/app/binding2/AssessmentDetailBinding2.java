/*
 * Binds a skill assessment detail screen to its data. Five variables (history bean, view model,
 * resource status, history position, skill detail) each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits in one locked step and updates only
 * the views whose inputs changed. The view model's level text, level input and comments LiveData
 * are observed through updateLiveDataRegistration, so their changes return through onFieldChange
 * as further bits. Watchers attached on a full rebind push edits in the two EditTexts back into
 * the view model, and the two included bindings are invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.checkins.skill.SkillProficiencyViewModel;
import app.core.Resource2;
import app.recycler.BindingAdapters;

import com.garrinix.helperJetpack.Status;
import com.garrinix.screens.checkins.data.AssessmentHistoryBean;
import com.garrinix.screens.checkins.data.SkillDetailBean;
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean;

public class AssessmentDetailBinding2 extends SkillDetailBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // Describes the layouts included under slot 5: the two named layouts fill slots 8 and 9 of the
    // 16-slot array built by mapBindings.
    sIncludes.setIncludes(5, 
            new String[] {"assessment_history_item", "no_assessment"},
            new int[] {8, 9},
            new int[] {2131623980,
            2131624535});
    // Maps view ids that carry no binding expressions to their slot in that same array; slots 7
    // and 10 to 15 come from here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.garrinix.spc.R.id.messageLayout, 7);
    sViewsWithIds.put(com.garrinix.spc.R.id.takeActionButton, 10);
    sViewsWithIds.put(com.garrinix.spc.R.id.toggleHelperText, 11);
    sViewsWithIds.put(com.garrinix.spc.R.id.toggleLeftHelp, 12);
    sViewsWithIds.put(com.garrinix.spc.R.id.resultsLayout, 13);
    sViewsWithIds.put(com.garrinix.spc.R.id.ratingLevelSelector, 14);
    sViewsWithIds.put(com.garrinix.spc.R.id.rateYourselfOrEmployee, 15);
  }
  /**
   * Root CoordinatorLayout, taken from slot 0 of the bindings array.
   */
  private final CoordinatorLayout mRoot;
  /**
   * Bit set of pending changes. Bits 0x1 to 0x10 are the five local fields (ids 0 to 4 in
   * onFieldChange), 0x20 to 0x200 are the five variables, and 0x400 means rebind everything.
   * executeBindings adds higher bits only to its local copy, to record which branch of a condition
   * was taken. The field starts at -1, but the constructor's invalidateAll replaces it with 0x400.
   */
  private long mDirtyFlags = -1L;
  // Writes the edited comment text back to assessment.comments
  private InverseBindingListener mTextCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Nothing is stored while viewModel or its comments LiveData is null, so edits made before
      // setAssessment are dropped.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
      SkillProficiencyViewModel assessment = viewModel;

      if (assessment != null) {
        MutableLiveData<String> assessmentComments = assessment.getComments();

        if (assessmentComments != null) {
          assessmentComments.setValue(callbackArg_0);
        }
      }
    }
  };
  // Writes the edited level text back to assessment.levelInput
  private InverseBindingListener mTitleCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Same pattern as mTextCallback: the value is dropped while viewModel or its levelInput
      // LiveData is null.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(pvalueText);
      SkillProficiencyViewModel assessment = viewModel;

      if (assessment != null) {
        MutableLiveData<String> assessmentLevelInput = assessment.getLevelInput();

        if (assessmentLevelInput != null) {
          assessmentLevelInput.setValue(callbackArg_0);
        }
      }
    }
  };

  public AssessmentDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a 16-element array by slot; the private
    // constructor then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private AssessmentDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of local observable fields, matching ids 0 to 4 in onFieldChange. Slot 7 is
    // wrapped with ToolbarBinding.bind and stays null when that view is absent.
    super(bindingComponent, root, 5
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.EditText) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (IncludedSectionBinding) bindings[8]
        , (android.widget.ProgressBar) bindings[6]
        , (LabelBinding2) bindings[9]
        , bindings[7] != null ? ToolbarBinding.bind((View) bindings[7]) : null
        , (android.widget.EditText) bindings[2]
        , (android.widget.SeekBar) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
    // mapBindings located these views through their tags, so the tags are cleared once the views
    // are captured.
    this.editText.setTag(null);
    this.contentLayout.setTag(null);
    // Registering the included binding as contained ties its rebinding to this binding.
    setContainedBinding(this.actionSection);
    this.progressBar.setTag(null);
    this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mRoot.setTag(null);
    setContainedBinding(this.noAssessment);
    this.pvalueText.setTag(null);
    this.textView7.setTag(null);
    this.valueText.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Schedules the first full bind; the views show no data until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x400 is part of every mask tested in executeBindings. The next pass therefore recomputes
      // every view and reattaches the text watchers.
      mDirtyFlags = 1024;
    }
    // The included bindings keep their own flags, so they are invalidated separately.
    actionSection.invalidateAll();
    noAssessment.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if this binding or either included binding has changes not yet executed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (actionSection.hasPendingBindings()) {
      return true;
    }
    if (noAssessment.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell this layout does not declare them. A null
    // position throws NullPointerException when it is unboxed for setHistoryState(int).
    if (48 == variableId) {
      setAssessmentHistory((AssessmentHistoryBean) variable);
    }
    else if (127 == variableId) {
      setViewModel((SkillProficiencyViewModel) variable);
    }
    else if (20 == variableId) {
      setAssessmentResource((Resource2) variable);
    }
    else if (19 == variableId) {
      setHistoryState((java.lang.Integer) variable);
    }
    else if (105 == variableId) {
      setSkillDetail((SkillDetailBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHistoryState(int position) {
    // Each setter follows the same order: store the value, set its bit under the lock, notify the
    // variable id, then request a rebind. Setting the bit before requestRebind ensures the
    // scheduled pass sees it. Position 0 selects the no-assessment view and any other position the
    // history section.
    this.historyState = position;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setAssessmentResource(@Nullable Resource2 skillSummary) {
    // Bit 0x80 feeds both the progress-bar mask 0x480 and the visibility mask 0x580.
    this.assessmentResource = skillSummary;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setAssessmentHistory(@Nullable AssessmentHistoryBean assessmentHistory) {
    // Bit 0x20 recomputes the held and maximum levels handed to actionSection.
    this.assessmentHistory = assessmentHistory;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setSkillDetail(@Nullable SkillDetailBean skillDetail) {
    // Bit 0x200 recomputes only the subtitle in textView7.
    this.skillDetail = skillDetail;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SkillProficiencyViewModel assessment) {
    // Bit 0x40 is in all three LiveData masks. Replacing the view model therefore moves the
    // observers to the new model's level text, level input and comments.
    this.viewModel = assessment;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The included bindings get the same owner; LiveData registrations are only observed once an
    // owner is set.
    super.setLifecycleOwner(lifecycleOwner);
    actionSection.setLifecycleOwner(lifecycleOwner);
    noAssessment.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 1, 2 and 4 are the LiveData registered in executeBindings, while ids 0 and 3 are
    // handled as the included bindings. Returning true reports that the change needs a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedNoAssessment((LabelBinding2) object, fieldId);
      case 1 :
        return onChangeLevelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeLevelInput((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeIncludedHistory((IncludedSectionBinding) object, fieldId);
      case 4 :
        return onChangeComments((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedNoAssessment(LabelBinding2 IncludedNoAssessment, int fieldId) {
    // fieldId 0 means the whole object changed, and only then is a bit set. Bit 0x1, like 0x8
    // below, is in none of executeBindings' masks, so it only keeps hasPendingBindings true until
    // the next pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLevelText(androidx.lifecycle.LiveData<java.lang.String> AssessmentLevelText, int fieldId) {
    // 0x2 is part of mask 0x442, which recomputes the text in valueText.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeComments(androidx.lifecycle.MutableLiveData<java.lang.String> AssessmentComments, int fieldId) {
    // 0x10 is part of mask 0x450, which rewrites editText from the comments value.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedHistory(IncludedSectionBinding IncludedHistory, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLevelInput(androidx.lifecycle.MediatorLiveData<java.lang.String> AssessmentLevelInput, int fieldId) {
    // 0x4 is part of mask 0x444, which rewrites pvalueText from the level input.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step. Changes that arrive during the pass set
    // fresh bits and cause another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AssessmentHistoryBean assessmentHistory = this.assessmentHistory;
    SkillProficiencyViewModel assessment = viewModel;
    Resource2 skillSummary = assessmentResource;
    int position = historyState;
    SkillDetailBean skillDetail = this.skillDetail;
    int assessmentHistoryMaxProficiencyLevel;
    int assessmentHistoryHeldLevelBeanProficiencyValue;

    // 0x420 covers a history change or a full rebind. A null history or a null held level bean
    // yields 0 for the value concerned.
    if ((dirtyFlags & 0x420L) != 0) {
        SkillProficiencyLevelBean assessmentHistoryHeldP;
        if (assessmentHistory != null) {
          assessmentHistoryHeldP = assessmentHistory.getHeldProficiencyLevelBean();
          assessmentHistoryMaxProficiencyLevel = assessmentHistory.getMaxProficiencyLevel();
        }
        else {
          assessmentHistoryMaxProficiencyLevel = 0;
          assessmentHistoryHeldP = null;
        }
        assessmentHistoryHeldLevelBeanProficiencyValue = (assessmentHistoryHeldP != null) ? assessmentHistoryHeldP.getProficiencyValue() : 0;
    }
    else {
        assessmentHistoryMaxProficiencyLevel = 0;
        assessmentHistoryHeldLevelBeanProficiencyValue = 0;
    }

    java.lang.String assessmentLevelText;
    boolean assessmentLevelTextNotNull;
    java.lang.String assessmentLevelInput;
    java.lang.String assessmentComments;
    // 0x456 is the union of the three LiveData masks below. Each branch re-registers its slot, so
    // a new view model moves the observation to its LiveData, or drops it when that is null.
    if ((dirtyFlags & 0x456L) != 0) {

        if ((dirtyFlags & 0x442L) != 0) {
                LiveData<String> assessmentLevelTextLiveData = (assessment != null) ? assessment.getLevelText() : null;
                updateLiveDataRegistration(1, assessmentLevelTextLiveData);
                assessmentLevelText = (assessmentLevelTextLiveData != null) ? assessmentLevelTextLiveData.getValue() : null;
                assessmentLevelTextNotNull = assessmentLevelText != null;
            // 0x1000 records non-null level text and 0x800 null text. These bits live only in the
            // local copy and steer the later branches.
            if((dirtyFlags & 0x442L) != 0) {
                if(assessmentLevelTextNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
                assessmentLevelText = null;
                assessmentLevelTextNotNull = false;
        }
        if ((dirtyFlags & 0x444L) != 0) {
                LiveData<String> assessmentLevelInputLiveData = (assessment != null) ? assessment.getLevelInput() : null;
                updateLiveDataRegistration(2, assessmentLevelInputLiveData);
                assessmentLevelInput = (assessmentLevelInputLiveData != null) ? assessmentLevelInputLiveData.getValue() : null;
        }
        else {
                assessmentLevelInput = null;
        }
        if ((dirtyFlags & 0x450L) != 0) {
                LiveData<String> assessmentCommentsLiveData = (assessment != null) ? assessment.getComments() : null;
                updateLiveDataRegistration(4, assessmentCommentsLiveData);
                assessmentComments = (assessmentCommentsLiveData != null) ? assessmentCommentsLiveData.getValue() : null;
        }
        else {
                assessmentComments = null;
        }
    }
    else {
        assessmentComments = null;
        assessmentLevelText = null;
        assessmentLevelTextNotNull = false;
        assessmentLevelInput = null;
    }

    boolean skillSummaryStateLoadingObserv;
    boolean skillSummaryStateLoadingViewVi;
    if ((dirtyFlags & 0x580L) != 0) {
            // A null resource gives a null state, which is neither LOADING nor SUCCESS. For
            // example, LOADING shows the progress bar and hides both sections, while SUCCESS hides
            // the bar and lets position decide.
            Status skillSummaryState = (skillSummary != null) ? skillSummary.getState() : null;
            // progress bar shows only while the summary is loading
            skillSummaryStateLoadingObserv = (dirtyFlags & 0x480L) != 0 && skillSummaryState == Status.LOADING;
            skillSummaryStateLoadingViewVi = skillSummaryState == Status.SUCCESS;

            if((dirtyFlags & 0x580L) != 0) {
                // SUCCESS sets 0x10000 and 0x40000, which allow either section to show. Any other
                // state sets 0x8000 and 0x20000, which leave both visibility tests false.
                if(skillSummaryStateLoadingViewVi) {
                        dirtyFlags |= 0x50000L;
                }
                else {
                        dirtyFlags |= 0x28000L;
                }
            }
    }
    else {
            skillSummaryStateLoadingViewVi = false;
            skillSummaryStateLoadingObserv = false;
    }

    java.lang.String subtitleText1;
    if ((dirtyFlags & 0x600L) != 0) {
        int skillDetailMaximumProficiencyLevelValue = (skillDetail != null) ? skillDetail.getMaximumProficiencyLevelValue() : 0;
        // A missing skill detail formats 0 into the string resource.
        subtitleText1 = String.format(textView7.getResources().getString(2132017621), Integer.valueOf(skillDetailMaximumProficiencyLevelValue));
    }
    else {
        subtitleText1 = null;
    }

    // no-assessment view for the first position, history for the others
    boolean noAssessmentVisible;
    boolean historyVisible;
    if ((dirtyFlags & 0x50000L) != 0) {
        // Example: SUCCESS with position 0 shows only the no-assessment view, and position 2 shows
        // only the history section.
        noAssessmentVisible = (dirtyFlags & 0x10000L) != 0 && position == 0;
        historyVisible = (dirtyFlags & 0x40000L) != 0 && position != 0;
    }
    else {
        noAssessmentVisible = false;
        historyVisible = false;
    }

    // True only when 0x1000 (non-null) was recorded and the text is not empty. 0x4000 then selects
    // the prefixed form and 0x2000 the empty one.
    boolean assessmentLevelTextNotEmpty = (dirtyFlags & 0x1000L) != 0 && !"".equals(assessmentLevelText);
    if ((dirtyFlags & 0x442L) != 0) {
            if (!assessmentLevelTextNotNull) {
                    assessmentLevelTextNotEmpty = false;
            }
            if((dirtyFlags & 0x442L) != 0) {
                if(assessmentLevelTextNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
    }
    else {
            assessmentLevelTextNotEmpty = false;
    }
    // Repeats the SUCCESS requirement, so any other state forces both sections hidden.
    if ((dirtyFlags & 0x580L) != 0) {
            if (!skillSummaryStateLoadingViewVi) {
                    noAssessmentVisible = false;
            }
            if (!skillSummaryStateLoadingViewVi) {
                    historyVisible = false;
            }
    }
    else {
            noAssessmentVisible = false;
            historyVisible = false;
    }

    // Example: level text "3" puts " : 3" in valueText, while null or empty text puts an empty
    // string.
    java.lang.String statusText1 = ((dirtyFlags & 0x4000L) != 0) ? " : " + assessmentLevelText : null;
    if ((dirtyFlags & 0x442L) != 0) {
            if (!assessmentLevelTextNotEmpty) {
                    statusText1 = "";
            }
    }
    else {
            statusText1 = null;
    }

    if ((dirtyFlags & 0x450L) != 0) {
        // TextViewBindingAdapter.setText skips text equal to what is already shown, so writing
        // back a value that came from the watcher does not loop.
        TextViewBindingAdapter.setText(this.editText, assessmentComments);
    }
    if ((dirtyFlags & 0x400L) != 0) {
        // Attached only on a full rebind (0x400). The three plain callbacks are null, so only the
        // inverse-binding listener fires on edits.
        TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, mTextCallback);
        TextViewBindingAdapter.setTextWatcher(this.pvalueText, null, null, null, mTitleCallback);
    }
    if ((dirtyFlags & 0x420L) != 0) {
        // The held level becomes actionSection's start value and the maximum level its mid value.
        this.actionSection.setStartValue(assessmentHistoryHeldLevelBeanProficiencyValue);
        this.actionSection.setMidValue(assessmentHistoryMaxProficiencyLevel);
    }
    if ((dirtyFlags & 0x580L) != 0) {
        BindingAdapters.setVisible(this.actionSection.getRoot(), historyVisible);
        BindingAdapters.setVisible(this.noAssessment.getRoot(), noAssessmentVisible);
    }
    if ((dirtyFlags & 0x480L) != 0) {
        BindingAdapters.setVisible(this.progressBar, skillSummaryStateLoadingObserv);
    }
    if ((dirtyFlags & 0x444L) != 0) {
        TextViewBindingAdapter.setText(this.pvalueText, assessmentLevelInput);
    }
    if ((dirtyFlags & 0x600L) != 0) {
        TextViewBindingAdapter.setText(this.textView7, subtitleText1);
    }
    if ((dirtyFlags & 0x442L) != 0) {
        TextViewBindingAdapter.setText(this.valueText, statusText1);
    }
    // The included bindings run their pending bindings after this pass has pushed its values into
    // them.
    executeBindingsOn(actionSection);
    executeBindingsOn(noAssessment);
  }
}
