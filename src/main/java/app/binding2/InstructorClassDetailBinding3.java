/*
 * Data-binding implementation that fills views of a class detail layout from an
 * InstructorClassDetailBean. The constructor maps root's views into a 22-slot array, passes them
 * to the superclass, and invalidates everything so the first binding pass runs. setBean or
 * setVariable sets a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under a lock, reads name, class id, status and a flag from the bean, and writes them into two
 * texts, a layout's visibility and an icon.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recycler.BindingAdapters;

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean;
import com.garrinix.util.ExpandableLayout;

public class InstructorClassDetailBinding3 extends AbstractInstructorClassDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the flags to 4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Ids map to slots 5 to 21 of the binding array; slots 0 to 4 are not listed here, and
        // slot 0 is read as the root layout in the constructor.
        viewIdIndexes.put(2131429467, 5);
        viewIdIndexes.put(2131428483, 6);
        viewIdIndexes.put(2131430301, 7);
        viewIdIndexes.put(2131430302, 8);
        viewIdIndexes.put(2131428777, 9);
        viewIdIndexes.put(2131428457, 10);
        viewIdIndexes.put(2131428484, 11);
        viewIdIndexes.put(2131430305, 12);
        viewIdIndexes.put(2131430306, 13);
        viewIdIndexes.put(2131428779, 14);
        viewIdIndexes.put(2131428928, 15);
        viewIdIndexes.put(2131428085, 16);
        viewIdIndexes.put(2131430303, 17);
        viewIdIndexes.put(2131430304, 18);
        viewIdIndexes.put(2131428778, 19);
        viewIdIndexes.put(2131428080, 20);
        viewIdIndexes.put(2131427655, 21);
    }

    public InstructorClassDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIdIndexes));
    }

    private InstructorClassDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional against the superclass constructor; three positions receive
        // null instead of an array entry.
        super(bindingComponent, root, 0, (View) bindings[21], (ConstraintLayout) bindings[16], (TextView) bindings[20], (TextView) bindings[3], (TextView) bindings[4], null, null, (TextView) bindings[10], (ConstraintLayout) bindings[6], (TextView) bindings[11], (ExpandableLayout) bindings[9], (ExpandableLayout) bindings[19], (ExpandableLayout) bindings[14], (ConstraintLayout) bindings[1], (TextView) bindings[15], (ImageView) bindings[2], (LinearLayout) bindings[5], (RadioButton) bindings[7], (TextView) bindings[8], (RadioButton) bindings[17], (TextView) bindings[18], (RadioButton) bindings[12], (TextView) bindings[13], null);
        // Clearing the tags removes the markers data binding used to find these views, now that
        // they are held in fields.
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.actionsLayout.setTag(null);
        this.actionIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass writes every view even before a bean is
        // set; with no bean, the texts receive null and the actions layout receives false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the variable id: 40 is the bean and 59 the flag, and any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (40 == variableId) {
            setBean((InstructorClassDetailBean) variable);
            return true;
        } else if (59 != variableId) {
            return false;
        } else {
            setVisibleFlag((Boolean) variable);
            return true;
        }
    }

    @Override
    public void setBean(@Nullable InstructorClassDetailBean Bean) {
        this.bean = Bean;
        synchronized (this) {
            // Bit 1 marks a bean change; with bit 4 from invalidateAll, executeBindings tests the
            // mask 5.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
        // Stores the value only: it sets no dirty bit and requests no rebind.
        this.visibleFlag = VisibleFlag;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a setter that runs during
            // this pass sets bits for the next pass and is not lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InstructorClassDetailBean currentBean = this.bean;
        String name = null;
        String status = null;
        String classId;
        boolean showGrantCredit;
        String durationLabel;
        // Mask 5 covers bits 1 and 4. Example: flags of 4 after invalidateAll give 4 & 5 = 4, so
        // the views are written, while flags of 0 skip all work.
        if ((dirtyFlags2 & 5) != 0) {
            if (currentBean != null) {
                name = currentBean.getName();
                classId = currentBean.getClassId();
                showGrantCredit = currentBean.getShowGrantCreditAndMarkDelivered();
                status = currentBean.getStatus();
            } else {
                classId = null;
                showGrantCredit = false;
            }
            // status, possibly null, is formatted into a string resource read through
            // durationText's own resources.
            durationLabel = String.format(this.durationText.getResources().getString(2132018682), status);
        } else {
            classId = null;
            showGrantCredit = false;
            durationLabel = null;
        }
        if ((dirtyFlags2 & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationLabel);
            BindingAdapters.setVisible(this.actionsLayout, showGrantCredit);
            BindingAdapters.setClassIcon(this.actionIcon, classId);
        }
    }
}
