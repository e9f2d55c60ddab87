/*
 * Binds a learner result record and a results-list view model to the views of a detail layout,
 * turning their values into texts, visibility, enablement, hints and an icon on the views declared
 * by MarkResultsLearnerBinding. Setters and LiveData observers only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits under the lock, then
 * recomputes just the values whose inputs are marked. Two LiveData slots are observed: slot 0 for
 * the view model's ready state and slot 1 for its search-empty state, and each is re-registered on
 * every pass that reads it. StatusLookup.INSTANCE supplies the enabled switch, status names,
 * status text and icons used alongside the result data.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.TextExtensionsKt;
import app.recycler.BindingAdapters;
import app.status.StatusLookup;
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean;
import com.garrinix.util.CircleImageView;
import resultslist.ResultsListViewModel;

/**
 * Concrete binding behind the abstract MarkResultsLearnerBinding; it adds the root scroll view and
 * four views the base class does not expose, and implements the dirty-flag rebind cycle.
 */
public class MarkResultsLearnerDetailBinding extends MarkResultsLearnerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 20 to 23 of the bindings array so mapBindings can find those views by
     * id; the remaining slots are filled by mapBindings without this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428353, 20);
        sViewsWithIds.put(2131429465, 21);
        sViewsWithIds.put(2131429466, 22);
        sViewsWithIds.put(2131430448, 23);
    }

    /**
     * The root and four views bound here that the base class has no public field for; each is cast
     * from a fixed slot of the bindings array in the constructor.
     */
    private final ScrollView scrollRoot;
    private final AppCompatTextView titleLabel;
    private final AppCompatTextView subtitleLabel;
    private final AppCompatTextView resultLabel;
    private final View divider;
    // 0x1: ready state changed, 0x2: search empty state changed, 0x4: view model set, 0x8: result set, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public MarkResultsLearnerDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 24-slot array, indexes 0 to 23, which the private constructor
        // unpacks; the slot numbers there must match this count and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private MarkResultsLearnerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, matching the two LiveData slots observed in
        // executeBindings, then hands the base class its views from fixed array slots; a wrong
        // slot would fail the cast during construction.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[19], (ConstraintLayout) bindings[20], (AppCompatTextView) bindings[9], (LinearLayout) bindings[8], (AppCompatTextView) bindings[3], (AppCompatEditText) bindings[13], (AppCompatTextView) bindings[2], (CircleImageView) bindings[1], (AppCompatTextView) bindings[5], (LinearLayout) bindings[4], (AppCompatEditText) bindings[11], (AppCompatTextView) bindings[15], (LinearLayout) bindings[14], (AppCompatTextView) bindings[18], (LinearLayout) bindings[16], (LinearLayout) bindings[21], (LinearLayout) bindings[22], (AppCompatTextView) bindings[23]);
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.nameText.setTag(null);
        this.detailsLayout.setTag(null);
        this.scoreLabel.setTag(null);
        this.scoreInput.setTag(null);
        this.gradeLabel.setTag(null);
        this.profileImage.setTag(null);
        this.statusText.setTag(null);
        this.statusLayout.setTag(null);
        this.gradeInput.setTag(null);
        this.attendanceLabel.setTag(null);
        this.attendanceLayout.setTag(null);
        this.actionsLabel.setTag(null);
        this.actionsLayout.setTag(null);

        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);

        titleLabel = (AppCompatTextView) bindings[10];
        titleLabel.setTag(null);

        subtitleLabel = (AppCompatTextView) bindings[12];
        subtitleLabel.setTag(null);

        resultLabel = (AppCompatTextView) bindings[17];
        resultLabel.setTag(null);

        divider = (View) bindings[6];
        divider.setTag(null);

        setRootTag(root);
        // Leaves only the full-rebind bit 0x10 set, so the first executeBindings computes and
        // applies every value.
        invalidateAll();

    }

    /**
     * Reached through onFieldChange for local slot 1, which executeBindings registers with the
     * view model's search-empty LiveData; it marks bit 0x2 so only values depending on that state
     * are recomputed. Only fieldId 0 counts as a change; any other id returns false and triggers
     * nothing.
     */
    private boolean onIsSavingChanged(androidx.lifecycle.MutableLiveData<Boolean> isSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the ready-state LiveData, so a change there sets bit 0x1, which the masks 0x1d,
     * 0x15 and 0x17 in executeBindings include.
     */
    private boolean onIsLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any dirty bit is set; the initial value of -1 makes this true even before
     * invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags instead of ORing them in: bit 0x10 is part of every input mask in
     * executeBindings, so that bit alone recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Dispatches observer callbacks by registration slot; returning true tells the base class a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onIsLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return this.onIsSavingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Id 127 routes to setViewModel and id 60 to setResult, the same ids those setters pass to
     * notifyPropertyChanged; any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (127 == variableId) {
            this.setViewModel((resultslist.ResultsListViewModel) variable);
        } else {
            if (60 != variableId) {
                handled = false;
                return handled;
            } else {
                this.setResult((com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean.Result) variable);
            }
        }
        return handled;
    }

    /**
     * With only bit 0x8 set, executeBindings refreshes the result texts, picture and completion
     * icon but leaves enablement and hints alone, because mask 0x15 excludes that bit.
     */
    @Override
    public void setResult(MarkResultsLearnerDetailBean.Result result) {
        this.result = result;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in every view-model mask (0x15, 0x14, 0x17, 0x16, 0x1d) but not in 0x18, so a
     * view-model change alone does not recompute the result texts.
     */
    @Override
    public void setViewModel(ResultsListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: changes arriving while the views are being updated
        // set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both variables are read once, so the whole pass works on one pair of values even if a
        // setter runs meanwhile.
        ResultsListViewModel viewModel = this.viewModel;
        MarkResultsLearnerDetailBean.Result result = this.result;
        boolean classPublished;
        Boolean readyValue;
        boolean searchEmpty;
        boolean notSearchEmpty;
        String finishMarkingText;
        androidx.lifecycle.LiveData readyState;
        boolean notReady;
        boolean ready;
        // 0x1f is the union of all input bits, so this block is skipped only when nothing is
        // dirty, leaving every view-model value at its default.
        if ((0x1fL & dirtyFlags) != 0L) {
            // classPublished is read when the view model, the ready state or a full rebind is
            // dirty; a null view model counts as unpublished.
            if ((dirtyFlags & 0x15L) != 0L) {
                if (viewModel != null) {
                    classPublished = viewModel.isClassPublished();
                } else {
                    classPublished = false;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    dirtyFlags |= classPublished ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x15L) != 0L) {
                    dirtyFlags |= classPublished ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    // The label picks one of two string resources by classPublished and is
                    // computed only under the 0x14 test that later applies it to resultLabel.
                    finishMarkingText = resultLabel.getResources().getString(classPublished ? 2132019827 : 2132019520);
                } else {
                    finishMarkingText = null;
                }
            } else {
                classPublished = false;
                finishMarkingText = null;
            }
            // readyFlags includes the result bit 0x8, so a new result also re-reads the ready
            // state, which the completion icon depends on.
            long readyFlags = dirtyFlags & 0x1dL;
            if (readyFlags != 0L) {
                if (viewModel != null) {
                    readyState = viewModel.getReadyState();
                } else {
                    readyState = null;
                }
                // Registering slot 0 routes later changes of this LiveData to onFieldChange with
                // localFieldId 0; passing null when there is no view model drops the old
                // registration.
                updateLiveDataRegistration(0, readyState);
                if (readyState != null) {
                    readyValue = (Boolean) readyState.getValue();
                } else {
                    readyValue = null;
                }
                // A missing LiveData or a null value is treated as not ready.
                if (readyValue != null) {
                    ready = readyValue;
                } else {
                    ready = false;
                }
                if (readyFlags != 0L) {
                    if (ready) {
                        // Derived bits: 0x400 marks ready and 0x200 marks not ready; 0x200 later
                        // selects the completion-status icon branch.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0L) {
                    if (ready) {
                        // 0x4000000 is set only when ready, which lets a later step re-read
                        // StatusLookup's enabled switch for the inputs.
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0L) {
                    notReady = !ready;
                } else {
                    notReady = false;
                }
            } else {
                notReady = false;
                ready = false;
                readyState = null;
                readyValue = null;
            }
            // searchFlags covers search-empty, view model, ready and full rebind; the ready bit is
            // included because the divider combines both states.
            long searchFlags = dirtyFlags & 0x17L;
            if (searchFlags != 0L) {
                androidx.lifecycle.LiveData searchEmptyState;
                if (viewModel != null) {
                    searchEmptyState = viewModel.getSearchEmptyState();
                } else {
                    searchEmptyState = null;
                }
                updateLiveDataRegistration(1, searchEmptyState);
                Boolean searchEmptyValue;
                if (searchEmptyState != null) {
                    searchEmptyValue = (Boolean) searchEmptyState.getValue();
                } else {
                    searchEmptyValue = null;
                }
                if (searchEmptyValue != null) {
                    searchEmpty = searchEmptyValue;
                } else {
                    searchEmpty = false;
                }
                if (searchFlags != 0L) {
                    if (searchEmpty) {
                        // 0x40000 marks an empty search and makes the step after the result
                        // section read the ready state even when this pass skipped it above.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // notSearchEmpty drives the title visibility and is computed only when the 0x16
                // test that applies it will run.
                notSearchEmpty = (dirtyFlags & 0x16L) != 0L ? !searchEmpty : false;
            } else {
                searchEmpty = false;
                notSearchEmpty = false;
            }
        } else {
            classPublished = false;
            notReady = false;
            searchEmpty = false;
            notSearchEmpty = false;
            ready = false;
            readyState = null;
            finishMarkingText = null;
            readyValue = null;
        }
        long resultFlags = dirtyFlags & 0x18L;
        boolean notEnabled;
        Integer completionKey;
        String lastName;
        int maxLength;
        MarkResultsLearnerDetailBean.Result.CompletionStatus completionStatus;
        boolean hasFirstName;
        boolean hasJobType;
        boolean hasOfferingId;
        boolean enabled;
        String attendanceSummary;
        String completionStatusName;
        String registrationStatusName;
        String pictureUrl;
        String fullName;
        String jobType;
        // Result values are computed only for a new result or a full rebind; a null result yields
        // null texts, attendance counts of 0, and status ids of 0 through safeUnbox.
        if (resultFlags != 0L) {
            StatusLookup statusLookup = StatusLookup.INSTANCE;
            enabled = statusLookup.getEnabled();
            MarkResultsLearnerDetailBean.Result.RegistrationStatus registrationStatus;
            MarkResultsLearnerDetailBean.Result.AttendanceCount attendanceCount;
            String firstName;
            MarkResultsLearnerDetailBean.Result.OfferingId offeringId;
            Short orderApprovalStatus;
            if (result != null) {
                registrationStatus = result.getRegistrationStatus();
                attendanceCount = result.getAttendanceCount();
                completionStatus = result.getCompletionStatus();
                firstName = result.getLearnerFirstName();
                offeringId = result.getOfferingId();
                lastName = result.getLearnerLastName();
                pictureUrl = result.getLearnerPictureURL();
                orderApprovalStatus = result.getOrderApprovalStatus();
                jobType = result.getJobType();
            } else {
                lastName = null;
                registrationStatus = null;
                attendanceCount = null;
                completionStatus = null;
                firstName = null;
                offeringId = null;
                pictureUrl = null;
                orderApprovalStatus = null;
                jobType = null;
            }
            notEnabled = !enabled;
            if (resultFlags != 0L) {
                // Derived bits: when enabled, 0x8000 and 0x800000 request the grade and
                // score-count texts below; when disabled, other bits are set and those texts are
                // later replaced by a fixed string.
                dirtyFlags |= !enabled ? 16842752L : 8421376L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= !enabled ? 268435456L : 134217728L;
            }
            Integer registrationKey = registrationStatus != null ? registrationStatus.getRegistrationStatus() : null;
            int total;
            int attended;
            if (attendanceCount != null) {
                total = attendanceCount.getTotalSessionCountValue();
                attended = attendanceCount.getAttendedSessionCountValue();
            } else {
                total = 0;
                attended = 0;
            }
            if (completionStatus != null) {
                completionKey = completionStatus.getKey();
            } else {
                completionKey = null;
            }
            boolean firstNameEmpty = TextUtils.isEmpty(firstName);
            // Formats first and last name, in that argument order, into a string resource; the
            // text is built even when one of the names is absent.
            fullName = String.format(gradeLabel.getResources().getString(2132018926), firstName, lastName);
            short approvalStatus = safeUnbox(orderApprovalStatus);
            boolean jobTypeEmpty = TextUtils.isEmpty(jobType);
            String offeringIdValue;
            if (offeringId != null) {
                offeringIdValue = offeringId.getId();
            } else {
                offeringIdValue = null;
            }
            int registrationId = safeUnbox(registrationKey);
            // Passes attended first, then total: for 3 of 5 sessions the arguments are 3 and 5,
            // and a missing attendanceCount gives 0 and 0.
            attendanceSummary = String.format(attendanceLabel.getResources().getString(2132019462), Integer.valueOf(attended), Integer.valueOf(total));
            int completionId = safeUnbox(completionKey);
            hasFirstName = !firstNameEmpty;
            hasJobType = !jobTypeEmpty;
            boolean offeringIdEmpty = TextUtils.isEmpty(offeringIdValue);
            // 0x800 marks an empty first name, so a later step checks the last name instead.
            if ((dirtyFlags & 0x18L) != 0L) {
                if (!firstNameEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The registration text depends on both the registration status id and the order
            // approval status; a null approval status unboxes to 0.
            registrationStatusName = statusLookup.getStatusText(registrationId, approvalStatus);
            completionStatusName = statusLookup.getStatusName(completionId);
            hasOfferingId = !offeringIdEmpty;
            // 0x4000 marks a non-empty offering id, the only case in which the overall session
            // status name is looked up.
            if ((dirtyFlags & 0x18L) != 0L) {
                if (!offeringIdEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The grade input's maximum length is set only on a full rebind: 100 when StatusLookup
            // reports disabled, 7 when enabled; a later result change alone does not reapply it.
            if ((dirtyFlags & 0x10L) != 0L) {
                maxLength = !enabled ? 100 : 7;
            } else {
                maxLength = 0;
            }
        } else {
            registrationStatusName = null;
            fullName = null;
            completionStatusName = null;
            jobType = null;
            pictureUrl = null;
            completionStatus = null;
            attendanceSummary = null;
            completionKey = null;
            lastName = null;
            hasJobType = false;
            hasOfferingId = false;
            hasFirstName = false;
            enabled = false;
            maxLength = 0;
            notEnabled = false;
        }
        // 0x20000000 is set when the class is unpublished and 0x40000 when the search is empty,
        // and either one re-reads the ready state. Example: only the search state changes (dirty
        // 0x2) and it is now empty, so ready was never read above. Here it is read, and with ready
        // false, notReady becomes true and the divider is shown.
        if ((dirtyFlags & 0x20040000L) != 0L) {
            if (viewModel != null) {
                readyState = viewModel.getReadyState();
            }
            updateLiveDataRegistration(0, readyState);
            if (readyState != null) {
                readyValue = (Boolean) readyState.getValue();
            }
            if (readyValue != null) {
                ready = readyValue;
            }
            if ((dirtyFlags & 0x1dL) != 0L) {
                if (ready) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                if (ready) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                notReady = !ready;
            }
        }
        String overallStatusName;
        String countText;
        String scoreText;
        // 0x80c000 is the union of the grade bit (0x8000), the offering-id bit (0x4000) and the
        // score-count bit (0x800000).
        if ((dirtyFlags & 0x80c000L) != 0L) {
            // The grade is read only when StatusLookup reported enabled; otherwise it stays null
            // here.
            scoreText = (dirtyFlags & 0x8000L) != 0L && result != null ? result.getGrade() : null;
            if ((dirtyFlags & 0x4000L) != 0L) {
                MarkResultsLearnerDetailBean.Result.OverallSessionStatus overallSessionStatus;
                if (result != null) {
                    overallSessionStatus = result.getOverallSessionStatus();
                } else {
                    overallSessionStatus = null;
                }
                Integer overallKey;
                if (overallSessionStatus != null) {
                    overallKey = overallSessionStatus.getStatusIntValue();
                } else {
                    overallKey = null;
                }
                int overallId = safeUnbox(overallKey);
                overallStatusName = StatusLookup.INSTANCE.getStatusName(overallId);
            } else {
                overallStatusName = null;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                int attemptCount;
                if (result != null) {
                    attemptCount = result.getScoreInt();
                } else {
                    attemptCount = 0;
                }
                // The integer score becomes text, e.g. 42 becomes "42"; a null result gives "0".
                countText = "" + attemptCount;
            } else {
                countText = null;
            }
        } else {
            overallStatusName = null;
            countText = null;
            scoreText = null;
        }
        boolean defaultEnabled;
        boolean showFullName;
        // Reached only when the first name is empty; the name label then shows if the last name is
        // non-empty.
        if ((dirtyFlags & 0x800L) != 0L) {
            boolean lastNameEmpty = TextUtils.isEmpty(lastName);
            defaultEnabled = true;
            showFullName = !lastNameEmpty;
        } else {
            defaultEnabled = true;
            showFullName = false;
        }
        // Final choices for the result texts: a non-empty first name shows the name label, a
        // missing offering id clears the overall status text, and a disabled state replaces both
        // the grade and score-count texts with one fixed string resource.
        if ((dirtyFlags & 0x18L) != 0L) {
            if (hasFirstName) {
                showFullName = true;
            }
            if (!hasOfferingId) {
                overallStatusName = null;
            }
            if (notEnabled) {
                scoreText = scoreInput.getResources().getString(2132020271);
            }
            if (notEnabled) {
                countText = gradeInput.getResources().getString(2132020271);
            }
        } else {
            // These values are applied only under the 0x18 test, so without a new result or a full
            // rebind they are just cleared.
            overallStatusName = null;
            countText = null;
            scoreText = null;
            showFullName = false;
        }
        boolean showDivider;
        // The divider shows only when the search is empty and the view model is not ready; an
        // empty search with ready true hides it.
        if ((dirtyFlags & 0x17L) != 0L && searchEmpty) {
            showDivider = notReady;
        } else {
            showDivider = false;
        }
        long publishFlags = dirtyFlags & 0x15L;
        // A published class enables the actions layout; an unpublished one enables it only when
        // ready.
        boolean overallLayoutEnabled = publishFlags != 0L ? !classPublished ? ready : defaultEnabled : false;
        Drawable completionIcon;
        // 0x200 was set when not ready: the icon then comes from the completion status key,
        // re-read from the result when one is present.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (result != null) {
                completionStatus = result.getCompletionStatus();
            }
            int iconId = safeUnbox(completionStatus != null ? completionStatus.getKey() : completionKey);
            completionIcon = StatusLookup.INSTANCE.getStatusIcon(iconId);
        } else {
            completionIcon = null;
        }
        if ((dirtyFlags & 0x4000000L) != 0L) {
            enabled = StatusLookup.INSTANCE.getEnabled();
        }
        boolean inputsEnabled;
        // When ready, the icon is replaced by the status icon for id 0. inputsEnabled starts false
        // on every path, and only the publish block below changes it.
        if ((dirtyFlags & 0x1dL) != 0L) {
            if (ready) {
                StatusLookup statusLookup = StatusLookup.INSTANCE;
                inputsEnabled = false;
                completionIcon = statusLookup.getStatusIcon(0);
            } else {
                inputsEnabled = false;
            }
        } else {
            inputsEnabled = false;
            completionIcon = null;
        }
        int gravity;
        String countHint;
        String scoreHint;
        boolean showPublishHints;
        // The inputs are enabled only when ready and StatusLookup's switch is on. That flag drives
        // the gravity and the two hints, which are empty strings when disabled. It also sets the
        // visibility of the two publish hint labels, which show only when the inputs are disabled.
        if (publishFlags != 0L) {
            if (!ready) {
                enabled = false;
            }
            if (publishFlags != 0L) {
                dirtyFlags |= enabled ? 1048896L : 524448L;
            }
            gravity = enabled ? 8388611 : 8388613;
            if (enabled) {
                countHint = gradeInput.getResources().getString(2132019908);
            } else {
                countHint = "";
            }
            scoreHint = enabled ? scoreInput.getResources().getString(2132018979) : "";
            inputsEnabled = enabled;
            showPublishHints = !enabled;
        } else {
            showPublishHints = false;
            gravity = 0;
            scoreHint = null;
            countHint = null;
        }
        // Each group below applies only values whose input bits are dirty, so views this pass does
        // not touch keep their previous state.
        if ((dirtyFlags & 0x16L) != 0L) {
            BindingAdapters.setVisible(this.title, notSearchEmpty);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            BindingAdapters.setVisible(this.subtitle, notReady);
            this.detailsLayout.setEnabled(ready);
            this.scoreInput.setEnabled(inputsEnabled);
            this.scoreInput.setGravity(gravity);
            this.scoreInput.setHint(scoreHint);
            BindingAdapters.setVisible(this.statusLayout, notReady);
            this.gradeInput.setEnabled(inputsEnabled);
            this.gradeInput.setGravity(gravity);
            this.gradeInput.setHint(countHint);
            this.attendanceLayout.setEnabled(ready);
            this.actionsLayout.setEnabled(overallLayoutEnabled);
            BindingAdapters.setVisible(this.titleLabel, showPublishHints);
            BindingAdapters.setVisible(this.subtitleLabel, showPublishHints);
        }
        // Applies the icon whenever the ready state, view model, result or full rebind changed,
        // since all of those feed its choice.
        if ((dirtyFlags & 0x1dL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.nameText, completionIcon);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, completionStatusName);
            BindingAdapters.setVisible(this.scoreLabel, hasJobType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreLabel, jobType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreInput, scoreText);
            BindingAdapters.setVisible(this.gradeLabel, showFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeLabel, fullName);
            // Loads the learner picture from its URL into the circular image; a null result passes
            // a null URL.
            BindingAdapters.loadCircleImage(this.profileImage, pictureUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, registrationStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeInput, countText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendanceLabel, attendanceSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionsLabel, overallStatusName);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.gradeInput, maxLength);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultLabel, finishMarkingText);
        }
        if ((dirtyFlags & 0x17L) != 0L) {
            BindingAdapters.setVisible(this.divider, showDivider);
        }
    }

}
