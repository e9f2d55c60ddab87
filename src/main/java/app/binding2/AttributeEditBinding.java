/*
 * Binds an Attribute to a text field in both directions. executeBindings pushes the attribute's UI
 * string into textInputEditText and its display name, starred when required, into the layout hint.
 * The textWatcher listener writes what the user types back through setUiStringValue. setAttribute
 * and invalidateAll only set dirty bits and request a rebind; the view writes happen later in
 * executeBindings, which snapshots and clears mDirtyFlags under the lock. The watcher is attached
 * only on passes that carry bit 2, such as the first pass after construction.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute;

import app.core.TextExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binding between an Attribute's UI string value and textInputEditText. The hint shows the
 * display name, with a red star when the attribute is required. Dirty bits: 1 attribute set, 2
 * full rebind, 4 optional, 8 required.
 */
public class AttributeEditBinding extends CustomValueBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Copies the edit text's current string into whichever attribute is bound when the user edits;
     * with no attribute bound, the edit is dropped.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(textInputEditText);
            Attribute currentAttribute = mAttribute;

            if (currentAttribute != null) {
                currentAttribute.setUiStringValue(textValue);
            }
        }
    };

    public AttributeEditBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots are mapped: index 0 is the layout root and index 1 the edit text, matching the
        // casts in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private AttributeEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[0]);

        // Clears the binding tags that mapBindings used to find these views.
        this.textInputEditText.setTag(null);
        this.textInputLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = false;

        // Any id other than 47 returns false, which tells the caller the variable does not belong
        // to this layout.
        if (47 == variableId) {
            setAttribute((Attribute) variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void setAttribute(final Attribute Attribute) {
        this.mAttribute = Attribute;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        // Observers are notified first; the views themselves only change on the rebind requested
        // next.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Attribute mAttribute = this.mAttribute;

        boolean required = false;
        String stringValue = null;
        String displayName = null;
        SpannableString displayNameDecorated = null;

        // The mask 3 makes the attribute block run when the attribute was replaced (bit 1) or when
        // a full rebind (bit 2) is pending.
        long attributeFlag = dirtyFlags & 3L;

        if ((attributeFlag != 0L)) {
            Boolean Required = null;
            if (mAttribute != null) {
                stringValue = mAttribute.getUiStringValue();
                Required = mAttribute.isRequired();
                displayName = mAttribute.getDisplayName();
            }
            // safeUnbox turns a null Required, including the case of no attribute at all, into
            // false, so a missing attribute is treated as optional.
            required = ViewDataBinding.safeUnbox(Required);
            // bit 8 marks a required attribute, bit 4 an optional one
            if ((attributeFlag != 0L)) {
                if (required) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        // A required attribute sets bit 8 above, so only then is the display name decorated; for
        // an optional one displayNameDecorated stays null and is never used.
        long attributeRequiredFlag = dirtyFlags & 12L;

        if ((attributeRequiredFlag != 0L)) {
            if ((attributeRequiredFlag & 8L) != 0L) {
                displayNameDecorated = TextExtensionsKt.appendRedStar(displayName);
            }
        }

        CharSequence requiredHint = null;
        long hint = dirtyFlags & 3L;
        if (hint != 0L) {
            // Required picks the starred name, otherwise the plain display name, which is null
            // when no attribute is bound and so clears the hint.
            requiredHint = required ? displayNameDecorated : displayName;
        }

        if ((attributeFlag != 0L)) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so the value the watcher just wrote back does not reset the cursor or trigger a new
            // change.
            TextViewBindingAdapter.setText(this.textInputEditText, stringValue);
            this.textInputLayout.setHint(requiredHint);
        }
        if ((dirtyFlags & 2L) != 0L) {
            // Registering the watcher only on a full rebind avoids re-adding it each time the
            // attribute changes.
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText, null, null, null, textWatcher);
        }
    }
}
