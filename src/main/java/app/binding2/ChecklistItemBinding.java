/*
 * Binds a checklist item row from a single view model variable. The view model's selected-item
 * LiveData is observed, and each pass shows the selected item's task name on the counter text and
 * as the checkbox's content description. Setting the view model marks bit 0x2, a LiveData update
 * marks 0x1 and invalidateAll marks 0x4. executeBindings handles all three the same way: it
 * re-registers the observer and re-reads the value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import checklist.detail.ChecklistItemDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean;
import com.garrinix.util.ExpandableLayout;

public class ChecklistItemBinding extends ExpandableQuestionBinding {
    /**
     * The layout has no include tags, so only tagged and id-mapped views are collected.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Slots 3 to 32 are filled by id lookup; slots 0 to 2 are the root and the two tagged views.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Bits: 0x1 selected item changed, 0x2 view model replaced, 0x4 full rebind.
     */
    private long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.collapseButton, 3);
        VIEWS_WITH_IDS.put(R.id.explainButton, 4);
        VIEWS_WITH_IDS.put(R.id.imageButton, 5);
        VIEWS_WITH_IDS.put(R.id.expandButton, 6);
        VIEWS_WITH_IDS.put(R.id.superModal, 7);
        VIEWS_WITH_IDS.put(R.id.superClose, 8);
        VIEWS_WITH_IDS.put(R.id.superPrevious, 9);
        VIEWS_WITH_IDS.put(R.id.superNext, 10);
        VIEWS_WITH_IDS.put(R.id.guideLayout, 11);
        VIEWS_WITH_IDS.put(R.id.guideWebView, 12);
        VIEWS_WITH_IDS.put(R.id.headerWebLabel, 13);
        VIEWS_WITH_IDS.put(R.id.headStatusText, 14);
        VIEWS_WITH_IDS.put(R.id.modalLabel, 15);
        VIEWS_WITH_IDS.put(R.id.viewinBrowserMessage, 16);
        VIEWS_WITH_IDS.put(R.id.containerLayout, 17);
        VIEWS_WITH_IDS.put(R.id.checklistTittle, 18);
        VIEWS_WITH_IDS.put(R.id.mediaContainer, 19);
        VIEWS_WITH_IDS.put(R.id.attachedItems, 20);
        VIEWS_WITH_IDS.put(R.id.label, 21);
        VIEWS_WITH_IDS.put(R.id.modallabel, 22);
        VIEWS_WITH_IDS.put(R.id.assessmentWebView, 23);
        VIEWS_WITH_IDS.put(R.id.answerButtonFull, 24);
        VIEWS_WITH_IDS.put(R.id.switchAttemptHead, 25);
        VIEWS_WITH_IDS.put(R.id.dropDown, 26);
        VIEWS_WITH_IDS.put(R.id.selectedAttempts, 27);
        VIEWS_WITH_IDS.put(R.id.checklistStatus, 28);
        VIEWS_WITH_IDS.put(R.id.estimatedTime, 29);
        VIEWS_WITH_IDS.put(R.id.modifiedOn, 30);
        VIEWS_WITH_IDS.put(R.id.titleText, 31);
        VIEWS_WITH_IDS.put(R.id.description, 32);
    }

    public ChecklistItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 33 slots are the highest index, 32, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, INCLUDES, VIEWS_WITH_IDS));
    }

    private ChecklistItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // A local field count of 1 gives one observer slot, which is used for the selected-item
        // LiveData.
        super(bindingComponent, root, 1, (MaterialButton) bindings[30], (MaterialButton) bindings[31], (AppCompatTextView) bindings[16], (MaterialButton) bindings[8], (MaterialButton) bindings[32], (AppCompatCheckBox) bindings[1], (ConstraintLayout) bindings[27], (View) bindings[25], (AppCompatTextView) bindings[29],
                (EditText) bindings[28], (ExpandableLayout) bindings[20], (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[21], (RecyclerView) bindings[12], (RecyclerView) bindings[23], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[26], (View) bindings[13]);
        dirtyFlags = -1L;
        selectCheckBox.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        counterText.setTag(null);
        setRootTag(root);
        // Replaces the -1 mask with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    private boolean onChangeItem(final LiveData<ChecklistDetailBean.SectionDetails.ItemDetails> item, final int fieldId) {
        // Fired by the LiveData observer in slot 0; fieldId 0 means the value changed and marks
        // bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only observer slot 0 exists, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((LiveData<ChecklistDetailBean.SectionDetails.ItemDetails>) object, fieldId);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts only variable id 125, the view model; every other id returns false.
        boolean variableSet = true;
        if (125 == variableId) {
            this.setViewModel((ChecklistItemDetailViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final ChecklistItemDetailViewModel viewModel) {
        // The LiveData is not looked up here. executeBindings fetches it from the new view model
        // and moves the observer to it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change during the pass sets new bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChecklistItemDetailViewModel viewModel = this.viewModel;
        // Any of the three bits sets this flag, so it only means that something changed, not that
        // a value is non-null.
        final int itemJavaLangObjectNull = (((dirtyFlags & 0x7L) != 0L) ? 1 : 0);
        String taskname = null;
        if ((dirtyFlags & 0x7L) != 0L) {
            LiveData<ChecklistDetailBean.SectionDetails.ItemDetails> item = null;
            if (viewModel != null) {
                // A null view model gives a null LiveData, which clears slot 0's registration and
                // leaves the task name null.
                item = viewModel.getSelectedItem();
            }
            // Re-registered on every pass, so the observer always follows the current view model's
            // LiveData. In the data binding library, LiveData updates are observed only while a
            // lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, item);
            ChecklistDetailBean.SectionDetails.ItemDetails contentDescriptionValue = null;
            if (item != null) {
                contentDescriptionValue = item.getValue();
            }
            // A LiveData with no value yet also gives a null task name, which clears both the text
            // and the description.
            if (contentDescriptionValue != null) {
                taskname = contentDescriptionValue.getTaskName();
            }
        }
        if (itemJavaLangObjectNull != 0) {
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                selectCheckBox.setContentDescription(taskname);
            }
            TextViewBindingAdapter.setText(counterText, taskname);
        }
    }
}
