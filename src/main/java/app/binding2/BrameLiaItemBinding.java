/*
 * Binds a LearningBean and one of its Results to a card row with two texts, a status label, an
 * arrow icon and a clickable container. Both objects are observed through updateRegistration, so
 * their property changes arrive in onFieldChange and set dirty bits. Setters, observer callbacks
 * and invalidateAll all end in requestRebind. executeBindings reads only the Results to update the
 * views. Taps on the container and title go through ClickHandler into onClick, which hands the
 * current bean and results to BrameLiaHelper.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garrinix.screens.myteam.bramelia.data.BrameLiaHelper;
import com.garrinix.screens.myteam.bramelia.data.LearningBean;

import app.callback.ClickHandler;
import myteam.bramelia.ui.StatusViewBindings;

public class BrameLiaItemBinding extends ItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback2;
    private final MaterialCardView cardView;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 bean set or wholly changed, 0x2 results set or wholly changed, 0x4 results field
     * 97, 0x8 results field 95, 0x10 full invalidate. Starting at all ones makes the first pass
     * bind everything.
     */
    private long mDirtyFlags = -1L;

    public BrameLiaItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the card view kept here, and the other five are passed to
        // ItemBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BrameLiaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 holds the bean and slot 1 the results, matching the
        // updateRegistration calls in the setters.
        super(bindingComponent, root, 2, (MaterialTextView) bindings[5], (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[2]);
        titleView.setTag(null);
        container.setTag(null);
        dueDateView.setTag(null);
        statusView.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        arrowIcon.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 must match the cases in onClick.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Only bit 0x10 is set, and every mask in executeBindings includes it, so a full
            // invalidate refreshes all texts, the icon and both click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, 0 for the bean and 1 for the
        // results; returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onBeanChanged((LearningBean) object, fieldId);
            case 1:
                return onResultsChanged((LearningBean.Results) object, fieldId);
        }
        return false;
    }

    private boolean onBeanChanged(LearningBean bean, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the bean marks it dirty; any other bean property returns false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Field id 0 sets 0x2, which every results mask includes, while ids 97 and 95 set narrower
     * bits so only the views depending on them refresh.
     */
    private boolean onResultsChanged(LearningBean.Results results, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 97:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 95:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 50:
                setBean((LearningBean) value);
                break;
            case 7:
                setResults((LearningBean.Results) value);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String resultsName = null;
        boolean resultsIsSelectedItem = false;
        String resultsResourceType = null;
        String resultsSelectedDueDate = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The bean is not read here: bit 0x1 alone passes none of the masks below, so replacing
        // the bean changes no view and only affects later clicks.
        LearningBean.Results results = this.result;

        // Example: a change of results field 95 leaves flags at 0x8. Since 0x8 & 0x1a is nonzero,
        // the due date is read and set. 0x8 & 0x16 and 0x8 & 0x12 are zero, so the icon, name and
        // type stay as they are.
        if ((0x1eL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x16L) != 0) {
                if (results != null) {
                    resultsIsSelectedItem = results.isSelectedItem();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (results != null) {
                    resultsSelectedDueDate = results.getSelectedDueDate();
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (results != null) {
                    resultsName = results.getName();
                    resultsResourceType = results.getResource_type();
                }
            }
        }
        // Listeners are attached on construction and on each later invalidateAll, not on ordinary
        // data changes.
        if ((0x10L & dirtyFlags) != 0) {
            this.titleView.setOnClickListener(this.mCallback2);
            this.container.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, resultsSelectedDueDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.dueDateView, resultsName);
            StatusViewBindings.setReferenceTypeLabel(this.statusView, resultsResourceType);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            StatusViewBindings.updateSelectionIcon(this.arrowIcon, resultsIsSelectedItem);
        }

    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The fields are read at click time, so the toggle acts on whatever bean and
                // results were set most recently, possibly null.
                final LearningBean learning = this.learning;
                final LearningBean.Results result = this.result;
                BrameLiaHelper.toggleResult(result, learning);
                break;
            }
            case 2: {
                final LearningBean.Results result_1 = this.result;
                BrameLiaHelper.showDatePicker(this.titleView, result_1);
                break;
            }
        }
    }

    public void setBean(@Nullable LearningBean bean) {
        // Registers the bean in observer slot 0 before storing it, replacing any earlier
        // registration, so changes of the new bean reach onBeanChanged.
        updateRegistration(0, bean);
        this.learning = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public void setResults(@Nullable LearningBean.Results results) {
        // Slot 1 registration routes later property changes of these results to onResultsChanged.
        updateRegistration(1, results);
        this.result = results;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


}
