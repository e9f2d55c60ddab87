/*
 * Fills an instructor class-detail row from an InstructorClassDetailBean: a name text, a formatted
 * status line, a details layout's visibility and an action icon. It observes nothing. setBean or
 * invalidateAll set a bit in mDirtyFlags and request a rebind, and executeBindings then reads the
 * bean once and pushes its values into the views through TextViewBindingAdapter and
 * BindingAdapters.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.recycler.BindingAdapters;
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean;

public class InstructorClassDetailBinding4 extends AbstractInstructorClassDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Numeric view ids map to bindings-array positions 5 to 18, which is why mapBindings is
        // asked for 19 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131428360, 5);
        sViewsWithIds.put(2131428483, 6);
        sViewsWithIds.put(2131430301, 7);
        sViewsWithIds.put(2131430302, 8);
        sViewsWithIds.put(2131428457, 9);
        sViewsWithIds.put(2131428484, 10);
        sViewsWithIds.put(2131430305, 11);
        sViewsWithIds.put(2131430306, 12);
        sViewsWithIds.put(2131428928, 13);
        sViewsWithIds.put(2131428085, 14);
        sViewsWithIds.put(2131430303, 15);
        sViewsWithIds.put(2131430304, 16);
        sViewsWithIds.put(2131428080, 17);
        sViewsWithIds.put(2131431448, 18);
    }

    /**
     * Bit 0x1 is the bean and bit 0x4 the full rebind. Starting at -1 keeps hasPendingBindings
     * true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public InstructorClassDetailBinding4(@NonNull androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull android.view.View root) {
        this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private InstructorClassDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // There are 0 observer slots, so onFieldChange has nothing to dispatch. Five base-class
        // view fields are passed as null for this layout.
        super(bindingComponent, root, 0
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[10]
                , null
                , null
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , null
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.Barrier) bindings[18]
        );
        // Clears the tags on five mapped views; the root gets its tag through setRootTag.
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.actionsLayout.setTag(null);
        this.detailsLayout.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(root);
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
            // Sets 0x4, which matches mask 0x5 in executeBindings, so the first pass binds all
            // four views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observer slots there is no field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 40 routes to setBean and id 59 to setVisibleFlag. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (40 == variableId) {
            setBean((InstructorClassDetailBean) variable);
        } else if (59 == variableId) {
            setVisibleFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable InstructorClassDetailBean Bean) {
        // Example: flags 0x0 become 0x1, and 0x1 & 0x5 is non-zero, so the next pass rebinds every
        // view from the new bean.
        this.bean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so a setBean during binding leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final InstructorClassDetailBean bean = this.bean;
        boolean beanShowGrantCreditAndMarkDelivered = false;
        java.lang.String deliveryStatusText = null;
        java.lang.String beanClassId = null;
        java.lang.String beanName = null;
        java.lang.String beanStatus = null;

        // With a null bean, every value keeps its default: null texts, a false visibility flag and
        // a null class id for setClassIcon.
        if ((dirtyFlags & 0x5L) != 0) {
            if (bean != null) {
                beanClassId = bean.getClassId();
                beanName = bean.getName();
                beanShowGrantCreditAndMarkDelivered = bean.getShowGrantCreditAndMarkDelivered();
                beanStatus = bean.getStatus();
            }

            // The format call runs even when the bean is null, so the status argument can be null.
            // The string is looked up through durationText's resources, and String.format uses the
            // default locale.
            deliveryStatusText = java.lang.String.format(durationText.getResources().getString(2132018682), beanStatus);
        }

        // Same mask as above: all four views are written together whenever the bean bit or the
        // full-rebind bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, beanName);
            TextViewBindingAdapter.setText(this.durationText, deliveryStatusText);
            BindingAdapters.setVisible(this.detailsLayout, beanShowGrantCreditAndMarkDelivered);
            BindingAdapters.setClassIcon(this.actionIcon, beanClassId);
        }
    }

    @Override
    public void setVisibleFlag(Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

}
