/*
 * Binds one item row to a LearningBean and its Results, and routes the row's two clicks to
 * BrameLiaHelper. setBean and setResults store the objects, register them as observable slots 0
 * and 1, and set dirty bits. onFieldChange then turns change notifications from those objects into
 * further bits. executeBindings takes all pending bits at once and reads only the Results getters
 * the bits call for. It also attaches the click listeners, but only on a full rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garrinix.screens.myteam.bramelia.data.BrameLiaHelper;
import com.garrinix.screens.myteam.bramelia.data.LearningBean;

import myteam.bramelia.ui.StatusViewBindings;
import app.callback.ClickHandler;

public class BrameLiaItemBinding2 extends ItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final View.OnClickListener clickListener1;
    @NonNull
    private final View.OnClickListener clickListener2;

    /**
     * Bit layout: 0x1 bean, 0x2 whole results object, 0x4 results field 97, 0x8 results field 95,
     * 0x10 full rebind. The starting value -1 counts as pending until the constructor's
     * invalidateAll() narrows it.
     */
    private long mDirtyFlags = -1L;

    public BrameLiaItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, indices 0 to 5, which the private constructor casts to the
        // card and the five child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private BrameLiaItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the observable slots that updateRegistration uses: 0 for the bean
        // and 1 for the results. onFieldChange switches on these same numbers.
        super(bindingComponent, root, 2
            , (MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Each bound view's tag is cleared once mapBindings has located it.
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.dueDateView.setTag(null);
        this.statusView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10 alone. Every mask in executeBindings() includes it, so everything is rebound and the
            // listeners are attached.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The return value reports whether the change dirtied this binding. Any unknown slot
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((LearningBean) object, fieldId);
            case 1 :
                return onChangeResults((LearningBean.Results) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(LearningBean Bean, int fieldId) {
        // Field id 0 marks a change to the whole bean. Any other bean field is ignored.
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeResults(LearningBean.Results Results, int fieldId) {
        // Field 0 dirties every results read through 0x2. Field 97 sets 0x4, which only the 0x16
        // mask covers, so just selectedItem is re-read. Field 95 sets 0x8, which only the 0x1a
        // mask covers, so just selectedDueDate is re-read.
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == 97) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 95) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads this.learning and this.result at click time, not at bind time, so a click uses
        // whatever was last set. Either value may be null.
        switch(sourceId) {
            case 1: {
                // bean
                LearningBean bean = this.learning;
                BrameLiaHelper.toggleResult(this.result, bean);
                break;
            }
            case 2: {
                // results
                LearningBean.Results results = this.result;
                // Passes titleView and the current results. Results may be null if setResults was
                // never called.
                BrameLiaHelper.showDatePicker(titleView, results);
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 50 selects the bean and id 7 selects the results. Any other id leaves the
        // binding untouched and returns false.
        if (50 == variableId) {
            setBean((LearningBean) variable);
        }
        else if (7 == variableId) {
            setResults((LearningBean.Results) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResults(@Nullable LearningBean.Results Results) {
        // Registering slot 1 swaps the observed results object, so its later notifications reach
        // onChangeResults.
        updateRegistration(1, Results);
        this.result = Results;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setBean(@Nullable LearningBean Bean) {
        // Registered as slot 0. A bean change sets 0x1, which no mask in executeBindings() reads.
        updateRegistration(0, Bean);
        this.learning = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // results
        LearningBean.Results results = this.result;
        // results.resourceType
        String resultsResourceType = null;
        // results.selected
        boolean resultsSelected = false;
        // results.name
        String resultsName = null;
        // results.status
        String resultsStatus = null;

        // For example, if only field 97 changed, the dirty value is 0x4. It passes the 0x1e mask
        // and the 0x16 mask, so isSelectedItem() is read. The 0x1a and 0x12 masks are skipped, and
        // those views keep their text.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x16L) != 0 && results != null) {
                // read results.selectedItem
                resultsSelected = results.isSelectedItem();
            }
            if ((dirtyFlags & 0x1aL) != 0 && results != null) {
                // read results.selectedDueDate
                resultsResourceType = results.getSelectedDueDate();
            }
            // When results is null, name and resource_type stay null, and the views below are set
            // to null text.
            if ((dirtyFlags & 0x12L) != 0 && results != null) {
                // read results.name
                resultsName = results.getName();
                // read results.resource_type
                resultsStatus = results.getResource_type();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners depend only on 0x10, so setters never attach them again.
            this.titleView.setOnClickListener(clickListener2);
            this.container.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // When 0x2 or 0x10 is pending, titleView gets this text first and applyEmptyTextStyle
            // runs on it afterwards.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, resultsResourceType);
        }
        // Both the text style of titleView and the arrow icon follow the same selected flag.
        if ((dirtyFlags & 0x16L) != 0) {

            StatusViewBindings.applyEmptyTextStyle(this.titleView, resultsSelected);
            StatusViewBindings.updateSelectionIcon(this.arrowIcon, resultsSelected);
        }
        // dueDateView shows the results name, and statusView gets the resource_type value.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateView, resultsName);
            StatusViewBindings.setReferenceTypeLabel(this.statusView, resultsStatus);
        }
    }
}
