/*
 * Binds an assessment summary layout to three variables (a locale helper, a view model and a
 * selected index) and sends three button clicks back to the view model. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose inputs changed. invalidateAll sets a
 * separate full-rebind bit that every update branch also accepts, so the first pass fills every
 * view and attaches the click listeners.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

import app.callback.ClickHandler;
import app.recycler.BindingAdapters;
import assessment.ui.AssessmentUtil;

public class AssessmentMvvmBinding extends AssessmentFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts. sViewsWithIds maps views that carry no expressions by id to
     * slots 11 through 17 of the array that mapBindings fills, while slots 0 through 10 hold the
     * bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131430596, 11);
        sViewsWithIds.put(2131431380, 12);
        sViewsWithIds.put(2131428685, 13);
        sViewsWithIds.put(2131428355, 14);
        sViewsWithIds.put(2131428354, 15);
        sViewsWithIds.put(2131428972, 16);
        sViewsWithIds.put(2131428965, 17);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * questionCountText (slot 3) and iconImage (slot 7) are kept here because, unlike the other
     * bound views, they are not handed to the parent type's constructor.
     */
    private final TextView questionCountText;
    private final ImageView iconImage;
    // listeners
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback24;

    // State variable
    private long mDirtyFlags = -1L;

    /**
     * Lets mapBindings collect 18 views from the inflated root into one array and hands that array
     * to the private constructor.
     */
    public AssessmentMvvmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the parent its views in its constructor order, with 0 as the count of observed
     * fields, which is why onFieldChange has nothing to handle.
     */
    private AssessmentMvvmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[8]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (View) bindings[14]
            , (ToggleButton) bindings[6]
            , (ConstraintLayout) bindings[13]
            , (Guideline) bindings[17]
            , (Guideline) bindings[16]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (ToggleButton) bindings[4]
            , (ConstraintLayout) bindings[5]
            );
        // assessButton alone keeps a tag string, while every other bound view has its tag cleared.
        // setRootTag then links the root view to this binding.
        this.assessButton.setTag("Show Unanswered Question");
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.firstToggle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionCountText = (TextView) bindings[3];
        this.questionCountText.setTag(null);
        this.iconImage = (ImageView) bindings[7];
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.secondToggle.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new ClickHandler(this, 2);
        mCallback25 = new ClickHandler(this, 3);
        mCallback24 = new ClickHandler(this, 1);
        // Sets the full-rebind bit so that the first executeBindings fills every view and attaches
        // the three listeners created just above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit has not yet been consumed by executeBindings.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                AssessmentMVVMViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onUnansweredFromSummary();
                }
                break;
            }
            case 2: {
                AssessmentMVVMViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPreviousClicked();
                }
                break;
            }
            case 3: {
                AssessmentMVVMViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onGoToAnalysis();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setLocaleUtil((AssessmentLocaleUtil) variable);
        }
        else if (127 == variableId) {
            setViewModel((AssessmentMVVMViewModel) variable);
        }
        else if (124 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocaleUtil(AssessmentLocaleUtil LocaleUtil) {
        this.mLocaleUtil = LocaleUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(Integer SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AssessmentMVVMViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AssessmentLocaleUtil localeUtil = mLocaleUtil;
        AssessmentMVVMViewModel viewModel = mViewModel;
        Integer selectedIndex = mSelectedIndex;
        String localeUtilPreviousText = null;
        String localeUtilTitleText = null;
        String localeUtilQuestionCountText = null;
        String localeUtilUnansweredText = null;
        String localeUtilAnalysisText = null;
        boolean viewModelNavigationVisible = false;
        boolean examShowUnanswered = false;
        String timeText = null;
        String selectedIndexText = null;
        boolean selectedIndex0 = false;

        // Mask 0x9 means localeUtil or a full rebind. With a null localeUtil the five strings stay
        // null and the matching texts are set to null below.
        if ((dirtyFlags & 0x9L) != 0 && localeUtil != null) {
            localeUtilPreviousText = localeUtil.getPreviousText();
            localeUtilTitleText = localeUtil.getTitleText();
            localeUtilQuestionCountText = localeUtil.getQuestionCountText();
            localeUtilUnansweredText = localeUtil.getUnansweredText();
            localeUtilAnalysisText = localeUtil.getAnalysisText();
        }
        // Mask 0xE covers viewModel, selectedIndex or a full rebind, because the unanswered button
        // depends on both the exam and the index. A null view model, bean or exam leaves
        // examShowUnanswered false.
        if ((dirtyFlags & 0xEL) != 0) {
            if ((dirtyFlags & 0xAL) != 0 && viewModel != null) {
                viewModelNavigationVisible = viewModel.canSkipValidation();
            }
            AssessmentBeanMVVM assessmentBean = viewModel != null ? viewModel.getMAssessmentBeanMVVM() : null;
            AssessmentBeanMVVM.PlayerExam exam = assessmentBean != null ? assessmentBean.getPlayerExam() : null;
            examShowUnanswered = exam != null ? exam.getShowUnansweredQues() : false;
            // Bit 0x20 records that the exam shows unanswered questions and 0x10 that it does not.
            // Both live only in the local copy and 0x20 is read once below.
            if ((dirtyFlags & 0xEL) != 0) {
                if (examShowUnanswered) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xAL) != 0) {
                // Mask 0xA means only a viewModel change or a full rebind recomputes the time
                // text. A null exam or time limit gives 0 ms, and a limit of 90 becomes 90000 ms.
                AssessmentBeanMVVM.PlayerExam.TimeLimit timeLimit = exam != null ? exam.getTimeLimit() : null;
                // the time limit is converted to milliseconds before formatting
                long durationMillis = (timeLimit != null ? timeLimit.getTimeLimit() : 0L) * 1000L;
                timeText = AssessmentUtil.INSTANCE.formatDuration(durationMillis, true);
            }
        }
        if ((dirtyFlags & 0xCL) != 0) {
            // For example, index 7 gives "07" and index 12 gives "12". safeUnbox turns a null
            // index into 0, so a null index counts as index 0.
            selectedIndexText = String.format("%02d", selectedIndex);
            selectedIndex0 = ViewDataBinding.safeUnbox(selectedIndex) == 0;
        }
        // Example: when the exam shows unanswered questions and the index is 3, bit 0x20 is set
        // and 3 > 0, so true is passed for assessButton. An index of 0, a null index, or an exam
        // that hides unanswered questions passes false.
        boolean selectedIndexInt0 = (dirtyFlags & 0x20L) != 0 && ViewDataBinding.safeUnbox(selectedIndex) > 0;
        boolean showUnanswered = (dirtyFlags & 0xEL) != 0 && examShowUnanswered ? selectedIndexInt0 : false;

        if ((dirtyFlags & 0xEL) != 0) {
            BindingAdapters.setVisible(this.assessButton, showUnanswered);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full rebind. onClick reads mViewModel when a click
            // happens, so replacing the view model needs no reattachment.
            this.assessButton.setOnClickListener(mCallback24);
            this.saveButton.setOnClickListener(mCallback25);
            this.cancelButton.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.assessButton, localeUtilUnansweredText);
            TextViewBindingAdapter.setText(this.saveButton, localeUtilAnalysisText);
            TextViewBindingAdapter.setText(this.cancelButton, localeUtilPreviousText);
            TextViewBindingAdapter.setText(this.questionCountText, localeUtilQuestionCountText);
            TextViewBindingAdapter.setText(this.titleText, localeUtilTitleText);
        }
        if ((dirtyFlags & 0xAL) != 0) {
            // The result of canSkipValidation is passed as the same flag for cancelButton,
            // secondToggle and actionLayout. A null view model passes false to all three.
            BindingAdapters.setVisible(this.cancelButton, viewModelNavigationVisible);
            TextViewBindingAdapter.setText(this.subtitleText, timeText);
            BindingAdapters.setVisible(this.secondToggle, viewModelNavigationVisible);
            BindingAdapters.setVisible(this.actionLayout, viewModelNavigationVisible);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            // firstToggle gets the two-digit index as its off text. It is checked, and iconImage
            // receives true, only when the index unboxes to 0.
            BindingAdapters.setToggleOffText(this.firstToggle, selectedIndexText);
            CompoundButtonBindingAdapter.setChecked(this.firstToggle, selectedIndex0);
            BindingAdapters.setVisible(this.iconImage, selectedIndex0);
        }
    }
}
