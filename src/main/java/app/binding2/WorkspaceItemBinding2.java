/*
 * Binds one workspace entry to three text views: a title, an updated-on line and a one-decimal
 * rating. setWorkspace or setVariable stores the bean, sets dirty bit 1 and requests a rebind,
 * while invalidateAll sets bit 4. executeBindings takes and clears the bits under the lock,
 * derives the three strings from the bean and writes them. The fourth text view, resolved by ID,
 * is passed to the superclass but never written here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.garrinix.screens.workspace.data.DateUpdatedOn;
import com.garrinix.screens.workspace.data.WorkspaceBean;
import com.garrinix.spc.bean.SabaDateMoshi;

public class WorkspaceItemBinding2 extends WorkspaceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout container;
    /**
     * Bit 1 means the workspace changed and bit 4 means invalidateAll was called. executeBindings
     * adds 8 or 0x10 (short name present or absent) and 0x20 or 0x40 (rating present or absent),
     * but only in its local copy.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is found by ID; slots 0 to 3, the root and the three bound text views, come
        // from binding tags.
        sViewsWithIds.put(2131431072, 4);
    }

    public WorkspaceItemBinding2(@Nullable DataBindingComponent componentIn, @NonNull View viewRoot) {
        // Five slots: the root plus four text views.
        this(componentIn, viewRoot, WorkspaceItemBinding2.mapBindings(componentIn, viewRoot, 5, sIncludes, sViewsWithIds));
    }

    private WorkspaceItemBinding2(DataBindingComponent componentIn, View viewRoot, Object[] bindings) {
        // No observed local fields, so changes reach this binding only through its setters and
        // invalidateAll.
        super(componentIn, viewRoot, 0, ((TextView) bindings[1]), ((TextView) bindings[2]), ((TextView) bindings[3]), ((TextView) bindings[4]));
        this.mDirtyFlags = -1L;
        this.container = ((ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.codeView.setTag(null);
        this.statusView.setTag(null);
        this.setRootTag(viewRoot);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable 47 carries the workspace bean and 59 the expanded flag; any other ID returns
        // false. A non-null value of the wrong type throws ClassCastException.
        if (47 == variableId) {
            this.setWorkspace(((WorkspaceBean) variable));
            return true;
        } else if (59 == variableId) {
            this.setExpanded(((Boolean) variable));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setWorkspace(@Nullable WorkspaceBean workspace) {
        this.workspace = workspace;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // notifyPropertyChanged(47) uses the same ID that setVariable accepts for the workspace.
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setExpanded(@Nullable Boolean flag) {
        this.showDetails = flag;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WorkspaceBean workspace = this.workspace;
        // Bits 1 and 4 both mean the workspace must be read again, and mask 5 selects exactly
        // those two.
        long workspaceDirty = dirtyFlags & 5L;
        boolean ratingNull = false;
        String shortName;
        Float avgRating;
        boolean shortNameNull;
        String updatedOnText;
        if (workspaceDirty != 0L) {
            DateUpdatedOn dateUpdatedValue;
            if (workspace != null) {
                dateUpdatedValue = workspace.getUpdatedOn();
                shortName = workspace.getShortName();
                avgRating = workspace.getAvgRating();
            } else {
                dateUpdatedValue = null;
                shortName = null;
                avgRating = null;
            }
            SabaDateMoshi updatedDate;
            if (dateUpdatedValue != null) {
                updatedDate = dateUpdatedValue.getDate();
            } else {
                updatedDate = null;
            }
            shortNameNull = shortName == null;
            ratingNull = avgRating == null;
            if (workspaceDirty != 0L) {
                // Bit 0x10 records that no short name exists and later allows the full name to be
                // read.
                if (shortNameNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= ratingNull ? 0x40L : 0x20L;
            }
            String time;
            String date;
            if (updatedDate != null) {
                time = updatedDate.getTimeInUserTimeZone();
                date = updatedDate.getDateInUserTimeZone();
            } else {
                time = null;
                date = null;
            }
            // The date goes in as the first format argument and the time as the second; with no
            // updated date, both are passed as null.
            updatedOnText = String.format(this.codeView.getResources().getString(2132019128), date, time);
        } else {
            shortNameNull = false;
            updatedOnText = null;
            shortName = null;
            avgRating = null;
        }
        // Equal to workspaceDirty, because the bits added above lie outside mask 5.
        long bindFlags = 5L & dirtyFlags;
        // ratingNull can only be true after the bean was read again, so a missing rating formats
        // as 0.0 instead of unboxing null. For example, 3.46 gives "3.5" and null gives "0.0"; the
        // decimal separator follows the default locale.
        String rateStr = bindFlags != 0L ? String.format("%.1f", Float.valueOf(ratingNull ? 0.0F : avgRating.floatValue())) : null;
        // The full name is only read when no short name is set
        String fullName = (dirtyFlags & 0x10L) != 0L && workspace != null ? workspace.getName() : null;
        // The short name wins when present. A null short name with a set name gives the full name;
        // if both are null the title is null, which clears the text.
        String title = bindFlags != 0L ? shortNameNull ? fullName : shortName : null;
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameView, title);
            TextViewBindingAdapter.setText(this.codeView, updatedOnText);
            TextViewBindingAdapter.setText(this.statusView, rateStr);
        }
    }
}
