/*
 * Binds a question layout to four variables: an action callback, a locale helper, a question bean
 * and review settings. Each setter stores its value, sets its own bit in dirtyFlags and requests a
 * rebind; changes reported by the observed question and the included loading-state binding set
 * further bits through onFieldChange. executeBindings takes and clears the bits under the lock,
 * then uses masks to update only the hotspot view, the loading state or the question text whose
 * inputs changed. Clicks from the loading state arrive in onClick and are forwarded to the action
 * callback.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallbackImpl;
import app.balloon.ActionCallback;
import app.core.Resource2;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.ui.HotSpotView;

public class AssessmentQuestionBindingImpl2 extends QuestionBinding3 implements ClickCallbackImpl.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in total; slot 0, the root, includes one layout, which is placed into
        // slot 3 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {2131624441});
        // Views found by ID only, mapped to slots 4 and 5, which the constructor passes on as the
        // two guidelines.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428968, 4);
        sViewsWithIds.put(2131428970, 5);
    }
    /**
     * Bit layout: 0x1 loading state changed, 0x2 question replaced, 0x4 item, 0x8 locale helper,
     * 0x10 review settings, 0x20 and 0x40 two question properties, 0x80 full rebind.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with callback ID 1 and handed to the loading-state binding;
     * its clicks come back to onClick.
     */
    private final ActionCallback loadingStateCallback;

    public AssessmentQuestionBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AssessmentQuestionBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observed local fields: slot 0 for the loading-state binding
        // and slot 1 for the question, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (HotSpotView) bindings[2]
            , (LoadingStateBinding) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        // The tags on the bound views are cleared once mapBindings has located them.
        this.hotSpotView.setTag(null);
        setContainedBinding(this.loadingState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionTextView.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll runs, since the first executeBindings pass hands it to
        // the loading state.
        loadingStateCallback = new ClickCallbackImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask in executeBindings, so this one bit makes the
                // next pass update all bound views; the included binding is invalidated
                // separately.
                dirtyFlags = 0x80L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it through
        // executeBindingsOn.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable IDs not listed here leave the binding untouched and return false, telling the
        // caller the variable does not belong to this layout.
        if (91 == variableId) {
            setItem((ActionCallback) variable);
        }
        else if (54 == variableId) {
            setLocaleUtil((AssessmentLocaleUtil) variable);
        }
        else if (47 == variableId) {
            setQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        }
        else if (77 == variableId) {
            setViewModel((AssessmentMVVMViewModel.ReviewSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ActionCallback Item) {
        this.item = Item;
        synchronized(this) {
            // 0x4 appears in no mask in executeBindings, because the item is read only when a
            // click arrives.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setQuestion(@Nullable AssessmentBeanMVVM.PlayerExam.QuestionBean Question) {
        // Registers the new question in observed slot 1, so its property changes reach
        // onChangeQuestion.
        updateRegistration(1, Question);
        this.question = Question;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setLocaleUtil(@Nullable AssessmentLocaleUtil LocaleUtil) {
        this.localeUtil = LocaleUtil;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AssessmentMVVMViewModel.ReviewSettings ViewModel) {
        this.viewModelState = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding as needing a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean Question, int fieldId) {
        // Field 0 means the whole question changed and is treated like a new question; fields 87
        // and 35 set narrower bits, so 87 rebinds only the hotspot through mask 0xb2 and 35 only
        // the loading state through mask 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 87) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 35) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and cleared in one locked step, so a change made while bindings run sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssessmentLocaleUtil localeUtil = this.localeUtil;
        AssessmentBeanMVVM.PlayerExam.QuestionBean question = this.question;
        AssessmentMVVMViewModel.ReviewSettings viewModelState = this.viewModelState;
        // each mask selects the dirty bits that feed one of the bound views
        long questionTextDirty = 0x8aL & dirtyFlags;
        boolean questionHotSpotEnabled = false;
        Resource2<Boolean> QuestionLoadState = null;
        boolean QuestionQuestionData;

        // 0xfa is the union of the three view masks below, so the question is read only when at
        // least one view will be updated.
        if ((0xfaL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                Resource2<Boolean> questionLoadStateAlias;
                // A null question leaves the load state null, and setModel then receives null.
                if (question != null) {
                    questionLoadStateAlias = question.getLoadState();
                } else {
                    questionLoadStateAlias = null;
                }
                if (questionLoadStateAlias != null) {
                    QuestionLoadState = questionLoadStateAlias;
                }
            }
            // For example, after only setLocaleUtil the flags are 0x8: 0x8a & 0x8 is non-zero, so
            // getViewed is read and only the question text is rebound.
            QuestionQuestionData = questionTextDirty != 0 && question != null ? question.getViewed() : false;
            // After only setViewModel the flags are 0x10, which hits 0xb2 alone, so the grade
            // result is read and only the hotspot is rebound.
            if ((dirtyFlags & 0xb2L) != 0 && question != null) {
                questionHotSpotEnabled = question.getGradeResult();
            }
        }
        else {
            QuestionQuestionData = false;
        }
        if ((0xb2L & dirtyFlags) != 0) {
            AssessmentBindingAdapters.bindHotspotView(this.hotSpotView, question, viewModelState, questionHotSpotEnabled);
        }
        // Only a full rebind passes the click callback to the loading state.
        if ((0x80L & dirtyFlags) != 0) {
            this.loadingState.setStatus(loadingStateCallback);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.loadingState.setModel(QuestionLoadState);
        }
        if (questionTextDirty != 0) {
            AssessmentBindingAdapters.setReviewLabel(this.questionTextView, QuestionQuestionData, localeUtil);
        }
        // Runs the included binding's pending work after this binding has pushed its new values
        // into it.
        executeBindingsOn(loadingState);
    }

    @Override
    public final void onClick(int callbackId) {
        // The callbackId is not examined; any click is forwarded to the current item, and nothing
        // happens while item is null.
        ActionCallback item = this.item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onAction();
        }
    }
}
