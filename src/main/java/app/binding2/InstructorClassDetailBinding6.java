/*
 * Binds a class-detail row to an InstructorClassDetailBean. The constructor fills 22 view slots
 * and hands most of them to the parent binding, keeping the root itself. setBean stores the bean,
 * sets a dirty bit and requests a rebind. executeBindings then reads the bean's name, class id,
 * status and a boolean flag. It writes them to the subtitle text, the formatted duration text, the
 * actions layout's visibility and the action icon. Dirty bits in pendingFlags decide whether that
 * write happens.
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

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean;
import com.garrinix.util.ExpandableLayout;

import androidx.databinding.DataBindingComponent;

public class InstructorClassDetailBinding6 extends AbstractInstructorClassDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Seventeen ids map to slots 5 to 21. Slots 0 to 4 have no id entry: 0 is the root, and
        // four more tagged views sit in slots 1 to 4. These four are the views whose tags the
        // constructor clears and that executeBindings writes to.
        viewIdMap.put(2131429467, 5);
        viewIdMap.put(2131428483, 6);
        viewIdMap.put(2131430301, 7);
        viewIdMap.put(2131430302, 8);
        viewIdMap.put(2131428777, 9);
        viewIdMap.put(2131428457, 10);
        viewIdMap.put(2131428484, 11);
        viewIdMap.put(2131430305, 12);
        viewIdMap.put(2131430306, 13);
        viewIdMap.put(2131428779, 14);
        viewIdMap.put(2131428928, 15);
        viewIdMap.put(2131428085, 16);
        viewIdMap.put(2131430303, 17);
        viewIdMap.put(2131430304, 18);
        viewIdMap.put(2131428778, 19);
        viewIdMap.put(2131428080, 20);
        viewIdMap.put(2131427655, 21);
    }
    
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public InstructorClassDetailBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots: indices 0 through 21, matching the highest mapped slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIdMap));
    }

    private InstructorClassDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three parent fields receive null, so code using this binding must not assume those views
        // exist in this layout.
        super(bindingComponent, root, 0
                , (View) bindings[21]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , null
                , null
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[11]
                , (ExpandableLayout) bindings[9]
                , (ExpandableLayout) bindings[19]
                , (ExpandableLayout) bindings[14]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[15]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (RadioButton) bindings[7]
                , (TextView) bindings[8]
                , (RadioButton) bindings[17]
                , (TextView) bindings[18]
                , (RadioButton) bindings[12]
                , (TextView) bindings[13]
                , null
                );
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.actionsLayout.setTag(null);
        this.actionIcon.setTag(null);
        // The root is kept in this class's own field, since none of the parent's constructor
        // arguments receives slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate flag for each variables
    private long	pendingFlags	    = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x4. executeBindings tests 0x5, so 4 & 5 = 4 is nonzero and a full
            // invalidate rewrites all four views.
            pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 40 and 59 are accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (40 == variableId) {
            setBean((InstructorClassDetailBean) variable);
        }
        else if (59 == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable InstructorClassDetailBean m) {
        this.bean = m;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask (1 & 5 = 1), so the next executeBindings rewrites
            // the views from this bean.
            pendingFlags |= 0x1L;
        }
        // Notifies observers of property 40, the same id that setVariable maps to setBean.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(@Nullable Boolean m) {
        this.visibleFlag = m;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setBean arriving during this pass
            // sets fresh bits that the next pass will see.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Reads the field once, so every value in this pass comes from the same bean even if
        // setBean runs meanwhile.
        InstructorClassDetailBean bean = this.bean;
        java.lang.String beanCommonName = null;
        java.lang.String beanCode = null;
        boolean beanIsOnline = false;
        java.lang.String beanDuration = null;
        java.lang.String durationTextFormatted = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null bean, the strings stay null and the flag false. The views are then
            // cleared, and the format below receives a null status.
            if (bean != null) {
                // read bean.getName()
                beanCommonName = bean.getName();
                // read bean.getClassId()
                beanCode = bean.getClassId();
                // read bean.getShowGrantCreditAndMarkDelivered()
                beanIsOnline = bean.getShowGrantCreditAndMarkDelivered();
                // read bean.getStatus()
                beanDuration = bean.getStatus();
            }
            // Fills the string resource with the bean's status value. The resource is resolved
            // through durationText's own resources.
            durationTextFormatted = String.format(this.durationText.getResources().getString(2132018682), beanDuration);
        }
        // Tests the same mask as the read block, so the views are written only in passes where the
        // values were just computed.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, beanCommonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationTextFormatted);
            // The actions layout's visibility follows the bean's
            // getShowGrantCreditAndMarkDelivered value, stored in beanIsOnline.
            app.recycler.BindingAdapters.setVisible(this.actionsLayout, beanIsOnline);
            // The icon is chosen from the bean's class id, which is held in beanCode.
            app.recycler.BindingAdapters.setClassIcon(this.actionIcon, beanCode);
        }
    }
}
