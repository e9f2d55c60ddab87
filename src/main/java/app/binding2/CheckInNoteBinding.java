/*
 * Shows a check-in note row: the CheckInNoteBean's title and description fill two text views, and
 * the CheckInsBean's delete permission decides whether the status icon is shown. Each setter
 * stores its bean, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. Bit 1 is the note,
 * bit 2 the check-in and bit 4 a full refresh from invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.garrinix.screens.checkins.data.CheckInNoteBean;
import com.garrinix.screens.checkins.data.CheckInsBean;
import com.garrinix.util.CircleImageView;

public class CheckInNoteBinding extends CheckInItemBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray indexedViewIds;
    private final ConstraintLayout rootLayout;
    private long pendingFlags = -1L;

    static {
        includedLayouts = null;
        indexedViewIds = new SparseIntArray();
        indexedViewIds.put(2131432127, 4);
        indexedViewIds.put(2131429124, 5);
        // Slots 4 to 6 are found by view id, while slots 1 to 3 come from the layout's binding
        // tags. That is why the constructor clears the tags of statusIcon, nameView and dateView.
        indexedViewIds.put(com.garrinix.spc.R.id.viewUnEvaluatedCheckInNoteItem, 6);
    }

    public CheckInNoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, indexedViewIds));
    }

    private CheckInNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CircleImageView) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (View) bindings[4],
                (View) bindings[6]);

        this.statusIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 matches both the 5 and 6 masks in executeBindings, so a full refresh updates
            // the texts and the icon together.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean b = true;
        // Any id other than 47 or 13 returns false and leaves both beans untouched.
        if (47 == variableId) {
            setCheckInNote((CheckInNoteBean) object);
        } else if (13 == variableId) {
            setCheckIn((CheckInsBean) object);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setCheckIn(CheckInsBean checkIn) {
        this.checkIn = checkIn;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setCheckInNote(CheckInNoteBean checkInNote) {
        this.checkInNote = checkInNote;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long updatedFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a setter running during this
            // pass marks fresh bits for the next pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        String title = null;
        String description = null;
        int statusVisibility = 0;
        CheckInNoteBean checkInNoteBean = this.checkInNote;
        CheckInsBean checkInsBean = this.checkIn;
        // Mask 5 means the note changed or a full refresh was requested. For example, after only
        // setCheckIn the flags are 2 and 2 & 5 is 0, so the texts keep their values and only the
        // icon visibility is recomputed.
        if ((dirtyFlags & 5L) != 0) {
            if (checkInNoteBean != null) {
                title = checkInNoteBean.getTitle();
                description = checkInNoteBean.getDescription();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            // A null check-in counts as not deletable, which gives visibility 8 (View.GONE); true
            // gives 0 (View.VISIBLE).
            boolean canDelete = checkInsBean != null ? checkInsBean.getCanDelete() : false;
            if ((dirtyFlags & 6L) != 0) {
                if (canDelete) {
                    updatedFlags = dirtyFlags | 16L;
                } else {
                    updatedFlags = dirtyFlags | 8L;
                }
                dirtyFlags = updatedFlags;
            }
            int visibility = canDelete ? 0 : 8;
            statusVisibility = visibility;
        }
        if ((dirtyFlags & 6L) != 0) {
            this.statusIcon.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 5L) != 0) {
            // The description goes into nameView and the title into dateView; a null note sets
            // both texts to null.
            TextViewBindingAdapter.setText(this.nameView, description);
            TextViewBindingAdapter.setText(this.dateView, title);
        }
    }
}
