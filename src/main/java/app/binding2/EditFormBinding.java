/*
 * Keeps six text fields of a course-details form in step with String LiveData on an
 * AddCompletedCourseDetailsViewModel. A view-model or LiveData change sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, re-reads only the matching
 * LiveData, re-registers it in its observer slot and pushes the value into its view. In the other
 * direction, five InverseBindingListener fields are attached as text watchers on a full rebind and
 * copy each edit back into the view model's LiveData. After its initial value, mDirtyFlags is read
 * and written only inside synchronized (this) blocks, because observer callbacks and the binding
 * pass both touch it.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.learning.addcompleted.AddCompletedCourseDetailsViewModel;
import com.garrinix.spc.R;

/**
 * Binds six String LiveData fields of AddCompletedCourseDetailsViewModel to text inputs. Five are
 * two-way; edtNewCourseName is one-way only. Dirty bits: 0x1 to 0x20 are observed fields 0 to 5,
 * 0x40 is viewModel and 0x80 is a full rebind.
 */
public class EditFormBinding extends FormBinding {

    /**
     * Null means no included layouts, and mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below, it maps view ids to positions in the bindings array
     * that the private constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Two-way binding listeners: each writes its field's text back into the view model
    private androidx.databinding.InverseBindingListener mNameTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Attached to edtDeliveryType and writes to getDeliveryTypeLiveData. mViewModel is
            // read on each call, so edits go to whichever model setViewModel last set. With no
            // model, or a null LiveData, the edit is dropped and nothing is thrown.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtDeliveryType);
            AddCompletedCourseDetailsViewModel model = mViewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeliveryTypeLiveData = model.getDeliveryTypeLiveData();
                if (viewModelDeliveryTypeLiveData != null) {
                    viewModelDeliveryTypeLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mCodeTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Attached to scoreEditText and writes into getScoreLiveData, with the same null
            // handling as the listener above.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(scoreEditText);
            AddCompletedCourseDetailsViewModel model = mViewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScoreLiveData = model.getScoreLiveData();
                if (viewModelScoreLiveData != null) {
                    viewModelScoreLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mDescTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Attached to edtDuration and writes to getTranscriptIdLiveData, the LiveData that
            // executeBindings shows in edtDuration under mask 0xe0, so the two form one two-way
            // link.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtDuration);
            AddCompletedCourseDetailsViewModel model = mViewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTranscriptIdLiveData = model.getTranscriptIdLiveData();
                if (viewModelTranscriptIdLiveData != null) {
                    viewModelTranscriptIdLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mNoteTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Attached to edtNewCourseDescription and writes to getDescriptionLiveData, which
            // executeBindings shows in that same view under mask 0xc1.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtNewCourseDescription);
            AddCompletedCourseDetailsViewModel model = mViewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionLiveData = model.getDescriptionLiveData();
                if (viewModelDescriptionLiveData != null) {
                    viewModelDescriptionLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mLocationTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Attached to validationMessageEditText and writes to getValidationMessageLiveData,
            // which is shown back in the same view under mask 0xd0.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(validationMessageEditText);
            AddCompletedCourseDetailsViewModel model = mViewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValidationMessageLiveData = model.getValidationMessageLiveData();
                if (viewModelValidationMessageLiveData != null) {
                    viewModelValidationMessageLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    static {
        // Views found by id take array positions 7 to 48, and positions 0 to 6 are not listed
        // here. The largest position, 48, is why the public constructor asks mapBindings for 49
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.CourseDetailsLL, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.courseNameLayout, 9);
        sViewsWithIds.put(R.id.deliveryTypeLayout, 10);
        sViewsWithIds.put(R.id.scoreLayout, 11);
        sViewsWithIds.put(R.id.validationMessageLayoutRL, 12);
        sViewsWithIds.put(R.id.validationMessageTitleTV, 13);
        sViewsWithIds.put(R.id.validationMessageSubTitleTV, 14);
        sViewsWithIds.put(R.id.validationMessageWarningTV, 15);
        sViewsWithIds.put(R.id.validationMessageLinkTitleTV, 16);
        sViewsWithIds.put(R.id.validationMessageLinkTV, 17);
        sViewsWithIds.put(R.id.CreditHourDecLL, 18);
        sViewsWithIds.put(R.id.contrainstLayout13, 19);
        sViewsWithIds.put(R.id.form_component, 20);
        sViewsWithIds.put(R.id.layout_hour, 21);
        sViewsWithIds.put(R.id.button18, 22);
        sViewsWithIds.put(R.id.layout_day, 23);
        sViewsWithIds.put(R.id.contrainstLayout9, 24);
        sViewsWithIds.put(R.id.dateEditText, 25);
        sViewsWithIds.put(R.id.form_component6, 26);
        sViewsWithIds.put(R.id.form_component1, 27);
        sViewsWithIds.put(R.id.form_component8, 28);
        sViewsWithIds.put(R.id.form_component4, 29);
        sViewsWithIds.put(R.id.endingText, 30);
        sViewsWithIds.put(R.id.form_component5, 31);
        sViewsWithIds.put(R.id.form_component2, 32);
        sViewsWithIds.put(R.id.imageView422222, 33);
        sViewsWithIds.put(R.id.materialButton, 34);
        sViewsWithIds.put(R.id.promptCardView, 35);
        sViewsWithIds.put(R.id.motivationsRecyclerView, 36);
        sViewsWithIds.put(R.id.progressTrackerRecyclerView, 37);
        sViewsWithIds.put(R.id.schedualDatesRecyclerView, 38);
        sViewsWithIds.put(R.id.shareLaterFlayout, 39);
        sViewsWithIds.put(R.id.decliningFLayout, 40);
        sViewsWithIds.put(R.id.shareNowFlayout, 41);
        sViewsWithIds.put(R.id.emotionMessageFlayout, 42);
        sViewsWithIds.put(R.id.rateRecyclerView, 43);
        sViewsWithIds.put(R.id.generateBackgroundLayout, 44);
        sViewsWithIds.put(R.id.backLayout, 45);
        sViewsWithIds.put(R.id.saveLayout, 46);
        sViewsWithIds.put(R.id.cancelLayout, 47);
        sViewsWithIds.put(R.id.CreditDeductedReusableInfo, 48);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before any binding. invalidateAll
     * in the constructor then replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and returns a 49-entry array, which the private
     * constructor casts into the base class's view fields.
     */
    public EditFormBinding(@NonNull androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull android.view.View root) {
        this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private EditFormBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 is the number of observer slots, matching slots 0 to 5 used by
        // updateLiveDataRegistration in executeBindings. Each bindings[i] cast must match the view
        // type at that position, or it throws ClassCastException.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[46]
                , (com.google.android.material.button.MaterialButton) bindings[45]
                , (com.google.android.material.button.MaterialButton) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[30]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[23]
                , (com.google.android.material.textfield.TextInputEditText) bindings[21]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.RelativeLayout) bindings[44]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[48]
                , (androidx.recyclerview.widget.RecyclerView) bindings[43]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings[39]
                , (android.view.View) bindings[33]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[29]
                , (com.google.android.material.textfield.TextInputLayout) bindings[32]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[31]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        );
        // Clears the tags on the root layout and the six bound text fields once mapping has read
        // them.
        this.rootLayout.setTag(null);
        this.edtDeliveryType.setTag(null);
        this.edtNewCourseName.setTag(null);
        this.scoreEditText.setTag(null);
        this.edtDuration.setTag(null);
        this.edtNewCourseDescription.setTag(null);
        this.validationMessageEditText.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll comes last so the first
        // pass sees every field assigned, with 0x80 forcing a full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached from onFieldChange case 2, the slot where executeBindings registers the
     * delivery-type LiveData, and bit 0x4 matches mask 0xc4 there. Only fieldId 0 counts as a
     * change; any other id returns false and leaves the flags unchanged.
     */
    private boolean onDeliveryTypeLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> liveData2OldDeliveryTypeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from case 3. executeBindings registers the course-name LiveData in slot 3, so bit
     * 0x8 set here re-reads course name under mask 0xc8 and updates edtNewCourseName, not
     * scoreEditText.
     */
    private boolean onScoreLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> liveData3OldScoreLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from case 5, the transcript-id slot. Bit 0x20 matches mask 0xe0 and refreshes
     * edtDuration.
     */
    private boolean onTranscriptIdLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> liveData6OldTranscriptIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from case 0. Slot 0 holds the description LiveData in executeBindings, so bit 0x1
     * set here matches mask 0xc1 and refreshes edtNewCourseDescription.
     */
    private boolean onCourseNameLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> liveData1OldCourseNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from case 4, the validation-message slot. Bit 0x10 matches mask 0xd0 and refreshes
     * validationMessageEditText.
     */
    private boolean onValidationMessageLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> liveData5OldValidationMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from case 1. Slot 1 holds the score LiveData, so bit 0x2 set here matches mask 0xc2
     * and refreshes scoreEditText.
     */
    private boolean onDescriptionLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> liveData4OldDescriptionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a pass is due. The lock pairs this read
        // with writes from observer callbacks.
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
            // Assigns rather than ORs, since 0x80 alone is enough: every inner mask in
            // executeBindings includes it, so all six values are re-read and the watchers are
            // attached.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. A true result tells
        // the base class the bound data changed, and the base class then requests a rebind.
        switch (localFieldId) {
            case 0:
                return onCourseNameLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onDescriptionLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onDeliveryTypeLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onScoreLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onValidationMessageLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onTranscriptIdLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 5 are not observed here, so nothing is marked dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 127 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. A value of another type throws ClassCastException, and any other
        // id returns false.
        if (127 == variableId) {
            setViewModel((AddCompletedCourseDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddCompletedCourseDetailsViewModel ViewModel) {
        // The field is set before the flag so the next executeBindings reads the new model.
        // Example: flags 0x0 become 0x40, and 0x40 & 0xc1 through 0x40 & 0xe0 are all non-zero.
        // All six LiveData are then fetched from the new model and re-registered, which moves each
        // slot's observer off the old model's LiveData.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners on this binding that variable 127 changed, then schedules the
        // rebind.
        notifyPropertyChanged(127);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under one lock, so bits set by an observer after this point
        // are kept for the next pass and not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all six lookups in this pass use the same model, even if setViewModel runs
        // meanwhile.
        final AddCompletedCourseDetailsViewModel viewModel = this.mViewModel;
        // Each value stays null unless its mask matches and both the model and its LiveData are
        // non-null. setText is still called with that null whenever the mask matches.
        java.lang.String viewModelDescriptionLiveDataValue = null;
        java.lang.String viewModelScoreLiveDataValue = null;
        java.lang.String viewModelDeliveryTypeLiveDataValue = null;
        java.lang.String viewModelCourseNameLiveDataValue = null;
        java.lang.String viewModelValidationMessageLiveDataValue = null;
        java.lang.String viewModelTranscriptIdLiveDataValue = null;

        // 0xff covers every bit. Each inner mask is 0xc0 plus the bit of one slot. Example: the
        // score LiveData, slot 1, changes and sets 0x2. Only 0xc2 matches, so only the score is
        // re-read and only scoreEditText is set.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // With a null model, slot 0's registration is updated with null, which detaches
                // its observer from any earlier LiveData.
                androidx.lifecycle.LiveData<java.lang.String> viewModelDescriptionLiveData = (viewModel != null) ? viewModel.getDescriptionLiveData() : null;
                updateLiveDataRegistration(0, viewModelDescriptionLiveData);

                if (viewModelDescriptionLiveData != null) {
                    viewModelDescriptionLiveDataValue = viewModelDescriptionLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelScoreLiveData = (viewModel != null) ? viewModel.getScoreLiveData() : null;
                updateLiveDataRegistration(1, viewModelScoreLiveData);

                if (viewModelScoreLiveData != null) {
                    viewModelScoreLiveDataValue = viewModelScoreLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelDeliveryTypeLiveData = (viewModel != null) ? viewModel.getDeliveryTypeLiveData() : null;
                updateLiveDataRegistration(2, viewModelDeliveryTypeLiveData);

                if (viewModelDeliveryTypeLiveData != null) {
                    viewModelDeliveryTypeLiveDataValue = viewModelDeliveryTypeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // Slot 3 holds course name and is re-read whenever bit 0x8 is set, which happens
                // when onFieldChange case 3 fires.
                androidx.lifecycle.LiveData<java.lang.String> viewModelCourseNameLiveData = (viewModel != null) ? viewModel.getCourseNameLiveData() : null;
                updateLiveDataRegistration(3, viewModelCourseNameLiveData);

                if (viewModelCourseNameLiveData != null) {
                    viewModelCourseNameLiveDataValue = viewModelCourseNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelValidationMessageLiveData = (viewModel != null) ? viewModel.getValidationMessageLiveData() : null;
                updateLiveDataRegistration(4, viewModelValidationMessageLiveData);

                if (viewModelValidationMessageLiveData != null) {
                    viewModelValidationMessageLiveDataValue = viewModelValidationMessageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTranscriptIdLiveData = (viewModel != null) ? viewModel.getTranscriptIdLiveData() : null;
                updateLiveDataRegistration(5, viewModelTranscriptIdLiveData);

                if (viewModelTranscriptIdLiveData != null) {
                    viewModelTranscriptIdLiveDataValue = viewModelTranscriptIdLiveData.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // This runs before the watchers below are attached. On the first pass,
            // edtDeliveryType's initial text therefore does not go back through its inverse
            // listener.
            TextViewBindingAdapter.setText(this.edtDeliveryType, viewModelDeliveryTypeLiveDataValue);
        }
        // first binding only: attach the text watchers
        if ((dirtyFlags & 0x80L) != 0) {
            // invalidateAll sets 0x80 again, so a later full rebind repeats these five calls. Each
            // listener runs after every text change in its view, so typing updates the LiveData,
            // which in turn marks its slot dirty.
            TextViewBindingAdapter.setTextWatcher(this.edtDeliveryType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) mNameTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.scoreEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) mCodeTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.edtDuration, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) mDescTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.edtNewCourseDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) mNoteTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.validationMessageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) mLocationTextCallback);
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            // edtNewCourseName gets no watcher, so edits to it never reach the view model.
            TextViewBindingAdapter.setText(this.edtNewCourseName, viewModelCourseNameLiveDataValue);
        }
        // From here on the watchers are attached. When a pass changes scoreEditText's text, its
        // listener writes the same string back to the score LiveData and slot 1 is marked dirty
        // once more. The next pass ends the loop, because TextViewBindingAdapter.setText skips
        // text whose contents are unchanged.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.scoreEditText, viewModelScoreLiveDataValue);
        }
        // TextViewBindingAdapter.setText also skips a null value on an empty field, so an empty
        // form triggers no write-back from these calls.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.edtDuration, viewModelTranscriptIdLiveDataValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.edtNewCourseDescription, viewModelDescriptionLiveDataValue);
        }
        // Bound like the other two-way fields: shown from slot 4's LiveData and written back by
        // mLocationTextCallback.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.validationMessageEditText, viewModelValidationMessageLiveDataValue);
        }
    }

}
