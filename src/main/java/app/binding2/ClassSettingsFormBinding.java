/*
 * Keeps the edit texts of a course-details form in step with string LiveData on an
 * AddCompletedCourseDetailsViewModel. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * and re-registers only the LiveData whose masks match, and writes their values into the views.
 * Typed text flows back through five InverseBindingListener fields that read mViewModel when the
 * text changes; those watchers are attached only on a full rebind, which the constructor triggers
 * through invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;


import app.learning.addcompleted.AddCompletedCourseDetailsViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the class settings form to six MutableLiveData<String> fields of the view model. Five edit
 * texts are two-way; edtNewCourseName is one-way only.
 */
public class ClassSettingsFormBinding extends FormBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 7 to 48 of the array that mapBindings fills. Slots 0 to 6,
     * the root and the six bound edit texts, are absent because mapBindings finds those views by
     * their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428386, 7);
        sViewsWithIds.put(2131429981, 8);
        sViewsWithIds.put(2131427494, 9);
        sViewsWithIds.put(2131427496, 10);
        sViewsWithIds.put(2131427495, 11);
        sViewsWithIds.put(2131431927, 12);
        sViewsWithIds.put(2131431926, 13);
        sViewsWithIds.put(2131431925, 14);
        sViewsWithIds.put(2131431924, 15);
        sViewsWithIds.put(2131431923, 16);
        sViewsWithIds.put(2131431922, 17);
        sViewsWithIds.put(2131427913, 18);
        sViewsWithIds.put(2131427492, 19);
        sViewsWithIds.put(2131431005, 20);
        sViewsWithIds.put(2131428636, 21);
        sViewsWithIds.put(2131430998, 22);
        sViewsWithIds.put(2131428635, 23);
        sViewsWithIds.put(2131427491, 24);
        sViewsWithIds.put(2131430997, 25);
        sViewsWithIds.put(2131430991, 26);
        sViewsWithIds.put(2131430992, 27);
        sViewsWithIds.put(2131431008, 28);
        sViewsWithIds.put(2131430993, 29);
        sViewsWithIds.put(2131428621, 30);
        sViewsWithIds.put(2131431002, 31);
        sViewsWithIds.put(2131430994, 32);
        sViewsWithIds.put(2131430698, 33);
        sViewsWithIds.put(2131428378, 34);
        sViewsWithIds.put(2131431609, 35);
        sViewsWithIds.put(2131430553, 36);
        sViewsWithIds.put(2131428380, 37);
        sViewsWithIds.put(2131431974, 38);
        sViewsWithIds.put(2131430554, 39);
        sViewsWithIds.put(2131427487, 40);
        sViewsWithIds.put(2131431544, 41);
        sViewsWithIds.put(2131427879, 42);
        sViewsWithIds.put(2131430363, 43);
        sViewsWithIds.put(2131429376, 44);
        sViewsWithIds.put(2131427819, 45);
        sViewsWithIds.put(2131427668, 46);
        sViewsWithIds.put(2131429112, 47);
        sViewsWithIds.put(2131430336, 48);
    }

    /**
     * Pushes edits from edtDeliveryType into deliveryTypeLiveData. It is the reverse of the setText
     * guarded by 0xc4.
     */
    private InverseBindingListener titleEditTexttextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads this.mViewModel at the moment of the change. Swapping the view model therefore
            // needs no new listener.
            String titleEditTextTextString = TextViewBindingAdapter.getTextString(edtDeliveryType);

            // Reads the outer field at the moment of the edit. If no view model is set yet, the
            // typed text stays only in the view and reaches no LiveData.
            AddCompletedCourseDetailsViewModel viewModel = ClassSettingsFormBinding.this.mViewModel;
            if (viewModel != null) {
                // validate non-null viewModel
                MutableLiveData<String> androidxLifecycleMutableLiveDataJavaLangStringDeliveryTypeLiveData = viewModel.getDeliveryTypeLiveData();
                // A view model whose getter returns null drops the edit in the same way.
                if (androidxLifecycleMutableLiveDataJavaLangStringDeliveryTypeLiveData != null) {
                    // The observed LiveData then reports back through local field 2, which sets
                    // bit 0x4 and triggers a rebind. TextViewBindingAdapter.setText returns early
                    // when the contents are unchanged, so that round trip does not reset the text
                    // or the cursor.
                    androidxLifecycleMutableLiveDataJavaLangStringDeliveryTypeLiveData.setValue(titleEditTextTextString);
                }
            }
        }
    };
    /**
     * Pushes edits from validationMessageEditText into validationMessageLiveData.
     */
    private InverseBindingListener capacityEditTexttextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // validationMessageEditText is the only source for this value; its refresh path is
            // local field 4, bit 0x10 and mask 0xd0 in executeBindings.
            String capacityEditTextTextString = TextViewBindingAdapter.getTextString(validationMessageEditText);

            AddCompletedCourseDetailsViewModel viewModel = ClassSettingsFormBinding.this.mViewModel;
            if (viewModel != null) {
                // validate non-null viewModel
                MutableLiveData<String> androidxLifecycleMutableLiveDataJavaLangStringValidationMessageLiveData = viewModel.getValidationMessageLiveData();
                if (androidxLifecycleMutableLiveDataJavaLangStringValidationMessageLiveData != null) {
                    // The echo of this value comes back through local field 4 (bit 0x10); the
                    // unchanged-text check in TextViewBindingAdapter.setText stops it from
                    // rewriting the field.
                    androidxLifecycleMutableLiveDataJavaLangStringValidationMessageLiveData.setValue(capacityEditTextTextString);
                }
            }
        }
    };
    /**
     * Pushes edits from scoreEditText into scoreLiveData.
     */
    private InverseBindingListener subtitleEditTexttextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // scoreEditText is refreshed from the same LiveData through local field 1, bit 0x2 and
            // mask 0xc2.
            String subtitleEditTextTextString = TextViewBindingAdapter.getTextString(scoreEditText);

            AddCompletedCourseDetailsViewModel viewModel = ClassSettingsFormBinding.this.mViewModel;
            if (viewModel != null) {
                // validate non-null viewModel
                MutableLiveData<String> androidxLifecycleMutableLiveDataJavaLangStringScoreLiveData = viewModel.getScoreLiveData();
                if (androidxLifecycleMutableLiveDataJavaLangStringScoreLiveData != null) {
                    // The echo comes back through local field 1, bit 0x2, and is absorbed by the
                    // unchanged-text check in TextViewBindingAdapter.setText.
                    androidxLifecycleMutableLiveDataJavaLangStringScoreLiveData.setValue(subtitleEditTextTextString);
                }
            }
        }
    };
    /**
     * Attached to edtDuration. It pushes edits into transcriptIdLiveData.
     */
    private InverseBindingListener narrationEditTexttextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edtDuration is fed from transcriptIdLiveData, so typing here changes the transcript
            // id value, not any duration field.
            String durationEditTextTextString = TextViewBindingAdapter.getTextString(edtDuration);

            AddCompletedCourseDetailsViewModel viewModel = ClassSettingsFormBinding.this.mViewModel;
            if (viewModel != null) {
                // validate non-null viewModel
                MutableLiveData<String> androidxLifecycleMutableLiveDataJavaLangStringTranscriptIdLiveData = viewModel.getTranscriptIdLiveData();
                if (androidxLifecycleMutableLiveDataJavaLangStringTranscriptIdLiveData != null) {
                    // The echo comes back through local field 5, bit 0x20, mask 0xe0.
                    androidxLifecycleMutableLiveDataJavaLangStringTranscriptIdLiveData.setValue(durationEditTextTextString);
                }
            }
        }
    };
    /**
     * Pushes edits from edtNewCourseDescription into descriptionLiveData.
     */
    private InverseBindingListener locationEditTexttextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edtNewCourseDescription is refreshed through local field 0, bit 0x1 and mask 0xc1.
            String locationEditTextTextString = TextViewBindingAdapter.getTextString(edtNewCourseDescription);

            AddCompletedCourseDetailsViewModel viewModel = ClassSettingsFormBinding.this.mViewModel;
            if (viewModel != null) {
                // validate non-null viewModel
                MutableLiveData<String> androidxLifecycleMutableLiveDataJavaLangStringDescriptionLiveData = viewModel.getDescriptionLiveData();
                if (androidxLifecycleMutableLiveDataJavaLangStringDescriptionLiveData != null) {
                    // The echo comes back through local field 0, bit 0x1; the handler named
                    // onChangeNarrationText is the one that receives it.
                    androidxLifecycleMutableLiveDataJavaLangStringDescriptionLiveData.setValue(locationEditTextTextString);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 mark local fields 0 to 5, 0x40 marks a new view model and 0x80 a full
     * rebind. Every read and write happens inside synchronized(this), because LiveData callbacks
     * and setters can mark bits while a binding pass takes them.
     */
    private long mDirtyFlags;

    /**
     * Asks mapBindings for 49 slots, indices 0 to 48, which covers the highest index in
     * sViewsWithIds.
     */
    public ClassSettingsFormBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 49, sIncludes, sViewsWithIds));
    }

    private ClassSettingsFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 6 here is the number of local fields and must match the cases 0 to 5 in
        // onFieldChange and the registration ids used in executeBindings.
        super(component, root, 6
                , (ConstraintLayout) bindings[40]
                , (CoordinatorLayout) bindings[0]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (RelativeLayout) bindings[46]
                , (MaterialButton) bindings[45]
                , (MaterialButton) bindings[42]
                , (AppCompatTextView) bindings[18]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[37]
                , (ConstraintLayout) bindings[7]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[30]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[23]
                , (TextInputEditText) bindings[21]
                , (TextInputEditText) bindings[4]
                , (ImageView) bindings[47]
                , (RelativeLayout) bindings[44]
                , (NestedScrollView) bindings[8]
                , (RecyclerView) bindings[48]
                , (RecyclerView) bindings[43]
                , (RecyclerView) bindings[36]
                , (RecyclerView) bindings[39]
                , (View) bindings[33]
                , (TextInputLayout) bindings[26]
                , (TextInputLayout) bindings[27]
                , (TextInputLayout) bindings[29]
                , (TextInputLayout) bindings[32]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[22]
                , (TextInputLayout) bindings[31]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[28]
                , (AppCompatTextView) bindings[41]
                , (AppCompatTextView) bindings[35]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[38]);
        // -1 marks everything pending until invalidateAll below narrows it to the single
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the binding tags on the root and the six edit texts after mapBindings has used
        // them to find these views.
        this.rootLayout.setTag(null);
        this.edtDeliveryType.setTag(null);
        this.edtNewCourseName.setTag(null);
        this.scoreEditText.setTag(null);
        this.edtNewCourseDescription.setTag(null);
        this.edtDuration.setTag(null);
        this.validationMessageEditText.setTag(null);

        setRootTag(root);
        // Schedules the first pass, which reads every value and attaches the five text watchers;
        // without it the form would show nothing from the view model and push nothing back.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a LiveData change that has not been bound yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Nothing is lost, because 0x80 lies in every read mask (0xc1
            // to 0xe0) as well as in the watcher mask.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateLiveDataRegistration calls in executeBindings, not
        // from the handler names. For example, field 0 is descriptionLiveData, field 2 is
        // deliveryTypeLiveData and field 5 is transcriptIdLiveData.
        switch (localFieldId) {
            case 0:
                return onChangeNarrationText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeNotesText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeSubtitleText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeLocationText((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeCapacityText((MutableLiveData<String>) object, fieldId);
        }
        // Any other local field id is not handled and schedules no rebind.
        return false;
    }

    private boolean onChangeNarrationText(MutableLiveData<String> NarrationText, int fieldId) {
        // LiveData listeners report field id 0, so any other id is ignored and no bit is set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding schedule a rebind. The bit set above decides
            // which single view executeBindings refreshes.
            return true;
        }
        return false;
    }

    private boolean onChangeNotesText(MutableLiveData<String> NotesText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(MutableLiveData<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(MutableLiveData<String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLocationText(MutableLiveData<String> LocationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCapacityText(MutableLiveData<String> CapacityText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 127 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell that the variable does not belong to this layout.
        if (127 == variableId) {
            setViewModel((AddCompletedCourseDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddCompletedCourseDetailsViewModel viewModel) {
        // Stored before the bit is set, so the pass triggered below already reads the new view
        // model. The inverse listeners also see it at once, because they read this field on each
        // edit.
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 is part of the six read masks but not of the watcher mask 0x80. A new view
            // model therefore re-reads and re-registers all six LiveData values, while the
            // attached text watchers are kept.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one step. A change that arrives during this pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> DurationEditTextTextViewModelTranscriptIdLiveData = null;
        MutableLiveData<String> DescriptionEditTextTextViewModelDescriptionLiveData = null;
        java.lang.String viewModelDeliveryTypeLiveDataGet = null;
        java.lang.String viewModelCourseNameLiveDataGet = null;
        MutableLiveData<String> ScoreEditTextTextViewModelScoreLiveData = null;
        java.lang.String viewModelTranscriptIdLiveDataGet = null;
        AddCompletedCourseDetailsViewModel viewModel = this.mViewModel;
        java.lang.String viewModelDescriptionLiveDataGet = null;
        java.lang.String viewModelScoreLiveDataGet = null;
        java.lang.String viewModelValidationMessageLiveDataGet = null;
        MutableLiveData<String> CourseNameEditTextTextViewModelCourseNameLiveData = null;
        MutableLiveData<String> TitleEditTextTextViewModelDeliveryTypeLiveData = null;
        MutableLiveData<String> CapacityEditTextTextViewModelValidationMessageLiveData = null;

        // 0xff covers every bit in use, so a pass with no bits set writes nothing.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is 0xc0 (view model or full rebind) plus one field bit. For example, a
            // deliveryType change sets 0x4: only 0xc4 matches, so only edtDeliveryType is re-read
            // and rewritten, and the other five fields are left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.descriptionLiveData
                        DescriptionEditTextTextViewModelDescriptionLiveData = viewModel.getDescriptionLiveData();
                    }

                    // Switches slot 0 to the LiveData just read and drops the previous one. A null
                    // view model passes null here, which stops observing the old LiveData.
                    updateLiveDataRegistration(0, DescriptionEditTextTextViewModelDescriptionLiveData);

                    if (DescriptionEditTextTextViewModelDescriptionLiveData != null) {
                        // read ViewModel.descriptionLiveData.value
                        viewModelDescriptionLiveDataGet = DescriptionEditTextTextViewModelDescriptionLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.scoreLiveData
                        ScoreEditTextTextViewModelScoreLiveData = viewModel.getScoreLiveData();
                    }

                    updateLiveDataRegistration(1, ScoreEditTextTextViewModelScoreLiveData);

                    if (ScoreEditTextTextViewModelScoreLiveData != null) {
                        // read ViewModel.scoreLiveData.value
                        viewModelScoreLiveDataGet = ScoreEditTextTextViewModelScoreLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.deliveryTypeLiveData
                        TitleEditTextTextViewModelDeliveryTypeLiveData = viewModel.getDeliveryTypeLiveData();
                    }

                    updateLiveDataRegistration(2, TitleEditTextTextViewModelDeliveryTypeLiveData);

                    if (TitleEditTextTextViewModelDeliveryTypeLiveData != null) {
                        // read ViewModel.deliveryTypeLiveData.value
                        viewModelDeliveryTypeLiveDataGet = TitleEditTextTextViewModelDeliveryTypeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.courseNameLiveData
                        CourseNameEditTextTextViewModelCourseNameLiveData = viewModel.getCourseNameLiveData();
                    }

                    updateLiveDataRegistration(3, CourseNameEditTextTextViewModelCourseNameLiveData);

                    if (CourseNameEditTextTextViewModelCourseNameLiveData != null) {
                        // read ViewModel.courseNameLiveData.value
                        viewModelCourseNameLiveDataGet = CourseNameEditTextTextViewModelCourseNameLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.validationMessageLiveData
                        CapacityEditTextTextViewModelValidationMessageLiveData = viewModel.getValidationMessageLiveData();
                    }

                    updateLiveDataRegistration(4, CapacityEditTextTextViewModelValidationMessageLiveData);

                    if (CapacityEditTextTextViewModelValidationMessageLiveData != null) {
                        // read ViewModel.validationMessageLiveData.value
                        viewModelValidationMessageLiveDataGet = CapacityEditTextTextViewModelValidationMessageLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.transcriptIdLiveData
                        DurationEditTextTextViewModelTranscriptIdLiveData = viewModel.getTranscriptIdLiveData();
                    }

                    updateLiveDataRegistration(5, DurationEditTextTextViewModelTranscriptIdLiveData);

                    if (DurationEditTextTextViewModelTranscriptIdLiveData != null) {
                        // read ViewModel.transcriptIdLiveData.value
                        viewModelTranscriptIdLiveDataGet = DurationEditTextTextViewModelTranscriptIdLiveData.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read. A value left at its null default by a skipped
        // block is therefore never written to a view.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.edtDeliveryType, viewModelDeliveryTypeLiveDataGet);
        }
        // Watchers are attached only on a full rebind; later passes keep the same listener
        // objects, which read the current view model when they run.
        if ((dirtyFlags & 0x80L) != 0) {
            // Passing null for the before, on and after callbacks leaves only the inverse listener
            // to run on each text change.
            TextViewBindingAdapter.setTextWatcher(this.edtDeliveryType, null, null, null, titleEditTexttextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.scoreEditText, null, null, null, subtitleEditTexttextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtDuration, null, null, null, narrationEditTexttextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtNewCourseDescription, null, null, null, locationEditTexttextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.validationMessageEditText, null, null, null, capacityEditTexttextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // edtNewCourseName has no inverse listener, so edits there never reach
            // courseNameLiveData.
            TextViewBindingAdapter.setText(this.edtNewCourseName, viewModelCourseNameLiveDataGet);
        }
        // Mask 0xc2 pairs with local field 1, which is scoreLiveData.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.scoreEditText, viewModelScoreLiveDataGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // With a null view model or LiveData this writes null, which clears the field.
            TextViewBindingAdapter.setText(this.edtDuration, viewModelTranscriptIdLiveDataGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Mask 0xc1 pairs with local field 0, which is descriptionLiveData.
            TextViewBindingAdapter.setText(this.edtNewCourseDescription, viewModelDescriptionLiveDataGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Mask 0xd0 pairs with local field 4, which is validationMessageLiveData.
            TextViewBindingAdapter.setText(this.validationMessageEditText, viewModelValidationMessageLiveDataGet);
        }
    }
}
