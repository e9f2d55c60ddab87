/*
 * Binds a CustomValueModel.Attribute to a text input field and its hint, in both directions.
 * setAttribute stores the attribute and marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings copies uiStringValue into the field and the display name into the layout hint,
 * starring the name when isRequired is true. On a full rebind it registers a watcher that writes
 * typed text back through setUiStringValue. dirtyFlags is shared by these methods and is read and
 * cleared under the binding's lock.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.TextExtensionsKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel;

public class CustomValueInputBinding extends AttributeInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    public CustomValueInputBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // No id map is needed, because both views come from binding tags into slots 0 and 1.
        this(component, view, mapBindings(component, view, 2, bindingInfo, viewIds));
    }

    private InverseBindingListener textWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String and stores it on the attribute; nothing
            // is stored while no attribute is set.
            java.lang.String valueInputString = TextViewBindingAdapter.getTextString(textInputEditText);
            CustomValueModel.Attribute item = CustomValueInputBinding.this.mAttribute;

            if (item != null) {
                item.setUiStringValue(valueInputString);
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This number represents a bit mask, one bit per variable
    private long dirtyFlags = -1L;
    private CustomValueInputBinding(@NonNull DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[0]
        );
        // Clears the binding tags mapBindings read to find the field and its layout.
        this.textInputEditText.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first bind pass set both text and hint and also register the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x2, because a full rebind covers any earlier partial bits.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is handled; any other id returns false.
        if (47 == variableId) {
            setAttribute((CustomValueModel.Attribute) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttribute(@Nullable CustomValueModel.Attribute Attribute) {
        this.mAttribute = Attribute;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to react to.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the flags under the lock, so changes made during the bind wait for
            // the next pass.
            this.dirtyFlags = 0;
        }
        CustomValueModel.Attribute Item = this.mAttribute;

        java.lang.String ItemUiStringValue = null;
        boolean itemIsRequired = false;
        java.lang.Boolean ItemIsRequired = null;
        java.lang.CharSequence attributeIsRequiredItemDisplayName = null;
        java.lang.String itemDisplayName = null;
        SpannableString appendRedStarItemDisplayName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                // read item.uiStringValue
                ItemUiStringValue = Item.getUiStringValue();
                // read item.isRequired
                ItemIsRequired = Item.isRequired();
            }
            // safeUnbox maps a null isRequired to false, so an attribute without that value gets
            // the plain hint.
            itemIsRequired = ViewDataBinding.safeUnbox(ItemIsRequired);

            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsRequired) {
                    // Sets a branch bit in the local copy, 0x8 when required and 0x4 otherwise,
                    // which picks the hint form below. For example, invalidateAll with a required
                    // attribute turns 0x2 into 0xA.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0xCL) != 0) {
            // Either branch bit means the hint is needed, so the display name is read in both
            // cases.
            if (Item != null) {
                // read item.displayName
                itemDisplayName = Item.getDisplayName();
            }
            attributeIsRequiredItemDisplayName = itemDisplayName;
            if ((dirtyFlags & 0x8L) != 0) {
                // read TextExtensions.appendRedStar(item.displayName)
                appendRedStarItemDisplayName = TextExtensionsKt.appendRedStar(itemDisplayName);
            }
        }

        // read item.isRequired ? TextExtensions.appendRedStar(item.displayName) : item.displayName
        if ((dirtyFlags & 0x3L) != 0) {
            // Required attributes take the starred name, and others keep the plain name read
            // above.
            if (itemIsRequired) {
                attributeIsRequiredItemDisplayName = appendRedStarItemDisplayName;
            }
        } else {
            attributeIsRequiredItemDisplayName = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null attribute clears both the field text and the hint.
            TextViewBindingAdapter.setText(this.textInputEditText, ItemUiStringValue);
            this.textInputLayout.setHint(attributeIsRequiredItemDisplayName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the after-change hook is used, through the inverse listener, and it is
            // registered only on a full rebind.
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText, null, null, null, textWatcherListener);
        }
    }
}
