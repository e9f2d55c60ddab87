/*
 * Binds an edit text in both directions to the query LiveData of an AddCompletedCourseViewModel.
 * It also passes the value of the model's results LiveData to an included LoadingStateBinding, and
 * gives that binding a click callback which calls the current ActionCallback. Setters and change
 * handlers only mark bits in pendingFlags and request a rebind. executeBindings later clears the
 * bits under the same lock and updates just the views whose bits were set. View fields, data and
 * state live in ActionListBinding and are filled from the array that mapBindings builds out of the
 * static tables.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.List;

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

public class SearchFormBinding extends ActionListBinding
        implements ClickCallbackImpl.ClickCallback {

    /**
     * Dirty bits: 0x1 loading layout, 0x2 query, 0x4 results, 0x8 data, 0x10 listener, 0x20 full
     * rebind. Starts at -1, all bits set, until the constructor's call to invalidateAll() replaces it with
     * 0x20.
     */
    private long pendingFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 of the 14-slot bindings array contains an included layout tagged loading_state,
        // which is placed in slot 3 and inflated from the given layout resource.
        sIncludes.setIncludes(2, new String[]{"loading_state"}, new int[]{3}, new int[]{
                2131624441});

        // Views without binding expressions are found by ID and placed in slots 4 to 13. Slots 0
        // to 2 are found through tags, which the constructor clears afterwards.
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

    @Nullable
    private final ActionCallback clickListener;

    @NonNull
    private final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(editTextQuery);
            // Reads data at call time, so edits made while no model or query is set are dropped
            // rather than stored.
            AddCompletedCourseViewModel model = data;
            if (model != null) {
                final MutableLiveData<String> query = model.getQuery();
                if (query != null) {
                    // setValue leads to onChangeQuery setting bit 0x2. The next pass calls setText
                    // with the same string, which the adapter skips when the text is unchanged, so
                    // no loop forms.
                    query.setValue(textString);
                }
            }
        }
    };

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks root once and fills the 14-slot array before the private constructor
     * unpacks it.
     */
    public SearchFormBinding(@Nullable DataBindingComponent rootBindingComponent, @NonNull View root) {
        this(rootBindingComponent, root,
                mapBindings(rootBindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SearchFormBinding(DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching indices 0 to 2 in onFieldChange.
        super(rootBindingComponent, root, 3
                , (ConstraintLayout) bindings[4]
                , (MaterialButton) bindings[7]
                , (AppCompatTextView) bindings[11]
                , (View) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatEditText) bindings[1]
                , (AppCompatImageView) bindings[9]
                , (LinearLayout) bindings[8]
                , (LoadingStateBinding) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (RecyclerView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (View) bindings[10]
        );

        // Clearing the tags undoes the markers that mapBindings used to find these views.
        this.editTextQuery.setTag(null);
        setContainedBinding(this.includedLayout);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Source ID 1 is passed back to onClick, which does not look at it.
        this.clickListener = new ClickCallbackImpl(this, 1);

        // Runs last because it uses includedLayout, which the super constructor assigns, and it
        // requests the first full pass.
        invalidateAll();
    }

    // Reports whether any binding, including the included layout, is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, because 0x20 alone is included in every
            // mask that executeBindings() tests.
            pendingFlags = 32;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object data, int fieldId) {
        // Indices 1 and 2 match the updateLiveDataRegistration slots in executeBindings. Any other
        // index returns false and marks nothing.
        switch (index) {
            case 0 :
                return onChangeLoadingState((LoadingStateBinding) data, fieldId);
            case 1 :
                return onChangeQuery((MutableLiveData<String>) data, fieldId);
            case 2 :
                return onChangeResults((LiveData<Resource2<List<HashMap<String, String>>>>) data, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in none of the masks that executeBindings tests; the pass still runs the included
     * binding at its end.
     */
    private boolean onChangeLoadingState(LoadingStateBinding loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuery(MutableLiveData<String> query, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResults (LiveData<Resource2<List<HashMap<String, String>>>> results, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is ignored. state is read at click time, so a listener set after binding is used,
     * and with none set the click does nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        ActionCallback callback = this.state;
        if (callback != null) {
            callback.onAction();
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so that its own LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 127 and 91 are the IDs that setData and setListener pass to notifyPropertyChanged; any
        // other ID returns false.
        if (127 == variableId) {
            setData((AddCompletedCourseViewModel) variable);
        }
        else if (91 == variableId) {
            setListener((ActionCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable AddCompletedCourseViewModel data) {
        this.data = data;
        synchronized (this) {
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public void setListener(@Nullable ActionCallback listener) {
        // Bit 0x10 is in none of the masks that executeBindings tests, so this rebind changes no
        // view; onClick picks up the new listener by itself.
        this.state = listener;
        synchronized (this) {
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            flags = pendingFlags;
            pendingFlags = 0;
        }
        // Both stay null when the model or its LiveData is null, so the edit text is cleared and
        // the included layout gets a null model.
        String inputValue = null;
        Resource2<List<HashMap<String, String>>> search = null;
        AddCompletedCourseViewModel model = this.data;

        // 0x2e covers query, results, data and full rebind. After setData alone, flags is 0x8; 0x8
        // & 0x2a and 0x8 & 0x2c are both non-zero, so both LiveData are re-read. After a query
        // change alone, flags is 0x2, and 0x2 & 0x2c is 0, so results are left alone.
        if ((flags & 0x2eL) != 0) {
            if ((flags & 0x2aL) != 0) {
                MutableLiveData<String> query = null;
                if (model != null) {
                    query = model.getQuery();
                }
                // Moves the slot-1 observer to the current query LiveData; passing null drops the
                // observer.
                updateLiveDataRegistration(1, query);
                if (query != null) {
                    inputValue = query.getValue();
                }
            }

            if ((flags & 0x2cL) != 0) {
                LiveData<Resource2<List<HashMap<String, String>>>> results = null;
                if (model != null) {
                    results = model.getResults();
                }
                updateLiveDataRegistration(2, results);
                if (results != null) {
                    search = results.getValue();
                }
            }
        }

        if ((flags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuery, inputValue);
        }
        // One-time setup on a full pass: it attaches the watcher, passes a color read from a
        // resource through the root's context, and hands over the click callback.
        if ((flags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(editTextQuery, null, null, null, textWatcher);
            includedLayout.setCount(ViewDataBinding.getColorFromResource(getRoot(), 2131099843));
            includedLayout.setStatus(clickListener);
        }
        if ((flags & 0x2cL) != 0) {
            this.includedLayout.setModel(search);
        }

        // Runs the included binding's pending work now, after setModel, instead of waiting for its
        // own rebind.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
}
