/*
 * Keeps a note screen's title and description text in step with a CheckInNoteViewModel2 and runs
 * the included footer binding alongside it. Setting the note variable, a change in the view
 * model's note LiveData, or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, re-reads the LiveData, writes both
 * TextViews, then runs the footer's bindings. The footer's pending state, lifecycle owner and
 * invalidation are forwarded so the pair behaves as one binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.garrinix.screens.checkins.checkindetail.note.CheckInNoteViewModel2;
import com.garrinix.screens.checkins.data.CheckInNoteBean;

/**
 * Binds a check-in note's title and description from CheckInNoteViewModel2, with an included
 * toolbar layout in slot 3.
 */
public class CheckInNoteBinding2 extends NoteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Registers the include named layout_tablet_toolbar so that mapBindings puts its binding
        // in slot 3, which the constructor hands to the superclass as the footer.
        sIncludes.setIncludes(0, new String[]{"layout_tablet_toolbar"}, new int[]{3}, new int[]{2131624421});
        sViewsWithIds = new SparseIntArray();
        // One view id is looked up into slot 4, the ImageView passed to the superclass.
        sViewsWithIds.put(2131429058, 4);
    }

    @NonNull
    private final CoordinatorLayout mRootView;
    /**
     * Bits of what must be rebound: 0x1 footer changed, 0x2 note LiveData changed, 0x4 note
     * variable set, 0x8 full invalidation. Starting at -1 keeps the binding pending until
     * invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;


    public CheckInNoteBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots are mapped: 0 is the CoordinatorLayout root, 1 and 2 the title and subtitle
        // TextViews, 3 the footer and 4 the ImageView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CheckInNoteBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Two local fields: slot 0 watches the footer and slot 1 the note LiveData, matching the
        // cases in onFieldChange.
        super(bindingComponent, view, 2, (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (ToolbarBinding) bindings[3]);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.mRootView = (CoordinatorLayout) bindings[0];
        this.mRootView.setTag(null);
        this.setContainedBinding(this.footer);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Pending footer work counts too, because it is this binding's executeBindings that runs
        // it.
        if (footer.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone is enough because the only mask tested in
            // executeBindings includes that bit.
            mDirtyFlags = 0x8L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under; returning true tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeFooter((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeNoteLive((androidx.lifecycle.MutableLiveData<com.garrinix.screens.checkins.data.CheckInNoteBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooter(ToolbarBinding footer, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags untouched and returns
        // false. The same rule holds for the note LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    private boolean onChangeNoteLive(androidx.lifecycle.MutableLiveData<CheckInNoteBean> noteLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;

    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 126 is the only variable id accepted; any other returns false so the caller knows
        // nothing was stored.
        if (126 == variableId) {
            setNote((com.garrinix.screens.checkins.checkindetail.note.CheckInNoteViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNote(@Nullable CheckInNoteViewModel2 note) {
        this.note = note;
        synchronized (this) {
            // 0x4 is inside the 0xe mask, so the next executeBindings reads the new model's note.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a change arriving during the pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = null;
        String title = null;
        CheckInNoteViewModel2 noteViewModel = this.note;

        // 0xe covers the note LiveData, the note variable and full invalidation but not the footer
        // bit; for example a footer-only change leaves dirtyFlags at 0x1, so the texts are skipped
        // and only executeBindingsOn runs.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<CheckInNoteBean> note = null;
            CheckInNoteBean checkInNoteBean = null;
            if (noteViewModel != null) {
                note = noteViewModel.getNote();
            }
            // Re-registering slot 1 on each pass makes observation follow whichever LiveData the
            // current view model returns; its later changes reach onChangeNoteLive.
            updateLiveDataRegistration(1, note);
            if (note != null) {
                checkInNoteBean = note.getValue();
            }
            // A null view model, LiveData or value leaves both strings null, and those nulls are
            // what the TextViews receive.
            if (checkInNoteBean != null) {
                title = checkInNoteBean.getTitle();
                subtitle = checkInNoteBean.getDescription();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        executeBindingsOn(footer);
    }
}
