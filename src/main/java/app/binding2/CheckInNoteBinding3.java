/*
 * Binds a check-in note screen made of two text fields and an included tablet toolbar. Text flows
 * both ways between each field and a MutableLiveData on CheckInNoteViewModel2: executeBindings
 * reads the values into the fields, and two text watchers push edits back with setValue. The
 * LiveData objects are observed only after setNote and a pass of executeBindings register them.
 * The included toolbar binding is kept in step through setContainedBinding, invalidateAll,
 * setLifecycleOwner and executeBindingsOn.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.checkins.checkindetail.note.CheckInNoteViewModel2;

public class CheckInNoteBinding3 extends NoteEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root, into which layout_tablet_toolbar is included. Its binding lands
        // in slot 3 of the six-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_tablet_toolbar"}, new int[] {3}, new int[] {2131624421});
        // The two input layouts have ids only and take slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.note_desc_layout, 4);
        sViewsWithIds.put(R.id.note_title_layout, 5);
    }

    /**
     * Copies the note field's text into the value from getFilter. Nothing happens without a note
     * or when that LiveData is null.
     */
    private InverseBindingListener noteTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String noteValueText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteText);
            CheckInNoteViewModel2 note = CheckInNoteBinding3.this.mNote;
            if (note != null) {
                MutableLiveData<String> noteValue = note.getFilter();
                if (noteValue != null) {
                    noteValue.setValue(noteValueText);
                }
            }
        }
    };
    /**
     * Works like the note watcher for the title field, whose text goes into the value from
     * getCheckInId.
     */
    private InverseBindingListener titleTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleValueText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            CheckInNoteViewModel2 note = CheckInNoteBinding3.this.mNote;
            if (note != null) {
                MutableLiveData<String> titleValue = note.getCheckInId();
                if (titleValue != null) {
                    titleValue.setValue(titleValueText);
                }
            }
        }
    };
    /**
     * Bits: 1 title value, 2 toolbar, 4 note value, 8 note model, 16 full refresh.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout root;

    public CheckInNoteBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckInNoteBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, matching onFieldChange: local 0 is the title LiveData, 1 the
        // included toolbar and 2 the note LiveData.
        super(bindingComponent, root, 3, (TextInputEditText) bindings[2], (ToolbarBinding) bindings[3], (TextInputLayout) bindings[4], (TextInputLayout) bindings[5], (TextInputEditText) bindings[1]);
        this.noteText.setTag(null);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.noteInput);
        this.titleText.setTag(null);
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
        // The included toolbar counts too, so pending work there keeps this binding reporting
        // true.
        if (this.noteInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask tested in executeBindings, and the toolbar is invalidated as
            // well, so both rebind fully.
            mDirtyFlags = 16;
        }
        this.noteInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the note variable is known; any other id returns false.
        if (127 == variableId) {
            setNote((com.garrinix.screens.checkins.checkindetail.note.CheckInNoteViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNote(@Nullable com.garrinix.screens.checkins.checkindetail.note.CheckInNoteViewModel2 Note) {
        this.mNote = Note;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeNoteValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleValue(androidx.lifecycle.MutableLiveData<java.lang.String> TitleValue, int fieldId) {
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
     * No mask in executeBindings tests bit 2. The toolbar's own changes are applied by
     * executeBindingsOn at the end of each pass.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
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
    private boolean onChangeNoteValue(androidx.lifecycle.MutableLiveData<java.lang.String> NoteValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Data binding observes LiveData only when a lifecycle owner is set, so the included
        // toolbar gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.noteInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so changes made during the pass schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> titleValue = null;
        CheckInNoteViewModel2 note = this.mNote;
        MutableLiveData<String> noteValue = null;
        String titleValueGetValue = null;
        String noteValueGetValue = null;

        // Mask 0x1d leaves out the toolbar bit, so toolbar-only changes skip reading both values.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if(note != null) {
                        titleValue = note.getCheckInId();
                    }
                    // Registered even when null, which drops any observer left on a LiveData from
                    // an earlier note.
                    updateLiveDataRegistration(0, titleValue);


                    if(titleValue != null) {
                        titleValueGetValue = titleValue.getValue();
                    }
            }
            // Example: a new note value (bit 4) passes 0x1c but not 0x19, so only the note field
            // is reread and set.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if(note != null) {
                        noteValue = note.getFilter();
                    }
                    updateLiveDataRegistration(2, noteValue);


                    if(noteValue != null) {
                        noteValueGetValue = noteValue.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteValueGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only on a full refresh, so they are added once per
            // invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteText, null, null, null, noteTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, titleTextWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValueGetValue);
        }
        // Runs the included toolbar's pending bindings after this binding's own.
        executeBindingsOn(noteInput);
    }
}
