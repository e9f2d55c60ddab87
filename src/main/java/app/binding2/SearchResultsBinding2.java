/*
 * Binds a search screen's filter EditText two ways to a MutableStateFlow<String> and wires a
 * container click to an InstructorClassListViewModel. setTitleState registers the flow in observer
 * slot 0, so each emitted value sets bit 0x1 and requests a rebind, and executeBindings then
 * copies the flow's value into filterInput. Typing in filterInput goes the other way, through
 * mTextCallback into the same flow. Clicks on container reach onClick, which reads userInfo at
 * click time; no view reads userInfo during binding.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.di.factories.InstructorClassListViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

public class SearchResultsBinding2 extends RecyclerListBinding4 implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Built in the constructor with this binding and callback id 1, and attached to container on a
     * full rebind.
     */
    private final android.view.View.OnClickListener mClickCallback;
    // Two-way binding: writes the filter text back into titleState
    private androidx.databinding.InverseBindingListener mTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads titleState at call time, so edits go to the flow last passed to setTitleState;
            // with no flow set, the edit is dropped. MutableStateFlow ignores a value equal to its
            // current one, which ends the echo when setText below fires this listener.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(filterInput);
            MutableStateFlow<java.lang.String> viewModelTitleState = titleState;
            if (viewModelTitleState != null) {
                viewModelTitleState.setValue(callbackArg_0);
            }
        }
    };
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is the title flow, 0x2 is userInfo and 0x4 is the full rebind. Starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131430597, 3);
        sViewsWithIds.put(2131430649, 4);
        sViewsWithIds.put(2131430636, 5);
        sViewsWithIds.put(2131428822, 6);
        sViewsWithIds.put(2131432101, 7);
        sViewsWithIds.put(2131430401, 8);
        sViewsWithIds.put(2131428236, 9);
        sViewsWithIds.put(2131428668, 10);
    }

    public SearchResultsBinding2(@NonNull androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull android.view.View root) {
        // Eight views are found by id at positions 3 to 10, hence 11 entries.
        this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SearchResultsBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the single observer slot, which setTitleState uses for the flow.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[2]
                , (com.garrinix.spc.customviews.MultiSwipeRefreshLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        this.filterInput.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onSearchChanged(MutableStateFlow<java.lang.String> liveData7OldTitleState, int fieldId) {
        // Only fieldId 0 sets the title bit. That bit matches mask 0x5, so the next pass shows the
        // new value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot.
        switch (localFieldId) {
            case 0:
                return onSearchChanged((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        final InstructorClassListViewModel obj = this.userInfo;
        if (obj != null) {
            obj.clearResetFlag();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 127 sets userInfo and 79 sets titleState. A non-flow object throws
        // ClassCastException, but the flow's element type is not checked. Any other id returns
        // false.
        if (127 == variableId) {
            setUserInfo((InstructorClassListViewModel) variable);
        } else if (79 == variableId) {
            setTitleState((MutableStateFlow<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleState(@Nullable MutableStateFlow<String> TitleState) {
        // Registration comes first: updateStateFlowRegistration moves slot 0's observer to the new
        // flow, or drops it for null, before the field is replaced.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, TitleState);
        this.titleState = TitleState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable InstructorClassListViewModel UserInfo) {
        this.userInfo = UserInfo;
        synchronized (this) {
            // Bit 0x2 is in no mask of executeBindings, so this rebind changes no view. The new
            // model takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flow is not re-registered here; that happens only in setTitleState.
        MutableStateFlow<java.lang.String> liveData7TitleState = titleState;
        java.lang.String titleStateGetValue = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if (liveData7TitleState != null) {
                titleStateGetValue = liveData7TitleState.getValue();
            }
        }
        // first binding only: click listener and text watcher
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached before the setText below. On the first pass, a non-empty
            // title is therefore written back into titleState, which ignores it as equal.
            this.container.setOnClickListener(mClickCallback);
            TextViewBindingAdapter.setTextWatcher(this.filterInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) mTextCallback);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText skips a null value on an empty field and any text
            // with unchanged contents, so the two-way loop stops here.
            TextViewBindingAdapter.setText(this.filterInput, titleStateGetValue);
        }
    }

}
