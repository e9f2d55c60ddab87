/*
 * Binds one learner's result record and a results-list view model to a scrolling detail layout for
 * marking results. The setters and the two LiveData observers only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits, works out every derived value
 * and writes to each view whose inputs changed. The ready-state and search-empty LiveData objects
 * are observed through registration slots 0 and 1, whose changes come back through onFieldChange.
 * Every access to mDirtyFlags holds the lock on this binding, and the constructor's call to
 * invalidateAll makes the first pass bind every section.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.recycler.BindingAdapters;
import app.core.TextExtensionsKt;
import app.status.StatusLookup;
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean;
import resultslist.ResultsListViewModel;

/**
 * MarkResultsDetailBindingImpl is the implementation of the MarkResultsLearnerBinding.
 * It binds the {@link ResultsListViewModel} and a learner result to the views of the layout.
 */
public class MarkResultsDetailBindingImpl extends MarkResultsLearnerBinding  {

    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps views that have ids but no binding expressions to slots 20 to 23 of the bindings
        // array, so mapBindings can place them after the bound views in slots 0 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cpAndContainer, 20);
        sViewsWithIds.put(R.id.detailsCpgo, 21);
        sViewsWithIds.put(R.id.detailsDetailTitle, 22);
        sViewsWithIds.put(R.id.statusScore, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    /**
     * These views and the root ScrollView come from slots 10, 12, 17, 6 and 0 of the bindings
     * array and are held by this class rather than passed to the base binding.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView resultTextView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView secondaryTextView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView statusTextView;
    @NonNull
    private final android.view.View dividerView;

    /**
     * Bit 0x1 marks a ready-state LiveData change, 0x2 a search-empty change, 0x4 a new view
     * model, 0x8 a new result and 0x10 a full invalidation. The starting value of -1 is replaced
     * by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public MarkResultsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 24 views (slots 0 to 23) into one array before the private constructor
        // casts them to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MarkResultsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding registers, matching LiveData slots
        // 0 and 1 used in executeBindings. Each later argument casts one array slot to the view
        // type the base binding expects.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.garrinix.util.CircleImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        );
        // Clears the tag of each bound view now that the views have been collected into the array.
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

        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);

        this.resultTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.resultTextView.setTag(null);

        this.secondaryTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.secondaryTextView.setTag(null);

        this.statusTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.statusTextView.setTag(null);

        this.dividerView = (android.view.View) bindings[6];
        this.dividerView.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // invalidate all sections to process the values correctly
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work; the first value of -1 also reports
            // true.
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending bits. That does no harm because
            // 0x10 is inside every section mask checked in executeBindings, so a full pass
            // follows.
            this.mDirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int value) {
        // Slot 0 is the view model's ready state and slot 1 its search-empty state, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0: {
                return onPrimaryFlagChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, value);
            }
            case 1: {
                return onSecondaryFlagChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, value);
            }
        }
        return false;
    }

    private boolean onPrimaryFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> live, int value) {
        // Only a whole-object change marks bit 0x1; returning true tells the base binding a rebind
        // is needed, and false leaves the flags as they were.
        if (value == com.garrinix.spc.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> live, int value) {
        // Same as the ready-state handler but sets bit 0x2, which executeBindings reads through
        // the masks 0x17 and 0x16.
        if (value == com.garrinix.spc.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any id other than the two handled here returns false so the caller knows the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 127: view model, 60: result
        if (127 == variableId) {
            setViewModel((ResultsListViewModel) value);
        }
        else if (60 == variableId) {
            setResult((MarkResultsLearnerDetailBean.Result) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable MarkResultsLearnerDetailBean.Result Result) {
        // The field is assigned before the lock is taken, and bit 0x8 only schedules the pass.
        // executeBindings reads the field again, so the latest result is the one bound.
        this.result = Result;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ResultsListViewModel viewModel) {

        // update the view model variable
        this.viewModel = viewModel;

        // add a dirty flag to be active for binding
        synchronized(this) {
            // Bit 0x4 brings in every section that reads the view model: publish state, readiness
            // and search-empty state.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);

        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        // dirty holds if there is something to bind
        long dirty;

        // Copying and clearing the flags in one locked step means a setter called during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            // set dirty equal to the flags
            dirty = this.mDirtyFlags;

            // sets the value to 0
            this.mDirtyFlags = 0L;
        }

        ResultsListViewModel localViewModel = this.viewModel;
        MarkResultsLearnerDetailBean.Result localResult = this.result;

        boolean classPublished;
        Boolean readyValue;
        boolean searchEmpty;
        boolean notSearchEmpty;
        String publishMessage;
        androidx.lifecycle.LiveData<Boolean> viewModelReadyState;
        boolean notReady;
        boolean classReadyForGrading;

        // 0x1f covers all five input bits. Inner masks pick the inputs each value depends on: 0x15
        // for readiness-related view state, 0x14 for the publish message and 0x17 for the
        // search-empty state.
        if ((dirty & 0x1fL) != 0L) {
            if ((dirty & 0x15L) != 0L) {
                // determine if the class is published
                if (localViewModel != null) {
                    classPublished = localViewModel.isClassPublished();
                } else {
                    classPublished = false;
                }
                if ((dirty & 0x14L) != 0L) {
                    // Higher bits added to the local copy record which branch was taken, so later
                    // blocks such as the one guarded by 0x80100000 can recompute only what that
                    // branch needs.
                    dirty |= classPublished ? 0x1000000L : 0x800000L;
                }
                if ((dirty & 0x15L) != 0L) {
                    dirty |= classPublished ? 0x100000000L : 0x80000000L;
                }
                if ((dirty & 0x14L) != 0L) {
                    // The status text is one of two string resources, chosen by whether the class
                    // is published; it is written to statusTextView only when 0x14 is set.
                    publishMessage = statusTextView.getResources().getString(classPublished ? 2132019827 : 2132019520);
                } else {
                    publishMessage = null;
                }
            } else {
                classPublished = false;
                publishMessage = null;
            }
            // 0x1d includes the result bit 0x8 because the name icon depends on both readiness and
            // the result. For example, setResult alone gives 0x8, which skips the publish block
            // (0x8 & 0x15 is 0) but rereads readiness here.
            long readyDirty = dirty & 0x1dL;
            if (readyDirty != 0L) {
                // view model readiness flag
                if (localViewModel != null) {
                    viewModelReadyState = localViewModel.getReadyState();
                } else {
                    viewModelReadyState = null;
                }

                // register to the property to receive updates
                updateLiveDataRegistration(0, viewModelReadyState);

                if (viewModelReadyState != null) {
                    readyValue = viewModelReadyState.getValue();
                } else {
                    readyValue = null;
                }
                if (readyValue != null) {
                    // A null LiveData or a null value both count as not ready.
                    classReadyForGrading = readyValue;
                } else {
                    classReadyForGrading = false;
                }
                if (readyDirty != 0L) {
                    if (classReadyForGrading) {
                        dirty |= 0x1000L;
                    } else {
                        dirty |= 0x800L;
                    }
                }
                if ((dirty & 0x15L) != 0L) {
                    if (classReadyForGrading) {
                        dirty |= 0x10000000L;
                    } else {
                        dirty |= 0x8000000L;
                    }
                }
                if ((dirty & 0x15L) != 0L) {
                    notReady = !classReadyForGrading;
                } else {
                    notReady = false;
                }
            } else {
                notReady = false;
                classReadyForGrading = false;
                viewModelReadyState = null;
                readyValue = null;
            }
            long searchDirty = dirty & 0x17L;
            if (searchDirty != 0L) {
                // search empty state setting
                androidx.lifecycle.LiveData<Boolean> viewModelSearchEmptyState;
                if (localViewModel != null) {
                    viewModelSearchEmptyState = localViewModel.getSearchEmptyState();
                } else {
                    viewModelSearchEmptyState = null;
                }

                // register to the property to receive updates
                updateLiveDataRegistration(1, viewModelSearchEmptyState);

                Boolean emptyValue;
                if (viewModelSearchEmptyState != null) {
                    emptyValue = viewModelSearchEmptyState.getValue();
                } else {
                    emptyValue = null;
                }
                if (emptyValue != null) {
                    searchEmpty = emptyValue;
                } else {
                    searchEmpty = false;
                }
                if (searchDirty != 0L) {
                    if (searchEmpty) {
                        dirty |= 0x100000L;
                    } else {
                        dirty |= 0x80000L;
                    }
                }
                // Only computed for 0x16, the bits that update the title. A ready-state change
                // alone (0x1) rereads this state but leaves the title untouched.
                notSearchEmpty = (dirty & 0x16L) != 0L ? !searchEmpty : false;
            } else {
                searchEmpty = false;
                notSearchEmpty = false;
            }
        } else {
            classPublished = false;
            notReady = false;
            searchEmpty = false;
            notSearchEmpty = false;
            classReadyForGrading = false;
            viewModelReadyState = null;
            publishMessage = null;
            readyValue = null;
        }

        // 0x18 is a new result or a full invalidation; everything read from the learner result is
        // worked out inside this block.
        long resultDirty = dirty & 0x18L;
        boolean notEnabled;
        Integer completionId;
        String lastName;
        int maxLength;
        MarkResultsLearnerDetailBean.Result.CompletionStatus completionStatus;
        boolean firstNameFilled;
        boolean offeringIdFilled;
        boolean enabled;
        String jobType;
        String attendanceText;
        String completionText;
        String registrationText;
        String picture;
        String headline;
        int jobTypeVisibility;
        if (resultDirty != 0L) {
            // status looked up and enabled
            final StatusLookup look = StatusLookup.INSTANCE;
            enabled = look.getEnabled();

            // results from the result list
            MarkResultsLearnerDetailBean.Result.RegistrationStatus lStatus;
            MarkResultsLearnerDetailBean.Result.AttendanceCount lAttendance;
            String lFirstName;
            MarkResultsLearnerDetailBean.Result.OfferingId lOfferingId;
            Short lRegApproval;
            if (localResult != null) {
                lStatus = localResult.getRegistrationStatus();
                lAttendance = localResult.getAttendanceCount();
                completionStatus = localResult.getCompletionStatus();
                lFirstName = localResult.getLearnerFirstName();
                lOfferingId = localResult.getOfferingId();
                lastName = localResult.getLearnerLastName();
                picture = localResult.getLearnerPictureURL();
                lRegApproval = localResult.getOrderApprovalStatus();
                jobType = localResult.getJobType();
            } else {
                lastName = null;
                lStatus = null;
                lAttendance = null;
                completionStatus = null;
                lFirstName = null;
                lOfferingId = null;
                picture = null;
                lRegApproval = null;
                jobType = null;
            }
            notEnabled = !enabled;
            if (resultDirty != 0L) {
                // When enabled, bits 0x2000000 and 0x20000 are set so the score and grade are
                // later read from the result. When not enabled, bit 0x4000000 is set and those
                // texts are replaced by a fixed string resource.
                dirty |= !enabled ? 0x4040000L : 0x2020000L;
            }
            if ((dirty & 0x10L) != 0L) {
                dirty |= !enabled ? 0x40000000L : 0x20000000L;
            }
            Integer lStatusId = lStatus != null ? lStatus.getRegistrationStatus() : null;

            // attendance counts
            int totalSessions;
            int sessionCount;
            if (lAttendance != null) {
                totalSessions = lAttendance.getTotalSessionCountValue();
                sessionCount = lAttendance.getAttendedSessionCountValue();
            } else {
                totalSessions = 0;
                sessionCount = 0;
            }

            // completion status
            if (completionStatus != null) {
                completionId = completionStatus.getKey();
            } else {
                completionId = null;
            }

            boolean firstNameEmpty = TextUtils.isEmpty(lFirstName);

            // headline with first and last name
            headline = String.format(gradeLabel.getResources().getString(2132018926), lFirstName, lastName);

            // register server approval
            short regApproval = ViewDataBinding.safeUnbox(lRegApproval);

            boolean jobTypeEmpty = TextUtils.isEmpty(jobType);
            if ((dirty & 0x18L) != 0L) {
                dirty |= jobTypeEmpty ? 0x40L : 0x20L;
            }

            // offering id
            String offeringIdText;
            if (lOfferingId != null) {
                offeringIdText = lOfferingId.getId();
            } else {
                offeringIdText = null;
            }
            int registrationStatusId = ViewDataBinding.safeUnbox(lStatusId);
            // The attended count comes before the total, so 3 attended out of 10 passes 3 and then
            // 10 to the format resource.
            attendanceText = String.format(attendanceLabel.getResources().getString(2132019462), Integer.valueOf(sessionCount), Integer.valueOf(totalSessions));
            int completionStatusId = ViewDataBinding.safeUnbox(completionId);
            firstNameFilled = !firstNameEmpty;
            if (jobTypeEmpty) {
                // An empty or null job type hides the label that shows it instead of showing blank
                // text.
                jobTypeVisibility = View.GONE;
            } else {
                jobTypeVisibility = View.VISIBLE;
            }
            // An offering id for which TextExtensionsKt.isBlend returns true clears bit 0x10000,
            // so no overall session status is looked up and the status text is later set to null.
            boolean offeringIdBlend = TextExtensionsKt.isBlend(offeringIdText);
            if ((dirty & 0x18L) != 0L) {
                if (!firstNameEmpty) {
                    dirty |= 0x4000L;
                } else {
                    dirty |= 0x2000L;
                }
            }
            registrationText = look.getStatusText(registrationStatusId, regApproval);
            completionText = look.getStatusName(completionStatusId);
            offeringIdFilled = !offeringIdBlend;
            if ((dirty & 0x18L) != 0L) {
                if (!offeringIdBlend) {
                    dirty |= 0x10000L;
                } else {
                    dirty |= 0x8000L;
                }
            }
            // score input length depends on the enabled state
            if ((dirty & 0x10L) != 0L) {
                // Set only on a full invalidation: 7 characters when enabled, 100 otherwise. It is
                // applied to gradeInput at the end of the pass.
                maxLength = !enabled ? 100 : 7;
            } else {
                maxLength = 0;
            }
        } else {
            registrationText = null;
            headline = null;
            completionText = null;
            jobType = null;
            picture = null;
            completionStatus = null;
            attendanceText = null;
            completionId = null;
            lastName = null;
            jobTypeVisibility = 0;
            offeringIdFilled = false;
            firstNameFilled = false;
            enabled = false;
            maxLength = 0;
            notEnabled = false;
        }

        // Bit 0x80000000 means the class is unpublished and 0x100000 means search is empty. Either
        // case rereads readiness so notReady and the grading state are current even when the ready
        // block above did not run.
        if ((dirty & 0x80100000L) != 0L) {
            if (localViewModel != null) {
                viewModelReadyState = localViewModel.getReadyState();
            }
            updateLiveDataRegistration(0, viewModelReadyState);
            if (viewModelReadyState != null) {
                readyValue = viewModelReadyState.getValue();
            }
            if (readyValue != null) {
                classReadyForGrading = readyValue;
            }
            if ((dirty & 0x1dL) != 0L) {
                if (classReadyForGrading) {
                    dirty |= 0x1000L;
                } else {
                    dirty |= 0x800L;
                }
            }
            if ((dirty & 0x15L) != 0L) {
                if (classReadyForGrading) {
                    dirty |= 0x10000000L;
                } else {
                    dirty |= 0x8000000L;
                }
            }
            if ((dirty & 0x100000L) != 0L) {
                // notReady is refreshed here only when search is empty, because the divider uses
                // it only in that case.
                notReady = !classReadyForGrading;
            }
        }

        String overallStatus;
        String scoreText;
        String gradeText;
        if ((dirty & 0x2030000L) != 0L) {
            // The grade is read only when bit 0x20000 was set for an enabled state; a null result
            // gives null text.
            gradeText = (dirty & 0x20000L) != 0L && localResult != null ? localResult.getGrade() : null;
            if ((dirty & 0x10000L) != 0L) {
                // status lookup for the overall session status
                MarkResultsLearnerDetailBean.Result.OverallSessionStatus sessionStatus;
                if (localResult != null) {
                    sessionStatus = localResult.getOverallSessionStatus();
                } else {
                    sessionStatus = null;
                }
                Integer sessionStatusId;
                if (sessionStatus != null) {
                    sessionStatusId = sessionStatus.getStatusIntValue();
                } else {
                    sessionStatusId = null;
                }
                // A missing session status unboxes to 0 before its name is looked up.
                int sessionStatusValue = ViewDataBinding.safeUnbox(sessionStatusId);
                overallStatus = StatusLookup.INSTANCE.getStatusName(sessionStatusValue);
            } else {
                overallStatus = null;
            }
            if ((dirty & 0x2000000L) != 0L) {
                int scoreCount;
                if (localResult != null) {
                    scoreCount = localResult.getScoreInt();
                } else {
                    scoreCount = 0;
                }
                // The score is turned into text, so 85 becomes "85"; with no result the count is 0
                // and the text is "0".
                scoreText = "" + scoreCount;
            } else {
                scoreText = null;
            }
        } else {
            overallStatus = null;
            scoreText = null;
            gradeText = null;
        }

        boolean constantTrue;
        boolean nameVisible;
        if ((dirty & 0x2000L) != 0L) {
            boolean lastNameEmpty = TextUtils.isEmpty(lastName);
            constantTrue = true;
            nameVisible = !lastNameEmpty;
        } else {
            constantTrue = true;
            nameVisible = false;
        }
        if ((dirty & 0x18L) != 0L) {
            if (firstNameFilled) {
                nameVisible = true;
            }
            // Clears the status when TextExtensionsKt.isBlend returned true for the offering id,
            // even if a value was worked out above.
            if (!offeringIdFilled) {
                overallStatus = null;
            }
            if (notEnabled) {
                // When not enabled, both inputs show the same string resource instead of the
                // learner's grade and score.
                gradeText = scoreInput.getResources().getString(2132020271);
            }
            if (notEnabled) {
                scoreText = gradeInput.getResources().getString(2132020271);
            }
        } else {
            // Without 0x18 these values are not written to their views, so resetting them only
            // keeps the locals defined.
            overallStatus = null;
            scoreText = null;
            gradeText = null;
            nameVisible = false;
        }

        boolean showDivider;
        // The divider shows only when search is empty and the class is not ready; any other case
        // hides it.
        if ((dirty & 0x17L) != 0L && searchEmpty) {
            showDivider = notReady;
        } else {
            showDivider = false;
        }
        long enableDirty = dirty & 0x15L;
        // A published class always enables the actions layout; an unpublished one enables it only
        // when ready for grading. Outside 0x15 the value is not applied.
        boolean toggleEnabled = enableDirty != 0L ? !classPublished ? classReadyForGrading : constantTrue : false;

        Drawable iconDrawable;
        if ((dirty & 0x800L) != 0L) {
            if (localResult != null) {
                completionStatus = localResult.getCompletionStatus();
            }
            // Prefers the key of the result's current completion status and falls back to the id
            // read earlier, with a null key becoming 0.
            int completionState = ViewDataBinding.safeUnbox(completionStatus != null ? completionStatus.getKey() : completionId);
            iconDrawable = StatusLookup.INSTANCE.getStatusIcon(completionState);
        } else {
            iconDrawable = null;
        }
        if ((dirty & 0x10000000L) != 0L) {
            enabled = StatusLookup.INSTANCE.getEnabled();
        }
        boolean gradingEnabled;
        // A ready class replaces the completion icon with the icon for status 0; a pass without
        // 0x1d leaves no icon to apply.
        if ((dirty & 0x1dL) != 0L) {
            if (classReadyForGrading) {
                StatusLookup look = StatusLookup.INSTANCE;
                gradingEnabled = false;
                iconDrawable = look.getStatusIcon(0);
            } else {
                gradingEnabled = false;
            }
        } else {
            gradingEnabled = false;
            iconDrawable = null;
        }

        int gravity;
        String scoreHint;
        String gradeHint;
        boolean notGradingEnabled;
        if (enableDirty != 0L) {
            if (!classReadyForGrading) {
                // Grading stays enabled only when the lookup reports enabled and the class is
                // ready; a not-ready class forces it off.
                enabled = false;
            }
            if (enableDirty != 0L) {
                dirty |= enabled ? 0x400500L : 0x200280L;
            }
            // Enabled inputs get start gravity and a hint string resource; disabled ones get end
            // gravity and an empty hint.
            gravity = enabled ? Gravity.START : Gravity.END;
            if (enabled) {
                scoreHint = gradeInput.getResources().getString(2132019908);
            } else {
                scoreHint = "";
            }
            gradeHint = enabled ? scoreInput.getResources().getString(2132018979) : "";
            gradingEnabled = enabled;
            notGradingEnabled = !enabled;
        } else {
            notGradingEnabled = false;
            gravity = 0;
            gradeHint = null;
            scoreHint = null;
        }

        // binding
        if ((dirty & 0x16L) != 0L) {
            // Each write below is guarded by the same mask used to compute its value, so a view
            // changes only when one of its inputs changed.
            BindingAdapters.setVisible(title, notSearchEmpty);
        }
        if ((dirty & 0x15L) != 0L) {
            BindingAdapters.setVisible(subtitle, notReady);
            detailsLayout.setEnabled(classReadyForGrading);
            scoreInput.setEnabled(gradingEnabled);
            scoreInput.setGravity(gravity);
            // The hint worked out as gradeHint goes to scoreInput, and the one worked out as
            // scoreHint goes to gradeInput.
            scoreInput.setHint(gradeHint);
            BindingAdapters.setVisible(statusLayout, notReady);
            gradeInput.setEnabled(gradingEnabled);
            gradeInput.setGravity(gravity);
            gradeInput.setHint(scoreHint);
            attendanceLayout.setEnabled(classReadyForGrading);
            actionsLayout.setEnabled(toggleEnabled);
            // These two text views are shown exactly when grading is disabled.
            BindingAdapters.setVisible(resultTextView, notGradingEnabled);
            BindingAdapters.setVisible(secondaryTextView, notGradingEnabled);
        }
        if ((dirty & 0x1dL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(nameText, iconDrawable);
        }
        if ((dirty & 0x18L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, completionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(scoreLabel, jobType);
            scoreLabel.setVisibility(jobTypeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(scoreInput, gradeText);
            BindingAdapters.setVisible(gradeLabel, nameVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(gradeLabel, headline);
            BindingAdapters.loadCircleImage(profileImage, picture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, registrationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(gradeInput, scoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(attendanceLabel, attendanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionsLabel, overallStatus);
        }
        if ((dirty & 0x10L) != 0L) {
            // Only a full invalidation sets the length limit, so a new result alone keeps the
            // earlier limit.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(gradeInput, maxLength);
        }
        if ((dirty & 0x14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusTextView, publishMessage);
        }
        if ((dirty & 0x17L) != 0L) {
            // Uses 0x17 because the divider depends on both the search-empty and ready states as
            // well as the view model.
            BindingAdapters.setVisible(dividerView, showDivider);
        }
    }
}
