/*
 * Binds a scrolling course-detail view to a CourseDetailViewModel. Four LiveData values from the
 * model decide which views are visible and what the badge image is given. Setting the model, or
 * any observed LiveData changing, sets a bit in dirtyFlags and asks for a rebind. executeBindings
 * then re-reads only the LiveData whose own bit or whose model changed, re-registers observers on
 * them, and applies the resulting visibilities and image. There are no included layouts, so
 * dirtyFlags alone decides whether work is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.inject.course.CourseDetailViewModel;
import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;
import com.garrinix.util.ImageBindings;

public class ExpandableSkillDetailBinding extends ProfileSectionBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sparseViewIds;
    static {
        includedLayouts = null;
        // Views with no binding expression are found by id and placed in slots 9 to 33 of the
        // binding array.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(2131431225, 9);
        sparseViewIds.put(2131431176, 10);
        sparseViewIds.put(2131431301, 11);
        sparseViewIds.put(2131431156, 12);
        sparseViewIds.put(2131431262, 13);
        sparseViewIds.put(2131427882, 14);
        sparseViewIds.put(2131432120, 15);
        sparseViewIds.put(2131431083, 16);
        sparseViewIds.put(2131431154, 17);
        sparseViewIds.put(2131427913, 18);
        sparseViewIds.put(2131429386, 19);
        sparseViewIds.put(2131431304, 20);
        sparseViewIds.put(2131429093, 21);
        sparseViewIds.put(2131430870, 22);
        sparseViewIds.put(2131429475, 23);
        sparseViewIds.put(2131429363, 24);
        sparseViewIds.put(2131431096, 25);
        sparseViewIds.put(2131429025, 26);
        sparseViewIds.put(2131428771, 27);
        sparseViewIds.put(2131430387, 28);
        sparseViewIds.put(2131431228, 29);
        sparseViewIds.put(2131430412, 30);
        sparseViewIds.put(2131430377, 31);
        sparseViewIds.put(2131431255, 32);
        sparseViewIds.put(2131431113, 33);
    }

    /**
     * Bits: 0x1 alert, 0x2 course id, 0x4 enroll and 0x8 registered, one per observed LiveData;
     * 0x10 view model set; 0x20 full rebind. It holds all ones until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    // views
    private final NestedScrollView scrollView;

    public ExpandableSkillDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Fills 34 slots, with slot 0 as the NestedScrollView root and the rest found by tag or
        // through the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includedLayouts, sparseViewIds));
    }
    private ExpandableSkillDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots. The first view argument is passed as null,
        // so that superclass field holds no view in this binding.
        super(bindingComponent, root, 4
            , null
            , (MaterialButton) bindings[14]
            , (AppCompatTextView) bindings[18]
            , (ExpandableLayout) bindings[27]
            , (AppCompatImageView) bindings[26]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[21]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[19]
            , (LinearLayout) bindings[23]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[31]
            , (RecyclerView) bindings[28]
            , (ExpandableLayout) bindings[30]
            , (ExpandableLayout) bindings[22]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[20]
            , (View) bindings[4]
            , (View) bindings[15]
        );
        // Binding tags are cleared on exactly the eight views that executeBindings writes to.
        this.badgeIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.valueTwo.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every branch selected.
        invalidateAll();
    }

    /**
     * Despite its name, local field 3 is the registered LiveData. A whole-object change sets 0x8,
     * which re-reads it and resets the subtitle and first-list visibility.
     */
    private boolean onChangeLoadingVisible(MutableLiveData<Boolean> LoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 holds the course-id LiveData; 0x2 passes the badge image input again.
     */
    private boolean onChangeTitleText(MutableLiveData<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 holds the alert LiveData; 0x1 recomputes the caption and second-list
     * visibility.
     */
    private boolean onChangeExpandedFlag(MutableLiveData<Boolean> ExpandedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 holds the enroll LiveData; 0x4 recomputes the three views that depend on
     * enroll.
     */
    private boolean onChangeEmptyFlag(MutableLiveData<Boolean> EmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is part of every mask executeBindings tests, so overwriting the bits still
                // rebinds everything.
                this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration indexes used in executeBindings; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeExpandedFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeEmptyFlag((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeLoadingVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 127 is accepted; any other id returns false.
        if (127 == variableId) {
            setViewModel((CourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CourseDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four branch masks, so a new model makes every LiveData be re-read and
            // re-registered.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so bits set while binding runs start
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CourseDetailViewModel viewModel = this.viewModel;
        int secondListVisibility;
        int captionTextVisibility;
        int enrollVisibility;
        int subtitleTextVisibility;
        int firstListVisibility;
        String viewModelCourseIdLiveDataGetValue;

        // 0x3f is the union of all branch masks. When none match, the outputs keep their
        // placeholders, and nothing is applied because each apply step below uses the same mask as
        // its branch.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelAlertLiveData;
                if (viewModel != null) {
                    viewModelAlertLiveData = viewModel.getAlertLiveData();
                }
                else {
                    viewModelAlertLiveData = null;
                }
                // Observes the alert LiveData in slot 0. With a null model, passing null
                // unregisters the previous observer.
                updateLiveDataRegistration(0, viewModelAlertLiveData);
                // safeUnbox turns a null LiveData or a null value into false. Example: alert false
                // gives secondList GONE and captionText VISIBLE; true swaps them, so exactly one
                // of the two is shown.
                boolean alert = ViewDataBinding.safeUnbox(viewModelAlertLiveData != null ? (Boolean) viewModelAlertLiveData.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= alert ? 0x2080L : 0x1040L;
                }
                secondListVisibility = alert ? View.VISIBLE : View.GONE;
                captionTextVisibility = alert ? View.GONE : View.VISIBLE;
            }
            else {
                // These placeholders are never applied, because the matching apply step is skipped
                // whenever this branch is skipped.
                secondListVisibility = 0;
                captionTextVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelCourseIdLiveData;
                if (viewModel != null) {
                    viewModelCourseIdLiveData = viewModel.getCourseIdLiveData();
                }
                else {
                    viewModelCourseIdLiveData = null;
                }
                // Slot 1 is the course id string. It is null when the model or its LiveData is
                // null and is passed unchanged to the badge image call.
                updateLiveDataRegistration(1, viewModelCourseIdLiveData);
                if (viewModelCourseIdLiveData != null) {
                    viewModelCourseIdLiveDataGetValue = (String) viewModelCourseIdLiveData.getValue();
                }
                else {
                    viewModelCourseIdLiveDataGetValue = null;
                }
            }
            else {
                viewModelCourseIdLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelEnrollLiveData;
                if (viewModel != null) {
                    viewModelEnrollLiveData = viewModel.getEnrollLiveData();
                }
                else {
                    viewModelEnrollLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelEnrollLiveData);
                // enroll false, which includes a missing LiveData or value, hides rightIcon,
                // valueTwo and topDivider with GONE, so they take no layout space.
                boolean enroll = ViewDataBinding.safeUnbox(viewModelEnrollLiveData != null ? (Boolean) viewModelEnrollLiveData.getValue() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= enroll ? 0x8000L : 0x4000L;
                }
                if (!enroll) {
                    enrollVisibility = View.GONE;
                }
                else {
                    enrollVisibility = View.VISIBLE;
                }
            }
            else {
                enrollVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelRegisteredLiveData;
                if (viewModel != null) {
                    viewModelRegisteredLiveData = viewModel.getRegisteredLiveData();
                }
                else {
                    viewModelRegisteredLiveData = null;
                }
                updateLiveDataRegistration(3, viewModelRegisteredLiveData);
                // registered true shows firstList and hides subtitleText; false or null does the
                // reverse.
                boolean registered = ViewDataBinding.safeUnbox(viewModelRegisteredLiveData != null ? (Boolean) viewModelRegisteredLiveData.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= registered ? 0xa00L : 0x500L;
                }
                subtitleTextVisibility = registered ? View.GONE : View.VISIBLE;
                firstListVisibility = registered ? View.VISIBLE : View.GONE;
            }
            else {
                firstListVisibility = 0;
                subtitleTextVisibility = 0;
            }
        }
        else {
            firstListVisibility = 0;
            secondListVisibility = 0;
            enrollVisibility = 0;
            subtitleTextVisibility = 0;
            captionTextVisibility = 0;
            viewModelCourseIdLiveDataGetValue = null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes the course id string to ImageBindings.loadImageOrTint whenever the id or the
            // model changed, null included.
            ImageBindings.loadImageOrTint(this.badgeIcon, viewModelCourseIdLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The three enroll-dependent views always share one visibility.
            this.rightIcon.setVisibility(enrollVisibility);
            this.valueTwo.setVisibility(enrollVisibility);
            this.topDivider.setVisibility(enrollVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // subtitleText and firstList always get opposite visibilities from the same registered
            // value.
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.firstList.setVisibility(firstListVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // captionText and secondList always get opposite visibilities from the same alert
            // value.
            this.captionText.setVisibility(captionTextVisibility);
            this.secondList.setVisibility(secondListVisibility);
        }
    }
}
