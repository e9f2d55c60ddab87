/*
 * Concrete binding for a searchable list screen: an edit text two-way bound to the view model's
 * query, and an included loading-state layout that receives the results and a click callback.
 * Setting data or the handler marks dirty bits and requests a rebind. executeBindings reads
 * model.getQuery() and model.getResults() and registers them as observed local fields 1 and 2. It
 * then pushes the query into the edit text and the results into the included binding, and runs
 * that binding's own pass. Typing flows back through queryWatcher into the query LiveData, and
 * onClick forwards clicks to the current handler.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.balloon.ActionCallback;
import app.core.Resource2;
import app.learning.addcompleted.AddCompletedCourseViewModel;
import app.callback.ClickCallbackImpl;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.HashMap;
import java.util.List;

public class ReportsFragmentBinding extends ActionListBinding implements  ClickCallbackImpl.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    private final ActionCallback callback;

    // Writes the edited text back into the view model's query.
    private InverseBindingListener queryWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String queryValue = TextViewBindingAdapter.getTextString(editTextQuery);
            AddCompletedCourseViewModel viewModel = data;
            // A null model or a null query LiveData drops the typed text. Writing the text marks
            // bit 0x2 through onChangeQuery, and the setText call that follows finds the text
            // unchanged and leaves the view alone, so no loop forms.
            if (viewModel != null) {
                MutableLiveData<String> query = viewModel.getQuery();
                if (query != null) {
                    query.setValue(queryValue);
                }
            }
        }
    };

    /**
     * Bits: 0x1 included layout, 0x2 query, 0x4 results, 0x8 data, 0x10 handler, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include tagged loading_state inside slot 2 binds into slot 3 of the array, whose
        // size matches the 14 slots mapped in the constructor.
        sIncludes.setIncludes(2, new String[] { "loading_state" }, new int[] { 3 }, new int[] { 2131624441 });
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
    }

    public ReportsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ReportsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the included binding (0), the query LiveData (1) and the
        // results LiveData (2) that onFieldChange watches.
        super(bindingComponent, root, 3, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (com.google.android.material.button.MaterialButton) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (android.view.View) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatEditText) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[9],
                (android.widget.LinearLayout) bindings[8], (LoadingStateBinding) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[13],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12], (android.view.View) bindings[10]);
        this.editTextQuery.setTag(null);
        // Registers the included binding as this binding's child.
        setContainedBinding(this.includedLayout);
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built once and handed to the included layout in the full-rebind pass; this binding is
        // passed to it as its ClickCallback.
        this.callback = new ClickCallbackImpl(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts too, because its own pass runs from executeBindings here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        // The included binding is invalidated along with this one, so both are fully rebound on
        // the next pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState(((LoadingStateBinding) object), fieldId);
            case 1 :
                return onChangeQuery(((MutableLiveData<String>) object), fieldId);
            case 2 :
                return onChangeReportList(((LiveData<Resource2<List<HashMap<String, String >>>> ) object), fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuery(MutableLiveData<String> Query, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportList(LiveData<Resource2<List<HashMap<String, String >>>>  ReportList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // Reads the handler at click time, so a handler set after the last rebind is still used.
        // With no handler set, the click is ignored, and the source id is not checked.
        ActionCallback callbackHandler = state;
        if (callbackHandler != null) {
            callbackHandler.onAction();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both share one lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setData((AddCompletedCourseViewModel) variable);
        }
        else if (91 == variableId) {
            setHandler((ActionCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(AddCompletedCourseViewModel Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public void setHandler(ActionCallback Handler) {
        this.state = Handler;
        synchronized(this) {
            // Bit 0x10 matches no mask in executeBindings. onClick reads the field directly, so
            // the rebind requested here changes no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> queryGet = null;
        Resource2<java.util.List<java.util.HashMap<java.lang.String, java.lang.String>>> resourceListValue = null;
        java.lang.String queryValue = null;
        app.learning.addcompleted.AddCompletedCourseViewModel model = data;
        androidx.lifecycle.LiveData<Resource2<java.util.List<java.util.HashMap<java.lang.String, java.lang.String>>>> resultsGet = null;

        // Masks: 0x2a is query, data or full rebind; 0x2c is results, data or full rebind.
        // Example: setData alone sets 0x8, which passes both, so query and results are re-read and
        // re-registered, while the 0x20 setup below is skipped.
        if ((dirtyFlags & 0x2eL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.query
                        queryGet = model.getQuery();
                    }

                    updateLiveDataRegistration(1, queryGet);

                    if (queryGet != null) {
                        // read model.query.getValue()
                        queryValue = queryGet.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {



                if (model != null) {
                    // read model.results
                    resultsGet = model.getResults();
                }

                updateLiveDataRegistration(2, resultsGet);


            if ((dirtyFlags & 0x2cL) != 0) {

                    if (resultsGet != null) {
                        // read model.results.getValue()
                        resourceListValue = resultsGet.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuery, queryValue);
        }
        // Runs only after invalidateAll, since only it sets 0x20. It installs queryWatcher as the
        // inverse listener with no before, on or after-change listeners, and gives the included
        // layout a color resolved from resources through setCount, plus the callback.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editTextQuery, null, null, null, queryWatcher);
            this.includedLayout.setCount(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), 2131099843));
            this.includedLayout.setStatus(callback);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.includedLayout.setModel(resourceListValue);
        }
        // Runs the included binding's pending pass now, after its setters above, so it shows the
        // new results in this same pass. Bit 0x1 from the included layout matches no mask here;
        // that layout's own changes are applied through this call.
        executeBindingsOn(includedLayout);
    }
}
