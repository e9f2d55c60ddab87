/*
 * Fills a learner's result view from two inputs, a ResultsListViewModel and a Result, and keeps it
 * current through the view model's ready-state and search-empty-state LiveData. Each input change
 * ORs a low bit into mDirtyFlags (0x1 ready LiveData, 0x2 search LiveData, 0x4 view model, 0x8
 * result, 0x10 full invalidation) and requests a rebind. executeBindings snapshots those bits,
 * derives values in stages, and ORs higher branch bits into its local copy as each boolean is
 * decided; later stages read those bits to choose what else to compute. Each group of views is
 * written only when its mask overlaps the dirty bits.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.TextExtensionsKt;
import app.recycler.BindingAdapters;
import app.status.StatusLookup;
import resultslist.ResultsListViewModel;

import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean.Result;

public class MarkResultsDetailBinding extends MarkResultsLearnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; four view ids map into slots 20 to 23, all of which go to the
        // superclass constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428353, 20);
        sViewsWithIds.put(2131429465, 21);
        sViewsWithIds.put(2131429466, 22);
        sViewsWithIds.put(2131430448, 23);
    }

    @NonNull
    private final ScrollView mScrollView;
    @NonNull
    private final AppCompatTextView mLabelText;
    @NonNull
    private final AppCompatTextView mScoreText;
    @NonNull
    private final AppCompatTextView mStatusText;
    @NonNull
    private final View mDivider;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public MarkResultsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private MarkResultsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Two local fields, 0 for the ready state and 1 for the search empty state. Slot 0 is the
        // root ScrollView; slots 6, 10, 12 and 17 are kept in this class rather than in the
        // superclass.
        super(bindingComponent, view, 2, (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (android.widget.LinearLayout) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatEditText) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (com.garrinix.util.CircleImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.widget.LinearLayout) bindings[4], (androidx.appcompat.widget.AppCompatEditText) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (android.widget.LinearLayout) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[18], (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[21], (android.widget.LinearLayout) bindings[22], (androidx.appcompat.widget.AppCompatTextView) bindings[23]);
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
        this.mScrollView = (ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mStatusText = (AppCompatTextView) bindings[10];
        this.mStatusText.setTag(null);
        this.mScoreText = (AppCompatTextView) bindings[12];
        this.mScoreText.setTag(null);
        this.mLabelText = (AppCompatTextView) bindings[17];
        this.mLabelText.setTag(null);
        this.mDivider = (View) bindings[6];
        this.mDivider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask tested in executeBindings, so a full invalidation refreshes
            // every view, including the max length that is written only under 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reaches onChangeVisibleLive and slot 1 onChangeStatusLive; in each, only fieldId
        // 0 marks a change and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeStatusLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisibleLive(androidx.lifecycle.MutableLiveData<Boolean> visibleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusLive(androidx.lifecycle.MutableLiveData<Boolean> statusLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 127 sets the view model and 60 the result; any other id returns false.
        if (127 == variableId) {
            setViewModel((ResultsListViewModel) variable);
        } else if (60 == variableId) {
            setResult((Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable Result result) {
        this.result = result;
        synchronized (this) {
            // 0x8 is in the result mask 0x18 and in 0x1d, so a new result refreshes the text
            // fields and the status icon but not the published label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ResultsListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 reaches every view-model mask (0x14, 0x15, 0x16, 0x17, 0x1d) but not 0x18, so
            // the result texts stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so a change made during this pass starts another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ResultsListViewModel viewModel = this.viewModel;
        final Result result = this.result;
        boolean classPublished;
        Boolean visibleBool;
        boolean searchEmptyState;
        boolean searchEmptyStateReverse;
        String labelTextValue;
        LiveData<Boolean> visibleLive;
        boolean readyStateReverse;
        boolean readyState;

        // view model: published state, ready state and search empty state
        if ((dirtyFlags & 0x1fL) != 0L) {
            // classPublished is read only when the view model, ready state or full invalidation is
            // dirty; a null view model counts as unpublished.
            if ((dirtyFlags & 0x15L) != 0L) {
                if (viewModel != null) {
                    classPublished = viewModel.isClassPublished();
                } else {
                    classPublished = false;
                }
                // These higher bits record the outcome for later stages; 0x80000000 (unpublished)
                // is one of the bits that reopens the ready-state block further down.
                if ((dirtyFlags & 0x14L) != 0L) {
                    dirtyFlags |= classPublished ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x15L) != 0L) {
                    dirtyFlags |= classPublished ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    // The label takes one of two strings depending on classPublished, and only
                    // under 0x14.
                    labelTextValue = mLabelText.getResources().getString(classPublished ? 2132019827 : 2132019520);
                } else {
                    labelTextValue = null;
                }
            } else {
                classPublished = false;
                labelTextValue = null;
            }
            // Example: after setResult alone dirtyFlags is 0x8, so 0x1d still matches and the
            // ready state is read, while 0x15 and 0x14 do not, leaving classPublished false and
            // the label null.
            long readyStateFlags = dirtyFlags & 0x1dL;
            if (readyStateFlags != 0L) {
                if (viewModel != null) {
                    visibleLive = viewModel.getReadyState();
                } else {
                    visibleLive = null;
                }
                // Slot 0 follows the current view model's ready-state LiveData, whose changes come
                // back through onChangeVisibleLive as bit 0x1; a null LiveData or value reads as
                // not ready.
                updateLiveDataRegistration(0, visibleLive);
                if (visibleLive != null) {
                    visibleBool = visibleLive.getValue();
                } else {
                    visibleBool = null;
                }
                if (visibleBool != null) {
                    readyState = visibleBool;
                } else {
                    readyState = false;
                }
                // 0x800 (not ready) later selects the completion-status icon, and 0x10000000
                // (ready, under 0x15) later re-reads the enabled flag.
                if (readyStateFlags != 0L) {
                    if (readyState) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0L) {
                    if (readyState) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // The inverse is needed here only for the 0x15 views; the search branch can demand
                // it again through bit 0x100000.
                if ((dirtyFlags & 0x15L) != 0L) {
                    readyStateReverse = !readyState;
                } else {
                    readyStateReverse = false;
                }
            } else {
                readyStateReverse = false;
                readyState = false;
                visibleLive = null;
                visibleBool = null;
            }
            // Same pattern on slot 1: a null view model, LiveData or value reads as false, and a
            // true value sets 0x100000.
            long searchEmptyStateFlags = dirtyFlags & 0x17L;
            if (searchEmptyStateFlags != 0L) {
                LiveData<Boolean> searchEmptyStateLive;
                if (viewModel != null) {
                    searchEmptyStateLive = viewModel.getSearchEmptyState();
                } else {
                    searchEmptyStateLive = null;
                }
                updateLiveDataRegistration(1, searchEmptyStateLive);
                Boolean searchEmptyStateBool;
                if (searchEmptyStateLive != null) {
                    searchEmptyStateBool = searchEmptyStateLive.getValue();
                } else {
                    searchEmptyStateBool = null;
                }
                if (searchEmptyStateBool != null) {
                    searchEmptyState = searchEmptyStateBool;
                } else {
                    searchEmptyState = false;
                }
                if (searchEmptyStateFlags != 0L) {
                    if (searchEmptyState) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The inverse drives the title's visibility, which is written only under 0x16, so
                // it stays false otherwise.
                searchEmptyStateReverse = (dirtyFlags & 0x16L) != 0L ? !searchEmptyState : false;
            } else {
                searchEmptyState = false;
                searchEmptyStateReverse = false;
            }
        } else {
            classPublished = false;
            readyStateReverse = false;
            searchEmptyState = false;
            searchEmptyStateReverse = false;
            readyState = false;
            visibleLive = null;
            labelTextValue = null;
            visibleBool = null;
        }

        // result fields
        long resultFlags = dirtyFlags & 0x18L;
        boolean disable;
        Integer completionStatusKey;
        String learnerLastName;
        int maxLength;
        Result.CompletionStatus completionStatus;
        boolean firstNameNotEmpty;
        boolean offeringIdNotBlank;
        boolean enable;
        String jobType;
        String progressTextAttendedSetup;
        String completionStatusName;
        String sessionAttemptPlaceholder;
        String userImageUrl;
        String formattedName;
        int statusVisible;
        // This stage runs only for 0x8 or 0x10; a null Result gives null strings and zero counts,
        // so the attended text shows 0 of 0 and status lookups use 0.
        if (resultFlags != 0L) {
            StatusLookup statusLookup = StatusLookup.INSTANCE;
            // enable comes from StatusLookup, not from the Result; its inverse decides whether the
            // two input texts come from the result or from one fixed string.
            enable = statusLookup.getEnabled();
            Result.RegistrationStatus registrationStatus;
            Result.AttendanceCount attendanceCount;
            String learnerFirstName;
            Result.OfferingId offeringId;
            Short readyValueShort;
            if (result != null) {
                registrationStatus = result.getRegistrationStatus();
                attendanceCount = result.getAttendanceCount();
                completionStatus = result.getCompletionStatus();
                learnerFirstName = result.getLearnerFirstName();
                offeringId = result.getOfferingId();
                learnerLastName = result.getLearnerLastName();
                userImageUrl = result.getLearnerPictureURL();
                readyValueShort = result.getOrderApprovalStatus();
                jobType = result.getJobType();
            } else {
                learnerLastName = null;
                registrationStatus = null;
                attendanceCount = null;
                completionStatus = null;
                learnerFirstName = null;
                offeringId = null;
                userImageUrl = null;
                readyValueShort = null;
                jobType = null;
            }
            disable = !enable;
            if (resultFlags != 0L) {
                // Enabled adds 0x2020000, whose 0x20000 and 0x2000000 bits later fetch the grade
                // and the score; disabled adds 0x4040000 instead, so those fetches are skipped.
                dirtyFlags |= !enable ? 67371008L : 33685504L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= !enable ? 1073741824L : 536870912L;
            }
            // safeUnbox turns each missing key into 0, so a null status or key is looked up as
            // status 0.
            Integer keyObject = registrationStatus != null ? registrationStatus.getRegistrationStatus() : null;
            int totalSessionCount;
            int attendedSessionCount;
            if (attendanceCount != null) {
                totalSessionCount = attendanceCount.getTotalSessionCountValue();
                attendedSessionCount = attendanceCount.getAttendedSessionCountValue();
            } else {
                totalSessionCount = 0;
                attendedSessionCount = 0;
            }
            if (completionStatus != null) {
                completionStatusKey = completionStatus.getKey();
            } else {
                completionStatusKey = null;
            }
            boolean firstNameEmpty = TextUtils.isEmpty(learnerFirstName);
            // The name line formats first and last name into one resource pattern; either may be
            // null.
            formattedName = String.format(gradeLabel.getResources().getString(2132018926), learnerFirstName, learnerLastName);
            short readyValue = ViewDataBinding.safeUnbox(readyValueShort);
            boolean jobTypeEmpty = TextUtils.isEmpty(jobType);
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= jobTypeEmpty ? 0x40L : 0x20L;
            }
            String offeringIdValue;
            if (offeringId != null) {
                offeringIdValue = offeringId.getId();
            } else {
                offeringIdValue = null;
            }
            int registrationStatusValue = ViewDataBinding.safeUnbox(keyObject);
            progressTextAttendedSetup = String.format(attendanceLabel.getResources().getString(2132019462), Integer.valueOf(attendedSessionCount), Integer.valueOf(totalSessionCount));
            int completionStatusValue = ViewDataBinding.safeUnbox(completionStatusKey);
            firstNameNotEmpty = !firstNameEmpty;
            if (jobTypeEmpty) {
                statusVisible = 8;
            } else {
                statusVisible = 0;
            }
            boolean progressTextBlend = TextExtensionsKt.isBlend(offeringIdValue);
            if ((dirtyFlags & 0x18L) != 0L) {
                // 0x2000 (first name empty) later checks the last name so the name line can still
                // show.
                if (!firstNameEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            sessionAttemptPlaceholder = statusLookup.getStatusText(registrationStatusValue, readyValue);
            completionStatusName = statusLookup.getStatusName(completionStatusValue);
            offeringIdNotBlank = !progressTextBlend;
            if ((dirtyFlags & 0x18L) != 0L) {
                // 0x10000 (isBlend false) later computes the overall status name; when isBlend is
                // true that name is cleared instead.
                if (!progressTextBlend) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // maxLength is derived and written only under 0x10, so a setResult alone does not
            // change it: 100 when disabled, 7 when enabled.
            if ((dirtyFlags & 0x10L) != 0L) {
                maxLength = !enable ? 100 : 7;
            } else {
                maxLength = 0;
            }
        } else {
            sessionAttemptPlaceholder = null;
            formattedName = null;
            completionStatusName = null;
            jobType = null;
            userImageUrl = null;
            completionStatus = null;
            progressTextAttendedSetup = null;
            completionStatusKey = null;
            learnerLastName = null;
            statusVisible = 0;
            offeringIdNotBlank = false;
            firstNameNotEmpty = false;
            enable = false;
            maxLength = 0;
            disable = false;
        }

        // ready state is still needed by flags set above
        if ((dirtyFlags & 0x80100000L) != 0L) {
            if (viewModel != null) {
                visibleLive = viewModel.getReadyState();
            }
            updateLiveDataRegistration(0, visibleLive);
            if (visibleLive != null) {
                visibleBool = visibleLive.getValue();
            }
            if (visibleBool != null) {
                readyState = visibleBool;
            }
            if ((dirtyFlags & 0x1dL) != 0L) {
                if (readyState) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                if (readyState) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                readyStateReverse = !readyState;
            }
        }

        String overallStatusName;
        String scoreText;
        String enterScoreText;
        if ((dirtyFlags & 0x2030000L) != 0L) {
            // The grade is read only when 0x20000 was set, that is, on a result pass while
            // enabled.
            enterScoreText = (dirtyFlags & 0x20000L) != 0L && result != null ? result.getGrade() : null;
            if ((dirtyFlags & 0x10000L) != 0L) {
                Result.OverallSessionStatus overallSessionStatus;
                if (result != null) {
                    overallSessionStatus = result.getOverallSessionStatus();
                } else {
                    overallSessionStatus = null;
                }
                Integer overallSessionKey;
                if (overallSessionStatus != null) {
                    overallSessionKey = overallSessionStatus.getStatusIntValue();
                } else {
                    overallSessionKey = null;
                }
                // A missing overall session status is looked up as 0.
                int overallSessionValue = ViewDataBinding.safeUnbox(overallSessionKey);
                overallStatusName = StatusLookup.INSTANCE.getStatusName(overallSessionValue);
            } else {
                overallStatusName = null;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                int score;
                if (result != null) {
                    score = result.getScoreInt();
                } else {
                    score = 0;
                }
                // The integer score as text, 0 when there is no result.
                scoreText = "" + score;
            } else {
                scoreText = null;
            }
        } else {
            overallStatusName = null;
            scoreText = null;
            enterScoreText = null;
        }

        boolean alwaysEnabled;
        boolean nameVisible;
        // Example: an empty first name with a non-empty last name sets 0x2000 and makes
        // nameVisible true from the last name; a non-empty first name forces it true further down.
        if ((dirtyFlags & 0x2000L) != 0L) {
            boolean lastNameEmpty = TextUtils.isEmpty(learnerLastName);
            alwaysEnabled = true;
            nameVisible = !lastNameEmpty;
        } else {
            alwaysEnabled = true;
            nameVisible = false;
        }
        // Outside a result pass these strings are nulled, and the views that use them are written
        // only under 0x18.
        if ((dirtyFlags & 0x18L) != 0L) {
            if (firstNameNotEmpty) {
                nameVisible = true;
            }
            if (!offeringIdNotBlank) {
                overallStatusName = null;
            }
            // When disabled, both inputs show the same fixed string instead of the grade and the
            // score.
            if (disable) {
                enterScoreText = scoreInput.getResources().getString(2132020271);
            }
            if (disable) {
                scoreText = gradeInput.getResources().getString(2132020271);
            }
        } else {
            overallStatusName = null;
            scoreText = null;
            enterScoreText = null;
            nameVisible = false;
        }

        boolean dividerVisible;
        // The divider shows only when the search state is empty and the ready state is false.
        if ((dirtyFlags & 0x17L) != 0L && searchEmptyState) {
            dividerVisible = readyStateReverse;
        } else {
            dividerVisible = false;
        }
        long inputFlags = dirtyFlags & 0x15L;
        // Under 0x15, published gives true and unpublished follows readyState; for example
        // unpublished and not ready disables actionsLayout.
        boolean overrideEnabled = inputFlags != 0L ? !classPublished ? readyState : alwaysEnabled : false;
        Drawable statusIcon;
        // 0x800 (not ready) picks the icon for the completion status, re-reading it from the
        // Result because the result stage may have been skipped.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (result != null) {
                completionStatus = result.getCompletionStatus();
            }
            int completionStatusValue = ViewDataBinding.safeUnbox(completionStatus != null ? completionStatus.getKey() : completionStatusKey);
            statusIcon = StatusLookup.INSTANCE.getStatusIcon(completionStatusValue);
        } else {
            statusIcon = null;
        }
        // When only the view model changed, the skipped result stage left enable false; 0x10000000
        // (ready) reloads it from StatusLookup.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            enable = StatusLookup.INSTANCE.getEnabled();
        }
        boolean inputEnabled;
        // When ready, the icon becomes status 0's icon in place of the completion-status one;
        // outside 0x1d the icon is null.
        if ((dirtyFlags & 0x1dL) != 0L) {
            if (readyState) {
                StatusLookup statusLookup = StatusLookup.INSTANCE;
                inputEnabled = false;
                statusIcon = statusLookup.getStatusIcon(0);
            } else {
                inputEnabled = false;
            }
        } else {
            inputEnabled = false;
            statusIcon = null;
        }

        int inputGravity;
        String commentHint;
        String scoreHint;
        boolean lockedVisible;
        if (inputFlags != 0L) {
            // Inputs are editable only when StatusLookup is enabled and the ready state is true;
            // otherwise their hints are empty and the two locked texts show.
            if (!readyState) {
                enable = false;
            }
            if (inputFlags != 0L) {
                dirtyFlags |= enable ? 4195584L : 2097792L;
            }
            inputGravity = enable ? 8388611 : 8388613;
            if (enable) {
                commentHint = gradeInput.getResources().getString(2132019908);
            } else {
                commentHint = "";
            }
            scoreHint = enable ? scoreInput.getResources().getString(2132018979) : "";
            inputEnabled = enable;
            lockedVisible = !enable;
        } else {
            lockedVisible = false;
            inputGravity = 0;
            scoreHint = null;
            commentHint = null;
        }

        // View writes use the same masks, so a view changes only when an input it depends on is
        // dirty.
        if ((dirtyFlags & 0x16L) != 0L) {
            BindingAdapters.setVisible(title, searchEmptyStateReverse);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            BindingAdapters.setVisible(subtitle, readyStateReverse);
            detailsLayout.setEnabled(readyState);
            scoreInput.setEnabled(inputEnabled);
            scoreInput.setGravity(inputGravity);
            scoreInput.setHint(scoreHint);
            BindingAdapters.setVisible(statusLayout, readyStateReverse);
            gradeInput.setEnabled(inputEnabled);
            gradeInput.setGravity(inputGravity);
            gradeInput.setHint(commentHint);
            attendanceLayout.setEnabled(readyState);
            actionsLayout.setEnabled(overrideEnabled);
            BindingAdapters.setVisible(mStatusText, lockedVisible);
            BindingAdapters.setVisible(mScoreText, lockedVisible);
        }
        if ((dirtyFlags & 0x1dL) != 0L) {
            // statusIcon may be null here, for instance when the ready state is true and no
            // status-0 icon is returned.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(nameText, statusIcon);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, completionStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(scoreLabel, jobType);
            scoreLabel.setVisibility(statusVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(scoreInput, enterScoreText);
            BindingAdapters.setVisible(gradeLabel, nameVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(gradeLabel, formattedName);
            // loadImage receives the learner picture URL, which is null without a result.
            BindingAdapters.loadImage(profileImage, userImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, sessionAttemptPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(gradeInput, scoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(attendanceLabel, progressTextAttendedSetup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionsLabel, overallStatusName);
        }
        // Max length is written only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(gradeInput, maxLength);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mLabelText, labelTextValue);
        }
        if ((dirtyFlags & 0x17L) != 0L) {
            BindingAdapters.setVisible(mDivider, dividerVisible);
        }
    }
}
