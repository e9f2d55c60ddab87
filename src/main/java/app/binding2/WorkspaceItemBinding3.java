/*
 * Shows one WorkspaceBean in three text views: the highlighted name, a description built from the
 * update date's locale and time, and the average rating to one decimal. setVariable routes id 47
 * to setWorkspace and id 59 to setFlag. setWorkspace raises 0x1 and invalidateAll raises 0x4.
 * executeBindings snapshots and clears the bits, reads the bean once and, when either bit is set,
 * writes all three texts together. Missing parts of the bean fall back to null strings or a 0.0
 * rating.
 */
package app.binding2;

import android.content.res.Resources;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrinix.screens.workspace.data.DateUpdatedOn;
import com.garrinix.screens.workspace.data.WorkspaceBean;
import com.garrinix.spc.bean.SabaDateMoshi;

/**
 * Binds a WorkspaceBean to the text views. Bit 0x1 marks a new workspace and 0x4 is the refresh
 * bit set by invalidateAll(); executeBindings() redraws when either is set, which is mask 0x5.
 */
public class WorkspaceItemBinding3 extends WorkspaceItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * One entry, for slot 4; slots 1 to 3 are matched by their binding tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Slot 0, kept separately from the constructor parameter of the same name.
     */
    @NonNull
    private final ConstraintLayout root;
    /**
     * All bits set, so the binding is pending until the constructor narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public WorkspaceItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private WorkspaceItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Slots 1 to 3 carried binding tags, so they are cleared here; slot 4 came through
        // viewIdMap and has none.
        titleText.setTag(null);
        descriptionText.setTag(null);
        statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // Assigns 0x4, dropping a pending 0x1; the next pass still redraws because mask 0x5
            // covers 0x4.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Example: id 47 stores a workspace, id 59 stores a flag, and any other id returns false
        // without storing anything.
        if (47 == variableId) {
            setWorkspace((WorkspaceBean) value);
        } else {
            if (59 != variableId) {
                variableSet = false;
            } else {
                // A null value passes through the cast unchanged; a non-Boolean throws
                // ClassCastException.
                setFlag((Boolean) value);
            }
        }
        return variableSet;
    }

    @Override
    public void setWorkspace(@Nullable WorkspaceBean workspace) {
        this.workspace = workspace;
        synchronized (this) {
            // OR keeps a pending 0x4, so both causes are handled in one pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setFlag(@Nullable Boolean flag) {
        // Stores the value only; no dirty bit is raised and no rebind is requested.
        this.selected = flag;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock, so a setWorkspace arriving mid-pass raises bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WorkspaceBean workspace = this.workspace;
        String workspaceDescriptionAndroidDataBindingAdapterStrFormatString = null;
        String workspaceAvgRatingAndroidDataBindingAdapterStrFormat1String = null;
        DateUpdatedOn workspaceUpdatedOn = null;
        SpannableString workspaceBuildHighlightedNameString = null;
        Float workspaceAvgRating = null;
        SabaDateMoshi updatedOnDate = null;
        Resources descriptionTextResources = null;
        boolean workspaceAvgRatingNull = false;
        String updatedOnDateLocale = null;
        String updatedOnDateTimeInLocale = null;
        float workspaceAvgRating1 = 0.0f;
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null workspace, every derived value stays null, and the texts are still
            // written with those nulls.
            if (workspace != null) {
                // read workspace.updatedOn
                workspaceUpdatedOn = workspace.getUpdatedOn();
                // read workspace.avgRating
                workspaceAvgRating = workspace.getAvgRating();
                // read workspace.buildHighlightedName()
                workspaceBuildHighlightedNameString = workspace.buildHighlightedName();
            }
            // A missing updatedOn leaves the date, and so the locale and time, as null.
            if (workspaceUpdatedOn != null) {
                // read workspace.updatedOn.date
                updatedOnDate = workspaceUpdatedOn.getDate();
            }
            // read workspace.avgRating == null
            workspaceAvgRatingNull = (workspaceAvgRating) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (workspaceAvgRatingNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A missing date leaves both format arguments null.
            if (updatedOnDate != null) {
                // read workspace.updatedOn.date.locale
                updatedOnDateLocale = updatedOnDate.getLocale();
                // read workspace.updatedOn.date.timeInLocale
                updatedOnDateTimeInLocale = updatedOnDate.getTimeInLocale();
            }
            // Resources come from the description view, so the format string resolves in that
            // view's configuration.
            descriptionTextResources = descriptionText.getResources();
            // Fills the resource's first two format arguments with the locale and then the time,
            // in that order. Null values are passed as is, and a %s specifier prints them as the
            // text null.
            workspaceDescriptionAndroidDataBindingAdapterStrFormatString = String.format(descriptionTextResources.getString(2132019128), updatedOnDateLocale, updatedOnDateTimeInLocale);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read workspace.avgRating == null ? 0.0f : workspace.avgRating
            workspaceAvgRatingNull = (workspaceAvgRating) == (null);
            // read workspace.avgRating == null ? 0.0f : workspace.avgRating
            workspaceAvgRating1 = ((workspaceAvgRatingNull) ? (0.0f) : (workspaceAvgRating));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the default locale, so 4.25f becomes 4.3, or 4,3 where the comma is the decimal
            // separator, and a missing rating shows 0.0.
            workspaceAvgRatingAndroidDataBindingAdapterStrFormat1String = String.format("%.1f", workspaceAvgRating1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three texts are set in the same pass, so no view is left showing a different
            // workspace from the others.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, workspaceAvgRatingAndroidDataBindingAdapterStrFormat1String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, workspaceDescriptionAndroidDataBindingAdapterStrFormatString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, workspaceBuildHighlightedNameString);
        }
    }

    static {
        // Only slot 4 is found by id; the other views are matched through tags.
        viewIdMap.put(2131431072, 4);
    }
}
