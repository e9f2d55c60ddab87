/*
 * Concrete two-way data binding between six edit texts of a completed-course form and six String
 * LiveData values of AddCompletedCourseDetailsViewModel. A LiveData change or a new view model
 * sets bits in mDirtyFlags and requests a rebind. The data-binding framework then calls
 * executeBindings, which takes and clears the bits, re-reads and re-registers only the dirty
 * LiveData and writes their values into the matching fields. In the other direction, five
 * InverseBindingListeners, attached on a full rebind, copy typed text back into the LiveData. Bits
 * 0x1 to 0x20 stand for LiveData slots 0 to 5, 0x40 for a replaced view model and 0x80 for a full
 * rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import app.learning.addcompleted.AddCompletedCourseDetailsViewModel;

public class TextFieldsBindingImpl extends FormBinding {

    /**
     * The layout has no included layouts to bind, so mapBindings gets null for them.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This maps view ids to slots 7 to 48 of the array mapBindings fills. Slots 0 to 6 hold the
     * root and the six tagged edit texts, cast in the constructor. The slot count passed to
     * mapBindings must stay one past the largest slot used, which here is 49.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleNestedScrollView, 7);
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.borderContainer, 9);
        sViewsWithIds.put(R.id.deliveryTypeContainer, 10);
        sViewsWithIds.put(R.id.centerBorderContainer, 11);
        sViewsWithIds.put(R.id.linearLayout4, 12);
        sViewsWithIds.put(R.id.linearLayout5, 13);
        sViewsWithIds.put(R.id.linearLayout6, 14);
        sViewsWithIds.put(R.id.linearLayout8, 15);
        sViewsWithIds.put(R.id.linearLayout10, 16);
        sViewsWithIds.put(R.id.linearLayout11, 17);
        sViewsWithIds.put(R.id.statusArawCopy, 18);
        sViewsWithIds.put(R.id.advanceSectionToDeliveryContainer, 19);
        sViewsWithIds.put(R.id.creditHoursTitleRow, 20);
        sViewsWithIds.put(R.id.dateCompletedValue, 21);
        sViewsWithIds.put(R.id.creditHoursValue, 22);
        sViewsWithIds.put(R.id.awardedCreditHoursValue, 23);
        sViewsWithIds.put(R.id.CategoryTextInputLayout, 24);
        sViewsWithIds.put(R.id.startDateValue, 25);
        sViewsWithIds.put(R.id.startDateLayout, 26);
        sViewsWithIds.put(R.id.awardedCreditValues, 27);
        sViewsWithIds.put(R.id.endDateLayout, 28);
        sViewsWithIds.put(R.id.endDateValue, 29);
        sViewsWithIds.put(R.id.completionStatusLayout, 30);
        sViewsWithIds.put(R.id.completionStatusValue, 31);
        sViewsWithIds.put(R.id.creditHoursTypeLayout, 32);
        sViewsWithIds.put(R.id.creditHoursTypeValue, 33);
        sViewsWithIds.put(R.id.deliveryTypeTitle, 34);
        sViewsWithIds.put(R.id.deliveryTypeValue, 35);
        sViewsWithIds.put(R.id.deliveryTypeRecyclerView, 36);
        sViewsWithIds.put(R.id.courseTitleLayout, 37);
        sViewsWithIds.put(R.id.courseTitleValue, 38);
        sViewsWithIds.put(R.id.authorRecyclerView, 39);
        sViewsWithIds.put(R.id.divider, 40);
        sViewsWithIds.put(R.id.locationTitle, 41);
        sViewsWithIds.put(R.id.certificateLayout, 42);
        sViewsWithIds.put(R.id.locationValueLayout, 43);
        sViewsWithIds.put(R.id.linearCourseLevel, 44);
        sViewsWithIds.put(R.id.linkNSee, 45);
        sViewsWithIds.put(R.id.cpeCatString, 46);
        sViewsWithIds.put(R.id.cpeRecycler, 47);
        sViewsWithIds.put(R.id.scoreLayout, 48);
    }
    
    // listeners: copy the edited text back into the view model
    private androidx.databinding.InverseBindingListener
            mTitleCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the view's current text into a String.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtDeliveryType);
            AddCompletedCourseDetailsViewModel viewModel = TextFieldsBindingImpl.this.mViewModel;


            // When there is no view model yet, or it returns a null LiveData, the typed text is
            // dropped and the view keeps it.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeliveryTypeLiveData = viewModel.getDeliveryTypeLiveData();

                if (viewModelDeliveryTypeLiveData != null) {
                    // LiveData.setValue must run on the main thread; it does here because the text
                    // watcher fires from the view. The new value then comes back through slot 2 as
                    // a dirty bit.
                    viewModelDeliveryTypeLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * This listener reads scoreEditText and writes the score LiveData, the pair bound in slot 1.
     */
    private androidx.databinding.InverseBindingListener
            mSubtitleCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(scoreEditText);
            AddCompletedCourseDetailsViewModel viewModel = TextFieldsBindingImpl.this.mViewModel;


            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScoreLiveData = viewModel.getScoreLiveData();

                if (viewModelScoreLiveData != null) {
                    viewModelScoreLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * This listener reads edtDuration and writes the transcript-id LiveData, the pair bound in
     * slot 5.
     */
    private androidx.databinding.InverseBindingListener
            mDescriptionCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtDuration);
            AddCompletedCourseDetailsViewModel viewModel = TextFieldsBindingImpl.this.mViewModel;


            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTranscriptIdLiveData = viewModel.getTranscriptIdLiveData();

                if (viewModelTranscriptIdLiveData != null) {
                    viewModelTranscriptIdLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * This listener reads edtNewCourseDescription and writes the description LiveData, the pair
     * bound in slot 0.
     */
    private androidx.databinding.InverseBindingListener
            mNoteCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNewCourseDescription);
            AddCompletedCourseDetailsViewModel viewModel = TextFieldsBindingImpl.this.mViewModel;


            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionLiveData = viewModel.getDescriptionLiveData();

                if (viewModelDescriptionLiveData != null) {
                    viewModelDescriptionLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * This listener reads validationMessageEditText and writes the validation-message LiveData,
     * the pair bound in slot 4.
     */
    private androidx.databinding.InverseBindingListener
            mStatusCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(validationMessageEditText);
            AddCompletedCourseDetailsViewModel viewModel = TextFieldsBindingImpl.this.mViewModel;


            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValidationMessageLiveData = viewModel.getValidationMessageLiveData();

                if (viewModelValidationMessageLiveData != null) {
                    viewModelValidationMessageLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * It starts at -1, with all bits set, so the binding reports pending work before the
     * constructor's invalidateAll narrows it to 0x80. After construction every read and write
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public TextFieldsBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 49-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private TextFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one for each updateLiveDataRegistration index 0 to
        // 5 in executeBindings.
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
        // Clearing the tags removes the markers mapBindings used to find these seven views, so the
        // views carry no binding tags afterward.
        this.rootLayout.setTag(null);
        this.edtDeliveryType.setTag(null);
        this.edtNewCourseName.setTag(null);
        this.scoreEditText.setTag(null);
        this.edtDuration.setTag(null);
        this.edtNewCourseDescription.setTag(null);
        this.validationMessageEditText.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be fetched
        // from that view.
        setRootTag(root);
        // This sets only the full-rebind bit, so the first pass reads every LiveData, registers
        // all six slots and attaches the text watchers.
        invalidateAll();
    }
    /**
     * Slot 2 (the delivery-type LiveData) sets bit 0x4. Only fieldId 0 counts. Any other fieldId
     * returns false, so no rebind follows.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The lock is the same one executeBindings takes, so a bit set while a pass is
                // running stays for the next pass and is not lost.
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                // Returning true makes the framework request a rebind.
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 (the course-name LiveData) sets bit 0x8; any fieldId other than 0 is ignored.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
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
    /**
     * Slot 5 (the transcript-id LiveData) sets bit 0x20; any fieldId other than 0 is ignored.
     */
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 (the description LiveData) sets bit 0x1; any fieldId other than 0 is ignored.
     */
    private boolean onChangeNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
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
     * Slot 4 (the validation-message LiveData) sets bit 0x10; any fieldId other than 0 is ignored.
     */
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 (the score LiveData) sets bit 0x2; any fieldId other than 0 is ignored.
     */
    private boolean onChangeOwner(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOwner, int fieldId) {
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-bits -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x80 alone is enough, because every mask in
            // executeBindings includes it, so every read, write and listener runs.
            mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slot 0 is description, 1
        // score, 2 delivery type, 3 course name, 4 validation message and 5 transcript id. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOwner((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 127 is the one variable id this binding accepts, and it is routed to setViewModel. Any
        // other id returns false, so the caller knows nothing was set.
        if (127 == variableId) {
            setViewModel((AddCompletedCourseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable AddCompletedCourseDetailsViewModel ViewModel) {
        // Only the next executeBindings re-reads the LiveData from the new view model. Until then
        // the old view model's LiveData stay registered and can still set bits.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all six data masks, so a new view model refreshes all six fields but does
            // not re-attach the listeners, which need 0x80.
            mDirtyFlags |= 0x40L;
        }
        // This tells property-change listeners on the binding itself that the view-model variable,
        // id 127, changed.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Bits set by changes that arrive
            // while this pass runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleLiveData = null;
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescriptionLiveData = null;
        java.lang.String viewModelStatusGet = null;
        AddCompletedCourseDetailsViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCourseNameLiveData = null;
        java.lang.String viewModelTitleGet1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusLiveData = null;
        java.lang.String viewModelDescriptionGet1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTranscriptIdLiveData = null;
        java.lang.String viewModelTranscriptIdGet = null;

        // 0xff covers all eight bits. With no bit set, no LiveData is read and every write below
        // is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each read block runs when its slot bit, 0x40 or 0x80 is set. With a null view model
            // the LiveData is null, the slot's registration is dropped and the field gets null
            // text.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null ? viewModel.getDescriptionLiveData() : null
                    viewModelDescriptionLiveData = viewModel != null ? viewModel.getDescriptionLiveData() : null;
                    // updateLiveDataRegistration moves slot 0's observer to this LiveData, or
                    // removes it when null. LiveData changes reach onFieldChange only once a
                    // lifecycle owner has been set on the binding.
                    updateLiveDataRegistration(0, viewModelDescriptionLiveData);
                    // read viewModel.getDescriptionLiveData().getValue()
                    viewModelDescriptionGet1 = viewModelDescriptionLiveData != null ? viewModelDescriptionLiveData.getValue() : null;
            }
            // Example: the score LiveData emits, slot 1 sets 0x2, and the next pass sees
            // dirtyFlags 0x2. 0x2 & 0xc2 is nonzero, so score is read and scoreEditText is set.
            // 0x2 & 0xc1 and the other masks give 0, so nothing else is touched.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null ? viewModel.getScoreLiveData() : null
                    viewModelSubtitleLiveData = viewModel != null ? viewModel.getScoreLiveData() : null;
                    updateLiveDataRegistration(1, viewModelSubtitleLiveData);
                    // read viewModel.getScoreLiveData().getValue()
                    viewModelSubtitleGet = viewModelSubtitleLiveData != null ? viewModelSubtitleLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel != null ? viewModel.getDeliveryTypeLiveData() : null
                    viewModelTitleLiveData = viewModel != null ? viewModel.getDeliveryTypeLiveData() : null;
                    updateLiveDataRegistration(2, viewModelTitleLiveData);

                    // read viewModel.getDeliveryTypeLiveData().getValue()
                    viewModelTitleGet1 = viewModelTitleLiveData != null ? viewModelTitleLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null ? viewModel.getCourseNameLiveData() : null
                    viewModelCourseNameLiveData = viewModel != null ? viewModel.getCourseNameLiveData() : null;
                    updateLiveDataRegistration(3, viewModelCourseNameLiveData);
                    // read viewModel.getCourseNameLiveData().getValue()
                    viewModelTitleGet = viewModelCourseNameLiveData != null ? viewModelCourseNameLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null ? viewModel.getValidationMessageLiveData() : null
                    viewModelStatusLiveData = viewModel != null ? viewModel.getValidationMessageLiveData() : null;
                    updateLiveDataRegistration(4, viewModelStatusLiveData);
                    // read viewModel.getValidationMessageLiveData().getValue()
                    viewModelStatusGet = viewModelStatusLiveData != null ? viewModelStatusLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null ? viewModel.getTranscriptIdLiveData() : null
                    viewModelTranscriptIdLiveData = viewModel != null ? viewModel.getTranscriptIdLiveData() : null;
                    updateLiveDataRegistration(5, viewModelTranscriptIdLiveData);
                    // read viewModel.getTranscriptIdLiveData().getValue()
                    viewModelTranscriptIdGet = viewModelTranscriptIdLiveData != null ? viewModelTranscriptIdLiveData.getValue() : null;
            }
        }
        // Each write uses the same mask as the read that filled its local variable, so a write
        // never uses a value that was not read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // That ends the loop of typing, setting the LiveData, rebinding and writing the same
            // text back, and it keeps the cursor where it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDeliveryType, viewModelTitleGet1);
        }
        // Listeners attach only on a full rebind, not on a view model change. edtNewCourseName
        // gets none here, so this binding never copies its edits back.
        if ((dirtyFlags & 0x80L) != 0) {

            // Each watcher is given only the inverse listener, so before, on and after text change
            // hooks are not set; the listener runs on every text change, including changes made by
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtDeliveryType, null, null, null, mTitleCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scoreEditText, null, null, null, mSubtitleCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtDuration, null, null, null, mDescriptionCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNewCourseDescription, null, null, null, mNoteCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.validationMessageEditText, null, null, null, mStatusCallback);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // edtNewCourseName is filled from the course-name LiveData in slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNewCourseName, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreEditText, viewModelSubtitleGet);
        }

        // edtDuration shows the transcript-id LiveData in slot 5, the same value its listener
        // writes back.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDuration, viewModelTranscriptIdGet);
        }
        // edtNewCourseDescription shows the description LiveData in slot 0.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNewCourseDescription, viewModelDescriptionGet1);
        }
        // validationMessageEditText shows the validation-message LiveData in slot 4, and typing
        // into it writes that LiveData through mStatusCallback.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validationMessageEditText, viewModelStatusGet);
        }
    }
}
