/*
 * Binds an InstructorClassBean to a class row: class number, status, location name, start and end
 * dates, and an icon chosen from the class id. setInstructorClass or invalidateAll marks bits in
 * mDirtyFlags and requests a rebind; executeBindings then reads the bean once and rewrites all six
 * bound views. The bean is not observed, so its own changes show only after it is set again.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InstructorClassBeanBinding extends InstructorClassItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of two views with no binding expression to slots 7 and 8 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.remainingHeaderText, 8);
    }

    /**
     * Bit 0x1 marks a new bean and 0x2 a full invalidate; 0x4 and 0x8 record inside
     * executeBindings whether a location name was found. -1 forces the first full bind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public InstructorClassBeanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, six bound views at 1 to 6 and the two ID-only views at 7 and
        // 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InstructorClassBeanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6]);
        this.name.setTag(null);
        this.code.setTag(null);
        this.date.setTag(null);
        this.location.setTag(null);
        this.icon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.count.setTag(null);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered, so no field change can arrive.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 47 is accepted; others return false.
        if (47 == variableId) {
            setInstructorClass((com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInstructorClass(@Nullable com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBean InstructorClass) {
        this.instructorClass = InstructorClass;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String instructorClassStatus = null;
        com.garrinix.spc.bean.SabaDateMoshi instructorClassEndDate = null;
        java.lang.String instructorClassClassId = null;
        boolean locationEqualsNull = false;
        java.lang.String instructorClassClassNo1 = null;
        com.garrinix.spc.bean.SabaDateMoshi instructorClassStartDate = null;
        java.lang.String instructorClassLocationDisplayName = null;
        com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel.Location instructorClassLocation = null;
        com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBean InstructorClass = instructorClass;
        java.lang.String locationEqualsNullCodeAndInstructorClassClassNo = null;
        java.lang.String locationEqualsNullCodeAndInstructorClassClassNoNameAndInstructorClassStatusNameAndInstructorClassStartDateDateFormatAndInstructorClassStartDateLocalTimeToString = null;
        // Both 0x1 and 0x2 fall in the 0x3 mask, so a new bean or an invalidate recomputes every
        // text.
        if ((dirtyFlags & 0x3) != 0) {
            if (InstructorClass != null) {
                instructorClassClassId = InstructorClass.getClassId();
                instructorClassLocation = InstructorClass.getLocation();
                instructorClassEndDate = InstructorClass.getEndDate();
                instructorClassClassNo1 = InstructorClass.getClassNo();
                instructorClassStatus = InstructorClass.getStatus();
                instructorClassStartDate = InstructorClass.getStartDate();
            }
            if (instructorClassLocation != null) {
                instructorClassLocationDisplayName = instructorClassLocation.getDisplayName();
            }
            // For class number 1024 the code text is the lxp_code string, a space, then 1024; the
            // next line builds the status text the same way from the status string and the bean's
            // status.
            locationEqualsNullCodeAndInstructorClassClassNo = code.getResources().getString(R.string.lxp_code) + " " + instructorClassClassNo1;
            locationEqualsNullCodeAndInstructorClassClassNoNameAndInstructorClassStatusNameAndInstructorClassStartDateDateFormatAndInstructorClassStartDateLocalTimeToString = location.getResources().getString(R.string.status) + " " + instructorClassStatus;
            // A null location, or one without a display name, counts as missing.
            locationEqualsNull = instructorClassLocationDisplayName == null;
            if ((dirtyFlags & 0x3) != 0) {
                if (locationEqualsNull) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }
        }
        java.lang.String instructorClassLocationDisplayNameAndDateResourcesGetStringRString = null;
        if ((dirtyFlags & 0x3) != 0) {
            // A missing location shows the noLocation string; otherwise the display name is shown
            // as is.
            instructorClassLocationDisplayNameAndDateResourcesGetStringRString = locationEqualsNull ? date.getResources().getString(R.string.noLocation) : instructorClassLocationDisplayName;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The start date goes to name, the location text to date, the status text to location
            // and the end date to count; setSabaDateText formats both dates and setClassIcon picks
            // the icon from the class id.
            app.recycler.BindingAdapters.setSabaDateText(this.name, instructorClassStartDate);
            TextViewBindingAdapter.setText(this.code, locationEqualsNullCodeAndInstructorClassClassNo);
            TextViewBindingAdapter.setText(this.date, instructorClassLocationDisplayNameAndDateResourcesGetStringRString);
            TextViewBindingAdapter.setText(this.location, locationEqualsNullCodeAndInstructorClassClassNoNameAndInstructorClassStatusNameAndInstructorClassStartDateDateFormatAndInstructorClassStartDateLocalTimeToString);
            app.recycler.BindingAdapters.setClassIcon(this.icon, instructorClassClassId);
            app.recycler.BindingAdapters.setSabaDateText(this.count, instructorClassEndDate);
        }
    }
}
