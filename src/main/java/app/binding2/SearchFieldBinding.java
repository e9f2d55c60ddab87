/*
 * Two-way binds a search view model's query LiveData to an edit text. setViewModel stores the
 * model and marks it dirty. executeBindings then reads the model's query, registers it as observed
 * field 0 so that later changes mark the binding dirty through onFieldChange, and copies its
 * current value into the input. On a full refresh it also attaches searchTextWatcher, which writes
 * each edit back into the query and closes the loop. Nine slots come from the bindings array, and
 * eight of them go to the base class.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.walkin2.SearchViewModel;

public class SearchFieldBinding extends SearchPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids to slots for the views found by id; slots 0 and 1, the root and the search
        // input, are absent. For example, recyclerView lands in slot 7, which the constructor
        // passes on as the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonSearch, 2);
        sViewsWithIds.put(R.id.layStatus, 3);
        sViewsWithIds.put(R.id.imgCancelSearch, 4);
        sViewsWithIds.put(R.id.layMe, 5);
        sViewsWithIds.put(R.id.imgSearchText, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.txtAll, 8);
    }

    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // writes the edited text back into the view model's query
    @Nullable private InverseBindingListener searchTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Reads Model when the text changes, so edits follow the model set last. With no model
            // or a null query, the edit goes nowhere.
            String theText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            SearchViewModel viewModel = Model;
            if (viewModel != null)
            {
                androidx.lifecycle.MutableLiveData<java.lang.String> query = viewModel.getQuery();
                if (query != null)
                {
                    query.setValue(theText);
                }
            }
        }
    };

    /**
     * Dirty bits: 0x1 means the query value changed, 0x2 the view model was replaced, and 0x4 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public SearchFieldBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        9,
                        sIncludes,
                        sViewsWithIds));
    }

    private SearchFieldBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // A local field count of 1 reserves the slot that updateLiveDataRegistration uses for the
        // query.
        super(
                bindingComponent,
                root,
                1,
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[2],
                (AppCompatEditText) bindings[1],
                (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[7],
                (AppCompatTextView) bindings[8],
                (View) bindings[5] );
        this.searchInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (127 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.Model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0 :
                // Local field 0 is only ever the query LiveData registered in executeBindings, so
                // this cast holds.
                return onInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuery, int fieldId) {
        // fieldId 0 is the whole-value change the LiveData reports. It sets bit 0x1, and returning
        // true asks the base class for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = Model;
        java.lang.String viewModelQueryJavaLangObjectNullViewModelGetQuery = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelQuery = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.getQuery();
                }
                // Called even when the query is null, so replacing the model stops observation of
                // its old query. The LiveData is only observed once a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, viewModelQuery);

                if (viewModelQuery != null) {
                    // read viewModel.query.getValue()
                    viewModelQueryJavaLangObjectNullViewModelGetQuery = viewModelQuery.getValue();
                }
        }
        // Example: typing sets the query through the watcher, the observer sets 0x1, and this line
        // writes the same text back. TextViewBindingAdapter.setText leaves the view untouched when
        // the text is unchanged, which keeps the cursor in place and prevents a loop.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelQueryJavaLangObjectNullViewModelGetQuery);
        }
        // Only a full refresh attaches the watcher. setViewModel (0x2) and query updates (0x1)
        // keep the watcher already installed.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextWatcher);
        }
    }
}
