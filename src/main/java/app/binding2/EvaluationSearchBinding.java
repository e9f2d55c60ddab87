/*
 * Binds a search screen to a view model holding a query and a list of results, with an included
 * loading-state layout that receives those results. Typing flows back into the query LiveData
 * through an inverse-binding watcher. Changes to the query or results LiveData, and the setters,
 * only set bits in mDirtyFlags under a lock and schedule a rebind. executeBindings then clears the
 * bits in one snapshot, updates only the views whose bits were set and passes its work on to the
 * included layout. The click listener given to that layout calls the refresh callback, which is
 * read at click time.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.balloon.ActionCallback;
import app.core.Resource2;
import app.learning.addcompleted.AddCompletedCourseViewModel;

import java.util.HashMap;
import java.util.List;

import app.callback.ClickCallbackImpl;

public class EvaluationSearchBinding extends ActionListBinding implements ClickCallbackImpl.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots in total: slot 0 is the root, slot 2 is the container of the
        // include, slot 3 holds the included binding and slots 4 to 13 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The view in slot 2 contains one include of loading_state, whose binding is stored in
        // slot 3.
        sIncludes.setIncludes(2, new String[] {"loading_state"}, new int[] {3}, new int[] {2131624441});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427493, 4);
        sViewsWithIds.put(2131428519, 5);
        sViewsWithIds.put(2131428589, 6);
        sViewsWithIds.put(2131427882, 7);
        sViewsWithIds.put(2131429479, 8);
        sViewsWithIds.put(2131429071, 9);
        sViewsWithIds.put(2131432117, 10);
        sViewsWithIds.put(2131427943, 11);
        sViewsWithIds.put(2131431217, 12);
        sViewsWithIds.put(2131430363, 13);
    };

    // views
    @NonNull
    private final ConstraintLayout mLoadingState;
    // listeners
    @Nullable
    private final ActionCallback mClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchWatcher = new InverseBindingListener() {
        // Inverse side of the query binding: each edit in editTextQuery is written back to
        // data.query.
        @Override
        public void onChange() {
            // Inverse of data.query
            String dataQueryGetTextString = TextViewBindingAdapter.getTextString(editTextQuery);
            // data
            AddCompletedCourseViewModel data = EvaluationSearchBinding.this.data;
            // data.query
            MutableLiveData<String> dataQuery = null;
            // data != null
            boolean dataQueryJavaLangObjectNull = false;



            // If the view model or its query LiveData is null, the typed text is simply dropped,
            // so edits made before setData are stored nowhere.
            dataQueryJavaLangObjectNull = (data) != (null);
            if (dataQueryJavaLangObjectNull) {


                dataQuery = data.getQuery();

                boolean dataQueryJavaLangObjectNull1 = false;
                dataQueryJavaLangObjectNull1 = (dataQuery) != (null);
                if (dataQueryJavaLangObjectNull1) {




                    // If this binding observes that LiveData, the write comes back as a slot 1
                    // change that marks 0x2 and rebinds; TextViewBindingAdapter.setText skips text
                    // that is already equal, so the round trip does not reset the field.
                    dataQuery.setValue(((String) (dataQueryGetTextString)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20. Bits: 0x1
     * included layout, 0x2 query, 0x4 results, 0x8 data, 0x10 refresh callback, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public EvaluationSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EvaluationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved, matching the three cases of onFieldChange; each
        // cast must line up with the slot layout built in the static block.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (app.binding2.LoadingStateBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[10]
            );
        this.editTextQuery.setTag(null);
        setContainedBinding(this.includedLayout);
        this.contentLayout.setTag(null);
        this.mLoadingState = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mLoadingState.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickCallbackImpl(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so any
            // earlier partial bits are covered by the full rebind.
            mDirtyFlags = 0x20L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setData((AddCompletedCourseViewModel) variable);
        }
        else if (91 == variableId) {
            setRefreshCallback((ActionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AddCompletedCourseViewModel Data) {
        this.data = Data;
        synchronized(this) {
            // 0x8 falls inside both the 0x2a and 0x2c masks, so the next bind re-reads and
            // re-registers both the query and the results LiveData of the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public void setRefreshCallback(@Nullable ActionCallback RefreshCallback) {
        this.state = RefreshCallback;
        synchronized(this) {
            // No mask in executeBindings tests 0x10: onClick reads the callback at click time, so
            // a new one applies from the next click without any view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // refreshCallback
        ActionCallback refreshCallback = state;
        if (refreshCallback != null) {
            refreshCallback.onAction();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the bind sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddCompletedCourseViewModel data = this.data;
        String dataQueryValue;
        Resource2<List<HashMap<String, String>>> dataResultsValue;

        // Example: after setData alone, dirtyFlags is 0x8, so both inner branches run and the
        // query text and results are pushed, but the watcher is not reattached because 0x20 is
        // clear. After only a query change (0x2), the results branch leaves null, which is never
        // applied because the 0x2c check below also fails.
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                MutableLiveData<String> dataQuery = data != null ? data.getQuery() : null;
                // Moves the slot 1 observer from the previously bound LiveData to this one, or
                // drops it when null, so a replaced view model stops updating the field.
                updateLiveDataRegistration(1, dataQuery);
                dataQueryValue = dataQuery != null ? dataQuery.getValue() : null;
            } else {
                dataQueryValue = null;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<Resource2<List<HashMap<String, String>>>> dataResults = data != null ? data.getResults() : null;
                updateLiveDataRegistration(2, dataResults);
                dataResultsValue = dataResults != null ? dataResults.getValue() : null;
                if (dataResultsValue == null) {
                    dataResultsValue = null;
                }
            } else {
                dataResultsValue = null;
            }
        } else {
            dataResultsValue = null;
            dataQueryValue = null;
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuery, dataQueryValue);
        }
        // The watcher, the color value and the click listener never depend on the model, so they
        // are applied only on a full rebind after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editTextQuery, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchWatcher);
            this.includedLayout.setCount(getColorFromResource(getRoot(), 2131099843));
            this.includedLayout.setStatus(mClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.includedLayout.setModel(dataResultsValue);
        }
        executeBindingsOn(includedLayout);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }
    private boolean onChangeSearchText(MutableLiveData<String> dataQuery, int fieldId) {
        // LiveData reports changes with fieldId 0; any other id returns false, telling the base
        // class nothing was marked.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResults(LiveData<Resource2<List<HashMap<String, String>>>> dataResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(LoadingStateBinding includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls, 1 for the query and 2 for the
        // results; slot 0 is the included layout.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeSearchText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeResults((LiveData<Resource2<List<HashMap<String, String>>>>) object, fieldId);
        }
        return false;
    }
}
