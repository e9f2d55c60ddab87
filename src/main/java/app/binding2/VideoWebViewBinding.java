/*
 * Binds a layout that embeds an included loading-state binding alongside a video web view. The
 * binding observes a LiveData of Resource2<LearningItemBean> that is passed in through setState.
 * When the LiveData's value changes, or the binding is invalidated, executeBindings passes the
 * current value to the included binding's setModel and runs that binding's pending updates. Dirty
 * state is kept in pendingFlags. Changes in the included binding and the LiveData arrive through
 * onFieldChange as local fields 0 and 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.Resource2;
import app.model2.LearningItemBean;

import com.garrinix.spc.customviews.SabaVideoWebView;

import androidx.databinding.DataBindingComponent;

public class VideoWebViewBinding extends VideoPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Three entries, one per slot of the bindings array.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 includes one layout tagged "loading_state". Its binding is placed in
        // slot 1, and the last number is the layout resource to inflate for it.
        includes.setIncludes(0, new String[] {"loading_state"}, new int[] {1}, new int[] {2131624441});
        viewIdMap = new SparseIntArray();
        // Only the web view is found by id, in slot 2. Slot 0 is the root and slot 1 is filled by
        // the include.
        viewIdMap.put(2131427341, 2);
    }

    
    // views
    @NonNull
    private final FrameLayout frameLayout;

    public VideoWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the included binding and the web view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private VideoWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the included binding and 1 for the
        // LiveData.
        super(bindingComponent, root, 2
                , (SabaVideoWebView) bindings[2]
                , (LoadingStateBinding) bindings[1]
                );
        // Registers the included binding as local field 0, so its property changes reach
        // onFieldChange and mark this binding dirty.
        setContainedBinding(toolbarBinding);
        // The root is kept here because the parent's constructor receives only slots 1 and 2.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate flag for each variables
    private long	pendingFlags	    = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 4;
        }
        // Invalidates the included binding as well, so both refresh on the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Also reports pending when only the included binding has work, because executeBindings
        // always runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeToolbar((LoadingStateBinding) object, fieldId);
            }
            case 1 : {
                // Local field 1 is the LiveData registered by setState.
                return onChangeViewModel((androidx.lifecycle.LiveData<Resource2<LearningItemBean>>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeToolbar(LoadingStateBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is not in the 0x6 mask, so this change alone skips setModel. It only
                    // lets executeBindingsOn run the included binding's own updates.
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.LiveData<Resource2<LearningItemBean>> ViewModel, int fieldId) {
        // Field id 0 is the whole-object change, which is what a LiveData value update reports.
        // Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding can observe LiveData on the same
        // lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable. Any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (7 == variableId) {
            setState((androidx.lifecycle.LiveData<Resource2<LearningItemBean>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.lifecycle.LiveData<Resource2<LearningItemBean>> m) {
        // Registers the new LiveData, or null, under local field 1 before storing it. Any earlier
        // LiveData in that slot is no longer observed, so its changes stop marking this binding.
        updateLiveDataRegistration(1, m);
        this.state = m;
        synchronized(this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        androidx.lifecycle.LiveData<Resource2<LearningItemBean>> state = this.state;
        Resource2<LearningItemBean> stateResource = null;

        // Both the state bit (2 & 6 = 2) and the full invalidate bit (4 & 6 = 4) pass this mask.
        // The included-binding bit (1 & 6 = 0) does not.
        if ((dirtyFlags & 0x6L) != 0) {
            // read state.getValue()
            stateResource = (state != null) ? state.getValue() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setModel(stateResource);
        }
        // Runs on every pass, whatever the flags, so changes inside the included binding are
        // applied even when this binding's own state is unchanged.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
