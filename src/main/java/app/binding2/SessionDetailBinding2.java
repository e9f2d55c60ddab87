/*
 * Data binding for a session detail screen driven by a SessionDetailViewModel. Four LiveData
 * values of the view model are observed through registration slots 0 to 3. A change in any of
 * them, or a new view model, sets a bit in mDirtyFlags and schedules a rebind. executeBindings
 * snapshots and clears the flags, re-registers and reads only the LiveData whose groups are dirty,
 * and writes the derived strings and numbers into the text views. commentInput is two-way: edits
 * flow back into the view model's search-query LiveData through mCallback, which is installed only
 * on a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;
import com.garrinix.screens.admin.sessiondetail.SessionDetailViewModel;
import com.garrinix.util.ImageBindings;

import app.model2.LocalizedDate;

public class SessionDetailBinding2 extends SessionDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps ids of views with no binding expression to slots 10 to 38. Slots 1 to 9 come from
        // the layout's binding tags and slot 0 is the root.
        sViewsWithIds.put(R.id.banner_options, 10);
        sViewsWithIds.put(R.id.bodyView, 11);
        sViewsWithIds.put(R.id.noteInput, 12);
        sViewsWithIds.put(R.id.noteInputContainer, 13);
        sViewsWithIds.put(R.id.fab, 14);
        sViewsWithIds.put(R.id.fabContainer, 15);
        sViewsWithIds.put(R.id.videoView, 16);
        sViewsWithIds.put(R.id.separator_video, 17);
        sViewsWithIds.put(R.id.divider_notes, 18);
        sViewsWithIds.put(R.id.mapOption, 19);
        sViewsWithIds.put(R.id.bodyView_notes, 20);
        sViewsWithIds.put(R.id.btnLeft, 21);
        sViewsWithIds.put(R.id.btnRight, 22);
        sViewsWithIds.put(R.id.addMarker, 23);
        sViewsWithIds.put(R.id.searchBar, 24);
        sViewsWithIds.put(R.id.filter, 25);
        sViewsWithIds.put(R.id.vectorDrawable, 26);
        sViewsWithIds.put(R.id.clear, 27);
        sViewsWithIds.put(R.id.itemsRV, 28);
        sViewsWithIds.put(R.id.mapBarrier, 29);
        sViewsWithIds.put(R.id.imageAddMarker, 30);
        sViewsWithIds.put(R.id.right, 31);
        sViewsWithIds.put(R.id.left, 32);
        sViewsWithIds.put(R.id.animationBarrier, 33);
        sViewsWithIds.put(R.id.textViewNote, 34);
        sViewsWithIds.put(R.id.vectorDrawableNote, 35);
        sViewsWithIds.put(R.id.textViewNoteDate, 36);
        sViewsWithIds.put(R.id.open, 37);
        sViewsWithIds.put(R.id.close, 38);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0: sessionDetails, 1: sessionPosition, 2: sessionTitle, 3: sessionCount, 4: viewModel, 5: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SessionDetailBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is one more than the highest slot index used (38). A smaller value would leave
        // mapBindings' array too short for the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private SessionDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable field slots this binding manages. It matches the
        // localFieldId values 0 to 3 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatButton) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatButton) bindings[38]
                , (androidx.appcompat.widget.AppCompatButton) bindings[37]
                , (androidx.appcompat.widget.AppCompatButton) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatButton) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (com.garrinix.util.ExpandableLayout) bindings[13]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[20]
        );
        // The nine views that receive expressions, plus the root, have their mapping tags cleared
        // once the array has been built.
        this.commentInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        this.durationText.setTag(null);
        this.locationText.setTag(null);
        this.instructorText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.notesText.setTag(null);
        this.statusText.setTag(null);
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
            // The 0x20 bit is included in every mask tested in executeBindings. A full
            // invalidation therefore refreshes all views, and it is the only case that also
            // reinstalls the text watcher.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so each case must
        // match the slot its LiveData was registered under. An unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSessionDetails((MutableLiveData<SessionBean>) object, fieldId);
            case 1 :
                return onChangeSessionPosition((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSessionTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSessionCount((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSessionDetails(MutableLiveData<SessionBean> SessionDetails, int fieldId) {
        // A LiveData change arrives with fieldId 0. Returning true tells the base class the
        // binding is dirty, so it requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionPosition(MutableLiveData<java.lang.Integer> SessionPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionTitle(MutableLiveData<java.lang.String> SessionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionCount(MutableLiveData<java.lang.Integer> SessionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 127 is the id of the viewModel variable; other ids return false.
        if (127 == variableId) {
            setViewModel((com.garrinix.screens.admin.sessiondetail.SessionDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SessionDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The 0x10 bit appears in all four value masks, so a new view model causes every
            // LiveData to be fetched and re-registered from it on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a LiveData change arriving mid-pass
        // sets its bit again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrinix.screens.admin.sessiondetail.SessionDetailViewModel viewModel = this.viewModel;
        java.lang.String title = null;
        java.lang.String sessionDetailsRoomLabel = null;
        java.lang.String locale = null;
        java.lang.String dateInUserTimeZone = null;
        java.lang.String timeRange = null;
        java.lang.String sessionTitle = null;
        int sessionCount = 0;
        int sessionPosition = 0;

        // Each group below tests its own mask, made of its LiveData's bit plus 0x10 and 0x20.
        // Example: a learner-count change sets 0x8; 0x8 & 0x31, 0x34 and 0x32 are all 0, so only
        // the 0x38 group runs and the other text views are untouched.
        long dirtyFlags$1 = (dirtyFlags & 0x3fL);
        if (dirtyFlags$1 != 0) {
            if ((dirtyFlags$1 & 0x31L) != 0) {
                    LiveData<SessionBean> viewModelSessionDetails = null;
                    if (viewModel != null) {
                        viewModelSessionDetails = viewModel.getSession();
                    }
                    // Registering slot 0 with whatever getSession returns drops the observer on
                    // any earlier LiveData in that slot, so only the current view model's session
                    // reaches onChangeSessionDetails. A null argument just clears the slot.
                    updateLiveDataRegistration(0, viewModelSessionDetails);

                    SessionBean sessionDetails = null;
                    if (viewModelSessionDetails != null) {
                        sessionDetails = viewModelSessionDetails.getValue();
                    }

                    java.lang.String sessionDetailsDurationString = null;
                    java.lang.String sessionDetailsEndTime = null;
                    java.lang.String sessionDetailsStartTime = null;
                    LocalizedDate sessionDetailsStartDate = null;
                    // With no session value, title, the room label and the time parts all stay
                    // null.
                    if (sessionDetails != null) {
                        title = sessionDetails.getTitle();
                        sessionDetailsDurationString = sessionDetails.getDurationString();
                        sessionDetailsEndTime = sessionDetails.getEndTime();
                        sessionDetailsRoomLabel = sessionDetails.getRoomLabel();
                        sessionDetailsStartTime = sessionDetails.getStartTime();
                        sessionDetailsStartDate = sessionDetails.getStartDate();
                    }

                    // "<start> - <end> / <duration>H"
                    timeRange = (sessionDetailsStartTime + " - ");

                    // Locale and date text come from the start date only when one is present;
                    // otherwise both views below receive null.
                    if (sessionDetailsStartDate != null) {
                        locale = sessionDetailsStartDate.getLocale();
                        dateInUserTimeZone = sessionDetailsStartDate.getDateInUserTimeZone();
                    }

                    // String concatenation turns null parts into the text "null". Start "09:00",
                    // end "10:30" and duration "1.5" give "09:00 - 10:30 / 1.5H", while a missing
                    // session gives "null - null / nullH".
                    timeRange += sessionDetailsEndTime;
                    timeRange += " / ";
                    timeRange += sessionDetailsDurationString;
                    timeRange += "H";
            }
                // Although nested inside the 0x3f test, this group and the ones after it test
                // their masks against the full dirtyFlags.
                if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<java.lang.Integer> viewModelSessionCount = null;
                    if (viewModel != null) {
                        viewModelSessionCount = viewModel.getLearnerCount();
                    }
                    updateLiveDataRegistration(3, viewModelSessionCount);

                    // safeUnbox turns a missing LiveData or a null value into 0, so the view
                    // receives 0 instead of an unboxing failure.
                    sessionCount = safeUnbox(viewModelSessionCount != null ? viewModelSessionCount.getValue() : null);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<java.lang.String> viewModelSessionTitle = null;
                    if (viewModel != null) {
                        // Slot 2 holds the view model's search-query LiveData. It is both the
                        // source of commentInput's text here and the target that mCallback writes
                        // to.
                        viewModelSessionTitle = viewModel.getSearchQuery();
                    }
                    updateLiveDataRegistration(2, viewModelSessionTitle);

                    if (viewModelSessionTitle != null) {
                        sessionTitle = viewModelSessionTitle.getValue();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<java.lang.Integer> viewModelSessionPosition = null;
                    if (viewModel != null) {
                        viewModelSessionPosition = viewModel.getPageNumber();
                    }
                    updateLiveDataRegistration(1, viewModelSessionPosition);

                    // The page-number LiveData in slot 1 is unboxed the same way, yielding 0 when
                    // absent.
                    sessionPosition = safeUnbox(viewModelSessionPosition != null ? viewModelSessionPosition.getValue() : null);
                }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is already equal. The
            // value mCallback has just stored therefore comes back here without setting the text
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, sessionTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only under the invalidate bit, which is set on the first
            // pass and after invalidateAll; value changes alone never re-add it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null
            , mCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The learner count goes to timeText and, below, the page number to statusText, both
            // through ImageBindings.setTwoDigitText.
            ImageBindings.setTwoDigitText(this.timeText, sessionCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // These six views depend only on the session group. phoneText and addressText both
            // receive the same timeRange string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, dateInUserTimeZone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructorText, sessionDetailsRoomLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, timeRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, timeRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, title);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageBindings.setTwoDigitText(this.statusText, sessionPosition);
        }
    }

    // Writes the edited text back into viewModel.getSearchQuery()
    private InverseBindingListener mCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the edited text of commentInput as a String.
            java.lang.String commentInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentInput);
            com.garrinix.screens.admin.sessiondetail.SessionDetailViewModel viewModel = SessionDetailBinding2.this.viewModel;
            // With no view model, or a null search-query LiveData, the edit is dropped. Otherwise
            // setValue runs on the thread delivering the text change, which for a TextWatcher is
            // the main thread that LiveData.setValue requires.
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelSessionTitle = viewModel.getSearchQuery();
                if (viewModelSessionTitle != null) {
                    // Setting the value fires the slot-2 observer, so onChangeSessionTitle marks
                    // 0x4. The next pass writes the same text back, and setText skips it as
                    // unchanged.
                    viewModelSessionTitle.setValue(commentInputText);
                }
            }
        }
    };
}
