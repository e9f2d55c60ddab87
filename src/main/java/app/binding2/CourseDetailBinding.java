/*
 * Drives a search results screen from a Resource2 view model and a page index. Setting either one
 * stores it, raises its dirty bit, notifies observers and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock, reads the view model's state, and passes flags
 * for the result list, the count label and the loading bar to BindingAdapters.setVisible. The list
 * and the label depend on both inputs, while the loading bar depends only on the view model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Resource2;
import app.recycler.BindingAdapters;

import com.garrinix.helperJetpack.Status;

public class CourseDetailBinding extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts all-ones. The constructor's invalidateAll replaces it with 4, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mainLayout;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.main_searchFilterbtn, 4);
        CourseDetailBinding.sViewsWithIds.put(R.id.fliter_AutoCompleteSpinner, 5);
        CourseDetailBinding.sViewsWithIds.put(R.id.searchDivider, 6);
        CourseDetailBinding.sViewsWithIds.put(R.id.filter_searchBtn, 7);
        CourseDetailBinding.sViewsWithIds.put(R.id.search_ET, 8);
        CourseDetailBinding.sViewsWithIds.put(R.id.filter_BackBtn, 9);
    }
    
    public CourseDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        // Ten slots: slot 0 is the root ConstraintLayout, slots 4 to 9 come from the ID table, and
        // slots 1 to 3 are filled from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, CourseDetailBinding.sIncludes, CourseDetailBinding.sViewsWithIds));
    }
    
    private CourseDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[5], (RecyclerView)bindings[1], (ProgressBar)bindings[3], (ConstraintLayout)bindings[7], (EditText)bindings[8], (TextView)bindings[2], (NestedScrollView)bindings[4], (View)bindings[6], (TextView)bindings[9]);
        this.resultList.setTag((Object)null);
        this.loadingBar.setTag((Object)null);
        (this.mainLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.countLabel.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Ids 20 and 19 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (20 == variableId) {
            this.setViewModel((Resource2)variable);
        }
        else {
            if (19 != variableId) {
                variableSet = false;
                return variableSet;
            }
            // The cast unboxes into setPageIndex(int), so the value for this id must be a non-null
            // Integer.
            this.setPageIndex((Integer)variable);
        }
        return variableSet;
    }

    @Override
    public void setPageIndex(final int pageIndex) {
        this.pageIndex = pageIndex;
        synchronized (this) {
            // Sets only bit 2, so executeBindings refreshes the list and the label but skips the
            // loading bar.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final Resource2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the 0x7 and the 0x5 masks in executeBindings, so all three
            // views are refreshed.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 1 = view model, 2 = page index, 4 = full rebind; higher bits record the success branch.
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and then clearing under the lock means a setter that runs mid-pass sets
            // fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Resource2 viewModel = this.viewModel;
        final int pageIndex = this.pageIndex;
        boolean viewModelStatusLoading = false;
        boolean viewModelStatusSuccess = false;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            Status viewModelStatus = null;
            if (viewModel != null) {
                // A null view model leaves the status null, which makes loading and success both
                // false.
                viewModelStatus = viewModel.getState();
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                // Recomputed only when bit 1 or bit 4 is set. A change to the page index alone
                // leaves it false, and the loading bar is then not updated below.
                viewModelStatusLoading = (viewModelStatus == Status.LOADING);
            }
            viewModelStatusSuccess = (viewModelStatus == Status.SUCCESS);
            if ((dirtyFlags & 0x7L) != 0x0L) {
                if (viewModelStatusSuccess) {
                    // Success adds 0x40 and 0x10, which enable the page-index checks below.
                    // Otherwise 0x28 is added, and those checks keep their false defaults.
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxPageIndex12 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPageIndex13 = false;
        if ((dirtyFlags & 0x50L) != 0x0L) {
            // Example: status SUCCESS, pageIndex 2 and dirty bit 2 give flags 0x52, so this value
            // is true and the next one is false.
            androidxDatabindingViewDataBindingSafeUnboxPageIndex12 = (((dirtyFlags & 0x40L) != 0x0L) && pageIndex != 0);
            androidxDatabindingViewDataBindingSafeUnboxPageIndex13 = (((dirtyFlags & 0x10L) != 0x0L) && pageIndex == 0);
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxPageIndex14 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPageIndex15 = false;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // Both values are false unless the status is SUCCESS, whatever the page index is.
            androidxDatabindingViewDataBindingSafeUnboxPageIndex14 = (viewModelStatusSuccess ? androidxDatabindingViewDataBindingSafeUnboxPageIndex12 : false);
            androidxDatabindingViewDataBindingSafeUnboxPageIndex15 = (viewModelStatusSuccess ? androidxDatabindingViewDataBindingSafeUnboxPageIndex13 : false);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // The list gets true only on success with a non-zero page. The count label gets true
            // only on success with page 0.
            BindingAdapters.setVisible(this.resultList, androidxDatabindingViewDataBindingSafeUnboxPageIndex14);
            BindingAdapters.setVisible(this.countLabel, androidxDatabindingViewDataBindingSafeUnboxPageIndex15);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // Gets true exactly when the status is LOADING.
            BindingAdapters.setVisible(this.loadingBar, viewModelStatusLoading);
        }
    }
}
