/*
 * Keeps one attribute's value and required marker in step with a TextInputEditText and its
 * TextInputLayout. In the flag word, bit 0x1 means a new attribute and 0x2 means full
 * invalidation. Bits 0x8 and 0x4 serve as local scratch bits in executeBindings for required and
 * not required. Text and hint are pushed only when 0x1 or 0x2 is set, and the text watcher is
 * attached only on 0x2.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.core.TextExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binding for one Attribute. uiStringValue goes into textInputEditText and comes back through
 * mValueWatcher. displayName, starred when required, becomes the hint.
 */
public class CustomValueFieldBinding extends AttributeInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public CustomValueFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CustomValueFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[0]
        );
        this.textInputEditText.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidate bit is left, so the first pass both fills the field and
            // attaches mValueWatcher.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setAttribute((com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttribute(@Nullable com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute Attribute) {
        // Replacing the attribute does not reattach the watcher: mValueWatcher reads mAttribute at
        // each change, so edits go to whichever attribute is current.
        this.mAttribute = Attribute;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attributeUiStringValue = null;
        boolean attributeIsRequired = false;
        java.lang.CharSequence inputLayoutAttributeDisplayNameIsAttributeIsRequiredTrueEndAppendRedStarTextCharSequencePluginsKotlinTextExtensionsKtAppendRedStarStringAttributeDisplayNameInputLayoutAttributeDisplayName = null;
        java.lang.String attributeDisplayName = null;
        SpannableString attributeDisplayNameAppendRedStar = null;
        // This local shadows the field; everything below reads this snapshot.
        com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute mAttribute = this.mAttribute;
        java.lang.Boolean attributeIsRequired_ = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (mAttribute != null) {
                    attributeUiStringValue = mAttribute.getUiStringValue();
                    attributeIsRequired_ = mAttribute.isRequired();
                }

                // safeUnbox turns a missing Boolean, whether from a null attribute or a null
                // isRequired, into false, so nothing throws and the field counts as not required.
                attributeIsRequired = androidx.databinding.ViewDataBinding.safeUnbox(attributeIsRequired_);
                if (attributeIsRequired) {
                        // 0x8 and 0x4 are set only on the local copy; they steer which hint is
                        // built below and never reach mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }
        // This holds whenever the block above ran, because that block always sets one of the two
        // bits.
        if ((dirtyFlags & 0xcL) != 0) {
                if (mAttribute != null) {
                    attributeDisplayName = mAttribute.getDisplayName();
                }
                // The plain display name is the default hint; only the required case replaces it
                // below.
                inputLayoutAttributeDisplayNameIsAttributeIsRequiredTrueEndAppendRedStarTextCharSequencePluginsKotlinTextExtensionsKtAppendRedStarStringAttributeDisplayNameInputLayoutAttributeDisplayName = attributeDisplayName;
                // A required attribute gets its display name marked with a star.
                if ((dirtyFlags & 0x8L) != 0) {
                    attributeDisplayNameAppendRedStar = TextExtensionsKt.appendRedStar(attributeDisplayName);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (attributeIsRequired) {
                // Example: display name "Size" with isRequired true gives the text returned by
                // appendRedStar; with false or null the hint stays "Size".
                inputLayoutAttributeDisplayNameIsAttributeIsRequiredTrueEndAppendRedStarTextCharSequencePluginsKotlinTextExtensionsKtAppendRedStarStringAttributeDisplayNameInputLayoutAttributeDisplayName = attributeDisplayNameAppendRedStar;
            }
        } else {
            // This value goes unused when neither 0x1 nor 0x2 is set, because the views are not
            // touched in that case.
            inputLayoutAttributeDisplayNameIsAttributeIsRequiredTrueEndAppendRedStarTextCharSequencePluginsKotlinTextExtensionsKtAppendRedStarStringAttributeDisplayNameInputLayoutAttributeDisplayName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the field unchanged when it already holds
            // equal text, so pushing back the value just typed does not rewrite it.
            TextViewBindingAdapter.setText(this.textInputEditText, attributeUiStringValue);
            this.textInputLayout.setHint(inputLayoutAttributeDisplayNameIsAttributeIsRequiredTrueEndAppendRedStarTextCharSequencePluginsKotlinTextExtensionsKtAppendRedStarStringAttributeDisplayNameInputLayoutAttributeDisplayName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is attached once, on full invalidation, with no before, on or after
            // callbacks, only the change listener.
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText, null, null, null, mValueWatcher);
        }
    }

    // Writes the edited text back into the attribute.
    private InverseBindingListener mValueWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change and reads the field's current text as a String.
            java.lang.String attributeUiStringValue = TextViewBindingAdapter.getTextString(textInputEditText);
            // attribute != null
            boolean attributeJavaLangObjectNull = false;
            com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute mAttribute = CustomValueFieldBinding.this.mAttribute;
            if (mAttribute != null) {
                attributeJavaLangObjectNull = true;
            }
            // The flag named attributeJavaLangObjectNull is true when an attribute is present, so
            // edits made while no attribute is set are dropped.
            if (attributeJavaLangObjectNull) {
                mAttribute.setUiStringValue(attributeUiStringValue);
            }
        }
    };
}
