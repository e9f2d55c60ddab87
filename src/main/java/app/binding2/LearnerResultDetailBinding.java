/*
 * Drives a learner result detail layout from two bound variables, a ResultsListViewModel and a
 * result bean, plus two Boolean LiveData values it observes from the view model. Setters and
 * LiveData callbacks only OR bits into a dirty mask and request a rebind. executeBindings() then
 * takes and clears the mask under the lock and recomputes only the values whose inputs changed.
 * While it computes, it ORs large branch bits into its local copy of the mask, and later blocks
 * test those bits to decide what else to read. StatusLookup.INSTANCE supplies status texts, icons
 * and an enabled switch.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.TextExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;
import resultslist.ResultsListViewModel;
import app.status.StatusLookup;

import com.garrinix.R;
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean;
import com.garrinix.util.CircleImageView;

public class LearnerResultDetailBinding extends MarkResultsLearnerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 20 to 23 of the 24-slot array built in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.learner_position, 20);
        sViewsWithIds.put(R.id.learner_score_column_layout, 21);
        sViewsWithIds.put(R.id.learner_status_column_layout, 22);
        sViewsWithIds.put(R.id.learner_total_status_label, 23);
    }
    // Bits: 0x1 ready state, 0x2 search empty state, 0x4 view model, 0x8 result, 0x10 full rebind
    private long dirtyFlags = -1L;
    // views
    private final ScrollView scrollView;
    /**
     * Held in this class, not in the superclass. It is shown only when the inputs are not editable
     * (notEditable in executeBindings()).
     */
    private final AppCompatTextView titleText;
    /**
     * Shown under the same rule as titleText: visible only while the inputs are not editable.
     */
    private final AppCompatTextView subtitleText;
    /**
     * Shows one of two strings chosen by isClassPublished(). It is written only when bit 0x4 or
     * 0x10 is dirty.
     */
    private final AppCompatTextView resultStatusText;
    /**
     * Visible only when the search-empty value is true and the ready state is false.
     */
    private final View divider;

    public LearnerResultDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the ScrollView. The highest index used is 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LearnerResultDetailBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The count 2 matches the two observed local fields that onFieldChange() handles. The casts must stay
        // in the order of the superclass parameters.
        super(
            bindingComponent,
            root,
            2,
            (AppCompatTextView) bindings[7],
            (AppCompatTextView) bindings[19],
            (ConstraintLayout) bindings[20],
            (AppCompatTextView) bindings[9],
            (LinearLayout) bindings[8],
            (AppCompatTextView) bindings[3],
            (AppCompatEditText) bindings[13],
            (AppCompatTextView) bindings[2],
            (CircleImageView) bindings[1],
            (AppCompatTextView) bindings[5],
            (LinearLayout) bindings[4],
            (AppCompatEditText) bindings[11],
            (AppCompatTextView) bindings[15],
            (LinearLayout) bindings[14],
            (AppCompatTextView) bindings[18],
            (LinearLayout) bindings[16],
            (LinearLayout) bindings[21],
            (LinearLayout) bindings[22],
            (AppCompatTextView) bindings[23]);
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
        // The five views the superclass does not take (slots 0, 6, 10, 12 and 17) are kept in this
        // class's own fields.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (AppCompatTextView) bindings[10];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[12];
        this.subtitleText.setTag(null);
        this.resultStatusText = (AppCompatTextView) bindings[17];
        this.resultStatusText.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        setRootTag(root);
        // invalidateAll() sets only 0x10, and every view-writing mask in executeBindings() includes 0x10, so this first pass
        // writes all views.
        invalidateAll();
    }

    /**
     * True while any input bit from a setter, a LiveData callback or invalidateAll() is still
     * waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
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
            dirtyFlags = 0x10L;
        }
        // The mask is set before requestRebind() so the scheduled pass sees bit 0x10.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ready-state LiveData and field 1 the search-empty LiveData,
        // matching the slots passed to updateLiveDataRegistration() in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onSavingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSavingChanged(MutableLiveData<Boolean> Saving, int fieldId) {
        // Only field id 0 counts. It sets bit 0x1, which is part of masks 0x15, 0x1d and 0x17, so
        // the ready state and every value built on it are recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
        // Bit 0x2 is in masks 0x16 and 0x17 only, so a change here recomputes the title visibility
        // and the divider.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 127 takes the view model and id 60 the result. Any other id returns false, so the
        // caller knows the value was not used.
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((ResultsListViewModel) variable);
        }
        else if (60 == variableId) {
            setResult((MarkResultsLearnerDetailBean.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(MarkResultsLearnerDetailBean.Result Result) {
        // Bit 0x8 reaches the result block (mask 0x18) and the ready-state block (0x1d), so the
        // name icon is recomputed as well.
        this.result = Result;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Property 60 is the same id that setVariable() accepts for the result.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ResultsListViewModel ViewModel) {
        // Bit 0x4 is part of masks 0x14, 0x15, 0x16, 0x17 and 0x1d, so the class status, the ready
        // state and the search-empty values are all reread.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared under the lock. A change made during this pass marks a
        // fresh rebind instead of being lost. The local copy also gathers the branch bits ORed in
        // below.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResultsListViewModel viewModel = this.viewModel;
        MarkResultsLearnerDetailBean.Result result = this.result;
        boolean classPublished;
        Boolean readyStateValue;
        boolean searchEmptyState;
        boolean titleVisible;
        String classStatusText;
        LiveData readyStateData;
        boolean notReady;
        boolean readyState;
        // 0x1f covers all five input bits. When none is set, every view-model value keeps its
        // default.
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                // A null view model reads as an unpublished class.
                if (viewModel != null) {
                    classPublished = viewModel.isClassPublished();
                } else {
                    classPublished = false;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    // From here on, large bits ORed into the local mask record which branch a
                    // value took, so later blocks can test them.
                    dirtyFlags |= classPublished ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x15L) != 0L) {
                    // 2147483648 (0x80000000) marks an unpublished class. The block under mask
                    // 0x80100000 then rereads the ready state.
                    dirtyFlags |= classPublished ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    // The string resource is picked by classPublished. It reaches resultStatusText
                    // only under mask 0x14.
                    classStatusText = resultStatusText.getResources().getString(classPublished ? 2132019827 : 2132019520);
                } else {
                    classStatusText = null;
                }
            } else {
                classPublished = false;
                classStatusText = null;
            }
            // Mask 0x1d adds the result bit 0x8 because the name icon depends on both the ready
            // state and the result's completion status.
            long readyFlags = dirtyFlags & 0x1dL;
            if (readyFlags != 0L) {
                if (viewModel != null) {
                    readyStateData = viewModel.getReadyState();
                } else {
                    readyStateData = null;
                }
                // Registering slot 0 routes later changes of this LiveData to onFieldChange() as
                // local field 0.
                updateLiveDataRegistration(0, readyStateData);
                if (readyStateData != null) {
                    readyStateValue = (Boolean) readyStateData.getValue();
                } else {
                    readyStateValue = null;
                }
                // A null view model, LiveData or value all give false, so a missing view model
                // reads as not ready.
                if (readyStateValue != null) {
                    readyState = readyStateValue;
                } else {
                    readyState = false;
                }
                if (readyFlags != 0L) {
                    // 0x800 (not ready) later selects the completion-status icon. 0x1000 marks the
                    // ready branch.
                    if (readyState) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0L) {
                    if (readyState) {
                        // 0x10000000 is set only when ready. It makes the enabled switch be read
                        // further down.
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0L) {
                    notReady = !readyState;
                } else {
                    notReady = false;
                }
            } else {
                notReady = false;
                readyState = false;
                readyStateData = null;
                readyStateValue = null;
            }
            long searchFlags = dirtyFlags & 0x17L;
            if (searchFlags != 0L) {
                LiveData searchEmptyData;
                if (viewModel != null) {
                    searchEmptyData = viewModel.getSearchEmptyState();
                } else {
                    searchEmptyData = null;
                }
                // Slot 1 is the search-empty LiveData. Its changes come back as local field 1 and
                // set bit 0x2.
                updateLiveDataRegistration(1, searchEmptyData);
                Boolean searchEmptyValue;
                if (searchEmptyData != null) {
                    searchEmptyValue = (Boolean) searchEmptyData.getValue();
                } else {
                    searchEmptyValue = null;
                }
                if (searchEmptyValue != null) {
                    searchEmptyState = searchEmptyValue;
                } else {
                    searchEmptyState = false;
                }
                if (searchFlags != 0L) {
                    if (searchEmptyState) {
                        // 0x100000 marks search-empty as true. It makes the block under 0x80100000
                        // read the ready state when this pass skipped it. For example, when only
                        // bit 0x2 is dirty, that later block supplies notReady for the divider.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The title shows only when search-empty is false. A null value gives false, so
                // the title shows.
                titleVisible = (dirtyFlags & 0x16L) != 0L ? !searchEmptyState : false;
            } else {
                searchEmptyState = false;
                titleVisible = false;
            }
        } else {
            classPublished = false;
            notReady = false;
            searchEmptyState = false;
            titleVisible = false;
            readyState = false;
            readyStateData = null;
            classStatusText = null;
            readyStateValue = null;
        }
        // Mask 0x18 means the result changed or a full rebind is running.
        long resultFlags = dirtyFlags & 0x18L;
        boolean notEnabled;
        Integer completionStatusId;
        String lastName;
        int scoreMaxLength;
        MarkResultsLearnerDetailBean.Result.CompletionStatus completionStatus;
        boolean hasFirstName;
        boolean hasOfferingId;
        boolean enabled;
        String jobType;
        String attendanceString;
        String completionStatusString;
        String registrationStatusString;
        String imageUrl;
        String fullName;
        int jobTypeVisibility;
        if (resultFlags != 0L) {
            StatusLookup statusLookup = StatusLookup.INSTANCE;
            // enabled comes from StatusLookup, not from the result. Its negation later swaps score
            // and grade for a fixed string.
            enabled = statusLookup.getEnabled();
            MarkResultsLearnerDetailBean.Result.RegistrationStatus registrationStatus;
            MarkResultsLearnerDetailBean.Result.AttendanceCount attendanceCount;
            String firstName;
            MarkResultsLearnerDetailBean.Result.OfferingId offeringId;
            Short registrationSubStatus;
            if (result != null) {
                registrationStatus = result.getRegistrationStatus();
                attendanceCount = result.getAttendanceCount();
                completionStatus = result.getCompletionStatus();
                firstName = result.getLearnerFirstName();
                offeringId = result.getOfferingId();
                lastName = result.getLearnerLastName();
                imageUrl = result.getLearnerPictureURL();
                registrationSubStatus = result.getOrderApprovalStatus();
                jobType = result.getJobType();
            } else {
                lastName = null;
                registrationStatus = null;
                attendanceCount = null;
                completionStatus = null;
                firstName = null;
                offeringId = null;
                imageUrl = null;
                registrationSubStatus = null;
                jobType = null;
            }
            notEnabled = !enabled;
            if (resultFlags != 0L) {
                // When enabled, 33685504 (0x2000000 and 0x20000) is set, so score and grade are
                // read from the result below. When not enabled, neither bit is set, and both
                // values are replaced by a string resource.
                dirtyFlags |= !enabled ? 67371008L : 33685504L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= !enabled ? 1073741824L : 536870912L;
            }
            Integer registrationStatusId = registrationStatus != null ? registrationStatus.getRegistrationStatus() : null;
            int attended;
            int total;
            if (attendanceCount != null) {
                attended = attendanceCount.getAttendedSessionCountValue();
                total = attendanceCount.getTotalSessionCountValue();
            } else {
                attended = 0;
                total = 0;
            }
            if (completionStatus != null) {
                completionStatusId = completionStatus.getKey();
            } else {
                completionStatusId = null;
            }
            boolean firstNameEmpty = TextUtils.isEmpty(firstName);
            fullName = String.format(gradeLabel.getResources().getString(2132018926), firstName, lastName);
            // safeUnbox turns a null sub-status into 0. The same happens to the ids unboxed below.
            short subStatus = ViewDataBinding.safeUnbox(registrationSubStatus);
            boolean jobTypeEmpty = TextUtils.isEmpty(jobType);
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= jobTypeEmpty ? 64L : 32L;
            }
            String offeringIdValue;
            if (offeringId != null) {
                offeringIdValue = offeringId.getId();
            } else {
                offeringIdValue = null;
            }
            int registrationStatusIdValue = ViewDataBinding.safeUnbox(registrationStatusId);
            // Attended comes first and total second. A missing attendance count gives 0 and 0.
            attendanceString = String.format(attendanceLabel.getResources().getString(2132019462), Integer.valueOf(attended), Integer.valueOf(total));
            int completionStatusIdValue = ViewDataBinding.safeUnbox(completionStatusId);
            hasFirstName = !firstNameEmpty;
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty or null job type hides scoreLabel.
            if (jobTypeEmpty) {
                jobTypeVisibility = 8;
            } else {
                jobTypeVisibility = 0;
            }
            boolean offeringIdEmpty = TextUtils.isEmpty(offeringIdValue);
            if ((dirtyFlags & 0x18L) != 0L) {
                // 0x2000 (no first name) lets the last name decide visibility below. For example,
                // first "" and last "Lee" keeps the name visible.
                if (!firstNameEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The registration text depends on both the status id and the sub-status. A null for
            // either becomes 0.
            registrationStatusString = statusLookup.getStatusText(registrationStatusIdValue, subStatus);
            completionStatusString = statusLookup.getStatusName(completionStatusIdValue);
            hasOfferingId = !offeringIdEmpty;
            if ((dirtyFlags & 0x18L) != 0L) {
                // 0x10000 (has an offering id) lets the session status be looked up below. Without
                // an offering id, the session status text is set to null.
                if (!offeringIdEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                // Computed only on a full rebind (0x10): 100 when disabled and 7 when enabled. It
                // is applied to gradeInput at the end under the same bit.
                scoreMaxLength = !enabled ? 100 : 7;
            } else {
                scoreMaxLength = 0;
            }
        } else {
            registrationStatusString = null;
            fullName = null;
            completionStatusString = null;
            jobType = null;
            imageUrl = null;
            completionStatus = null;
            attendanceString = null;
            completionStatusId = null;
            lastName = null;
            jobTypeVisibility = 0;
            hasOfferingId = false;
            hasFirstName = false;
            enabled = false;
            scoreMaxLength = 0;
            notEnabled = false;
        }
        // An unpublished class (0x80000000) or an empty search (0x100000) needs the ready state.
        // This block rereads it for passes where the earlier block did not run.
        if ((dirtyFlags & 0x80100000L) != 0L) {
            if (viewModel != null) {
                readyStateData = viewModel.getReadyState();
            }
            updateLiveDataRegistration(0, readyStateData);
            if (readyStateData != null) {
                readyStateValue = (Boolean) readyStateData.getValue();
            }
            if (readyStateValue != null) {
                readyState = readyStateValue;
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
                notReady = !readyState;
            }
        }
        String sessionStatusString;
        String scoreString;
        String gradeString;
        if ((dirtyFlags & 0x2030000L) != 0L) {
            // The grade is read only when bit 0x20000 marks the enabled branch. Otherwise it stays
            // null until it is replaced below.
            gradeString = (dirtyFlags & 0x20000L) != 0L && result != null ? result.getGrade() : null;
            if ((dirtyFlags & 0x10000L) != 0L) {
                MarkResultsLearnerDetailBean.Result.OverallSessionStatus sessionStatus;
                if (result != null) {
                    sessionStatus = result.getOverallSessionStatus();
                } else {
                    sessionStatus = null;
                }
                Integer sessionStatusId;
                if (sessionStatus != null) {
                    sessionStatusId = sessionStatus.getStatusIntValue();
                } else {
                    sessionStatusId = null;
                }
                // A missing session status becomes id 0 before the name lookup.
                int sessionStatusIdValue = ViewDataBinding.safeUnbox(sessionStatusId);
                sessionStatusString = StatusLookup.INSTANCE.getStatusName(sessionStatusIdValue);
            } else {
                sessionStatusString = null;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                int score;
                if (result != null) {
                    score = result.getScoreInt();
                } else {
                    score = 0;
                }
                // For example, a score of 85 becomes "85", and a null result gives "0".
                scoreString = "" + score;
            } else {
                scoreString = null;
            }
        } else {
            sessionStatusString = null;
            scoreString = null;
            gradeString = null;
        }
        boolean publishedEnabled;
        boolean nameVisible;
        // publishedEnabled is true on both paths, so sessionLayoutEnabled below is true for any
        // published class.
        if ((dirtyFlags & 0x2000L) != 0L) {
            boolean lastNameEmpty = TextUtils.isEmpty(lastName);
            publishedEnabled = true;
            nameVisible = !lastNameEmpty;
        } else {
            publishedEnabled = true;
            nameVisible = false;
        }
        // nameVisible ends as first name present or last name present. Outside mask 0x18 the text
        // values are nulled, but they are only written under that same mask.
        if ((dirtyFlags & 0x18L) != 0L) {
            if (hasFirstName) {
                nameVisible = true;
            }
            if (!hasOfferingId) {
                sessionStatusString = null;
            }
            // When disabled, grade and score both show the same string resource in place of the
            // result's values.
            if (notEnabled) {
                gradeString = scoreInput.getResources().getString(2132020271);
            }
            if (notEnabled) {
                scoreString = gradeInput.getResources().getString(2132020271);
            }
        } else {
            sessionStatusString = null;
            scoreString = null;
            gradeString = null;
            nameVisible = false;
        }
        boolean dividerVisible;
        // For example, search-empty true and ready false shows the divider. Any other pair hides
        // it.
        if ((dirtyFlags & 0x17L) != 0L && searchEmptyState) {
            dividerVisible = notReady;
        } else {
            dividerVisible = false;
        }
        long enabledFlags = dirtyFlags & 0x15L;
        // A published class gives true, and an unpublished class follows the ready state. Outside
        // mask 0x15 the value is false.
        boolean sessionLayoutEnabled = enabledFlags != 0L ? !classPublished ? readyState : publishedEnabled : false;
        Drawable completionStatusIcon;
        // 0x800 is set only when not ready. The icon then comes from the completion status key,
        // which is 0 when absent.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (result != null) {
                completionStatus = result.getCompletionStatus();
            }
            int iconStatusId = ViewDataBinding.safeUnbox(completionStatus != null ? completionStatus.getKey() : completionStatusId);
            completionStatusIcon = StatusLookup.INSTANCE.getStatusIcon(iconStatusId);
        } else {
            completionStatusIcon = null;
        }
        if ((dirtyFlags & 0x10000000L) != 0L) {
            enabled = StatusLookup.INSTANCE.getEnabled();
        }
        boolean editable;
        // When ready, the icon is always status 0's icon, replacing the completion icon. editable
        // is reset here and assigned again in the next block.
        if ((dirtyFlags & 0x1dL) != 0L) {
            if (readyState) {
                StatusLookup statusLookup = StatusLookup.INSTANCE;
                editable = false;
                completionStatusIcon = statusLookup.getStatusIcon(0);
            } else {
                editable = false;
            }
        } else {
            editable = false;
            completionStatusIcon = null;
        }
        int editGravity;
        String scoreHint;
        String gradeHint;
        boolean notEditable;
        // Here enabled ends as ready state and StatusLookup's switch together. For example, ready
        // with the switch off gives false, so both inputs are disabled, end-aligned and have empty
        // hints.
        if (enabledFlags != 0L) {
            if (!readyState) {
                enabled = false;
            }
            if (enabledFlags != 0L) {
                dirtyFlags |= enabled ? 4195584L : 2097792L;
            }
            // 8388611 and 8388613 are Gravity.START and Gravity.END, so enabled inputs align to
            // the start and disabled ones to the end.
            editGravity = enabled ? 8388611 : 8388613;
            if (enabled) {
                scoreHint = gradeInput.getResources().getString(2132019908);
            } else {
                scoreHint = "";
            }
            gradeHint = enabled ? scoreInput.getResources().getString(2132018979) : "";
            editable = enabled;
            notEditable = !enabled;
        } else {
            notEditable = false;
            editGravity = 0;
            gradeHint = null;
            scoreHint = null;
        }
        // Each write below runs only under the mask its values were computed with, so each view
        // gets a value from this pass.
        if ((dirtyFlags & 0x16L) != 0L) {
            BindingAdapters.setVisible(title, titleVisible);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            BindingAdapters.setVisible(subtitle, notReady);
            detailsLayout.setEnabled(readyState);
            scoreInput.setEnabled(editable);
            scoreInput.setGravity(editGravity);
            scoreInput.setHint(gradeHint);
            BindingAdapters.setVisible(statusLayout, notReady);
            gradeInput.setEnabled(editable);
            gradeInput.setGravity(editGravity);
            gradeInput.setHint(scoreHint);
            attendanceLayout.setEnabled(readyState);
            actionsLayout.setEnabled(sessionLayoutEnabled);
            BindingAdapters.setVisible(titleText, notEditable);
            BindingAdapters.setVisible(subtitleText, notEditable);
        }
        if ((dirtyFlags & 0x1dL) != 0L) {
            TextViewBindingAdapter.setDrawableStart(nameText, completionStatusIcon);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // nameText shows the completion status name, with the icon set just above as its start
            // drawable.
            TextViewBindingAdapter.setText(nameText, completionStatusString);
            TextViewBindingAdapter.setText(scoreLabel, jobType);
            scoreLabel.setVisibility(jobTypeVisibility);
            TextViewBindingAdapter.setText(scoreInput, gradeString);
            BindingAdapters.setVisible(gradeLabel, nameVisible);
            TextViewBindingAdapter.setText(gradeLabel, fullName);
            // loadImage receives the picture URL, or null when there is no result.
            BindingAdapters.loadImage(profileImage, imageUrl);
            TextViewBindingAdapter.setText(this.statusText, registrationStatusString);
            TextViewBindingAdapter.setText(gradeInput, scoreString);
            TextViewBindingAdapter.setText(attendanceLabel, attendanceString);
            TextViewBindingAdapter.setText(actionsLabel, sessionStatusString);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setMaxLength(gradeInput, scoreMaxLength);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(resultStatusText, classStatusText);
        }
        if ((dirtyFlags & 0x17L) != 0L) {
            BindingAdapters.setVisible(divider, dividerVisible);
        }
    }
}
