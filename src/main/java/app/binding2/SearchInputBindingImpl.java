/*
 * Two-way binds a text field to a MutableLiveData<String> held in mErrorText. setErrorText
 * registers the LiveData in observed field slot 0, and changes to it arrive through onFieldChange
 * and mark bit 0x1. executeBindings then copies the LiveData's value into mInputEditText. In the
 * other direction, a text watcher attached on a full refresh runs mTextAttrChanged, which writes
 * edited text back into the same LiveData. Bit 0x2, set by invalidateAll, drives both that watcher
 * setup and a text refresh.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.R;

public class SearchInputBindingImpl extends TextInputBinding2 {

    /**
     * Created with the binding and reused for every watcher setup. It reads the text through
     * TextViewBindingAdapter and does nothing when no LiveData has been set.
     */
    private androidx.databinding.InverseBindingListener mTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into searchText
            java.lang.String textAttrChanged = TextViewBindingAdapter.getTextString(mInputEditText);
            // searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> searchText = mErrorText;
            // searchText != null
            boolean searchTextJavaLangObjectNull = false;



            searchTextJavaLangObjectNull = (searchText) != (null);
            if (searchTextJavaLangObjectNull) {




                searchText.setValue(((java.lang.String) (textAttrChanged)));
            }
        }
    };

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 come from ids; slot 1, the edit text, is an expression-bound view, and slot 0
     * is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.searchBg, 2);
        sViewsWithIds.put(R.id.secondBg, 3);
        sViewsWithIds.put(R.id.leftBox, 4);
        sViewsWithIds.put(R.id.icInputTextLeftImageView, 5);
        sViewsWithIds.put(R.id.inputTextMaterialTextView, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, reserving the single observed slot that setErrorText
        // registers the LiveData in.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mInputEditText.setTag(null);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 118 is accepted; the unchecked cast means a non-LiveData value fails with
        // ClassCastException rather than returning false.
        if (118 == variableId) {
            setErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorText(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> SearchText) {
        // Registration comes first and replaces any LiveData observed in slot 0, so later setValue
        // calls on the new object reach onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.String>) SearchText);
        this.mErrorText = SearchText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> SearchText, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData reports, so a new value marks bit 0x1
        // and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> searchText = mErrorText;
        java.lang.String searchTextGetValue = null;

        // A LiveData change (0x1) or a full refresh (0x2) rereads the value; a null LiveData
        // leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {



                // read searchText.getValue()
                searchTextGetValue = searchText != null ? searchText.getValue() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so a value that came from the watcher does not loop back into the field.
            TextViewBindingAdapter.setText(this.mInputEditText, searchTextGetValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only a full refresh (0x2) attaches the watcher; the three null callbacks leave the
            // inverse listener as its only action.
            TextViewBindingAdapter.setTextWatcher(this.mInputEditText, null, null, null, mTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchText
        flag 1 (0x2L): null
    flag mapping end*/
}
