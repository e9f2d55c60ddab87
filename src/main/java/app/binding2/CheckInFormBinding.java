/*
 * Binds a search form to an AddCompletedCourseViewModel. The query field stays in two-way sync
 * with the model's query LiveData, and the model's results LiveData goes to an embedded
 * loading-state layout, which also gets a click callback. Setters and LiveData change handlers
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes those bits,
 * updates only the views whose inputs changed, and then binds the embedded layout. Clicks routed
 * through the stored ClickCallbackImpl end in onClick, which forwards them to the ActionCallback
 * held in state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.addcompleted.AddCompletedCourseViewModel;
import app.callback.ClickCallbackImpl;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import app.balloon.ActionCallback;
import app.core.Resource2;

import java.util.HashMap;
import java.util.List;

public class CheckInFormBinding extends ActionListBinding implements ClickCallbackImpl.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sparseViewIds;
    static {
        // Sized to the 14 binding slots. The loading_state include sits inside the view in slot 2
        // and is stored in slot 3, which the constructor casts to LoadingStateBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(2, new String[] {"loading_state"}, new int[] {3}, new int[] {2131624441});
        // Views with no binding expression are found by id and placed in slots 4 to 13, so
        // mapBindings can locate them without a binding tag.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(2131427493, 4);
        sparseViewIds.put(2131428589, 5);
        sparseViewIds.put(2131428519, 6);
        sparseViewIds.put(2131427882, 7);
        sparseViewIds.put(2131429479, 8);
        sparseViewIds.put(2131429071, 9);
        sparseViewIds.put(2131432117, 10);
        sparseViewIds.put(2131427943, 11);
        sparseViewIds.put(2131431217, 12);
        sparseViewIds.put(2131430363, 13);
    }

    // writes the edited text back into the query of the view model
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs whenever the field's text changes, because executeBindings installs this
            // listener on a full rebind. If the model or its query LiveData is null, the edit is
            // dropped rather than stored.
            String inputFieldGetText = TextViewBindingAdapter.getTextString(editTextQuery);
            AddCompletedCourseViewModel data = CheckInFormBinding.this.data;
            if (data != null) {
                MutableLiveData<String> dataQuery = data.getQuery();
                if (dataQuery != null) {
                    dataQuery.setValue(inputFieldGetText);
                }
            }
        }
    };

    /**
     * Bits: 0x1 included layout changed, 0x2 query value changed, 0x4 results value changed, 0x8
     * data set, 0x10 callback set, 0x20 full rebind. It holds all ones until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    // variables
    private final ActionCallback callback;

    public CheckInFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a 14-slot array, with slot 0 as
        // the root; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sparseViewIds));
    }
    private CheckInFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[4]
            , (MaterialButton) bindings[7]
            , (AppCompatTextView) bindings[11]
            , (View) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatEditText) bindings[1]
            , (AppCompatImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (LoadingStateBinding) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (View) bindings[10]
        );
        // Views located through their binding tags have those tags cleared once mapping is done.
        this.editTextQuery.setTag(null);
        // Registers the included loading-state binding as local field 0, so its changes reach
        // onChangeLoadingState through onFieldChange.
        setContainedBinding(this.includedLayout);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new ClickCallbackImpl(this, 1);
        // Must run after every field above is assigned, because it touches includedLayout and
        // schedules the first full bind.
        invalidateAll();
    }

    /**
     * Only a whole-object change (fieldId 0) marks bit 0x1. Any other field id is ignored and
     * reports no change, so no rebind is requested for it.
     */
    private boolean onChangeLoadingState(LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 is the results LiveData registered in executeBindings. Its bit 0x4 selects
     * only the results branch there and the setModel call on the embedded layout.
     */
    private boolean onChangeResults(LiveData<Resource2<List<HashMap<String, String>>>> Results, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 is the query LiveData. Bit 0x2 makes executeBindings re-read the query and
     * push it into the text field.
     */
    private boolean onChangeSearchText(MutableLiveData<String> SearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is pending if any of this binding's own bits is set or the embedded layout has
        // pending work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
                // Overwrites rather than ORs. 0x20 is part of every mask executeBindings tests, so
                // it covers any bits it discards.
                this.dirtyFlags = 0x20L;
        }
        // The embedded layout is invalidated as well, so a full rebind also rebinds its views.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to setContainedBinding or updateLiveDataRegistration; any
        // other slot reports no change.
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

    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // sourceId is not checked, so every click routed here runs the same action. Reading state
        // at click time means a callback set later takes effect without a rebind.
        ActionCallback state = this.state;
        // state != null
        boolean stateJavaLangObjectNull = false;

        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {
            state.onAction();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 127 carries the view model and 91 the callback. Any other id returns false,
        // so the caller knows the variable was not taken.
        if (127 == variableId) {
            setData((AddCompletedCourseViewModel) variable);
        }
        else if (91 == variableId) {
            setCallback((ActionCallback) variable);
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
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a pass running at the same time cannot clear it unseen.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public void setCallback(ActionCallback Callback) {
        this.state = Callback;
        synchronized(this) {
            // 0x10 lies outside every mask executeBindings tests. onClick reads state directly, so
            // no view has to be updated for a new callback.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. Changes that arrive during binding set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddCompletedCourseViewModel data = this.data;
        String dataQueryGetValue;
        Resource2<List<HashMap<String, String>>> dataResultsGetValue;

        // 0x2e is 0x20|0x08|0x04|0x02, any change that affects the query or the results. Example:
        // a query edit sets only 0x2, so 0x2a matches and 0x2c does not; the results are neither
        // re-read nor passed to setModel.
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                MutableLiveData<String> dataQuery;
                if (data != null) {
                    dataQuery = data.getQuery();
                }
                else {
                    dataQuery = null;
                }
                // Re-registering slot 1 moves the observer to the current model's query LiveData.
                // A null model passes null, which drops the previous observer.
                updateLiveDataRegistration(1, dataQuery);
                if (dataQuery != null) {
                    dataQueryGetValue = dataQuery.getValue();
                }
                else {
                    dataQueryGetValue = null;
                }
            }
            else {
                dataQueryGetValue = null;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<Resource2<List<HashMap<String, String>>>> dataResults;
                if (data != null) {
                    dataResults = data.getResults();
                }
                else {
                    dataResults = null;
                }
                // Same for slot 2 with the results LiveData, so result updates come back as bit
                // 0x4.
                updateLiveDataRegistration(2, dataResults);
                if (dataResults != null) {
                    dataResultsGetValue = dataResults.getValue();
                }
                else {
                    dataResultsGetValue = null;
                }
                if (dataResultsGetValue == null) {
                    dataResultsGetValue = null;
                }
            }
            else {
                dataResultsGetValue = null;
            }
        }
        else {
            dataResultsGetValue = null;
            dataQueryGetValue = null;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. That
            // keeps the watcher's write-back from echoing into another text update.
            TextViewBindingAdapter.setText(this.editTextQuery, dataQueryGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind. It attaches the write-back listener once, gives the
            // embedded layout a colour resolved from a resource, and gives it the click callback
            // that leads to onClick.
            TextViewBindingAdapter.setTextWatcher(this.editTextQuery, null, null, null, textWatcher);
            this.includedLayout.setCount(ViewDataBinding.getColorFromResource(getRoot(), 2131099843));
            this.includedLayout.setStatus(this.callback);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The results value, which may be null, is handed to the embedded layout only when the
            // results or the model changed.
            this.includedLayout.setModel(dataResultsGetValue);
        }
        // Runs last, so the embedded layout binds right away with the values just set on it.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}
