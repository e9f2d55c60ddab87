/*
 * Shows CourseSettings.message in an editable field and writes edits back to it. setFilter stores
 * the object and sets dirty bit 0x1. invalidateAll sets 0x2 for a full rebind. executeBindings
 * pushes the message into input whenever either bit is set. It attaches the text watcher only on a
 * full rebind, and the watcher copies the typed text back into whatever filter is current.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.model2.CourseSettings;

public class QuestionFieldBinding2 extends TextInputBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs on each text change once attached. It reads mFilter at that moment, so edits go to the
     * latest filter passed to setFilter.
     */
    private InverseBindingListener inputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // inputProxy.getText()
                String inputProxyGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
                // inputProxy.getText() != null
                boolean inputProxyJavaLangObjectNull = false;


                // getTextString can return null. In that case, the setter below receives null.
                inputProxyJavaLangObjectNull = (inputProxyGetText) != (null);
                // inputProxy != null
                boolean inputProxyJavaLangObjectNull1 = false;
                // inputProxy
                CourseSettings inputProxy = mFilter;

                inputProxyJavaLangObjectNull1 = (inputProxy) != (null);
                // Edits are dropped while no filter is set.
                if (inputProxyJavaLangObjectNull1) {




                    inputProxy.setMessage(((inputProxyJavaLangObjectNull) ? (inputProxyGetText) : (null)));
                }
            }
        };

    /**
     * 0x1 marks the filter and 0x2 marks a full rebind. The starting value -1 counts as pending
     * until invalidateAll() narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        // These two ids have fixed slots, 2 and 3, so mapBindings can place views that are found
        // by id rather than by binding tag.
        sViewsWithIds.put(2131431012, 2);
        sViewsWithIds.put(2131430976, 3);
    }

    public QuestionFieldBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is input, and 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private QuestionFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable registrations. A change inside the filter object
        // never triggers a rebind, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.input.setTag(null);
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
            // Plain assignment replaces pending bits. 0x2 alone passes both the 0x3 and 0x2 masks,
            // so both the text and the watcher are refreshed.
            mDirtyFlags = 2L;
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
        // Only variable id 47 is accepted. Any other id returns false.
        if (47 == variableId) {
            setFilter((CourseSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable CourseSettings Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // filter.message
        String filterMessage = null;
        // filter
        CourseSettings filter = this.mFilter;

        // For example, after setFilter alone the dirty value is 0x1. The message is read and set,
        // but the 0x2 watcher step is skipped. With a null filter, the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (filter != null) {
                    // read filter.message
                    filterMessage = filter.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, filterMessage);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The watcher is set only on a full rebind, so a later setFilter does not attach it
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputListener);
        }
    }
}
