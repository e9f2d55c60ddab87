/*
 * Keeps six text fields of a form in step with six string live data fields of an
 * AddCompletedCourseDetailsViewModel. Changes arrive by three routes: a live data observer calls
 * onFieldChange, which ORs one bit; setViewModel ORs 0x40; invalidateAll assigns 0x80. Each route
 * leads to a rebind, where executeBindings takes and clears the mask, re-reads and re-registers
 * only the sources whose masks match, and writes their values into the edit texts. User edits flow
 * back through five inverse listeners that call setValue on the current model's live data, which
 * marks that same source dirty again. After construction, mDirtyFlags is read and written only
 * inside synchronized(this).
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.R;

import app.learning.addcompleted.AddCompletedCourseDetailsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the add-completed-course form to AddCompletedCourseDetailsViewModel. mDirtyFlags keeps one
 * bit per source: 0x1 to 0x20 for local field ids 0 to 5, 0x40 for a new view model, and 0x80 for
 * a full rebind from invalidateAll(). Five edit texts write back to the view model through listeners.
 * edtNewCourseName has no listener here, so it only receives values.
 */
public class FormFieldsBinding extends FormBinding {

    /**
     * null tells mapBindings that this layout has no included layouts to place into slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slot numbers in the array mapBindings returns. Slots 7 to 48 are found this
     * way. Slots 0 to 6 are not listed, and the private constructor casts them to the
     * CoordinatorLayout and six TextInputEditText views.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
        static {
                // Each slot number must match the index the private constructor casts. For
                // example, ad_completed_nsv goes to slot 8 and is read back as (NestedScrollView)
                // bindings[8]; a mismatch throws ClassCastException while the binding is built.
                VIEWS_WITH_IDS.put(R.id.form_toolbar, 7);
                VIEWS_WITH_IDS.put(R.id.ad_completed_nsv, 8);
                VIEWS_WITH_IDS.put(R.id.attached_file_title_cl, 9);
                VIEWS_WITH_IDS.put(R.id.attached_file_value_cl, 10);
                VIEWS_WITH_IDS.put(R.id.attached_file_desc_cl, 11);
                VIEWS_WITH_IDS.put(R.id.tv_label_attachments, 12);
                VIEWS_WITH_IDS.put(R.id.tv_label_completion_date, 13);
                VIEWS_WITH_IDS.put(R.id.tv_label_transcript_url, 14);
                VIEWS_WITH_IDS.put(R.id.tv_label_score, 15);
                VIEWS_WITH_IDS.put(R.id.tv_label_transcript_id, 16);
                VIEWS_WITH_IDS.put(R.id.tv_label_description, 17);
                VIEWS_WITH_IDS.put(R.id.btn_complete, 18);
                VIEWS_WITH_IDS.put(R.id.decription_char_count_cl, 19);
                VIEWS_WITH_IDS.put(R.id.tv_character_count_title, 20);
                VIEWS_WITH_IDS.put(R.id.tv_character_count_value, 21);
                VIEWS_WITH_IDS.put(R.id.decription_value_cl, 22);
                VIEWS_WITH_IDS.put(R.id.tv_description_value, 23);
                VIEWS_WITH_IDS.put(R.id.transcript_desc_cl, 24);
                VIEWS_WITH_IDS.put(R.id.tv_transcript_url_value, 25);
                VIEWS_WITH_IDS.put(R.id.transcript_value_cl, 26);
                VIEWS_WITH_IDS.put(R.id.tv_transcript_url_label, 27);
                VIEWS_WITH_IDS.put(R.id.tv_transcript_url_value_old, 28);
                VIEWS_WITH_IDS.put(R.id.transcript_desc_old_cl, 29);
                VIEWS_WITH_IDS.put(R.id.tv_transcript_desc_value_old, 30);
                VIEWS_WITH_IDS.put(R.id.transcript_value_old_cl, 31);
                VIEWS_WITH_IDS.put(R.id.tv_transcript_label, 32);
                VIEWS_WITH_IDS.put(R.id.cl_no_attach_file_view, 33);
                VIEWS_WITH_IDS.put(R.id.et_file_name, 34);
                VIEWS_WITH_IDS.put(R.id.file_desc_value_cl, 35);
                VIEWS_WITH_IDS.put(R.id.tv_attached_file_desc_value, 36);
                VIEWS_WITH_IDS.put(R.id.tv_attached_file_title_value, 37);
                VIEWS_WITH_IDS.put(R.id.file_attach_view, 38);
                VIEWS_WITH_IDS.put(R.id.file_desc_title_cl, 39);
                VIEWS_WITH_IDS.put(R.id.file_value_title_cl, 40);
                VIEWS_WITH_IDS.put(R.id.file_label_value_cl, 41);
                VIEWS_WITH_IDS.put(R.id.tv_attach_file_name, 42);
                VIEWS_WITH_IDS.put(R.id.file_desc_value_et_cl, 43);
                VIEWS_WITH_IDS.put(R.id.tv_file_desc_count_value, 44);
                VIEWS_WITH_IDS.put(R.id.tv_file_desc_title, 45);
                VIEWS_WITH_IDS.put(R.id.et_file_desc_value, 46);
                VIEWS_WITH_IDS.put(R.id.file_delete_iv, 47);
                // Slot 48 is the highest, which is why the public constructor asks mapBindings for
                // 49 slots.
                VIEWS_WITH_IDS.put(R.id.form_validation_message_tv, 48);
        }

    /**
     * Copies the text of edtDeliveryType into deliveryTypeLiveData through q. If the view
     * model or that live data is null, the edit is dropped and the model never sees it.
     */
    private androidx.databinding.InverseBindingListener
    mMainTextListener = new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                        // Inverse of viewModel.deliveryTypeLiveData
                        String text = TextViewBindingAdapter.getTextString(edtDeliveryType);
                        // mViewModel is read at the moment of each edit, not captured when the
                        // listener is created, so after setViewModel the next edit goes to the new
                        // model.
                        AddCompletedCourseDetailsViewModel viewModel = FormFieldsBinding.this.mViewModel;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel.deliveryTypeLiveData != null
                        boolean viewModelDeliveryTypeLiveDataJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            // The getter is called on every edit, so the write goes to whatever
                            // instance the model returns at that moment.
                            androidx.lifecycle.MutableLiveData<java.lang.String> deliveryTypeLiveData = viewModel.getDeliveryTypeLiveData();

