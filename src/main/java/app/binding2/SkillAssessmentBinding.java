/*
 * Binds the skill assessment screen: a level entry form, a loading bar, a no-assessment include
 * and a progress bar include. Five variables each set their own dirty bit through a setter, and
 * two LiveData values of the view model are observed as local fields 1 and 2, whose changes return
 * through onFieldChange. executeBindings reads and clears the bits, derives values only for the
 * parts that changed, writes them to the views, then runs the two included bindings. Text typed
 * into the level field flows back to the view model through mCallback.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.checkins.skill.SkillProficiencyViewModel;
import app.core.Resource2;
import app.recycler.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.helperJetpack.Status;
import com.garrinix.screens.checkins.data.BiAssessmentHistoryBean;
import com.garrinix.screens.checkins.data.SkillDetailBean;
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean;
import com.garrinix.util.ExpandableLayout;

public class SkillAssessmentBinding extends
        ExpandableFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view array has 30 slots; slot 4, the expandable layout, includes the no-assessment
        // layout at slot 11, and slot 7, a linear layout, includes the custom progress bar at slot
        // 10, which the constructor casts to LabelBinding2 and ProficiencyLevelBinding2
        // respectively.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(4
                , new String[]{"no_assessment"}
                , new int[]{11}
                , new int[]{com.garrinix.R.layout.no_assessment});
        sIncludes.setIncludes(7
                , new String[]{"skill_custom_progress_bar"}
                , new int[]{10}
                , new int[]{com.garrinix.R.layout.skill_custom_progress_bar});
        // These slots, 9 and 12 to 29, are views located by id and handed to the parent's fields;
        // executeBindings writes none of them by slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrinix.R.id.assessmentContainer, 9);
        sViewsWithIds.put(com.garrinix.R.id.suggestedComment, 12);
        sViewsWithIds.put(com.garrinix.R.id.constraintLayout2, 13);
        sViewsWithIds.put(com.garrinix.R.id.commentText, 14);
        sViewsWithIds.put(com.garrinix.R.id.commentValidationText, 15);
        sViewsWithIds.put(com.garrinix.R.id.curve, 16);
        sViewsWithIds.put(com.garrinix.R.id.levelContainer, 17);
        sViewsWithIds.put(com.garrinix.R.id.lockIcon, 18);
        sViewsWithIds.put(com.garrinix.R.id.notAssessChkBox, 19);
        sViewsWithIds.put(com.garrinix.R.id.provideRating, 20);
        sViewsWithIds.put(com.garrinix.R.id.ratingEditText, 21);
        sViewsWithIds.put(com.garrinix.R.id.ratingTitle, 22);
        sViewsWithIds.put(com.garrinix.R.id.skillDivider, 23);
        sViewsWithIds.put(com.garrinix.R.id.skillLevelContainer, 24);
        sViewsWithIds.put(com.garrinix.R.id.skillLevelText, 25);
        sViewsWithIds.put(com.garrinix.R.id.skillName, 26);
        sViewsWithIds.put(com.garrinix.R.id.skillSubtitle, 27);
        sViewsWithIds.put(com.garrinix.R.id.suggestedCommentText, 28);
        sViewsWithIds.put(com.garrinix.R.id.suggestedCommentName, 29);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ConstraintLayout constraintRoot;
    // Writes the text typed into levelInput back to the view model's level input.
    private InverseBindingListener mCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputVal = TextViewBindingAdapter.getTextString(pvalueText);
            SkillProficiencyViewModel viewModel = skillSet;
            // Both null checks let typing happen before a view model is set or while it has no
            // level input, in which case the text is not stored.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> levelInput = viewModel.getLevelInput();
                if (levelInput != null) {
                    levelInput.setValue(inputVal);
                }
            }
        }
    };
    // Dirty bits: 0x1 proficiency level binding, 0x2 level text, 0x4 level input, 0x8 label binding,
    // 0x10 skillSet, 0x20 learningItem, 0x40 progress, 0x80 skillDetail, 0x100 biAssessmentHistory, 0x200 all.
    private long mDirtyFlags = -1L;

    public SkillAssessmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30,
                SkillAssessmentBinding.sIncludes, SkillAssessmentBinding.sViewsWithIds));
    }

    private SkillAssessmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves the four observed slots that onFieldChange dispatches: 0
        // and 3 for the two included binding types, 1 and 2 for the level text and level input
        // LiveData.
        super(bindingComponent, root, 4, (RecyclerView) bindings[27], (RecyclerView) bindings[25], (ExpandableLayout) bindings[4], (ImageView) bindings[20], (View) bindings[23], bindings[9] != null ? ToolbarBinding.bind((View) bindings[9]) : null, (TextView) bindings[19], (ConstraintLayout) bindings[15], (ImageView) bindings[22], (ConstraintLayout) bindings[18], (ProgressBar) bindings[8], (LinearLayout) bindings[7], (View) bindings[29], (LabelBinding2) bindings[11], (TextView) bindings[6], (ProficiencyLevelBinding2) bindings[10], (TextInputEditText) bindings[2], (SeekBar) bindings[16], (TextView) bindings[21], (TextInputLayout) bindings[17], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[28], (TextView) bindings[1], (TextView) bindings[24], (TextView) bindings[26], (TextView) bindings[13], (ConstraintLayout) bindings[12]);
        this.biExpandableLayout.setTag(null);
        this.progressBar.setTag(null);
        this.heldProficiencyView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[5];
        this.constraintRoot.setTag(null);
        // Registering the includes as contained bindings links them to this parent;
        // hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings all forward to
        // them as well.
        setContainedBinding(this.labelBinding);
        this.statusText.setTag(null);
        setContainedBinding(this.progressLayout);
        this.pvalueText.setTag(null);
        this.errorText.setTag(null);
        this.textView21.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange helper reacts only to fieldId 0, meaning the observed object changed as a
     * whole, and records its bit in mDirtyFlags; returning true asks for a rebind.
     */
    private boolean onChangeTaskBean(LabelBinding2 taskBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(ProficiencyLevelBinding2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 1, the level text LiveData registered in executeBindings, so a new
     * value sets bit 0x2 and the next pass refreshes the subtitle text.
     */
    private boolean onChangeStatusText(LiveData<String> StatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 2, the level input LiveData registered in executeBindings; bit 0x4
     * makes the next pass copy the value into the level field.
     */
    private boolean onChangeTitleText(androidx.lifecycle.MediatorLiveData<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        if (this.labelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x200, so a full invalidation
            // recomputes every value and re-attaches the text watcher.
            this.mDirtyFlags = 0x200L;
        }
        this.progressLayout.invalidateAll();
        this.labelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false, so nothing is rebound for them.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProficiencyLevelBinding2) object, fieldId);
            case 1:
                return onChangeStatusText((LiveData<String>) object, fieldId);
            case 2:
                return onChangeTitleText((androidx.lifecycle.MediatorLiveData<String>) object, fieldId);
            case 3:
                return onChangeTaskBean((LabelBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to both includes lets their own LiveData observations follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.labelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; id 19 must carry a non-null Integer, because it is unboxed
        // into setProgress's int parameter.
        boolean variableSet = true;
        // variable ids as generated in BR
        if (127 == variableId) {
            setSkillSet((SkillProficiencyViewModel) variable);
        } else if (20 == variableId) {
            setLearningItem((Resource2) variable);
        } else if (19 == variableId) {
            setProgress((Integer) variable);
        } else if (105 == variableId) {
            setSkillDetail((SkillDetailBean) variable);
        } else if (49 == variableId) {
            setBiAssessmentHistory((BiAssessmentHistoryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit under the lock shared with executeBindings,
     * notifies observers of the property id and requests a rebind; all view work is deferred to
     * executeBindings.
     */
    @Override
    public void setProgress(int Progress) {
        this.progress = Progress;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLearningItem(@Nullable Resource2 LearningItem) {
        this.learningItem = LearningItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setBiAssessmentHistory(@Nullable BiAssessmentHistoryBean BiAssessmentHistory) {
        this.biAssessmentHistory = BiAssessmentHistory;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setSkillDetail(@Nullable SkillDetailBean SkillDetail) {
        this.skillDetail = SkillDetail;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setSkillSet(@Nullable SkillProficiencyViewModel SkillSet) {
        this.skillSet = SkillSet;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SkillProficiencyViewModel skillSet = this.skillSet;
        Resource2 learningItem = this.learningItem;
        int progress = this.progress;
        SkillDetailBean skillDetail = this.skillDetail;
        BiAssessmentHistoryBean biAssessmentHistory = this.biAssessmentHistory;
        String skillSetLevelTextValue;
        boolean hasLevelText;
        String skillSetLevelInputValue;
        // 0x216 covers full invalidation, a new view model and either observed LiveData; both
        // LiveData objects are fetched from the current view model, and re-registering them moves
        // observation to the new view model's LiveData when skillSet changes.
        if ((dirtyFlags & 0x216L) != 0) {
            if ((dirtyFlags & 0x212L) != 0) {
                LiveData<String> skillSetLevelText = skillSet != null ? skillSet.getLevelText() : null;
                updateLiveDataRegistration(1, skillSetLevelText);
                skillSetLevelTextValue = skillSetLevelText != null ? skillSetLevelText.getValue() : null;
                hasLevelText = skillSetLevelTextValue != null;
                if (hasLevelText) {
                    // Bits 0x800 and 0x400 are not setter bits but internal marks of whether the
                    // level text is null, read further down to decide the subtitle.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            } else {
                hasLevelText = false;
                skillSetLevelTextValue = null;
            }
            if ((dirtyFlags & 0x214L) != 0) {
                LiveData<String> skillSetLevelInput = skillSet != null ? skillSet.getLevelInput() : null;
                updateLiveDataRegistration(2, skillSetLevelInput);
                skillSetLevelInputValue = skillSetLevelInput != null ? skillSetLevelInput.getValue() : null;
            } else {
                skillSetLevelInputValue = null;
            }
        } else {
            hasLevelText = false;
            skillSetLevelInputValue = null;
            skillSetLevelTextValue = null;
        }

        boolean isLoading;
        boolean isSuccess;
        if ((dirtyFlags & 0x260L) != 0) {
            Status learningItemState = learningItem != null ? learningItem.getState() : null;
            // isLoading is only computed when the learning item or everything changed, matching
            // the 0x220 mask under which the loading bar is written; a progress-only change leaves
            // it false and the bar untouched.
            isLoading = (dirtyFlags & 0x220L) != 0 && learningItemState == Status.LOADING;
            isSuccess = learningItemState == Status.SUCCESS;
            if (isSuccess) {
                // 0x28000 is the pair 0x8000 and 0x20000 tested below for the no-assessment and
                // form cases; 0x14000 marks the not-success outcome.
                dirtyFlags |= 0x28000L;
            } else {
                dirtyFlags |= 0x14000L;
            }
        } else {
            isSuccess = false;
            isLoading = false;
        }

        String maxLevelTextValue;
        if ((dirtyFlags & 0x280L) != 0) {
            // Without skill detail the maximum defaults to 0, so the message is still formatted,
            // with 0 as its number.
            int maximumProficiencyLevel = skillDetail != null ? skillDetail.getMaximumProficiencyLevelValue() : 0;
            maxLevelTextValue = String.format(errorText.getResources().getString(2132017621), maximumProficiencyLevel);
        } else {
            maxLevelTextValue = null;
        }

        int maxProficiencyLevel;
        int proficiencyValue;
        String levelTextValue;
        if ((dirtyFlags & 0x300L) != 0) {
            SkillProficiencyLevelBean heldProficiencyLevel;
            // A missing history or held level falls back to 0 values and a null name, so the level
            // text and the progress bar's start and mid values are always written together under
            // mask 0x300.
            if (biAssessmentHistory != null) {
                heldProficiencyLevel = biAssessmentHistory.getHeldProficiencyLevelBean();
                maxProficiencyLevel = biAssessmentHistory.getMaxProficiencyLevel();
            } else {
                maxProficiencyLevel = 0;
                heldProficiencyLevel = null;
            }
            String proficiencyName;
            if (heldProficiencyLevel != null) {
                proficiencyName = heldProficiencyLevel.getProficiencyName();
                proficiencyValue = heldProficiencyLevel.getProficiencyValue();
            } else {
                proficiencyValue = 0;
                proficiencyName = null;
            }
            levelTextValue = String.format(statusText.getResources().getString(2132019686), proficiencyValue, proficiencyName);
        } else {
            maxProficiencyLevel = 0;
            proficiencyValue = 0;
            levelTextValue = null;
        }

        // Once loaded, the form is shown for a non-zero progress and the no-assessment layout otherwise.
        boolean showNoAssessment;
        boolean showForm;
        if ((dirtyFlags & 0x28000L) != 0) {
            // Example: state SUCCESS with progress 3 gives showForm true and showNoAssessment
            // false; progress 0 swaps them.
            showNoAssessment = (dirtyFlags & 0x8000L) != 0 && progress == 0;
            showForm = (dirtyFlags & 0x20000L) != 0 && progress != 0;
        } else {
            showForm = false;
            showNoAssessment = false;
        }

        // Trace: level text "B2" sets 0x800 and gives true, so bit 0x2000 is set and the subtitle
        // becomes " : B2"; an empty string or null gives false, bit 0x1000, and an empty subtitle.
        boolean showLevelText = (dirtyFlags & 0x800L) != 0 && !"".equals(skillSetLevelTextValue);
        if ((dirtyFlags & 0x212L) != 0) {
            if (!hasLevelText) {
                showLevelText = false;
            }
            if (showLevelText) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        } else {
            showLevelText = false;
        }

        if ((dirtyFlags & 0x260L) != 0) {
            // This overrides the earlier result so that any state other than SUCCESS, including
            // LOADING and a null learning item, hides both the form and the no-assessment layout.
            if (!isSuccess) {
                showNoAssessment = false;
                showForm = false;
            }
        } else {
            showForm = false;
            showNoAssessment = false;
        }

        String subtitleTextValue = (dirtyFlags & 0x2000L) != 0 ? " : " + skillSetLevelTextValue : null;
        if ((dirtyFlags & 0x212L) != 0) {
            if (!showLevelText) {
                subtitleTextValue = "";
            }
        } else {
            subtitleTextValue = null;
        }

        // Each view write below is guarded by the same mask used when its value was derived, so
        // views whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x220L) != 0) {
            BindingAdapters.setVisible(progressBar, isLoading);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            BindingAdapters.setVisible(constraintRoot, showForm);
            BindingAdapters.setVisible(labelBinding.getRoot(), showNoAssessment);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(statusText, levelTextValue);
            progressLayout.setStartValue(proficiencyValue);
            progressLayout.setMidValue(maxProficiencyLevel);
        }
        // Only on full invalidation is the progress bar's end value reset to 0 and mCallback
        // attached as the level field's text watcher, so the watcher is installed once per
        // invalidateAll, not on every pass.
        if ((dirtyFlags & 0x200L) != 0) {
            progressLayout.setEndValue(0);
            TextViewBindingAdapter.setTextWatcher(pvalueText, null, null, null, mCallback);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            TextViewBindingAdapter.setText(pvalueText, skillSetLevelInputValue);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(errorText, maxLevelTextValue);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            TextViewBindingAdapter.setText(textView21, subtitleTextValue);
        }
        // The included bindings run last, after this binding's own view writes, so their pending
        // changes are applied in the same pass.
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.labelBinding);
    }
}
