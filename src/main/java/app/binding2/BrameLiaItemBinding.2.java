package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garrinix.screens.myteam.bramelia.data.BrameLiaHelper;
import com.garrinix.screens.myteam.bramelia.data.LearningBean;

import callback.ClickHandler;
import myteam.bramelia.ui.StatusViewBindings;

/**
 * Implements ClickCallback so both ClickHandler listeners route back into onClick with their own
 * source id.
 */
public class BrameLiaItemBinding extends LearningResultBinding implements ClickHandler.ClickCallback {

    private final MaterialCardView cardView;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public BrameLiaItemBinding(DataBindingComponent context, View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 6, includes,
                viewsWithIds));
    }

    private BrameLiaItemBinding(DataBindingComponent context, final View root, Object[] bindings) {
        // Two observed fields: slot 0 is the bean and slot 1 the results. Of the six view slots, 0
        // is the card root kept in this class.
        super(context, root, 2
                , (MaterialTextView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[2]
        );
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.dueDateView.setTag(null);
        this.statusView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that onClick switches on.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit; it is part of every mask in executeBindings, and on
            // its own it also attaches the click listeners.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((LearningBean) object, fieldId);
            case 1 :
                return onResultsChanged((LearningBean.Results) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks bit 0x1; other ids return false and
     * schedule nothing.
     */
    private boolean onBeanChanged(LearningBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole results object (0x2). Ids 97 and 95 set 0x4 and 0x8, which by the
     * masks below refresh only the selection icon and only the due date text.
     */
    private boolean onResultsChanged(LearningBean.Results Results, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // source id 1 is the container listener, 2 the title listener
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        LearningBean.Results resultsRef1 = null;
        LearningBean beanRef1 = null;
        switch(sourceId) {
            case 1: {
                beanRef1 = bean;

                BrameLiaHelper.toggleResult(results, beanRef1);
                break;
            }
            case 2: {
                resultsRef1 = results;

                BrameLiaHelper.showDatePicker(titleView, resultsRef1);
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
        // Moves the slot-1 observer to the new object before storing it, so later property changes
        // arrive through onResultsChanged.
        updateRegistration(1, Results);
        this.results = Results;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setBean(@Nullable LearningBean Bean) {
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    private static final SparseIntArray viewsWithIds;
    static {
        final SparseIntArray viewIdValues = null;
        viewsWithIds = viewIdValues;    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String resultsBeanSelectedDueDate = null;
        java.lang.String resultsBeanResourceType = null;
        boolean resultsBeanSelectedItem = false;
        java.lang.String resultsBeanName = null;
        LearningBean.Results results = this.results;

        // Masks by bit: 0x16 = results|0x4|full, 0x1a = results|0x8|full, 0x12 = results|full. Bit
        // 0x1 appears in none, so a bean change alone updates no view.
        if ((dirtyFlags & 0x1eL) != 0) {



                if ((dirtyFlags & 0x16L) != 0) {


                        // With null results the icon receives false and the text views receive
                        // null.
                        if (results != null) {
                            // read results.selectedItem
                            resultsBeanSelectedItem = results.isSelectedItem();
                        }
                }


                if ((dirtyFlags & 0x1aL) != 0) {
                        if (results != null) {
                            // read results.selectedDueDate
                            resultsBeanSelectedDueDate = results.getSelectedDueDate();
                        }
                }


                if ((dirtyFlags & 0x12L) != 0) {


                        if (results != null) {
                            // read results.name
                            resultsBeanName = results.getName();
                            // read results.resourceType
                            resultsBeanResourceType = results.getResourceType();
                        }
                }
        }
        // Listeners are attached only on a full refresh; they are final, so they never need
        // rebinding.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleView.setOnClickListener(this.secondClickListener);
            this.container.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, resultsBeanSelectedDueDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateView, resultsBeanName);
            StatusViewBindings.setReferenceTypeLabel(this.statusView, resultsBeanResourceType);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            StatusViewBindings.updateSelectionIcon(this.arrowIcon, resultsBeanSelectedItem);
        }
    }

}
