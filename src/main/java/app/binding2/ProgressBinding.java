/*
 * Concrete loading binding that shows or hides a progress bar from a view model's loading
 * LiveData. setViewModel stores the model and marks a dirty bit. executeBindings then reads
 * model.getLoading(), registers it as observed local field 0 and sets the bar's visibility. Later
 * changes to that LiveData arrive through onFieldChange, which marks another bit so the next pass
 * re-reads the value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import profile.ProfileEditViewModel;

public class ProgressBinding extends LoadingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;

    /**
     * Bit 0x1 means the loading LiveData changed, 0x2 that the view model was replaced, and 0x4 a
     * full rebind. Every bit is set at first, until invalidateAll narrows the field to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 is listed. Slot 1, the progress bar, is not, and its tag is cleared after
        // mapping.
        sViewsWithIds.put(2131430241, 2);
    }

    public ProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that executeBindings fills
        // with the loading LiveData.
        super(bindingComponent, root, 1, (android.widget.ProgressBar) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2]);
        this.progressBar.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading LiveData; any other id is ignored.
                return onChangeVisible(((MutableLiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeVisible(MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        // fieldId 0 reports a change of the whole observed value. Other ids return false and leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 127 is handled; any other id returns false.
        if (127 == variableId) {
            setViewModel((ProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProfileEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> visibleGet = null;
        int viewVISIBLEViewGONE = 0;
        ProfileEditViewModel model = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibleGetValue = false;
        java.lang.Boolean VisibleGetValue = null;

        // Mask 0x7 covers all three bits, so any change re-reads the LiveData. A new model swaps
        // the observed LiveData, and a LiveData change just re-reads its value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.loading
                    visibleGet = model.getLoading();
                }

                // When the model is null, null is registered, which drops any earlier observation.
                // An old model's loading state then stops driving the bar.
                updateLiveDataRegistration(0, visibleGet);


            if ((dirtyFlags & 0x7L) != 0) {

                    if (visibleGet != null) {
                        // read model.loading.getValue()
                        VisibleGetValue = visibleGet.getValue();
                    }


                    // Example: no model, or a LiveData holding null, gives null here. safeUnbox
                    // turns that into false, and the bar becomes GONE.
                    androidxDatabindingViewDataBindingSafeUnboxVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VisibleGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVisibleGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // the progress bar is shown while loading and gone otherwise
                    viewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewVISIBLEViewGONE);
        }
    }
}