                            viewModelDeliveryTypeLiveDataJavaLangObjectNull = (deliveryTypeLiveData) != (null);
                            if (viewModelDeliveryTypeLiveDataJavaLangObjectNull) {

                                // LiveData.setValue must run on the main thread, which is where
                                // TextView text watchers fire. When this is the instance
                                // registered under local id 2, the write also sets bit 0x4 and
                                // schedules a rebind that hands the same string back to
                                // edtDeliveryType.
                                deliveryTypeLiveData.setValue(text);
                            }
                        }
                }
        };
    /**
     * Same pattern as mMainTextListener, from scoreEditText into scoreLiveData.
     */
    private androidx.databinding.InverseBindingListener
    mSecondaryTextListener = new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                        // Inverse of viewModel.scoreLiveData
                        String text = TextViewBindingAdapter.getTextString(scoreEditText);
                        AddCompletedCourseDetailsViewModel viewModel = FormFieldsBinding.this.mViewModel;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel.scoreLiveData != null
                        boolean viewModelScoreLiveDataJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            androidx.lifecycle.MutableLiveData<java.lang.String> scoreLiveData = viewModel.getScoreLiveData();

                            viewModelScoreLiveDataJavaLangObjectNull = (scoreLiveData) != (null);
                            if (viewModelScoreLiveDataJavaLangObjectNull) {

                                // scoreLiveData is local id 1, so a registered instance marks bit
                                // 0x2 here. The next pass then refreshes only scoreEditText,
                                // through mask 0xc2.
                                scoreLiveData.setValue(text);
                            }
                        }
                }
        };
    /**
     * Same pattern, from edtDuration into transcriptIdLiveData.
     */
    private androidx.databinding.InverseBindingListener
    mTertiaryTextListener = new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                        // Inverse of viewModel.transcriptIdLiveData
                        String text = TextViewBindingAdapter.getTextString(edtDuration);
                        AddCompletedCourseDetailsViewModel viewModel = FormFieldsBinding.this.mViewModel;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel.transcriptIdLiveData != null
                        boolean viewModelTranscriptIdLiveDataJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            androidx.lifecycle.MutableLiveData<java.lang.String> transcriptIdLiveData = viewModel.getTranscriptIdLiveData();

                            viewModelTranscriptIdLiveDataJavaLangObjectNull = (transcriptIdLiveData) != (null);
                            if (viewModelTranscriptIdLiveDataJavaLangObjectNull) {

                                // transcriptIdLiveData is local id 5, so a registered instance
                                // marks 0x20. Mask 0xe0 writes the value back into edtDuration,
                                // the same view this listener reads.
                                transcriptIdLiveData.setValue(text);
                            }
                        }
                }
        };
    /**
     * Same pattern, from edtNewCourseDescription into descriptionLiveData.
     */
    private androidx.databinding.InverseBindingListener
    mQuaternaryTextListener = new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                        // Inverse of viewModel.descriptionLiveData
                        String text = TextViewBindingAdapter.getTextString(edtNewCourseDescription);
                        AddCompletedCourseDetailsViewModel viewModel = FormFieldsBinding.this.mViewModel;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel.descriptionLiveData != null
                        boolean viewModelDescriptionLiveDataJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            androidx.lifecycle.MutableLiveData<java.lang.String> descriptionLiveData = viewModel.getDescriptionLiveData();

                            viewModelDescriptionLiveDataJavaLangObjectNull = (descriptionLiveData) != (null);
                            if (viewModelDescriptionLiveDataJavaLangObjectNull) {

                                // descriptionLiveData is local id 0, so this marks 0x1, and mask
                                // 0xc1 refreshes edtNewCourseDescription.
                                descriptionLiveData.setValue(text);
                            }
                        }
                }
        };
    /**
     * Same pattern, from validationMessageEditText into validationMessageLiveData, which
     * executeBindings registers under local id 4 (bit 0x10, mask 0xd0).
     */
    private androidx.databinding.InverseBindingListener
    mQuinaryTextListener = new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                        // Inverse of viewModel.validationMessageLiveData
                        String text = TextViewBindingAdapter.getTextString(validationMessageEditText);
                        AddCompletedCourseDetailsViewModel viewModel = FormFieldsBinding.this.mViewModel;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel.validationMessageLiveData != null
                        boolean viewModelValidationMessageLiveDataJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            androidx.lifecycle.MutableLiveData<java.lang.String> validationMessageLiveData = viewModel.getValidationMessageLiveData();

                            viewModelValidationMessageLiveDataJavaLangObjectNull = (validationMessageLiveData) != (null);
                            if (viewModelValidationMessageLiveDataJavaLangObjectNull) {

                                validationMessageLiveData.setValue(text);
                            }
                        }
                }
        };
    /**
     * -1L sets all 64 bits, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call replaces
     * the value with 0x80. In both cases the first executeBindings() pass takes every branch.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and fills a 49-slot array, one entry for each
     * index from 0 to 48. The private constructor then casts those entries into the typed
     * superclass fields.
     */
    public FormFieldsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, INCLUDES, VIEWS_WITH_IDS));
        }
    /**
     * The casts are positional and must follow the FormBinding constructor's parameter order. A
     * slot cast to the wrong type throws ClassCastException. The 6 equals the count of local field
     * ids, 0 to 5, that Q dispatches and executeBindings() passes to h0.
     */
    private FormFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (RelativeLayout) bindings[46]
                , (MaterialButton) bindings[45]
                , (MaterialButton) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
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
                // mapBindings has already located these seven views, so their tags are cleared
                // here. setRootTag then records this binding on root.
                this.rootLayout.setTag(null);
                this.edtDeliveryType.setTag(null);
                this.edtNewCourseName.setTag(null);
                this.scoreEditText.setTag(null);
                this.edtDuration.setTag(null);
                this.edtNewCourseDescription.setTag(null);
                this.validationMessageEditText.setTag(null);
                setRootTag(root);
                // invalidateAll() runs last, after every field and tag above is set, and marks the 0x80
                // full-rebind bit.
                invalidateAll();
        }

    /**
     * Returns true while any dirty bit remains. This includes bits set by a change that arrived
     * after the last executeBindings() took its snapshot.
     */
    @Override
            public boolean hasPendingBindings() {
                    // Reads under the same lock that every method writing the mask takes, so a bit
                    // ORed in from another thread is seen here.
                    synchronized (this) {
                                if (mDirtyFlags != 0) {
                                        return true;
                                    }
                            }
                    return false;
            }

    /**
     * Assigns instead of OR-ing, so any pending bits are replaced. No refresh is lost, because
     * 0x80 is part of every mask executeBindings() tests, e.g. 0xc1 = 0x80 | 0x40 | 0x01.
     */
    @Override
            public void invalidateAll() {
                    synchronized (this) {
                                mDirtyFlags = 0x80L;
                            }
                    // requestRebind schedules the pass that ends in executeBindings(); the 0x80
                    // bit is read then, not here.
                    requestRebind();
            }

    /**
     * The h0 calls in executeBindings() decide which live data sits behind each id: 0 description, 1 score, 2
     * delivery type, 3 course name, 4 validation message, 5 transcript id. An unknown id returns
     * false and marks nothing.
     */
    @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                    // localFieldId is the first argument that executeBindings passes to
                    // updateLiveDataRegistration, and object is the live data that reported a
                    // change.
                    switch (localFieldId) {
                            case 0 :
                                        // Each cast checks only the raw MutableLiveData class at
                                        // run time; a registered LiveData of any other class would
                                        // throw ClassCastException here.
                                        return onFirstTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
                                    case 1 :
                                        return onSecondTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
                                    case 2 :
                                        return onMainTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
                                    case 3 :
                                        return onSecondaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
                                    case 4 :
                                        return onTertiaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
                                    case 5 :
                                        return onQuaternaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
                                }
                    return false;
            }
    /**
     * Local id 0, the description live data in executeBindings(). Only fieldId 0 sets bit 0x1; any other fieldId
     * returns false.
     */
    private boolean onFirstTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelfirstText, int fieldId) {
            switch (fieldId) {
                        case 0:
                        {
                                // ORs under the lock so that bits already pending, such as 0x40
                                // from a new view model, are kept until executeBindings() takes
                                // them.
                                synchronized (this) {
                                                mDirtyFlags |= 0x1L;
                                        }
                                // Returning true tells ViewDataBinding that the change matters,
                                // which is what leads it to request a rebind.
                                return true;
                            }
                    }
            return false;
        }
    /**
     * Local id 1, the score. fieldId 0 sets 0x2, and only mask 0xc2 tests that bit, so
     * scoreEditText is the only view refreshed. Any other fieldId returns false.
     */
    private boolean onSecondTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelsecondText, int fieldId) {
            switch (fieldId) {
                        case 0:
                        {
                                synchronized (this) {
                                                mDirtyFlags |= 0x2L;
                                        }
                                return true;
                            }
                    }
            return false;
        }
    /**
     * Local id 2, the delivery type. fieldId 0 sets 0x4, which mask 0xc4 tests to refresh
     * edtDeliveryType. Any other fieldId returns false.
     */
    private boolean onMainTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModeldeliveryTypeLiveData, int fieldId) {
            switch (fieldId) {
                        case 0:
                        {
                                synchronized (this) {
                                                mDirtyFlags |= 0x4L;
                                        }
                                return true;
                            }
                    }
            return false;
        }
    /**
     * executeBindings() binds local id 3 to course name. Bit 0x8 feeds mask 0xc8, which refreshes
     * edtNewCourseName.
     */
    private boolean onSecondaryTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelscoreLiveData, int fieldId) {
            switch (fieldId) {
                        case 0:
                        {
                                synchronized (this) {
                                                mDirtyFlags |= 0x8L;
                                        }
                                return true;
                            }
                    }
            return false;
        }
    /**
     * executeBindings() binds local id 4 to validation message. Bit 0x10 feeds mask 0xd0.
     */
    private boolean onTertiaryTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModeldescriptionLiveData, int fieldId) {
            switch (fieldId) {
                        case 0:
                        {
                                synchronized (this) {
                                                mDirtyFlags |= 0x10L;
                                        }
                                return true;
                            }
                    }
            return false;
        }
    /**
     * executeBindings() binds local id 5 to transcript id. Bit 0x20 feeds mask 0xe0.
     */
    private boolean onQuaternaryTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelvalidationMessageLiveData, int fieldId) {
            switch (fieldId) {
                        case 0:
                        {
                                synchronized (this) {
                                                mDirtyFlags |= 0x20L;
                                        }
                                return true;
                            }
                    }
            return false;
        }

    /**
     * Only variable id 127 is accepted, and it is passed to setViewModel. null passes the cast and
     * clears the view model, and an object of another type throws ClassCastException. Any other id
     * returns false and changes no state.
     */
    @Override
            public boolean setVariable(int variableId, @Nullable Object variable) {
                    boolean variableSet = true;
                    if (127 == variableId) {
                                setViewModel((AddCompletedCourseDetailsViewModel) variable);
                            }
                    else {
                                variableSet = false;
                            }
                    return variableSet;
            }

    /**
     * The field is written before the bit is set under the lock, so a executeBindings() pass that sees 0x40 also
     * sees the new view model. Bit 0x40 is in every read mask, so all six live data fields are
     * read again and passed to h0.
     */
    @Override
    public void setViewModel(@Nullable AddCompletedCourseDetailsViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
            // Reports the change under the same id, 127, that setVariable accepts.
            notifyPropertyChanged(127);
            // Schedules the pass that reads the 0x40 bit set above.
            super.requestRebind();
        }

    /**
     * Runs one rebind pass. It takes and clears the mask, re-reads and re-registers each live data
     * whose mask matches, then writes the values to the edit texts. For example, a score edit
     * alone leaves 0x2, so only the 0xc2 blocks run and scoreEditText is the only view written; a
     * set 0x40 or 0x80 runs all six.
     */
    @Override
            protected void executeBindings() {
                    long dirtyFlags = 0;
                    synchronized (this) {
                                // Taking and zeroing the mask inside one lock means a change that
                                // lands during this pass sets fresh bits for the next pass instead
                                // of being wiped.
                                dirtyFlags = mDirtyFlags;
                                mDirtyFlags = 0;
                            }
                    // Every value starts as null. A block that does not run, or that finds a null
                    // model or live data, leaves its value null.
                    androidx.lifecycle.LiveData<java.lang.String> viewModelDescriptionLiveData = null;
                    androidx.lifecycle.LiveData<java.lang.String> viewModelScoreLiveData = null;
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTranscriptIdLiveData = null;
                    androidx.lifecycle.LiveData<java.lang.String> viewModelDeliveryTypeLiveData = null;
                    String viewModelCourseNameLiveDataValue = null;
                    androidx.lifecycle.LiveData<java.lang.String> viewModelValidationMessageLiveData = null;
                    androidx.lifecycle.LiveData<java.lang.String> viewModelCourseNameLiveData = null;
                    String viewModelValidationMessageLiveDataValue1 = null;
                    String viewModelScoreLiveDataValue1 = null;
                    String viewModelTranscriptIdLiveDataValue1 = null;
                    String viewModelDeliveryTypeLiveDataValue1 = null;
                    // mViewModel is read once, so all six reads in this pass use the same model
                    // even if setViewModel runs meanwhile.
                    AddCompletedCourseDetailsViewModel viewModel = this.mViewModel;
                    String viewModelDescriptionLiveDataValue1 = null;

                    // 0xff is the union of all eight bits. With none of them set, the read blocks
                    // are skipped, and every write below needs one of these bits as well.
                    if ((dirtyFlags & 0xffL) != 0) {

                                // 0xc1 = 0x80 | 0x40 | 0x01, so this block runs for a full rebind,
                                // a new view model or a description change.
                                if ((dirtyFlags & 0xc1L) != 0) {

                                            if (viewModel != null) {
                                                        // read viewModel.descriptionLiveData
                                                        viewModelDescriptionLiveData = viewModel.getDescriptionLiveData();
                                                    }
                                            // Called even when the live data is null, which
                                            // removes the id 0 registration left over from an
                                            // earlier model. Passing a new instance moves id 0 to
                                            // that instance.
                                            updateLiveDataRegistration(0, viewModelDescriptionLiveData);

                                            // A null live data leaves the value null, and setText
                                            // below writes that null to the view.
                                            if (viewModelDescriptionLiveData != null) {
                                                        // read viewModel.descriptionLiveData.getValue()
                                                        viewModelDescriptionLiveDataValue1 = viewModelDescriptionLiveData.getValue();
                                                    }
                                        }
                                // 0xc2 adds the score bit 0x2 to the two shared bits; this source
                                // is registered as local id 1.
                                if ((dirtyFlags & 0xc2L) != 0) {

                                            if (viewModel != null) {
                                                        // read viewModel.scoreLiveData
                                                        viewModelScoreLiveData = viewModel.getScoreLiveData();
                                                    }
                                            updateLiveDataRegistration(1, viewModelScoreLiveData);

                                            if (viewModelScoreLiveData != null) {
                                                        // read viewModel.scoreLiveData.getValue()
                                                        viewModelScoreLiveDataValue1 = viewModelScoreLiveData.getValue();
                                                    }
                                        }
                                // 0xc4 adds the delivery type bit 0x4; this source is registered
                                // as local id 2.
                                if ((dirtyFlags & 0xc4L) != 0) {

                                            if (viewModel != null) {
                                                        // read viewModel.deliveryTypeLiveData
                                                        viewModelDeliveryTypeLiveData = viewModel.getDeliveryTypeLiveData();
                                                    }
                                            updateLiveDataRegistration(2, viewModelDeliveryTypeLiveData);

                                            if (viewModelDeliveryTypeLiveData != null) {
                                                        // read viewModel.deliveryTypeLiveData.getValue()
                                                        viewModelDeliveryTypeLiveDataValue1 = viewModelDeliveryTypeLiveData.getValue();
                                                    }
                                        }
                                // 0xc8 adds the course name bit 0x8; this source is registered as
                                // local id 3.
                                if ((dirtyFlags & 0xc8L) != 0) {

                                            if (viewModel != null) {
                                                        // read viewModel.courseNameLiveData
                                                        viewModelCourseNameLiveData = viewModel.getCourseNameLiveData();
                                                    }
                                            updateLiveDataRegistration(3, viewModelCourseNameLiveData);

                                            if (viewModelCourseNameLiveData != null) {
                                                        // read viewModel.courseNameLiveData.getValue()
                                                        viewModelCourseNameLiveDataValue = viewModelCourseNameLiveData.getValue();
                                                    }
                                        }
                                // 0xd0 adds the validation message bit 0x10; this source is
                                // registered as local id 4.
                                if ((dirtyFlags & 0xd0L) != 0) {

                                            if (viewModel != null) {
                                                        // read viewModel.validationMessageLiveData
                                                        viewModelValidationMessageLiveData = viewModel.getValidationMessageLiveData();
                                                    }
                                            updateLiveDataRegistration(4, viewModelValidationMessageLiveData);

                                            if (viewModelValidationMessageLiveData != null) {
                                                        // read viewModel.validationMessageLiveData.getValue()
                                                        viewModelValidationMessageLiveDataValue1 = viewModelValidationMessageLiveData.getValue();
                                                    }
                                        }
                                // 0xe0 adds the transcript id bit 0x20; this source is registered
                                // as local id 5.
                                if ((dirtyFlags & 0xe0L) != 0) {

                                            if (viewModel != null) {
                                                        // read viewModel.transcriptIdLiveData
                                                        viewModelTranscriptIdLiveData = viewModel.getTranscriptIdLiveData();
                                                    }
                                            updateLiveDataRegistration(5, viewModelTranscriptIdLiveData);

                                            if (viewModelTranscriptIdLiveData != null) {
                                                        // read viewModel.transcriptIdLiveData.getValue()
                                                        viewModelTranscriptIdLiveDataValue1 = viewModelTranscriptIdLiveData.getValue();
                                                    }
                                        }
                            }
                                // Each write uses the exact mask of its read block, so it never
                                // sends the null default of a block that was skipped in this pass.
                                if ((dirtyFlags & 0xc4L) != 0) {
                                            TextViewBindingAdapter.setText(edtDeliveryType, viewModelDeliveryTypeLiveDataValue1);
                                        }
                                // text watchers are attached only once, on the first full rebind
                                if ((dirtyFlags & 0x80L) != 0) {
                                            // Runs whenever bit 0x80 is set, and invalidateAll() sets that bit
                                            // each time it is called.
                                            TextViewBindingAdapter.setTextWatcher(edtDeliveryType, null, null, null, mMainTextListener);
                                            // Passing null for the before, on and after callbacks
                                            // leaves the inverse listener as each watcher's only
                                            // callback. Each listener reads back the view it is
                                            // attached to.
                                            TextViewBindingAdapter.setTextWatcher(scoreEditText, null, null, null, mSecondaryTextListener);
                                            TextViewBindingAdapter.setTextWatcher(edtDuration, null, null, null, mTertiaryTextListener);
                                            TextViewBindingAdapter.setTextWatcher(edtNewCourseDescription, null, null, null, mQuaternaryTextListener);
                                            TextViewBindingAdapter.setTextWatcher(validationMessageEditText, null, null, null, mQuinaryTextListener);
                                        }
                                // The course name value reaches edtNewCourseName here, under the
                                // same 0xc8 mask as its read.
                                if ((dirtyFlags & 0xc8L) != 0) {
                                            TextViewBindingAdapter.setText(edtNewCourseName, viewModelCourseNameLiveDataValue);
                                        }
                                // The score value goes to scoreEditText, the view that
                                // mSecondaryTextListener reads back.
                                if ((dirtyFlags & 0xc2L) != 0) {
                                            TextViewBindingAdapter.setText(scoreEditText, viewModelScoreLiveDataValue1);
                                        }
                                // The transcript id value goes to edtDuration, matching
                                // mTertiaryTextListener, which reads edtDuration.
                                if ((dirtyFlags & 0xe0L) != 0) {
                                            TextViewBindingAdapter.setText(edtDuration, viewModelTranscriptIdLiveDataValue1);
                                        }
                                // The description value goes to edtNewCourseDescription under
                                // 0xc1, the mask that bit 0x1 from local id 0 reaches.
                                if ((dirtyFlags & 0xc1L) != 0) {
                                            TextViewBindingAdapter.setText(edtNewCourseDescription, viewModelDescriptionLiveDataValue1);
                                        }
                                // The validation message goes to validationMessageEditText; this
                                // is the last write of the pass.
                                if ((dirtyFlags & 0xd0L) != 0) {
                                            TextViewBindingAdapter.setText(validationMessageEditText, viewModelValidationMessageLiveDataValue1);
                                        }
                            }
}
