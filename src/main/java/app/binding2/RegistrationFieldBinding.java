/*
 * Binds a RegistrationQuestionsModel.CustomField and a Boolean flag to a layout. The field's
 * uiStringValue drives the text input in both directions, and the flag shows or hides the icon.
 * Each setter stores its value, raises its own dirty bit and requests a rebind. executeBindings
 * snapshots the bits and updates only the views whose masks they hit. The invalidateAll pass also
 * installs the watcher that writes edits back.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RegistrationFieldBinding extends CustomFieldBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by tag fill slots 3 and 4. Slots 0 to 2 hold the root, the
        // input and the icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputTextLayout, 3);
        sViewsWithIds.put(R.id.text_input, 4);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener changeListener = new InverseBindingListener() {
        // Copies the input text into the CustomField held at the time of the change; if none is
        // held, the edit goes nowhere.
        @Override
        public void onChange() {
            // Inverse of customField.uiStringValue
            //         is customField.setUiStringValue(textValue)
            java.lang.String textValue = TextViewBindingAdapter.getTextString(input);
            // customField
            RegistrationQuestionsModel.CustomField customField = mCustomField;


            // customField != null
            boolean customFieldNotNull = false;



            customFieldNotNull = (customField) != (null);
            if (customFieldNotNull) {

                customField.setUiStringValue(((java.lang.String) (textValue)));
            }
        }
    };
    @NonNull
    private final ConstraintLayout rootLayout;

    public RegistrationFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: root, input, icon and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RegistrationFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // The icon, root and input were located through binding tags, which are cleared once
        // mapped.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.input.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Queues the first pass, which sets the text, hides the icon until a true flag arrives,
        // and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 remains, and it lies inside both masks 0x5 and 0x6. One pass
                // therefore refreshes the text, the icon visibility and the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit means a pass is due, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 47 and 32 map to the two setters. Any other id returns false, and a value of the
            // wrong type fails the cast.
            if (47 == variableId) {
                setCustomField((RegistrationQuestionsModel.CustomField) variable);
            }
            else if (32 == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomField(@Nullable RegistrationQuestionsModel.CustomField customField) {
        // Stored before bit 0x1 is raised, so the pass it triggers sees the new value.
        this.mCustomField = customField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        // A null Boolean is accepted and reads as false in executeBindings.
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces variable 32 to property observers of this binding.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that races this pass raises new bits for a
        // later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField customField = mCustomField;
        java.lang.Boolean selected = mSelected;


        // read customField.uiStringValue
        java.lang.String customFieldUiStringValue = null;
        // read selected
        boolean isSelected = false;
        int iconVisibility = 0;




        // Example: setCustomField alone gives 0x1. 0x1 & 0x5 is nonzero, so the text is read,
        // while 0x1 & 0x6 is zero, so the icon keeps its visibility.
        if ((dirtyFlags & 0x5L) != 0) {


                if (customField != null) {
                    // read customField.uiStringValue
                    customFieldUiStringValue = customField.getUiStringValue();
                }
        }
        // safeUnbox turns a null flag into false, so a missing flag hides the icon.
        if ((dirtyFlags & 0x6L) != 0) {

                // read selected
                isSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !selected ? View.GONE : View.VISIBLE
                iconVisibility = ((!isSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: setSelected(true) gives 0x2, which hits 0x6, so the icon becomes VISIBLE; false
        // or null gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setText skips the update when the input already shows this text, so echoing back an
            // edit from changeListener does not loop.
            TextViewBindingAdapter.setText(this.input, customFieldUiStringValue);
        }
        // Only the invalidateAll bit installs the watcher, so field and flag updates never
        // reinstall it.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, changeListener);
        }
    }
    // dirty flags: 0x1L customField changed, 0x2L selected changed, 0x4L first binding (installs the text watcher)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
