/*
 * Binds a course detail screen to a CourseDetailViewModel, whose four LiveData values drive an
 * image load and the visibility of several views. setViewModel marks bit 16 and invalidateAll
 * marks 32. Each LiveData change arrives through onFieldChange and marks its own bit: alert 1,
 * course id 2, enroll 4, registered 8. executeBindings reads the LiveData again and re-registers
 * each one as a local field so later changes keep arriving. It then updates only the views whose
 * bit group is dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.inject.course.CourseDetailViewModel;

import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;
import com.garrinix.util.ImageBindings;

public class LearningDetailsBinding extends ProfileSectionBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray indexedViewIds;
    private final NestedScrollView rootScrollView;
    private long pendingFlags = -1L;

    static {
        includedLayouts = null;
        indexedViewIds = new SparseIntArray();
        // Slots 9 to 34 are found by view id. Slots 1 to 8 come from the layout's binding tags,
        // and they hold the eight views whose tags the constructor clears.
        indexedViewIds.put(2131431225, 9);
        indexedViewIds.put(2131431176, 10);
        indexedViewIds.put(2131431301, 11);
        indexedViewIds.put(2131431156, 12);
        indexedViewIds.put(2131431262, 13);
        indexedViewIds.put(2131427882, 14);
        indexedViewIds.put(2131427611, 15);
        indexedViewIds.put(2131432120, 16);
        indexedViewIds.put(2131431083, 17);
        indexedViewIds.put(2131431154, 18);
        indexedViewIds.put(2131427913, 19);
        indexedViewIds.put(2131429386, 20);
        indexedViewIds.put(2131431304, 21);
        indexedViewIds.put(2131429093, 22);
        indexedViewIds.put(2131430870, 23);
        indexedViewIds.put(2131429475, 24);
        indexedViewIds.put(2131429363, 25);
        indexedViewIds.put(2131431096, 26);
        indexedViewIds.put(2131429025, 27);
        indexedViewIds.put(2131428771, 28);
        indexedViewIds.put(2131430387, 29);
        indexedViewIds.put(2131431228, 30);
        indexedViewIds.put(2131430412, 31);
        indexedViewIds.put(2131430377, 32);
        indexedViewIds.put(2131431255, 33);
        indexedViewIds.put(2131431113, 34);
    }

    public LearningDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includedLayouts, indexedViewIds));
    }

    private LearningDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves observer slots 0 to 3, which executeBindings passes to
        // updateLiveDataRegistration and onFieldChange switches on.
        super(bindingComponent, root, 4,
                (Barrier) bindings[15],
                (MaterialButton) bindings[14],
                (AppCompatTextView) bindings[19],
                (ExpandableLayout) bindings[28],
                (AppCompatImageView) bindings[27],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[22],
                (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[20],
                (LinearLayout) bindings[24],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[5],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[6],
                (RecyclerView) bindings[32],
                (RecyclerView) bindings[29],
                (ExpandableLayout) bindings[31],
                (ExpandableLayout) bindings[23],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[34],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[33],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[21],
                (View) bindings[4],
                (View) bindings[16]);

        this.rightIcon.setTag(null);
        this.badgeIcon.setTag(null);
        rootScrollView = (NestedScrollView) bindings[0];
        rootScrollView.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.valueTwo.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange helper reacts only to fieldId 0, the id a LiveData change arrives with. It
     * then ORs its bit into pendingFlags and returns true, so the base class requests a rebind;
     * any other fieldId returns false.
     */
    private boolean onChangeRegistered(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCourseId(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlert(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnroll(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (49, 50, 52, 56 and 63) includes 32, so a full refresh
            // recomputes every view group.
            pendingFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order in executeBindings: 0 alert, 1 course id,
        // 2 enroll, 3 registered. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeAlert((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeCourseId((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeEnroll((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeRegistered((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean b = true;
        // Only variable id 127 is accepted, and setViewModel reports that same id through
        // notifyPropertyChanged.
        if (127 == variableId) {
            setViewModel((CourseDetailViewModel) object);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewModel(CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 16L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        int captionVisibility = 0;
        int secondListVisibility = 0;
        String courseId = null;
        int enrollVisibility = 0;
        int subtitleVisibility = 0;
        CourseDetailViewModel courseDetailViewModel = this.viewModel;
        int firstListVisibility = 0;
        // Each block below uses a mask of its own bit plus 16 and 32, because a new view model or
        // a full refresh makes every LiveData source stale. For example, when only enroll changes
        // the flags are 4. Then 4 & 52 is nonzero, but 4 & 49, 4 & 50 and 4 & 56 are all 0, so
        // only the badge icon, valueTwo and top divider are touched.
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 49L) != 0) {
                LiveData<Boolean> alert = courseDetailViewModel != null ? courseDetailViewModel.getAlertLiveData() : null;
                // With no view model the LiveData is null, and registering null drops any earlier
                // observer in slot 0 instead of keeping the old source.
                updateLiveDataRegistration(0, alert);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value behaves like no alert: the caption stays visible (0) and the second list
                // is gone (8).
                boolean alertShown = safeUnbox(alert != null ? alert.getValue() : null);
                if ((dirtyFlags & 49L) != 0) {
                    dirtyFlags = alertShown ? dirtyFlags | 8320L : dirtyFlags | 4160L;
                }
                captionVisibility = alertShown ? 8 : 0;
                secondListVisibility = alertShown ? 0 : 8;
            }
            if ((dirtyFlags & 50L) != 0) {
                LiveData<String> courseIdData = courseDetailViewModel != null ? courseDetailViewModel.getCourseIdLiveData() : null;
                updateLiveDataRegistration(1, courseIdData);
                // A missing LiveData leaves courseId null, and that null is still passed to
                // loadImageOrTint when the 50 mask matches.
                if (courseIdData != null) {
                    courseId = courseIdData.getValue();
                }
            }
            if ((dirtyFlags & 52L) != 0) {
                LiveData<Boolean> enroll = courseDetailViewModel != null ? courseDetailViewModel.getEnrollLiveData() : null;
                updateLiveDataRegistration(2, enroll);
                boolean enrolled = safeUnbox(enroll != null ? enroll.getValue() : null);
                if ((dirtyFlags & 52L) != 0) {
                    dirtyFlags = enrolled ? dirtyFlags | 32768L : dirtyFlags | 16384L;
                }
                // Not enrolled, including a null value, hides the three enroll views with 8
                // (View.GONE); enrolled leaves them at 0 (View.VISIBLE).
                if (!enrolled) {
                    enrollVisibility = 8;
                }
            }
            if ((dirtyFlags & 56L) != 0) {
                LiveData<Boolean> registered = courseDetailViewModel != null ? courseDetailViewModel.getRegisteredLiveData() : null;
                updateLiveDataRegistration(3, registered);
                boolean isRegistered = safeUnbox(registered != null ? registered.getValue() : null);
                if ((dirtyFlags & 56L) != 0) {
                    dirtyFlags = isRegistered ? dirtyFlags | 2560L : dirtyFlags | 1280L;
                }
                // Registered hides the subtitle and shows the first list; unregistered or null
                // does the reverse.
                subtitleVisibility = isRegistered ? 8 : 0;
                firstListVisibility = isRegistered ? 0 : 8;
            }
        }
        if ((50L & dirtyFlags) != 0) {
            ImageBindings.loadImageOrTint(this.rightIcon, courseId);
        }
        if ((52L & dirtyFlags) != 0) {
            this.badgeIcon.setVisibility(enrollVisibility);
            this.valueTwo.setVisibility(enrollVisibility);
            this.topDivider.setVisibility(enrollVisibility);
        }
        if ((dirtyFlags & 56L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
            this.firstList.setVisibility(firstListVisibility);
        }
        // After this block exactly one of captionText and secondList is visible.
        if ((dirtyFlags & 49L) != 0) {
            this.captionText.setVisibility(captionVisibility);
            this.secondList.setVisibility(secondListVisibility);
        }
    }
}
