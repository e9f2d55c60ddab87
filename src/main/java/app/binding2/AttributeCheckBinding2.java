package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.core.TextExtensionsKt;

import com.garrinix.R;
import com.garrinix.screens.goals.createGoal.CustomValueModel;

/**
 * Two-way binds a CustomValueModel.Attribute to a checkBox: its checked state and its label.
 */
public class AttributeCheckBinding2 extends AttributeCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the label has an id entry. The checkBox sits in slot 1, and the count of 3 passed
        // below covers slots 0 to 2.
        sViewsWithIds.put(R.id.check_label, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // listeners
    @NonNull
    private InverseBindingListener checkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.uiBooleanValue
            boolean checkBoxVal = checkBox.isChecked();
            // attribute is read when the change fires, so a toggle updates whichever attribute is
            // current. With no attribute set, the toggle is dropped.
            CustomValueModel.Attribute data = mAttribute;
            if (data != null) {
                data.setUiBooleanValue((boolean) checkBoxVal);
            }
        }
    };

    /**
     * Bits: 0x1 the attribute changed, 0x2 full rebind, 0x4 and 0x8 computed in executeBindings() for the plain
     * or starred label. -1 marks every bit dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    public AttributeCheckBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AttributeCheckBinding2(DataBindingComponent bindingComponent,
                                   @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (AppCompatCheckBox) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localVariableIndex, Object variable, int bindingVariableId) {
        return false;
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
            // Setting only 0x2 still matches the 0x3 mask in executeBindings(), and it also reattaches
            // checkListener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 is the only id accepted. Other ids return false and leave attribute unchanged.
        if (47 == variableId) {
            setAttribute((CustomValueModel.Attribute) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttribute(@Nullable CustomValueModel.Attribute Attribute) {
        this.mAttribute = Attribute;
        synchronized (this) {
            // 0x1 makes the next executeBindings() reread the attribute but does not reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made during this pass sets bits
        // for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        java.lang.String valueOfName = (java.lang.String) null;
        android.text.SpannableString nameString = (android.text.SpannableString) null;
        java.lang.Boolean isRequired = (java.lang.Boolean) null;
        java.lang.Boolean value1 = (java.lang.Boolean) null;
        java.lang.CharSequence name = (java.lang.CharSequence) null;
        boolean booleanValue = (boolean) false;
        com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute _connector = mAttribute;
        boolean value2 = (boolean) false;

        // 0x3 fires on an attribute change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null attribute, isRequired and value1 stay null and are passed on as null.
            if (_connector != null) {
                // read data.isRequired
                isRequired = _connector.isRequired();
                // read data.uiBooleanValue
                value1 = _connector.getUiBooleanValue();
            }


            // read Boolean.TRUE.equals(data.isRequired)
            booleanValue = ViewDataBinding.safeUnbox(isRequired);
            // read Boolean.TRUE.equals(data.uiBooleanValue)
            value2 = ViewDataBinding.safeUnbox(value1);
            // bit 3 marks the starred label, bit 2 the plain one
            if ((dirtyFlags & 0x3L) != 0) {
                if (booleanValue) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // 0xc covers both label bits. One of them is set whenever 0x3 fires, so the display name
        // is read on every label refresh.
        if ((dirtyFlags & 0xcL) != 0) {

                if (_connector != null) {
                    // read data.displayName
                    valueOfName = _connector.getDisplayName();
                }


            // appendRedStar runs only for required attributes. nameString stays null otherwise,
            // and the ternary below then picks valueOfName.
            if ((dirtyFlags & 0x8L) != 0) {
                // read TextExtensionsKt.appendRedStar(valueOfName)
                nameString = TextExtensionsKt.appendRedStar(valueOfName);

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // required attributes show the starred name
            name = booleanValue ? nameString : valueOfName;
        }
        // Checked state and label are written only on the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, value2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, name);
        }
        // The listener is attached only when 0x2 is set: the first pass and after L(), not after
        // each setAttribute.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkListener);
        }
    }

}
