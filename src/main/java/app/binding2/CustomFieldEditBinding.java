/*
 * Keeps a text field in step with the uiStringValue of a CustomFieldListBean through the data
 * binding runtime. setCustomField stores the bean, raises a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, and pushes the value into the
 * field. The pass started by invalidateAll also installs the text watcher that feeds
 * changeListener. mDirtyFlags is the state shared by the setter, hasPendingBindings and the
 * binding pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binding of mCustomField's uiStringValue to inputText. Model changes set the text, and
 * changeListener writes edits back.
 */
public class CustomFieldEditBinding extends CustomFieldInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id, not by binding tag, and go into slots 2 and 3 of the
        // bindings array. Slots 0 and 1 hold the tagged root and inputText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputTextLayout, 2);
        sViewsWithIds.put(R.id.text_input, 3);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener changeListener = new InverseBindingListener() {
        // Runs on each text change once the watcher is installed. It copies the current text into
        // whichever bean is held at that moment.
        @Override
        public void onChange() {
            // Inverse of customField.uiStringValue
            //         is customField.setUiStringValue(textValue)
            java.lang.String textValue = TextViewBindingAdapter.getTextString(inputText);
            // customField
            CustomFieldListBean customField = mCustomField;


            // customField != null
            boolean customFieldNotNull = false;



            customFieldNotNull = (customField) != (null);
            // With no bean set there is nothing to write to, so the edit stays only in the view.
            if (customFieldNotNull) {

                customField.setUiStringValue(((java.lang.String) (textValue)));
            }
        }
    };
    /**
     * The layout root is kept only here; the superclass receives the other mapped views.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Maps the inflated views once and hands the array to the private constructor, which splits it
     * between the superclass fields and rootLayout.
     */
    public CustomFieldEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root, inputText and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomFieldEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is registered. This is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find the root and the input.
        this.rootLayout.setTag(null);
        this.inputText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        setRootTag(root);
        // Schedules the first pass; without it the text watcher would never be installed.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them, leaving only bit 0x2. That bit
                // falls inside mask 0x3, so the pass reloads the text, and it also matches mask
                // 0x2, so the watcher is installed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 47 is the only id this binding accepts. Any other id returns false, so the caller
            // learns the variable was not taken.
            if (47 == variableId) {
                setCustomField((CustomFieldListBean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomField(@Nullable CustomFieldListBean customField) {
        // The bean is stored before the bit is raised, so the pass that the bit triggers reads the
        // new bean.
        this.mCustomField = customField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 47 changed.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can ever arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during this pass raises
        // fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean customField = mCustomField;


        // read customField.uiStringValue
        java.lang.String customFieldUiStringValue = null;




        // Example: after setCustomField only 0x1 is set. 0x1 & 0x3 is nonzero, so the text is
        // refreshed, while 0x1 & 0x2 is zero, so the watcher is left alone. A null bean leaves the
        // string null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (customField != null) {
                    // read customField.uiStringValue
                    customFieldUiStringValue = customField.getUiStringValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when it already shows the
            // same text. So a value just written back by changeListener does not reset the cursor
            // or loop.
            TextViewBindingAdapter.setText(this.inputText, customFieldUiStringValue);
        }
        // Only the invalidateAll bit reaches this step, so model updates never reinstall the
        // watcher.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, changeListener);
        }
    }
    // dirty flags: 0x1L customField changed, 0x2L first binding (installs the text watcher)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
