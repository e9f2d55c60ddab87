/*
 * Binds a CustomFieldListBean to a two-option radio row and a label, in both directions.
 * setCustomField stores the bean and marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings then sets the buttons from the bean's uiBooleanValue and the label from its
 * attribute's display name. On a full rebind it also attaches listeners that write button changes
 * back through setUiBooleanValue. dirtyFlags is the state these methods share, and it is read and
 * cleared only under the binding's lock.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.TextExtensionsKt;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.garrinix.screens.learning.addCompletedCourse.data.model.Attribute;
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean;

public class CustomFieldRadioBinding2 extends CustomFieldRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the radio group is located by id, into slot 4; slots 0 to 3 come from the views'
        // binding tags.
        viewIds.put(R.id.radio_group, 4);
    }
    public CustomFieldRadioBinding2(@NonNull DataBindingComponent component, @NonNull View view) {
        // mapBindings collects five views, and the private constructor casts them into fields by
        // slot.
        this(component, view, mapBindings(component, view, 5, bindingInfo, viewIds));
    }

    // This number represents a bit mask, one bit per variable
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    private CustomFieldRadioBinding2(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0, (RadioButton) bindings[3], (MaterialRadioButton) bindings[2], (RadioGroup) bindings[4], (AppCompatTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        firstOption.setTag(null);
        secondOption.setTag(null);
        // Clears the binding tags mapBindings used to locate these views.
        labelText.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2, so the first bind pass both fills values and attaches listeners.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means executeBindings still has to run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites with 0x2, since a full rebind covers everything the earlier bits asked
            // for.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field and nothing here marks the
        // binding dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is handled; any other id returns false.
        if (47 == variableId) {
            setCustomField((CustomFieldListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomField(@Nullable CustomFieldListBean CustomField) {
        this.mCustomField = CustomField;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules the bind pass instead of running it
        // now.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during the bind are kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean customFieldUiBooleanValue = null;
        boolean radioBtnYesBool = false;
        java.lang.String customFieldDisplayName = null;
        SpannableString courseCustomFieldForTextView = null;
        CustomFieldListBean customField = this.mCustomField;
        Attribute customFieldAttribute = null;
        boolean updateRadioButton = false;

        if ((dirtyFlags & 0x3L) != 0) {

            if (customField != null) {
                // read customField.attribute
                customFieldAttribute = customField.getAttribute();
                // read customField.uiBooleanValue
                customFieldUiBooleanValue = customField.getUiBooleanValue();
            }

            // A bean without an attribute leaves the display name null.
            if (customFieldAttribute != null) {
                // read customField.attribute.displayName
                customFieldDisplayName = customFieldAttribute.getDisplayName();
            }

            // safeUnbox turns a null Boolean into false. For example, a bean whose uiBooleanValue
            // is null gives updateRadioButton false, so the first option is checked and the second
            // is not.
            updateRadioButton = ViewDataBinding.safeUnbox(customFieldUiBooleanValue);
            // Unlike the ChoiceOptionBinding label, this one always gets the red star, with no
            // branch on any flag.
            courseCustomFieldForTextView = TextExtensionsKt.appendRedStar(customFieldDisplayName);
            // read !customField.uiBooleanValue
            radioBtnYesBool = ViewDataBinding.safeUnbox(!updateRadioButton);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The two buttons always receive opposite checked states.
            CompoundButtonBindingAdapter.setChecked(this.firstOption, radioBtnYesBool);
            CompoundButtonBindingAdapter.setChecked(this.secondOption, updateRadioButton);
            TextViewBindingAdapter.setText(this.labelText, courseCustomFieldForTextView);
        }
        // Listeners are wired only on a full rebind (bit 0x2), not on each setCustomField.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstOption, null, noButtonListener);
            CompoundButtonBindingAdapter.setListeners(this.secondOption, null, yesButtonListener);
        }
    }

    private InverseBindingListener noButtonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Checking the first option stores false, and unchecking it stores true; with no bean
            // set the change is dropped.
            boolean isChecked = CustomFieldRadioBinding2.this.firstOption.isChecked();
            CustomFieldListBean customField = CustomFieldRadioBinding2.this.mCustomField;
            if (customField != null) {
                customField.setUiBooleanValue(!isChecked);
            }
        }
    };
    private InverseBindingListener yesButtonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The second option's checked state is stored as it is; with no bean set nothing is
            // written.
            boolean isChecked = CustomFieldRadioBinding2.this.secondOption.isChecked();
            CustomFieldListBean customField = CustomFieldRadioBinding2.this.mCustomField;
            if (customField != null) {
                customField.setUiBooleanValue(isChecked);
            }
        }
    };
}
