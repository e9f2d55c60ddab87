/*
 * Two-way data binding between a form layout and six string live data fields of an
 * AddCompletedCourseDetailsViewModel. From model to view, a live data change or setViewModel sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags,
 * re-reads only the affected fields, re-registers them in slots 0 to 5 and writes their values
 * into the text inputs. From view to model, text watchers installed on a full rebind run the
 * InverseBindingListeners, which push edited text back into five of the fields. The hint field
 * flows only to the view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.learning.addcompleted.AddCompletedCourseDetailsViewModel;

/**
 * The view fields and the viewModel field used here come from the superclass chain; this class
 * supplies the flag tracking and binding logic.
 */
public class TaskEditBinding2 extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // No included layouts are bound, so mapBindings receives null for them.
        sIncludes = null;
        // The table fills indices 7 to 48, one id per slot. With 48 as the highest index the
        // bindings array needs 49 entries, which is the count passed to mapBindings. Indices 0 to
        // 6 do not appear here.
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
     * Runs after each text change of validationInput once executeBindings has installed its
     * watcher, and copies the text into the title field. A null view model or null field drops the
     * edit. setValue makes the slot 2 observer set bit 0x4, and the rebind's setText leaves the
     * input untouched when its text already matches, so the round trip stops there.
     */
    private InverseBindingListener validationInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(validationInput);
            AddCompletedCourseDetailsViewModel viewModel = TaskEditBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelTitleField = viewModel.getTitleField();
                if (viewModelTitleField != null) {
                    viewModelTitleField.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern: transcriptIdInput writes the desc field (slot 1, bit 0x2).
     */
    private InverseBindingListener transcriptIdInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(transcriptIdInput);
            AddCompletedCourseDetailsViewModel viewModel = TaskEditBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDescField = viewModel.getDescField();
                if (viewModelDescField != null) {
                    viewModelDescField.setValue(text);
                }
            }
        }
    };
    /**
     * scoreInput writes the status field (slot 5, bit 0x20).
     */
    private InverseBindingListener scoreInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(scoreInput);
            AddCompletedCourseDetailsViewModel viewModel = TaskEditBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelStatusField = viewModel.getStatusField();
                if (viewModelStatusField != null) {
                    viewModelStatusField.setValue(text);
                }
            }
        }
    };
    /**
     * descriptionInput writes the name field (slot 0, bit 0x1).
     */
    private InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(descriptionInput);
            AddCompletedCourseDetailsViewModel viewModel = TaskEditBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNameField = viewModel.getNameField();
                if (viewModelNameField != null) {
                    viewModelNameField.setValue(text);
                }
            }
        }
    };
    /**
     * courseNameInput writes the note field (slot 4, bit 0x10).
     */
    private InverseBindingListener courseNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(courseNameInput);
            AddCompletedCourseDetailsViewModel viewModel = TaskEditBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNoteField = viewModel.getNoteField();
                if (viewModelNoteField != null) {
                    viewModelNoteField.setValue(text);
                }
            }
        }
    };

    // dirty flag: bits 0x1-0x20 are the six live data fields, 0x40 the view model, 0x80 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns the 49-slot array of found views, which the private
     * constructor casts into the superclass fields.
     */
    public TaskEditBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * The 6 passed up is the number of live data slots, matching the six onFieldChange cases and
     * the six registration calls in executeBindings. Each cast assumes the layout puts that view
     * type at that index; a mismatch throws ClassCastException here.
     */
    private TaskEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6,
                (ConstraintLayout) bindings[40], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[24],
                (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[10], (RelativeLayout) bindings[46], (MaterialButton) bindings[45],
                (MaterialButton) bindings[42], (AppCompatTextView) bindings[18], (ConstraintLayout) bindings[34],
                (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[7], (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[1], (TextInputEditText) bindings[3], (TextInputEditText) bindings[30],
                (TextInputEditText) bindings[6], (TextInputEditText) bindings[5], (TextInputEditText) bindings[23],
                (TextInputEditText) bindings[21], (TextInputEditText) bindings[4], (ImageView) bindings[47],
                (RelativeLayout) bindings[44], (NestedScrollView) bindings[8], (RecyclerView) bindings[48],
                (RecyclerView) bindings[43], (RecyclerView) bindings[36], (RecyclerView) bindings[39],
                (View) bindings[33], (TextInputLayout) bindings[26], (TextInputLayout) bindings[27],
                (TextInputLayout) bindings[29], (TextInputLayout) bindings[32], (TextInputLayout) bindings[25],
                (TextInputLayout) bindings[22], (TextInputLayout) bindings[31], (TextInputLayout) bindings[20],
                (TextInputLayout) bindings[28], (AppCompatTextView) bindings[41], (AppCompatTextView) bindings[35],
                (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[38]);
        // Clears the layout tags of the seven views that carry bindings, now that mapBindings has
        // located them.
        this.container.setTag(null);
        this.validationInput.setTag(null);
        this.deliveryTypeInput.setTag(null);
        this.transcriptIdInput.setTag(null);
        this.scoreInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.courseNameInput.setTag(null);
        // setRootTag links root to this binding. invalidateAll then sets the full-rebind bit, so
        // the first executeBindings reads every field and installs the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((AddCompletedCourseDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddCompletedCourseDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNameField((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeDescField((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeTitleField((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeHintField((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeNoteField((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeStatusField((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change a live data observer reports, sets bit 0x1 (1 << slot
     * 0); any other id is ignored and returns false. The five handlers below follow the same rule
     * with bits 0x2, 0x4, 0x8, 0x10 and 0x20 for slots 1 to 5.
     */
    private boolean onChangeNameField(MutableLiveData<String> NameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescField(MutableLiveData<String> DescField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleField(MutableLiveData<String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives only deliveryTypeInput, which has no inverse listener.
     */
    private boolean onChangeHintField(MutableLiveData<String> HintField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoteField(MutableLiveData<String> NoteField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusField(MutableLiveData<String> StatusField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddCompletedCourseDetailsViewModel viewModel = this.viewModel;
        String viewModelNameFieldValue;
        String viewModelDescFieldValue;
        String viewModelTitleFieldValue;
        String viewModelHintFieldValue;
        String viewModelNoteFieldValue;
        String viewModelStatusFieldValue;

        // 0xff covers all eight bits, and each inner mask is one field bit plus 0x40 and 0x80.
        // Example: if only the note field changed, dirtyFlags is 0x10 and only 0xd0 matches. The
        // note value is read and courseNameInput is updated, while the other values stay null and
        // are never applied, because each setText below is guarded by the same mask that loaded
        // its value.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Fetching the field from the current model and re-registering slot 0 before reading
            // moves the observer to the new live data when the model changed. It unregisters the
            // slot when the model or field is null.
            if ((dirtyFlags & 0xc1L) != 0L) {
                MutableLiveData<String> viewModelNameField;
                if (viewModel != null) {
                    viewModelNameField = viewModel.getNameField();
                } else {
                    viewModelNameField = null;
                }
                updateLiveDataRegistration(0, viewModelNameField);
                if (viewModelNameField != null) {
                    viewModelNameFieldValue = viewModelNameField.getValue();
                } else {
                    viewModelNameFieldValue = null;
                }
            } else {
                viewModelNameFieldValue = null;
            }

            if ((dirtyFlags & 0xc2L) != 0L) {
                MutableLiveData<String> viewModelDescField;
                if (viewModel != null) {
                    viewModelDescField = viewModel.getDescField();
                } else {
                    viewModelDescField = null;
                }
                updateLiveDataRegistration(1, viewModelDescField);
                if (viewModelDescField != null) {
                    viewModelDescFieldValue = viewModelDescField.getValue();
                } else {
                    viewModelDescFieldValue = null;
                }
            } else {
                viewModelDescFieldValue = null;
            }

            if ((dirtyFlags & 0xc4L) != 0L) {
                MutableLiveData<String> viewModelTitleField;
                if (viewModel != null) {
                    viewModelTitleField = viewModel.getTitleField();
                } else {
                    viewModelTitleField = null;
                }
                updateLiveDataRegistration(2, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitleFieldValue = viewModelTitleField.getValue();
                } else {
                    viewModelTitleFieldValue = null;
                }
            } else {
                viewModelTitleFieldValue = null;
            }

            if ((dirtyFlags & 0xc8L) != 0L) {
                MutableLiveData<String> viewModelHintField;
                if (viewModel != null) {
                    viewModelHintField = viewModel.getHintField();
                } else {
                    viewModelHintField = null;
                }
                updateLiveDataRegistration(3, viewModelHintField);
                if (viewModelHintField != null) {
                    viewModelHintFieldValue = viewModelHintField.getValue();
                } else {
                    viewModelHintFieldValue = null;
                }
            } else {
                viewModelHintFieldValue = null;
            }

            if ((dirtyFlags & 0xd0L) != 0L) {
                MutableLiveData<String> viewModelNoteField;
                if (viewModel != null) {
                    viewModelNoteField = viewModel.getNoteField();
                } else {
                    viewModelNoteField = null;
                }
                updateLiveDataRegistration(4, viewModelNoteField);
                if (viewModelNoteField != null) {
                    viewModelNoteFieldValue = viewModelNoteField.getValue();
                } else {
                    viewModelNoteFieldValue = null;
                }
            } else {
                viewModelNoteFieldValue = null;
            }

            if ((dirtyFlags & 0xe0L) != 0L) {
                MutableLiveData<String> viewModelStatusField;
                if (viewModel != null) {
                    viewModelStatusField = viewModel.getStatusField();
                } else {
                    viewModelStatusField = null;
                }
                updateLiveDataRegistration(5, viewModelStatusField);
                if (viewModelStatusField != null) {
                    viewModelStatusFieldValue = viewModelStatusField.getValue();
                } else {
                    viewModelStatusFieldValue = null;
                }
            } else {
                viewModelStatusFieldValue = null;
            }
        } else {
            // Nothing is dirty. These assignments only satisfy definite assignment, since every
            // mask below lies within 0xff and each write is skipped.
            viewModelStatusFieldValue = null;
            viewModelNameFieldValue = null;
            viewModelTitleFieldValue = null;
            viewModelDescFieldValue = null;
            viewModelHintFieldValue = null;
            viewModelNoteFieldValue = null;
        }

        // validationInput shows the title field, the same field its inverse listener writes.
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.validationInput, viewModelTitleFieldValue);
        }
        // Watchers are installed only on a full rebind, after invalidateAll, not on model or field
        // changes. Each calls its InverseBindingListener after text changes. deliveryTypeInput
        // gets none, so the hint field flows only from model to view.
        if ((dirtyFlags & 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.validationInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, validationInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.transcriptIdInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, transcriptIdInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.scoreInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, scoreInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, descriptionInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.courseNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, courseNameInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.deliveryTypeInput, viewModelHintFieldValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.transcriptIdInput, viewModelDescFieldValue);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.scoreInput, viewModelStatusFieldValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionInput, viewModelNameFieldValue);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.courseNameInput, viewModelNoteFieldValue);
        }
    }
}
