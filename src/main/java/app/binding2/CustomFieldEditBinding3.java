package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean;

/**
 * Binds customField.uiStringValue both ways to input and shows requiredIndicator only when
 * required is true. Dirty bits: 0x1 customField, 0x2 required, 0x4 full rebind. executeBindings() sets 0x8 and
 * 0x10 for its own branch, and nothing reads them afterwards.
 */
public class CustomFieldEditBinding3 extends CustomFieldBinding10 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs on each text change and copies the input text into customField.uiStringValue. While
     * customField is null the edit is dropped, so text typed before setCustomField is never
     * stored.
     */
    private InverseBindingListener inputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // inputProxy.getText()
                String inputProxyGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
                // inputProxy.getText() != null
                boolean inputProxyJavaLangObjectNull = false;


                inputProxyJavaLangObjectNull = (inputProxyGetText) != (null);
                // inputProxy != null
                boolean inputProxyJavaLangObjectNull1 = false;
                // inputProxy
                CustomFieldListBean inputProxy = mCustomField;

                inputProxyJavaLangObjectNull1 = (inputProxy) != (null);
                if (inputProxyJavaLangObjectNull1) {




                    inputProxy.setUiStringValue(((inputProxyJavaLangObjectNull) ? (inputProxyGetText) : (null)));
                }
            }
        };

    /**
     * Starts with every bit set, and the constructor's invalidateAll() then narrows it to 4. hasPendingBindings() reports
     * pending work whenever this is nonzero.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131431012, 3);
        sViewsWithIds.put(2131430976, 4);
    }

    public CustomFieldEditBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 come from tagged views, and 3 and 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private CustomFieldEditBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.iconView.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is plain assignment, so earlier pending bits are discarded. Bit 0x4 alone is
            // still enough, because it falls inside both the 0x5 and 0x6 masks in executeBindings().
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setCustomField((CustomFieldListBean) variable);
        }
        else if (32 == variableId) {
            setRequired((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRequired(@Nullable Boolean Required) {
        // The field is stored before the flag is raised, so the pass that clears 0x2 already sees
        // the new value.
        this.mRequired = Required;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setCustomField(@Nullable CustomFieldListBean CustomField) {
        this.mCustomField = CustomField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setter that runs during this pass marks a
        // fresh bit for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // customField
        CustomFieldListBean customField = this.mCustomField;
        // required
        Boolean required = this.mRequired;
        // customField.uiStringValue
        String customFieldUiStringValue = null;
        // required.booleanValue()
        boolean requiredBooleanValue = false;
        // required.booleanValue() ? View.VISIBLE : View.GONE
        int requiredBooleanValueViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (customField != null) {
                    // read customField.uiStringValue
                    customFieldUiStringValue = customField.getUiStringValue();
                }
        }
        // safeUnbox turns a null required into false, so a null value hides the indicator with
        // GONE instead of throwing.
        if ((dirtyFlags & 0x6L) != 0) {



                // read required.booleanValue()
                requiredBooleanValue = ViewDataBinding.safeUnbox(required);
            // 0x10 marks the true branch and 0x8 the false branch. They only extend the local copy
            // of the flags.
            if((dirtyFlags & 0x6L) != 0) {
                if(requiredBooleanValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read required.booleanValue() ? View.VISIBLE : View.GONE
                requiredBooleanValueViewVISIBLEViewGONE = ((requiredBooleanValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.iconView.setVisibility(requiredBooleanValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This also runs on a full rebind. A null customField writes null text into input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, customFieldUiStringValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The text watcher is attached only on a full rebind, that is, after construction or
            // invalidateAll(). Setters never attach it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, inputListener);
        }
    }
}
