/*
 * Binds a course detail view model to a scrolling details layout, turning four LiveData values
 * into one image load and several visibility switches. Each LiveData sits in its own observable
 * slot, 0 to 3. A change in slot n sets bit 1<<n in mDirtyFlags, setViewModel sets 0x10 and
 * invalidateAll sets 0x20. executeBindings snapshots and clears those bits, re-reads only the
 * values whose bits are set and writes only the views tied to them, so an unrelated change leaves
 * other views untouched. A null view model or null LiveData value is treated as false or null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.inject.course.CourseDetailViewModel;

import com.garrinix.util.ImageBindings;

public class LearningDetailsBinding2 extends ProfileSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131431225, 9);
        sViewsWithIds.put(2131431176, 10);
        sViewsWithIds.put(2131431301, 11);
        sViewsWithIds.put(2131431156, 12);
        sViewsWithIds.put(2131431262, 13);
        sViewsWithIds.put(2131427882, 14);
        sViewsWithIds.put(2131427611, 15);
        sViewsWithIds.put(2131432120, 16);
        sViewsWithIds.put(2131431083, 17);
        sViewsWithIds.put(2131431154, 18);
        sViewsWithIds.put(2131427913, 19);
        sViewsWithIds.put(2131429386, 20);
        sViewsWithIds.put(2131431304, 21);
        sViewsWithIds.put(2131429093, 22);
        sViewsWithIds.put(2131430870, 23);
        sViewsWithIds.put(2131429475, 24);
        sViewsWithIds.put(2131429363, 25);
        sViewsWithIds.put(2131431096, 26);
        sViewsWithIds.put(2131429025, 27);
        sViewsWithIds.put(2131428771, 28);
        sViewsWithIds.put(2131430387, 29);
        sViewsWithIds.put(2131431228, 30);
        sViewsWithIds.put(2131430412, 31);
        sViewsWithIds.put(2131430377, 32);
        sViewsWithIds.put(2131431255, 33);
        sViewsWithIds.put(2131431113, 34);
    }
    // views
    @NonNull
    private final NestedScrollView scrollContainer;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x20. Bits 0x1
     * to 0x8 are LiveData slots 0 to 3, 0x10 is the view model and 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public LearningDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 35 slots, indexed as in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private LearningDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved, one for each LiveData the bindings read; the cast
        // order must match the superclass constructor's parameters.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.garrinix.util.ExpandableLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.garrinix.util.ExpandableLayout) bindings[31]
            , (com.garrinix.util.ExpandableLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[16]
            );
        // Only the eight views that executeBindings writes to have their binding tags cleared.
        this.rightIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.valueTwo.setTag(null);
        this.topDivider.setTag(null);
        // initialize fields
        scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included layouts, the flags alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask in executeBindings, so this forces all four values to be
            // re-read and all eight views to be rewritten.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only one variable belongs to this layout; any other id returns false.
        if (127 == variableId) {
            setViewModel((CourseDetailViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every mask too, so a new view model has all four of its LiveData
            // re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during the bind set fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseDetailViewModel viewModel = this.viewModel;
        int secondListVisibility;
        int captionTextVisibility;
        int expandedVisibility;
        int subtitleTextVisibility;
        int firstListVisibility;
        String viewModelTitleValue;
        // 0x3f covers all six bits; if none is set, nothing below is read or applied.
        if ((dirtyFlags & 0x3fL) != 0) {
            long isEmptyDirtyFlags = dirtyFlags & 0x31L;
            if (isEmptyDirtyFlags != 0) {
                // Example: if getAlertLiveData holds true, secondList becomes VISIBLE and
                // captionText GONE; false, or null, which safeUnbox turns into false, gives the
                // reverse.
                LiveData<Boolean> viewModelIsEmpty = viewModel != null ? viewModel.getAlertLiveData() : null;
                // Re-points slot 0's observer at the current LiveData, or removes it when the view
                // model is null.
                updateLiveDataRegistration(0, viewModelIsEmpty);
                boolean isEmpty = safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
                if (isEmptyDirtyFlags != 0) {
                    dirtyFlags |= isEmpty ? 8320L : 4160L;
                }
                secondListVisibility = isEmpty ? View.VISIBLE : View.GONE;
                captionTextVisibility = isEmpty ? View.GONE : View.VISIBLE;
            } else {
                // These VISIBLE defaults only give the variables a value; the apply step tests the
                // same 0x31 mask, so they never reach a view.
                secondListVisibility = View.VISIBLE;
                captionTextVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // The string from getCourseIdLiveData goes to loadImageOrTint for rightIcon below;
                // with no view model it is null.
                LiveData<String> viewModelTitle = viewModel != null ? viewModel.getCourseIdLiveData() : null;
                updateLiveDataRegistration(1, viewModelTitle);
                viewModelTitleValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
            } else {
                viewModelTitleValue = null;
            }
            long isExpandedDirtyFlags = dirtyFlags & 0x34L;
            if (isExpandedDirtyFlags != 0) {
                LiveData<Boolean> viewModelIsExpanded = viewModel != null ? viewModel.getEnrollLiveData() : null;
                updateLiveDataRegistration(2, viewModelIsExpanded);
                // True shows badgeIcon, valueTwo and topDivider; false or null hides all three.
                boolean isExpanded = safeUnbox(viewModelIsExpanded != null ? viewModelIsExpanded.getValue() : null);
                if (isExpandedDirtyFlags != 0) {
                    dirtyFlags |= isExpanded ? 32768L : 16384L;
                }
                expandedVisibility = isExpanded ? View.VISIBLE : View.GONE;
            } else {
                expandedVisibility = View.VISIBLE;
            }
            long isLoadingDirtyFlags = dirtyFlags & 0x38L;
            if (isLoadingDirtyFlags != 0) {
                LiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.getRegisteredLiveData() : null;
                updateLiveDataRegistration(3, viewModelIsLoading);
                // True shows firstList and hides subtitleText; false or null does the opposite, so
                // after this block exactly one of the two is visible.
                boolean isLoading = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if (isLoadingDirtyFlags != 0) {
                    dirtyFlags |= isLoading ? 2560L : 1280L;
                }
                subtitleTextVisibility = isLoading ? View.GONE : View.VISIBLE;
                firstListVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                firstListVisibility = View.VISIBLE;
                subtitleTextVisibility = View.VISIBLE;
            }
        } else {
            firstListVisibility = View.VISIBLE;
            secondListVisibility = View.VISIBLE;
            expandedVisibility = View.VISIBLE;
            subtitleTextVisibility = View.VISIBLE;
            captionTextVisibility = View.VISIBLE;
            viewModelTitleValue = null;
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            ImageBindings.loadImageOrTint(this.rightIcon, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.badgeIcon.setVisibility(expandedVisibility);
            this.valueTwo.setVisibility(expandedVisibility);
            this.topDivider.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.firstList.setVisibility(firstListVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.captionText.setVisibility(captionTextVisibility);
            this.secondList.setVisibility(secondListVisibility);
        }
    }

    private boolean onChangeIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Marks 0x8, which the 0x38 mask picks up to refresh subtitleText and firstList; LiveData
        // reports with fieldId 0, and other ids return false without setting a bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsExpanded(MutableLiveData<Boolean> ViewModelIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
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
        // Slots follow the updateLiveDataRegistration calls: 0 getAlertLiveData, 1
        // getCourseIdLiveData, 2 getEnrollLiveData, 3 getRegisteredLiveData, and each handler sets
        // the matching bit 0x1, 0x2, 0x4 or 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeIsExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
}
