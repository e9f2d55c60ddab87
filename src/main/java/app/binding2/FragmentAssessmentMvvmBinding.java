/*
 * Binds an assessment screen's views to a view model and a locale helper, and recomputes
 * visibility, enabled state and text whenever either variable or one of five observed LiveData
 * values changes. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and derives each displayed value under
 * a mask of the bits it depends on. It also sets extra branch bits recording the cases it chose,
 * and writes only to views whose inputs changed. Clicks on five views come back through onClick
 * with a fixed source id and are routed to view-model actions.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;


import assessment.ui.AssessmentUtil;


import app.callback.ClickHandler;

import com.garrinix.R;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

import kotlin.Pair;

import java.util.List;

/**
 * Implements ClickCallback so that the five ClickHandler instances built in the constructor can
 * call back into onClick with their source id.
 */
public class FragmentAssessmentMvvmBinding extends AssessmentMVVMBinding implements ClickHandler.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings stores each one at the index
     * given here (9 to 13), so the constructor can pass them to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.timerTitleContainer, 9);
        sViewsWithIds.put(R.id.questionsControlPanel, 10);
        sViewsWithIds.put(R.id.analysisButtonContainer, 11);
        sViewsWithIds.put(R.id.rightVerticalGuideline, 12);
        sViewsWithIds.put(R.id.leftVerticalGuideline, 13);
    }

    /**
     * Root view of the layout, taken from index 0 of the mapped array so that its tag can be
     * cleared.
     */
    private final FrameLayout mRoot;
    /**
     * Each listener carries a fixed source id and is attached only during a full rebind (bit
     * 0x80).
     */
    private final View.OnClickListener previousButtonListener;
    private final View.OnClickListener navigateListener;
    private final View.OnClickListener nextButtonListener;
    private final View.OnClickListener unansweredCheckListener;
    private final View.OnClickListener firstActionListener;
    // Bits 0-7 mark changed observables and variables; higher bits record which branches must be evaluated.
    private long mDirtyFlags = -1L;

    /**
     * Maps the 14 views of the inflated layout into an array (indices 0 to 13), then hands the
     * array to the private constructor.
     */
    public FragmentAssessmentMvvmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentAssessmentMvvmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 given to the superclass is the number of observable slots, matching localFieldId
        // values 0 to 4 in onFieldChange and updateLiveDataRegistration. Bound views come from
        // indices 1 to 8 and id-only views from 9 to 13.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[11], (Guideline) bindings[13], (Guideline) bindings[12],
                (FrameLayout) bindings[1], (ImageView) bindings[6], (ImageView) bindings[3], (FrameLayout) bindings[10],
                (ConstraintLayout) bindings[2], (NestedScrollView) bindings[9], (TextView) bindings[7], (TextView) bindings[8],
                (ImageView) bindings[5], (ImageView) bindings[4]);
        this.mRoot = (FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find the bound views; the two
        // action icons get string tags instead.
        this.mRoot.setTag(null);
        this.leftFrame.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.leftActionIcon.setTag("unAnsweredNextButton");
        this.rightActionIcon.setTag("unAnsweredPreviousButton");
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // Source ids: 1 rightIcon, 2 rightActionIcon, 3 leftActionIcon, 4
        // leftIcon, 5 titleView. onClick switches on these ids, so the field
        // names do not match the actions.
        this.previousButtonListener = new ClickHandler(this, 2);
        this.navigateListener = new ClickHandler(this, 5);
        this.nextButtonListener = new ClickHandler(this, 3);
        this.unansweredCheckListener = new ClickHandler(this, 4);
        this.firstActionListener = new ClickHandler(this, 1);
        // invalidateAll sets only bit 0x80, which every mask in executeBindings includes, so the
        // first pass computes every value and attaches the click listeners.
        invalidateAll();
    }

    /**
     * fieldId 0 means the whole LiveData value changed; any other field id is ignored and reports
     * no change. Slot 4 is the current-question LiveData, and its bit 0x10 feeds the 0xd0 masks
     * for the question-dependent views.
     */
    private boolean onChangeViewModelCurrentIndex(LiveData<Integer> viewModelCurrentIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered in executeBindings with the timer display LiveData, so bit 0x2 reaches
     * only the subtitle text under mask 0xc2.
     */
    private boolean onChangeViewModelTitle(LiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the welcome-visibility LiveData; bit 0x8 reaches only the 0xc8 mask that
     * toggles leftFrame and contentLayout.
     */
    private boolean onChangeViewModelFlag(LiveData<Boolean> viewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the mandatory-flag LiveData; bit 0x1 is in both the 0xc1 and 0xc5 masks, so a
     * change recomputes the visibility and enabled state of both unanswered-navigation icons.
     */
    private boolean onChangeViewModelBoolean(MutableLiveData<Boolean> viewModelBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the page-range LiveData; bit 0x4 joins the 0xc5 masks that drive the enabled
     * state of the unanswered-navigation icons.
     */
    private boolean onChangeViewModelPair(LiveData<Pair<Integer, Integer>> viewModelPair, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including the full-rebind bit, means executeBindings still has work
        // to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument given to updateLiveDataRegistration in
        // executeBindings, so each case casts to the LiveData type registered there. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBoolean((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelPair((LiveData<Pair<Integer, Integer>>) object, fieldId);
            case 3:
                return onChangeViewModelFlag((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelCurrentIndex((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Source ids come from the ClickHandler instances built in the constructor; when no view
        // model is set, a click does nothing.
        switch (sourceId) {
            case 1: {
                AssessmentMVVMViewModel viewModel = this.mViewModel;
                // localize variables for thread safety
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onPreviousClicked();
                }
                break;
            }
            case 2: {
                AssessmentMVVMViewModel viewModel = this.mViewModel;
                // localize variables for thread safety
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onPrevUnansweredClicked();
                }
                break;
            }
            case 3: {
                AssessmentMVVMViewModel viewModel = this.mViewModel;
                // localize variables for thread safety
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onNextUnansweredClicked();
                }
                break;
            }
            case 4: {
                AssessmentMVVMViewModel viewModel = this.mViewModel;
                // localize variables for thread safety
                // viewModel != null
                if (viewModel != null) {
                    viewModel.validateCurrentPage(AssessmentMVVMViewModel.VALIDATION.UNANSWERED_CHECK);
                }
                break;
            }
            case 5: {
                AssessmentMVVMViewModel viewModel = this.mViewModel;
                // localize variables for thread safety
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onGoToAnalysis();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only two variable ids are accepted: 54 goes to setLocaleUtil and 127 to setViewModel.
        // Returning false for any other id tells the caller that this layout has no such variable.
        boolean variableSet = true;
        if (54 == variableId) {
            setLocaleUtil((AssessmentLocaleUtil) variable);
        } else if (127 == variableId) {
            setViewModel((AssessmentMVVMViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocaleUtil(AssessmentLocaleUtil localeUtil) {
        // Only bit 0x20 is set, and only the 0xa0 mask reads it, so a new locale helper changes
        // just the text of titleView.
        this.mLocaleUtil = localeUtil;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AssessmentMVVMViewModel viewModel) {
        // Every mask except 0xa0 contains bit 0x40, so swapping the view model recomputes every
        // value except the analysis label.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one synchronized block means a change that arrives
            // while views are being updated sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AssessmentLocaleUtil localeUtil = this.mLocaleUtil;
        AssessmentMVVMViewModel viewModel = this.mViewModel;
        String analysisLabel;
        // The label is needed only when the locale helper changed (0x20) or on a full rebind
        // (0x80); a null helper leaves the text null.
        if ((dirtyFlags & 0xa0L) != 0L && localeUtil != null) {
            analysisLabel = localeUtil.getAnalysisText();
        } else {
            analysisLabel = null;
        }
        LiveData<Boolean> mandatoryFlagData;
        Boolean mandatoryFlagValue;
        boolean mandatoryFlag;
        boolean canSkipValidation;
        boolean onLastPage;
        boolean notOnLastPage;
        AssessmentBeanMVVM assessmentBean;
        boolean realExam;
        boolean currentIndexSet;
        int currentIndex;
        boolean notRealExam;
        boolean welcomeVisible;
        boolean questionsVisible;
        boolean firstQuestion;
        AssessmentBeanMVVM.PlayerExam playerExam;
        String timerText;
        // 0xdf covers every input bit except the locale bit 0x20, so this block runs on any change
        // that can affect values driven by the view model.
        if ((dirtyFlags & 0xdfL) != 0L) {
            // updateLiveDataRegistration puts the LiveData in slot 0, so later changes return
            // through onFieldChange. A null LiveData or value unboxes to false. The outcome is
            // recorded as 0x80000000 (set) or 0x40000000 (clear).
            long mandatoryDirty = dirtyFlags & 0xc1L;
            if (mandatoryDirty != 0L) {
                if (viewModel != null) {
                    mandatoryFlagData = viewModel.getMandatoryFlagLiveData();
                } else {
                    mandatoryFlagData = null;
                }
                updateLiveDataRegistration(0, mandatoryFlagData);
                if (mandatoryFlagData != null) {
                    mandatoryFlagValue = mandatoryFlagData.getValue();
                } else {
                    mandatoryFlagValue = null;
                }
                mandatoryFlag = ViewDataBinding.safeUnbox(mandatoryFlagValue);
                if (mandatoryDirty != 0L) {
                    if (mandatoryFlag) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                mandatoryFlag = false;
                mandatoryFlagData = null;
                mandatoryFlagValue = null;
            }
            // Slot 1 holds the timer text; with no view model the subtitle text becomes null.
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData<String> timerDisplayData;
                if (viewModel != null) {
                    timerDisplayData = viewModel.getTimerDisplayData();
                } else {
                    timerDisplayData = null;
                }
                updateLiveDataRegistration(1, timerDisplayData);
                if (timerDisplayData != null) {
                    timerText = timerDisplayData.getValue();
                } else {
                    timerText = null;
                }
            } else {
                timerText = null;
            }
            // The result is recorded as 0x8000 when validation can be skipped and 0x4000 when not.
            // Later blocks test 0x8000 to decide whether the mandatory flag must be read again.
            long skipDirty = dirtyFlags & 0xc5L;
            if (skipDirty != 0L) {
                if (viewModel != null) {
                    canSkipValidation = viewModel.canSkipValidation();
                } else {
                    canSkipValidation = false;
                }
                if (skipDirty != 0L) {
                    if (canSkipValidation) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                canSkipValidation = false;
            }
            if ((dirtyFlags & 0xd5L) != 0L) {
                if (viewModel != null) {
                    // The summary page that follows the last question (not the last question page, where Next
                    // finishes the attempt or moves to the summary: validateCurrentPage).
                    onLastPage = viewModel.isLastPage();
                } else {
                    onLastPage = false;
                }
                // Bit 0x2000 (on the summary page) decides below whether lastPageIndex is fetched.
                if ((dirtyFlags & 0xd0L) != 0L) {
                    if (onLastPage) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc5L) != 0L) {
                    notOnLastPage = !onLastPage;
                    // Both 0x800000 and 0x200000000 mean off the summary page. The first triggers
                    // the time-limit lookup and the second the real-exam check used for
                    // practiceNotLastPage.
                    if ((dirtyFlags & 0xc0L) != 0L) {
                        if (!onLastPage) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                    if ((dirtyFlags & 0xc5L) != 0L) {
                        if (!onLastPage) {
                            dirtyFlags |= 0x200000000L;
                        } else {
                            dirtyFlags |= 0x100000000L;
                        }
                    }
                } else {
                    notOnLastPage = false;
                }
            } else {
                onLastPage = false;
                notOnLastPage = false;
            }
            // A null current-question value gives currentIndexSet false and currentIndex 0, so
            // firstQuestion is then true.
            long questionDirty = dirtyFlags & 0xd0L;
            if (questionDirty != 0L) {
                LiveData<Integer> currentQuestionData;
                if (viewModel != null) {
                    assessmentBean = viewModel.getMAssessmentBeanMVVM();
                    currentQuestionData = viewModel.getCurrentQuestionData();
                } else {
                    currentQuestionData = null;
                    assessmentBean = null;
                }
                updateLiveDataRegistration(4, currentQuestionData);
                if (assessmentBean != null) {
                    playerExam = assessmentBean.getPlayerExam();
                } else {
                    playerExam = null;
                }
                Integer currentQuestionValue;
                if (currentQuestionData != null) {
                    currentQuestionValue = currentQuestionData.getValue();
                } else {
                    currentQuestionValue = null;
                }
                // For the branch bits, 0x800 and 0x1000000 both mean a real exam and 0x400 and
                // 0x2000000 mean practice; 0x2000000000 records that a current index exists.
                realExam = AssessmentUtil.INSTANCE.isRealExam(playerExam);
                currentIndexSet = currentQuestionValue != null;
                currentIndex = ViewDataBinding.safeUnbox(currentQuestionValue);
                if (questionDirty != 0L) {
                    if (realExam) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    if (currentIndexSet) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                notRealExam = !realExam;
                if (currentIndex == 0) {
                    firstQuestion = true;
                } else {
                    firstQuestion = false;
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    if (!realExam) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                playerExam = null;
                currentIndex = 0;
                realExam = false;
                currentIndexSet = false;
                notRealExam = false;
                assessmentBean = null;
                firstQuestion = false;
            }
            // Slot 3 drives two opposite visibilities: with welcomeVisible true, leftFrame shows
            // and contentLayout hides. A null value counts as false, which shows the content.
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<Boolean> welcomeVisibleData;
                if (viewModel != null) {
                    welcomeVisibleData = viewModel.getWelcomeVisibleData();
                } else {
                    welcomeVisibleData = null;
                }
                updateLiveDataRegistration(3, welcomeVisibleData);
                welcomeVisible = ViewDataBinding.safeUnbox(welcomeVisibleData != null ? welcomeVisibleData.getValue() : null);
                questionsVisible = ViewDataBinding.safeUnbox(!welcomeVisible);
            } else {
                welcomeVisible = false;
                questionsVisible = false;
            }
        } else {
            // Reached when only the locale bit changed. Every derived value keeps a neutral
            // default, and the later masks skip their views.
            welcomeVisible = false;
            questionsVisible = false;
            playerExam = null;
            timerText = null;
            mandatoryFlagData = null;
            currentIndex = 0;
            realExam = false;
            currentIndexSet = false;
            firstQuestion = false;
            mandatoryFlagValue = null;
            mandatoryFlag = false;
            onLastPage = false;
            canSkipValidation = false;
            notOnLastPage = false;
            notRealExam = false;
            assessmentBean = null;
        }
        // showPrevious needs canSkipValidation whenever a current index exists, but the 0xc5 block
        // may not have run. For example, when only the current index (0x10) changed,
        // canSkipValidation would otherwise stay false.
        if ((0x2000000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                canSkipValidation = viewModel.canSkipValidation();
            }
            if ((dirtyFlags & 0xc5L) != 0L) {
                if (canSkipValidation) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        boolean hasTimeLimit;
        AssessmentBeanMVVM.PlayerExam.TimeLimit timeLimit;
        // Runs only off the summary page. The bean and exam are fetched again because the earlier
        // fetch happens only under the 0xd0 mask.
        if ((0x200800000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                assessmentBean = viewModel.getMAssessmentBeanMVVM();
            }
            if (assessmentBean != null) {
                playerExam = assessmentBean.getPlayerExam();
            }
            if ((dirtyFlags & 0x200000000L) != 0L) {
                realExam = AssessmentUtil.INSTANCE.isRealExam(playerExam);
                if ((dirtyFlags & 0xd0L) != 0L) {
                    if (realExam) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                notRealExam = !realExam;
                if ((dirtyFlags & 0xd0L) != 0L) {
                    if (!realExam) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (playerExam != null) {
                    timeLimit = playerExam.getTimeLimit();
                } else {
                    timeLimit = null;
                }
                // A missing time limit counts as 0, so hasTimeLimit is true only for a positive
                // limit; a getTimeLimit() of 0 keeps the timer hidden.
                if ((timeLimit != null ? timeLimit.getTimeLimit() : 0L) > 0L) {
                    hasTimeLimit = true;
                } else {
                    hasTimeLimit = false;
                }
            } else {
                timeLimit = null;
                hasTimeLimit = false;
            }
        } else {
            timeLimit = null;
            hasTimeLimit = false;
        }
        int lastPageIndex;
        boolean atLastIndex;
        // 0x2000 means on the summary page. Only then is Next's disable flag (unansweredCheckEnabled)
        // worked out, which needs currentIndex compared with lastPageIndex.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewModel != null) {
                lastPageIndex = viewModel.lastPageIndex();
            } else {
                lastPageIndex = 0;
            }
            if (currentIndex == lastPageIndex) {
                atLastIndex = true;
            } else {
                atLastIndex = false;
            }
        } else {
            lastPageIndex = 0;
            atLastIndex = false;
        }
        boolean showPrevious;
        boolean unansweredCheckEnabled;
        // showPrevious needs both a current index and permission to skip validation.
        // unansweredCheckEnabled is true only on the summary page when currentIndex equals
        // lastPageIndex.
        if ((dirtyFlags & 0xd0L) != 0L) {
            showPrevious = currentIndexSet ? canSkipValidation : false;
            unansweredCheckEnabled = onLastPage ? atLastIndex : false;
        } else {
            unansweredCheckEnabled = false;
            showPrevious = false;
        }
        // The timer can show only off the summary page; the outcome is recorded as 0x80000 (has a
        // limit) or 0x40000.
        long timerDirty = dirtyFlags & 0xc0L;
        if (timerDirty != 0L) {
            if (!notOnLastPage) {
                hasTimeLimit = false;
            }
            if (timerDirty != 0L) {
                dirtyFlags |= hasTimeLimit ? 0x80000L : 0x40000L;
            }
        } else {
            hasTimeLimit = false;
        }
        // practiceNotLastPage is true only in a practice exam off the summary page; 0x200000
        // records that it is true.
        long practiceDirty = dirtyFlags & 0xc5L;
        boolean practiceNotLastPage;
        if (practiceDirty != 0L) {
            if (notOnLastPage) {
                practiceNotLastPage = notRealExam;
            } else {
                practiceNotLastPage = false;
            }
            if (practiceDirty != 0L) {
                dirtyFlags |= practiceNotLastPage ? 0x200000L : 0x100000L;
            }
        } else {
            practiceNotLastPage = false;
        }
        // The mandatory flag is read again when skip permission (0x8000) or practiceNotLastPage
        // (0x200000) is true, because the 0xc1 block may not have run. For example, if only the
        // page range changed (0x4), mandatoryFlag would otherwise stay false.
        if ((dirtyFlags & 0x208000L) != 0L) {
            if (viewModel != null) {
                mandatoryFlagData = viewModel.getMandatoryFlagLiveData();
            }
            updateLiveDataRegistration(0, mandatoryFlagData);
            mandatoryFlag = ViewDataBinding.safeUnbox(mandatoryFlagData != null ? mandatoryFlagData.getValue() : mandatoryFlagValue);
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (mandatoryFlag) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        boolean showTimer;
        // The timer shows unless the time-limit mode equals "NONE"; a null mode counts as shown at
        // this step.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (viewModel != null) {
                assessmentBean = viewModel.getMAssessmentBeanMVVM();
            }
            if (assessmentBean != null) {
                playerExam = assessmentBean.getPlayerExam();
            }
            if (playerExam != null) {
                timeLimit = playerExam.getTimeLimit();
            }
            String timeLimitUnit;
            if (timeLimit != null) {
                timeLimitUnit = timeLimit.getMode();
            } else {
                timeLimitUnit = null;
            }
            showTimer = !(timeLimitUnit != null ? timeLimitUnit.equals("NONE") : false);
        } else {
            showTimer = false;
        }
        boolean showUnansweredCheck;
        // In a real exam, atLastIndex is recomputed here because the earlier value is set only on
        // the summary page. showUnansweredCheck is true only when currentIndex differs from
        // lastPageIndex.
        if ((dirtyFlags & 0x1000800L) != 0L) {
            if (viewModel != null) {
                lastPageIndex = viewModel.lastPageIndex();
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                if (currentIndex == lastPageIndex) {
                    atLastIndex = true;
                } else {
                    atLastIndex = false;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0L && currentIndex != lastPageIndex) {
                showUnansweredCheck = true;
            } else {
                showUnansweredCheck = false;
            }
        } else {
            showUnansweredCheck = false;
        }
        // Practice mode overrides both results: atLastIndex becomes false, hiding titleView, and
        // showUnansweredCheck becomes true. For example, practice with currentIndex 4 and
        // lastPageIndex 4 gives false and true. A false showUnansweredCheck is recorded as
        // 0x400000000.
        long examDirty = dirtyFlags & 0xd0L;
        if (examDirty != 0L) {
            if (!realExam) {
                atLastIndex = false;
            }
            if (notRealExam) {
                showUnansweredCheck = true;
            }
            if (examDirty != 0L) {
                dirtyFlags |= showUnansweredCheck ? 0x800000000L : 0x400000000L;
            }
        } else {
            showUnansweredCheck = false;
            atLastIndex = false;
        }
        // Both results require the mandatory flag: skipAndMandatory gates the backward unanswered
        // search and practiceAndMandatory the forward one.
        long navigationDirty = dirtyFlags & 0xc5L;
        boolean skipAndMandatory;
        boolean practiceAndMandatory;
        if (navigationDirty != 0L) {
            if (canSkipValidation) {
                skipAndMandatory = mandatoryFlag;
            } else {
                skipAndMandatory = false;
            }
            if (practiceNotLastPage) {
                practiceAndMandatory = mandatoryFlag;
            } else {
                practiceAndMandatory = false;
            }
            if (navigationDirty != 0L) {
                dirtyFlags |= skipAndMandatory ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0xc5L) != 0L) {
                dirtyFlags |= practiceAndMandatory ? 0x20000000L : 0x10000000L;
            }
        } else {
            skipAndMandatory = false;
            practiceAndMandatory = false;
        }
        // showTimer survives only when the timer block ran and a positive time limit exists off
        // the summary page. A mode other than "NONE" with a limit of 0 still gives false.
        if ((dirtyFlags & 0xc0L) == 0L || !hasTimeLimit) {
            showTimer = false;
        }
        LiveData<Pair<Integer, Integer>> pageRangeData;
        boolean nextUnanswered;
        List<AssessmentBeanMVVM.PlayerExam.QuestionBean> questions;
        // The forward search (first argument true) over the exam's questions within the page range
        // runs only when practiceAndMandatory holds. Registering slot 2 makes page-range changes
        // trigger a rebind.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (viewModel != null) {
                assessmentBean = viewModel.getMAssessmentBeanMVVM();
                pageRangeData = viewModel.getPageRangeData();
            } else {
                pageRangeData = null;
            }
            updateLiveDataRegistration(2, pageRangeData);
            if (assessmentBean != null) {
                playerExam = assessmentBean.getPlayerExam();
            }
            if (playerExam != null) {
                questions = playerExam.getQuestions();
            } else {
                questions = null;
            }
            nextUnanswered = AssessmentUtil.INSTANCE.hasNavigableQuestion(true, questions, pageRangeData);
        } else {
            pageRangeData = null;
            nextUnanswered = false;
            questions = null;
        }
        boolean unansweredCheckAllowed;
        // isUnansweredCheckAllowed is consulted only when showUnansweredCheck is false
        // (0x400000000), as a second way to show the check icon.
        if ((dirtyFlags & 0x400000000L) != 0L && viewModel != null) {
            unansweredCheckAllowed = viewModel.isUnansweredCheckAllowed();
        } else {
            unansweredCheckAllowed = false;
        }
        boolean hasAnsweredQuestions;
        int answeredCount;
        // Answered questions are counted only when skipAndMandatory holds; a count of 0 leaves
        // hasAnsweredQuestions false.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (viewModel != null) {
                answeredCount = viewModel.countAnsweredQuestions();
            } else {
                answeredCount = 0;
            }
            if (answeredCount > 0) {
                hasAnsweredQuestions = true;
            } else {
                hasAnsweredQuestions = false;
            }
        } else {
            answeredCount = 0;
            hasAnsweredQuestions = false;
        }
        boolean showUnansweredNavigation;
        // The two unanswered-navigation icons share one visibility: shown only when the mandatory
        // flag is set and the screen is off the summary page.
        if ((dirtyFlags & 0xc1L) != 0L) {
            showUnansweredNavigation = !mandatoryFlag ? false : notOnLastPage;
        } else {
            showUnansweredNavigation = false;
        }
        long buttonsDirty = dirtyFlags & 0xc5L;
        boolean checkPrevious;
        // checkPrevious needs skipAndMandatory plus at least one answered question. A forward
        // match in nextUnanswered is dropped unless practiceAndMandatory held.
        if (buttonsDirty != 0L) {
            if (skipAndMandatory) {
                checkPrevious = hasAnsweredQuestions;
            } else {
                checkPrevious = false;
            }
            if (!practiceAndMandatory) {
                nextUnanswered = false;
            }
            if (buttonsDirty != 0L) {
                dirtyFlags |= checkPrevious ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xc5L) != 0L) {
                dirtyFlags |= nextUnanswered ? 0x20000L : 0x10000L;
            }
        } else {
            nextUnanswered = false;
            checkPrevious = false;
        }
        long questionButtonsDirty = dirtyFlags & 0xd0L;
        // The check icon shows when showUnansweredCheck is true or, failing that, when the view
        // model allows the check. Outside the 0xd0 mask the value is false and the view is left
        // untouched.
        boolean showUnansweredCheckButton = questionButtonsDirty != 0L ? showUnansweredCheck ? true : unansweredCheckAllowed : false;
        boolean nextEnabled;
        boolean previousUnanswered;
        // With checkPrevious set, searches backward (first argument false) within the page range.
        // If the exam is null, it uses the question list from the forward search.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                assessmentBean = viewModel.getMAssessmentBeanMVVM();
                pageRangeData = viewModel.getPageRangeData();
            }
            updateLiveDataRegistration(2, pageRangeData);
            if (assessmentBean != null) {
                playerExam = assessmentBean.getPlayerExam();
            }
            List<AssessmentBeanMVVM.PlayerExam.QuestionBean> examQuestions = playerExam != null ? playerExam.getQuestions() : questions;
            AssessmentUtil util = AssessmentUtil.INSTANCE;
            nextEnabled = false;
            previousUnanswered = util.hasNavigableQuestion(false, examQuestions, pageRangeData);
        } else {
            nextEnabled = false;
            previousUnanswered = false;
        }
        // Recounts answered questions when nextUnanswered is set, because the earlier count runs
        // only under skipAndMandatory.
        if ((dirtyFlags & 0x20000L) != 0L) {
            hasAnsweredQuestions = (viewModel != null ? viewModel.countAnsweredQuestions() : answeredCount) > 0;
        }
        long unansweredButtonsDirty = dirtyFlags & 0xc5L;
        boolean previousEnabled;
        // leftActionIcon receives the negation of (nextUnanswered and hasAnsweredQuestions), and
        // rightActionIcon the negation of previousUnanswered. For example, a forward match with 2
        // answered questions passes false, and no backward match passes true.
        if (unansweredButtonsDirty != 0L) {
            if (!checkPrevious) {
                previousUnanswered = false;
            }
            if (nextUnanswered) {
                nextEnabled = hasAnsweredQuestions;
            }
            previousEnabled = !previousUnanswered;
            nextEnabled ^= true;
        } else {
            previousEnabled = false;
        }
        // From here on each view write is guarded by the mask of its inputs, so views whose inputs
        // did not change are left alone.
        if ((0xc8L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.leftFrame, welcomeVisible);
            BindingAdapters.setVisible(this.contentLayout, questionsVisible);
        }
        // The listeners never change, so they are attached only on a full rebind; the
        // constructor's invalidateAll sets bit 0x80 so that the first pass attaches them.
        if ((0x80L & dirtyFlags) != 0L) {
            this.leftIcon.setOnClickListener(this.unansweredCheckListener);
            this.rightIcon.setOnClickListener(this.firstActionListener);
            this.titleView.setOnClickListener(this.navigateListener);
            this.leftActionIcon.setOnClickListener(this.nextButtonListener);
            this.rightActionIcon.setOnClickListener(this.previousButtonListener);
        }
        if (questionButtonsDirty != 0L) {
            BindingAdapters.setVisible(this.leftIcon, showUnansweredCheckButton);
            AssessmentBindingAdapters.setButtonEnabled(this.leftIcon, unansweredCheckEnabled);
            BindingAdapters.setVisible(this.rightIcon, showPrevious);
            // rightIcon's enabled state is given firstQuestion, which is true when currentIndex is
            // 0.
            AssessmentBindingAdapters.setButtonEnabled(this.rightIcon, firstQuestion);
            BindingAdapters.setVisible(this.titleView, atLastIndex);
        }
        if ((0xa0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, analysisLabel);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // The subtitle's visibility follows showTimer, while its text comes from the timer
            // LiveData under mask 0xc2.
            BindingAdapters.setVisible(this.subtitleView, showTimer);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, timerText);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            BindingAdapters.setVisible(this.leftActionIcon, showUnansweredNavigation);
            BindingAdapters.setVisible(this.rightActionIcon, showUnansweredNavigation);
        }
        if (unansweredButtonsDirty != 0L) {
            // Both enabled states are written together whenever any 0xc5 input changed, so the two
            // icons stay consistent with the same pass's values.
            AssessmentBindingAdapters.setButtonEnabled(this.leftActionIcon, nextEnabled);
            AssessmentBindingAdapters.setButtonEnabled(this.rightActionIcon, previousEnabled);
        }
    }
}
