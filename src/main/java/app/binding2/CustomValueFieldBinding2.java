/*
 * Binds a single text input to a CustomValueModel.Attribute: the attribute's UI string fills the
 * edit text, its display name becomes the layout's hint with appendRedStar applied when the
 * attribute is required, and a text watcher writes each edit back into the attribute. setAttribute
 * and invalidateAll mark bits in mDirtyFlags and request a rebind, which executeBindings then
 * applies. The attribute is not observed, so changes made inside it appear only after setAttribute
 * is called again.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CustomValueFieldBinding2 extends AttributeInputBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new attribute and 0x2 a full invalidate; 0x4 and 0x8 are set inside
     * executeBindings for the not-required and required hint branches. The initial -1 forces a
     * complete first bind.
     */
    private long mDirtyFlags = -1;
    public CustomValueFieldBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CustomValueFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the TextInputLayout root and slot 1 its edit text; a local field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0, (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[0]);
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
        synchronized (this) {
            // Only bit 0x2 attaches the text watcher, so it is installed by this invalidate, which
            // the constructor triggers, and not by each setAttribute.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 is the only variable id accepted; others return false.
        if (47 == variableId) {
            setAttribute((com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttribute(@Nullable com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute Attribute) {
        this.mAttribute = Attribute;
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
        java.lang.String attributeUiStringValue = null;
        com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute mAttribute = this.mAttribute;
        boolean attributeIsRequiredSafeUnbox = false;
        java.lang.Boolean attributeIsRequired = null;
        java.lang.String attributeDisplayName = null;
        android.text.SpannableString attributeDisplayNameRedStar = null;
        java.lang.CharSequence attributeIsRequiredAttributeDisplayNameRedStar = null;
        if ((dirtyFlags & 0x3) != 0) {
            if (mAttribute != null) {
                attributeUiStringValue = mAttribute.getUiStringValue();
                attributeIsRequired = mAttribute.isRequired();
                attributeDisplayName = mAttribute.getDisplayName();
            }
            // A null isRequired, or no attribute at all, unboxes to false and takes the plain-name
            // branch.
            attributeIsRequiredSafeUnbox = ViewDataBinding.safeUnbox(attributeIsRequired);
            if ((dirtyFlags & 0x3) != 0) {
                if (attributeIsRequiredSafeUnbox) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }
        }
        // appendRedStar runs only in the required branch: a required attribute named Age gets the
        // hint appendRedStar("Age"), a non-required one the plain "Age".
        if ((dirtyFlags & 0xc) != 0) {
            if ((dirtyFlags & 0x8) != 0) {
                attributeDisplayNameRedStar = app.core.TextExtensionsKt.appendRedStar(attributeDisplayName);
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            if (attributeIsRequiredSafeUnbox) {
                attributeIsRequiredAttributeDisplayNameRedStar = attributeDisplayNameRedStar;
            }
            else {
                attributeIsRequiredAttributeDisplayNameRedStar = attributeDisplayName;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Text and hint come from locals that stay null when no attribute is set.
            TextViewBindingAdapter.setText(this.textInputEditText, attributeUiStringValue);
            this.textInputLayout.setHint(attributeIsRequiredAttributeDisplayNameRedStar);
        }
        if ((dirtyFlags & 0x2) != 0) {
            // mTextWatcher is passed as the text-changed inverse listener, so every edit calls its
            // onChange.
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText, null, null, null, mTextWatcher);
        }
    }
    private InverseBindingListener mTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValueTextInputLayoutHint = null;
            // Reads the current text and stores it on whichever attribute is bound at that moment;
            // with no attribute the edit stays only in the view.
            textValueTextInputLayoutHint = TextViewBindingAdapter.getTextString(textInputEditText);
            com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute attributeJavaLangObjectNull = mAttribute;
            if (attributeJavaLangObjectNull != null) {
                attributeJavaLangObjectNull.setUiStringValue(textValueTextInputLayoutHint);
            }
        }
    };
}
