/*
 * Two-way binding between the message of a CourseSettings object and the text input of a field
 * layout. setFieldValue stores the object, raises bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the bits, and writes message into the input when 0x1 or 0x2 is set. On the
 * 0x2 pass it also installs a watcher whose listener copies each edit back through setMessage.
 * invalidateAll in the constructor triggers that first pass.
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

import app.model2.CourseSettings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextFieldBinding extends FieldEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views looked up by id rather than by tag go to slots 2 and 3. Slot 0 is the root and
        // slot 1 the text input.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputTextLayout, 2);
        sViewsWithIds.put(R.id.text_input, 3);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener changeListener = new InverseBindingListener() {
        // Each change copies the input text into the CourseSettings held right now. When none is
        // held, the edit is kept only by the view.
        @Override
        public void onChange() {
            // Inverse of fieldValue.message
            //         is fieldValue.setMessage(textValue)
            java.lang.String textValue = TextViewBindingAdapter.getTextString(textInput);
            // fieldValue
            CourseSettings fieldValue = mFieldValue;


            // fieldValue != null
            boolean fieldValueNotNull = false;



            fieldValueNotNull = (fieldValue) != (null);
            if (fieldValueNotNull) {

                fieldValue.setMessage(((java.lang.String) (textValue)));
            }
        }
    };
    @NonNull
    private final ConstraintLayout rootLayout;

    public TextFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, text input and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags used to find the root and the input during mapping.
        this.rootLayout.setTag(null);
        this.textInput.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2 and drops any other bits. 0x2 lies in mask 0x3, so this pass
                // rewrites message and also installs the watcher.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 47 goes to setFieldValue. The cast throws ClassCastException if the
            // value is not a CourseSettings.
            if (47 == variableId) {
                setFieldValue((CourseSettings) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldValue(@Nullable CourseSettings fieldValue) {
        // Stored before the bit is raised, so the rebind it requests reads the new object.
        this.mFieldValue = fieldValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 47 to property observers of this binding.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields no observed field exists, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so bits raised during the pass trigger another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseSettings fieldValue = mFieldValue;


        // read fieldValue.message
        java.lang.String fieldValueMessage = null;




        // Example: setFieldValue(null) raises 0x1. The mask hits, message stays null, and the
        // input receives null text, which a TextView shows as empty.
        if ((dirtyFlags & 0x3L) != 0) {


                if (fieldValue != null) {
                    // read fieldValue.message
                    fieldValueMessage = fieldValue.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText leaves the input alone when it already shows the same text, so an edit
            // echoed back through setMessage does not loop.
            TextViewBindingAdapter.setText(this.textInput, fieldValueMessage);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the invalidateAll bit reaches this step, so setFieldValue never reinstalls the
            // watcher.
            TextViewBindingAdapter.setTextWatcher(this.textInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, changeListener);
        }
    }
    // dirty flags: 0x1L fieldValue changed, 0x2L first binding (installs the text watcher)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
