/*
 * Binds one custom-value attribute to a Material text field in both directions. executeBindings
 * pushes the attribute's UI string into the edit text and its display name into the layout hint,
 * and mInputChangedCallback runs the reverse direction. All state is one dirty-bit word guarded by
 * synchronized(this). setAttribute and invalidateAll set bits and ask for a rebind, and
 * executeBindings takes and clears them. A required attribute gets its name passed through
 * appendRedStar, and a null attribute leaves empty text and no hint.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel;
import app.core.TextExtensionsKt;

public class CustomValueFieldBinding3 extends GoalAttributeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new attribute and bit 2 a full rebind. Bits 4 and 8 are added only inside
     * executeBindings, to record whether the attribute is optional or required. The -1 start value
     * is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // writes the edited text back into the attribute
    private InverseBindingListener mInputChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(textInputEditText);
            {
                    CustomValueModel.Attribute mAttribute = CustomValueFieldBinding3.this.mAttribute;
                    // With no attribute bound, the typed text is dropped rather than stored.
                    if(mAttribute != null) {
                        mAttribute.setUiStringValue(text);
                    }
            }
        }
    };

    public CustomValueFieldBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomValueFieldBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two views are mapped: slot 0 is the input layout and slot 1 the edit text. A local field
        // count of 0 means no observable is registered.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[0]
            );
        this.textInputEditText.setTag(null);
        this.textInputLayout.setTag(null);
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
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setAttribute((CustomValueModel.Attribute) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the attribute, marks bit 1 and notifies property 47. The views change only when the
     * requested rebind runs executeBindings.
     */
    @Override
    public void setAttribute(CustomValueModel.Attribute Attribute) {
        this.mAttribute = Attribute;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CustomValueModel.Attribute mAttribute = this.mAttribute;
        // A new attribute (bit 1) or a full rebind (bit 2) recomputes text and hint. For example,
        // after the first pass has cleared the bits, setAttribute on a required attribute leaves
        // 1, then 1 | 8 = 9, so 9 & 0xc is nonzero and the hint branch runs.
        long attributeFlags = dirtyFlags & 3L;
        String uiStringValue;
        boolean required;
        if (attributeFlags != 0L) {
            Boolean isRequired;
            if (mAttribute != null) {
                uiStringValue = mAttribute.getUiStringValue();
                isRequired = mAttribute.isRequired();
            } else {
                uiStringValue = null;
                isRequired = null;
            }
            // A null isRequired, or a null attribute, unboxes to false, so the field is treated as
            // optional.
            required = ViewDataBinding.safeUnbox(isRequired);
            if (attributeFlags != 0L) {
                if (required) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        } else {
            required = false;
            uiStringValue = null;
        }
        Object hint;
        SpannableString requiredHint;
        if ((0xcL & dirtyFlags) != 0L) {
            String displayName;
            if (mAttribute != null) {
                displayName = mAttribute.getDisplayName();
                hint = displayName;
            } else {
                displayName = null;
                hint = null;
            }
            // The red-star text is built only when bit 8 (required) was set above. For an optional
            // attribute named Amount the hint stays the plain string Amount.
            requiredHint = (dirtyFlags & 8L) != 0L ? TextExtensionsKt.appendRedStar(displayName) : null;
        } else {
            hint = null;
            requiredHint = null;
        }
        long hintFlags = 3L & dirtyFlags;
        if (hintFlags != 0L) {
            // required attributes show the display name with a red star
            if (required) {
                hint = requiredHint;
            }
        } else {
            hint = null;
        }
        if (hintFlags != 0L) {
            TextViewBindingAdapter.setText(textInputEditText, uiStringValue);
            textInputLayout.setHint((CharSequence) hint);
        }
        // The text watcher is installed only on a full rebind, so reassigning the attribute keeps
        // the same callback rather than installing it again.
        if ((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(textInputEditText, null, null, null, mInputChangedCallback);
        }
    }
}
