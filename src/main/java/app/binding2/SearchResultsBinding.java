/*
 * Binds a search list layout to an AddCompletedCourseViewModel and an ActionCallback handler. The
 * query LiveData is two-way bound to the edit text, the results LiveData feeds an included
 * loading-state layout, and a click from that layout reaches the handler. Setters and observers
 * each OR a bit into dirtyFlags and request a rebind; executeBindings snapshots the bits and
 * refreshes only the views whose inputs changed. Observations use three local field slots: 0 for
 * the included layout, 1 for query and 2 for results.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickCallbackImpl;
import app.balloon.ActionCallback;
import app.core.Resource2;
import app.learning.addcompleted.AddCompletedCourseViewModel;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.List;

public class SearchResultsBinding extends ActionListBinding implements ClickCallbackImpl.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Calls onClick with source id 1; it is handed to the included layout through setStatus on the
     * full-setup pass.
     */
    private final ActionCallback clickCallback;
    /**
     * Bits: 1 included layout, 2 query, 4 results, 8 view model, 16 handler, 32 full invalidation.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    /**
     * Copies the edit text back into the view model's query on every text change; it is installed
     * on the pass that has bit 32 set.
     */
    private InverseBindingListener textWatcher;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // The view in slot 2 includes one loading-state layout, bound into slot 3. VIEW_ID_MAP
        // fills slots 4 to 13, and slot 0 is the root layout.
        INCLUDES.setIncludes(2, new String[]{"loading_state"}, new int[]{3}, new int[]{2131624441});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131427493, 4);
        VIEW_ID_MAP.put(2131428519, 5);
        VIEW_ID_MAP.put(2131428589, 6);
        VIEW_ID_MAP.put(2131427882, 7);
        VIEW_ID_MAP.put(2131429479, 8);
        VIEW_ID_MAP.put(2131429071, 9);
        VIEW_ID_MAP.put(2131432117, 10);
        VIEW_ID_MAP.put(2131427943, 11);
        VIEW_ID_MAP.put(2131431217, 12);
        VIEW_ID_MAP.put(2131430363, 13);
    }

    public SearchResultsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEW_ID_MAP));
    }

    private SearchResultsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 3 reserves the observation slots used by
        // updateLiveDataRegistration and routed by onFieldChange.
        super(bindingComponent, view, 3, (ConstraintLayout) bindings[4], (MaterialButton) bindings[7], (AppCompatTextView) bindings[11], (View) bindings[5], (AppCompatTextView) bindings[6], (AppCompatEditText) bindings[1], (AppCompatImageView) bindings[9], (LinearLayout) bindings[8], (LoadingStateBinding) bindings[3], (ConstraintLayout) bindings[2], (RecyclerView) bindings[13], (AppCompatTextView) bindings[12], (View) bindings[10]);
        this.textWatcher = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                MutableLiveData<String> query;
                String text = TextViewBindingAdapter.getTextString(SearchResultsBinding.this.editTextQuery);
                AddCompletedCourseViewModel dataClass = SearchResultsBinding.this.data;
                // With no view model, or a null query LiveData, typed text is dropped rather than
                // stored.
                if (dataClass != null && (query = dataClass.getQuery()) != null) {
                    // setValue requires the main thread, which is where text watcher callbacks
                    // arrive.
                    query.setValue(text);
                }
            }
        };
        this.dirtyFlags = -1L;
        ((ActionListBinding) this).editTextQuery.setTag(null);
        setContainedBinding(((ActionListBinding) this).includedLayout);
        ((ActionListBinding) this).contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickCallbackImpl(this, 1);
        // Replaces the -1 above with bit 32, so the first pass does the one-time setup.
        invalidateAll();
    }

    private boolean onLoadingStateChanged(LoadingStateBinding loadingStateBinding, int fieldId) {
        // Only fieldId 0, a change of the whole object, is handled; any other id returns false and
        // marks nothing. The two handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onQueryChanged(MutableLiveData<String> query, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onResultsChanged(LiveData<Resource2<List<HashMap<String, String>>>> results, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (((ActionListBinding) this).includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        ((ActionListBinding) this).includedLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observation slot: 0 to the included layout, 1 to query, 2 to results; any
        // other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onResultsChanged((LiveData) object, fieldId);
            }
            return onQueryChanged((MutableLiveData) object, fieldId);
        }
        return onLoadingStateChanged((LoadingStateBinding) object, fieldId);
    }

    @Override // app.callback.ClickCallbackImpl.ClickCallback
    public final void onClick(int sourceId) {
        // sourceId is ignored because only one click callback is created. A null handler makes the
        // click a no-op.
        ActionCallback actionCallback = this.state;
        if (actionCallback != null) {
            actionCallback.onAction();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included layout gets the same lifecycle owner that this binding's query and results
        // registrations observe with.
        super.setLifecycleOwner(lifecycleOwner);
        ((ActionListBinding) this).includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Id 127 stores the view model and 91 the handler; any other id returns false so the
        // caller knows it was not applied.
        if (127 == variableId) {
            setData((AddCompletedCourseViewModel) variable);
        } else {
            if (91 != variableId) {
                return false;
            }
            setHandler((ActionCallback) variable);
        }
        return true;
    }

    @Override
    public void setData(AddCompletedCourseViewModel dataClass) {
        this.data = dataClass;
        synchronized (this) {
            // Bit 8 is in masks 42, 44 and 46, so a new view model makes the next pass re-read
            // both query and results and re-register their observers.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public void setHandler(ActionCallback actionCallback) {
        this.state = actionCallback;
        synchronized (this) {
            // Bit 16 is in none of the masks in executeBindings; the handler is read at click time
            // instead.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String str;
        Resource2<List<HashMap<String, String>>> resource;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next one.
            this.dirtyFlags = 0L;
        }
        AddCompletedCourseViewModel dataClass = this.data;
        // 46 is 32, 8, 4 and 2 combined: full setup, a new view model, a results change or a query
        // change means some LiveData must be read. For setData alone (8), both 8 & 42 and 8 & 44
        // are nonzero, so both query and results are fetched again.
        if ((46 & dirtyFlags) != 0) {
            if ((dirtyFlags & 42) != 0) {
                MutableLiveData<String> query;
                if (dataClass != null) {
                    query = dataClass.getQuery();
                } else {
                    query = null;
                }
                // Points slot 1 at the current query LiveData and drops any earlier observation; a
                // null value just leaves the slot unobserved.
                updateLiveDataRegistration(1, query);
                str = query != null ? query.getValue() : null;
            } else {
                str = null;
            }
            if ((dirtyFlags & 44) != 0) {
                LiveData<Resource2<List<HashMap<String, String>>>> results;
                if (dataClass != null) {
                    results = dataClass.getResults();
                } else {
                    results = null;
                }
                // The same for slot 2, so onResultsChanged fires when the current results change.
                updateLiveDataRegistration(2, results);
                if (results != null) {
                    resource = results.getValue();
                } else {
                    resource = null;
                }
            } else {
                resource = null;
            }
        } else {
            resource = null;
            str = null;
        }
        // Rewrites the text only on full setup or when the query or view model changed; a handler
        // change (16) alone skips it.
        if ((42 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuery, str);
        }
        // Runs only after invalidateAll. It installs the text watcher and passes a color resource
        // value and the click callback to the included layout.
        if ((32 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editTextQuery, null, null, null, this.textWatcher);
            ((ActionListBinding) this).includedLayout.setCount(ViewDataBinding.getColorFromResource(getRoot(), 2131099843));
            ((ActionListBinding) this).includedLayout.setStatus(this.clickCallback);
        }
        // A null resource, from a missing view model or results, is passed on as is.
        if ((44 & dirtyFlags) != 0) {
            ((ActionListBinding) this).includedLayout.setModel(resource);
        }
        // Runs the included layout's pending bindings on every pass, including one where only bit
        // 1 or 16 was set.
        ViewDataBinding.executeBindingsOn(((ActionListBinding) this).includedLayout);
    }
}
