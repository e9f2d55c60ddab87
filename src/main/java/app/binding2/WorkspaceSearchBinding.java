/*
 * Binding for a list screen with a search field. It links the field to a title LiveData in both
 * directions, forwards container clicks to a WorkspaceViewModel and drives two included layouts as
 * child bindings. executeBindings installs the click listener and text watcher on a full
 * invalidation and copies the title into the field when the title changed. Typing fires
 * nameChangeCallback, which writes the text back into the title. Invalidation, pending checks,
 * lifecycle owner and execution are all passed on to both child bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garrinix.spc.customviews.MultiSwipeRefreshLayout;

import app.callback.ClickHandler;
import workspace.WorkspaceViewModel;

public class WorkspaceSearchBinding extends ListScreenBinding3 implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout stateLayout;
    /**
     * Created in the constructor as ClickHandler(this, 1); onClick does not read the source id,
     * and this is the only ClickHandler created here.
     */
    private final android.view.View.OnClickListener clickListener;

    static {
        // Slot 2, the state layout, includes two layouts placed in slots 4 and 5; the resource IDs
        // identify which layout fills each slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[]{"no_workspaces", "generic_no_results"},
                new int[]{4, 5},
                new int[]{2131624541,
                        2131624258});
        sViewsWithIds = new SparseIntArray();
        // Six view IDs map to slots 6 through 11 of the twelve-slot bindings array.
        sViewsWithIds.put(2131430597, 6);
        sViewsWithIds.put(2131430649, 7);
        sViewsWithIds.put(2131430636, 8);
        sViewsWithIds.put(2131428822, 9);
        sViewsWithIds.put(2131430401, 10);
        sViewsWithIds.put(2131432165, 11);
    }
    private long mDirtyFlags = -1L;

    public WorkspaceSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WorkspaceSearchBinding(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // Local field count 3 gives observer slots 0 to 2, matched by the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[9]
                , (SimpleTextBinding) bindings[5]
                , (TwoTextItemBinding2) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (MultiSwipeRefreshLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
        this.contentLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout2.setTag(null);
        this.stateLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.stateLayout.setTag(null);
        // Registering the included bindings as children routes their rebind requests through this
        // binding.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.progress);
        this.containerLayout.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidation bit and the only one that installs listeners in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so a full refresh also redraws the included layouts.
        progress.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so callers waiting until nothing is pending also
        // wait for the included layouts.
        if (progress.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeNoWorkspacesLayout((TwoTextItemBinding2) object, fieldId);
            case 2:
                return onChangeNoResultsLayout((SimpleTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<String> langTwoTextText, int fieldId) {
        // Field id 0 is a LiveData value change; it sets bit 0x1 so the next pass copies the new
        // title into the search field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoWorkspacesLayout(TwoTextItemBinding2 noWorkspacesItem, int fieldId) {
        // Bits 0x2 and 0x4 record changes in the included bindings; no mask in executeBindings
        // tests them, and the children run their own bindings at the end of each pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoResultsLayout(SimpleTextBinding noResultItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registrations only observe while a lifecycle owner is set, so the owner must
        // reach the children as well.
        super.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> title = this.title;
        java.lang.String titleValue = null;

        // 0x21 combines the title bit with full invalidation, so a title change alone (0x1) or a
        // full refresh (0x20) reads the current value; a null title LiveData leaves titleValue
        // null.
        if ((dirtyFlags & 0x21L) != 0) {
            if (title != null) {
                titleValue = title.getValue();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on full invalidation, so the listener and watcher are installed once
            // rather than after every title change; for example, 0x1 & 0x20 = 0 skips this block.
            this.containerLayout.setOnClickListener(this.clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.nameChangeCallback);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // TextViewBindingAdapter.setText returns without touching the field when the text is
            // unchanged. This stops the watcher from writing the same value back in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, titleValue);
        }
        // Execute Children
        ViewDataBinding.executeBindingsOn(progress);
        // Both children execute after this binding's own views are updated, in the same pass.
        ViewDataBinding.executeBindingsOn(emptyState);
    }

    /**
     * onClick reads viewModel at click time, so a new view model takes effect on the next click
     * without waiting for a rebind.
     */
    @Override
    public void setViewModel(@Nullable WorkspaceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Title) {
        // Replaces the LiveData observer in slot 0, so only the newest title LiveData drives the
        // field.
        updateLiveDataRegistration(0, Title);
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((WorkspaceViewModel) variable);
        } else if (79 == variableId) {
            setTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        } else if (59 == variableId) {
            setRefreshing((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefreshing(@Nullable java.lang.Boolean refreshing) {
        // Only stores the value; it marks no dirty bit and requests no rebind.
        this.refreshing = refreshing;
    }

    @Override
    public final void onClick(int _sourceId, android.view.View callbackArg_0) {
        WorkspaceViewModel viewModel = this.viewModel;
        // With no view model set, a click on the container does nothing.
        if (viewModel != null) {
            viewModel.onContainerClicked();
        }
    }

    // Writes the text typed into the search field back into the title LiveData.
    private InverseBindingListener nameChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the field's current text as a String; with a null title
            // LiveData the typed text is dropped.
            java.lang.String searchInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            androidx.lifecycle.MutableLiveData<java.lang.String> title = WorkspaceSearchBinding.this.title;
            if (title != null) {
                // LiveData.setValue must run on the main thread, which holds here because the
                // watcher fires on text changes in the view.
                title.setValue(searchInputText);
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): noWorkspaces
        flag 2 (0x4L): noResults
        flag 3 (0x8L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
