/*
 * Binds a CourseDetailViewModel to a layout based on ProfileSectionBinding. It observes four
 * LiveData values from the view model and turns them into one image load and several view
 * visibilities. A LiveData change or a new view model sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings() then takes and clears those bits, recomputes only the values whose
 * masks match, and applies each one to its views. The flags are only touched inside
 * synchronized(this) blocks, so a change that arrives during a pass sets bits for the next pass
 * instead of being lost.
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
import androidx.recyclerview.widget.RecyclerView;

import app.inject.course.CourseDetailViewModel;

import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;
import com.garrinix.util.ImageBindings;

public class AssessmentDetailBinding extends ProfileSectionBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 33 of the array returned by mapBindings. Slots 0 to 8 hold the
     * other bound views, and together they fill the 34 slots requested in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // View IDs of views to be included in the binding into the format viewId->bufferId
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431225, 9);
        sViewsWithIds.put(2131431176, 10);
        sViewsWithIds.put(2131431301, 11);
        sViewsWithIds.put(2131431156, 12);
        sViewsWithIds.put(2131431262, 13);
        sViewsWithIds.put(2131427882, 14);
        sViewsWithIds.put(2131432120, 15);
        sViewsWithIds.put(2131431083, 16);
        sViewsWithIds.put(2131431154, 17);
        sViewsWithIds.put(2131427913, 18);
        sViewsWithIds.put(2131429386, 19);
        sViewsWithIds.put(2131431304, 20);
        sViewsWithIds.put(2131429093, 21);
        sViewsWithIds.put(2131430870, 22);
        sViewsWithIds.put(2131429475, 23);
        sViewsWithIds.put(2131429363, 24);
        sViewsWithIds.put(2131431096, 25);
        sViewsWithIds.put(2131429025, 26);
        sViewsWithIds.put(2131428771, 27);
        sViewsWithIds.put(2131430387, 28);
        sViewsWithIds.put(2131431228, 29);
        sViewsWithIds.put(2131430412, 30);
        sViewsWithIds.put(2131430377, 31);
        sViewsWithIds.put(2131431255, 32);
        sViewsWithIds.put(2131431113, 33);
    }

    // dirty flags; bits are set when the view model or one of its observed fields changes
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout, taken from slot 0.
     */
    private final NestedScrollView scrollContainer;

    /**
     * mapBindings walks the inflated tree once and fills a 34-element array, which the private
     * constructor then unpacks into typed fields.
     */
    public AssessmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type of the base-class parameter at the same position. Reordering
     * the arguments, or a slot holding a different view type, fails with ClassCastException.
     */
    private AssessmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four LiveData slots, 0 to 3, registered in executeBindings() and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 4, null, (MaterialButton) bindings[14], (AppCompatTextView) bindings[18], (ExpandableLayout) bindings[27], (AppCompatImageView) bindings[26], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[21], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[19], (LinearLayout) bindings[23], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (RecyclerView) bindings[8], (RecyclerView) bindings[6], (RecyclerView) bindings[31], (RecyclerView) bindings[28], (ExpandableLayout) bindings[30], (ExpandableLayout) bindings[22], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[20], (View) bindings[4], (View) bindings[15]);
        // Clears the tag on each view that carries a binding expression; mapBindings used these
        // tags to place the views in their slots.
        this.rightIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.valueTwo.setTag(null);
        this.topDivider.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Schedules the first full pass, so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll(),
            // means executeBindings() still has work to do.
            if (mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough here, because 0x20 is part of every mask in
        // executeBindings(), so all four values are recomputed and applied anyway.
        synchronized (this) {
            // flag 0x20 marks all bindings dirty
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match updateLiveDataRegistration in executeBindings(): 0 is visible, 1 is title, 2
        // is register and 3 is alert. Each handler sets the bit that the matching mask in executeBindings()
        // tests.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible(
                        (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelTitle(
                        (androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelExpanded(
                        (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelLoading(
                        (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is scheduled.
        return false;
    }

    /**
     * Only fieldId 0 is handled: it sets bit 0x1, which the 0x31 mask tests, and returns true so
     * the base class schedules a rebind. Any other fieldId returns false and changes nothing.
     */
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is tested by the 0x32 mask, which reloads rightIcon.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is tested by the 0x34 mask, which drives badgeIcon, valueTwo and topDivider.
     */
    private boolean onChangeViewModelExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExpanded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 is tested by the 0x38 mask, which drives subtitleText and firstList.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 127 is accepted, and it goes to setViewModel. Any other id returns
        // false so the caller knows this layout has no such variable. A non-CourseDetailViewModel
        // passed with id 127 throws ClassCastException.
        if (127 == variableId) {
            setViewModel((CourseDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CourseDetailViewModel viewModel) {
        // The view model may be null. executeBindings() then registers null LiveData and unboxes
        // every Boolean to false.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings(), so a new view model recomputes all four values.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners first, then schedules the pass that reads the new view
        // model.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    /**
     * Executes the pending view bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so this pass works on a fixed snapshot
        // and later changes trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A local copy keeps one view model for the whole pass, even if setViewModel runs
        // meanwhile.
        CourseDetailViewModel viewModel = this.viewModel;
        int secondListVisibility;
        int captionTextVisibility;
        int badgeIconVisibility;
        int subtitleTextVisibility;
        int firstListVisibility;
        java.lang.String viewModelTitleValue;

        // 0x3f covers all six bits: four slots, the view-model bit 0x10 and the invalidate bit
        // 0x20.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 combines slot 0 with the 0x10 and 0x20 bits.
            long visibleFlags = dirtyFlags & 0x31L;
            if (visibleFlags != 0L) {
                androidx.lifecycle.LiveData viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getAlertLiveData();
                }
                // Attaches this binding's observer to slot 0. When the view model is replaced, the
                // slot moves to the new LiveData, and passing null drops the previous
                // registration.
                updateLiveDataRegistration(0, viewModelVisible);
                // safeUnbox turns null into false. For example, with no view model: visible is
                // false, so secondList becomes GONE and captionText becomes VISIBLE.
                boolean visible = ViewDataBinding.safeUnbox(viewModelVisible != null ? (Boolean) viewModelVisible.getValue() : null);
                if (visibleFlags != 0L) {
                    dirtyFlags |= visible ? 8320L : 4160L;
                }
                // secondList and captionText always get opposite visibilities, so exactly one of
                // them shows.
                secondListVisibility = visible ? View.VISIBLE : View.GONE;
                captionTextVisibility = visible ? View.GONE : View.VISIBLE;
            } else {
                // These 0 placeholders are never applied, because the 0x31 test before the apply
                // step is false in the same case.
                secondListVisibility = 0;
                captionTextVisibility = 0;
            }
            // The title value comes from getCourseIdLiveData() in slot 1.
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.LiveData viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getCourseIdLiveData();
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // The value may be null; it is passed unchanged to loadImageOrTint.
                    viewModelTitleValue = (java.lang.String) viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            // Slot 2 reads getEnrollLiveData(). For example, if only that LiveData changes, the
            // flags are 0x4: only this block and the 0x34 apply block run, and the other views are
            // not touched.
            long registerFlags = dirtyFlags & 0x34L;
            if (registerFlags != 0L) {
                androidx.lifecycle.LiveData viewModelRegister = null;
                if (viewModel != null) {
                    viewModelRegister = viewModel.getEnrollLiveData();
                }
                updateLiveDataRegistration(2, viewModelRegister);
                boolean register = ViewDataBinding.safeUnbox(viewModelRegister != null ? (Boolean) viewModelRegister.getValue() : null);
                if (registerFlags != 0L) {
                    dirtyFlags |= register ? 32768L : 16384L;
                }
                // One value drives three views: badgeIcon, valueTwo and topDivider.
                badgeIconVisibility = register ? View.VISIBLE : View.GONE;
            } else {
                badgeIconVisibility = 0;
            }
            // Slot 3 reads getRegisteredLiveData().
            long alertFlags = dirtyFlags & 0x38L;
            if (alertFlags != 0L) {
                androidx.lifecycle.LiveData viewModelAlert = null;
                if (viewModel != null) {
                    viewModelAlert = viewModel.getRegisteredLiveData();
                }
                updateLiveDataRegistration(3, viewModelAlert);
                boolean alert = ViewDataBinding.safeUnbox(viewModelAlert != null ? (Boolean) viewModelAlert.getValue() : null);
                if (alertFlags != 0L) {
                    dirtyFlags |= alert ? 2560L : 1280L;
                }
                // subtitleText and firstList always get opposite visibilities.
                subtitleTextVisibility = alert ? View.GONE : View.VISIBLE;
                firstListVisibility = alert ? View.VISIBLE : View.GONE;
            } else {
                firstListVisibility = 0;
                subtitleTextVisibility = 0;
            }
        } else {
            // Nothing relevant is dirty. Each apply test below also fails, so these defaults never
            // reach a view.
            firstListVisibility = 0;
            secondListVisibility = 0;
            badgeIconVisibility = 0;
            subtitleTextVisibility = 0;
            captionTextVisibility = 0;
            viewModelTitleValue = null;
        }
        // apply the computed values to the views
        if ((dirtyFlags & 0x32L) != 0L) {
            // The string value, possibly null, is handed to ImageBindings.loadImageOrTint for
            // rightIcon.
            ImageBindings.loadImageOrTint(this.rightIcon, viewModelTitleValue);
        }
        // Each apply mask matches the mask its value was computed under, so a view is only updated
        // when its value was actually recomputed in this pass.
        if ((dirtyFlags & 0x34L) != 0L) {
            this.badgeIcon.setVisibility(badgeIconVisibility);
            this.valueTwo.setVisibility(badgeIconVisibility);
            this.topDivider.setVisibility(badgeIconVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.firstList.setVisibility(firstListVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.captionText.setVisibility(captionTextVisibility);
            this.secondList.setVisibility(secondListVisibility);
        }

    }

}
