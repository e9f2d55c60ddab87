/*
 * Binds a learner search result to one list item view, so that the action button's text and the
 * status icon's visibility follow the result's checklist details. Setting the result through
 * setLearnerSearchResult or setVariable raises a dirty bit and requests a rebind. The data binding
 * runtime later calls executeBindings, which takes and clears mDirtyFlags under the object lock
 * and then writes both views. View lookup happens once, in the constructor, which maps the
 * inflated tree into a ten-slot array and hands the views to the superclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.fendaRio.data.model.ChecklistLearnerSearchResultBean;
import com.garrinix.screens.fendaRio.data.model.LearnerChecklistDetails;
import com.garrinix.util.CircleImageView;
import app.recycler.BindingAdapters;


/**
 * Extends LearnerSearchItemBinding, which owns the view fields and the learnerSearchResult field
 * that this class writes.
 */
public class ChecklistLearnerItemBinding extends LearnerSearchItemBinding {

    // Data Binding: included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Data Binding: SparseIntArray of all views with @+id/ references
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view that has no binding expression to its slot in the array that mapBindings
        // fills, here slots 3 to 9. Slots 0 to 2 are not listed here, which is why mapBindings is
        // asked for 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.avatar_image, 4);
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.role_text, 7);
        sViewsWithIds.put(R.id.fl_details_card, 8);
        sViewsWithIds.put(R.id.status_icon, 9);
    }

    // Data Binding: Invalidate flag
    private long mDirtyFlags = -1L;

    /**
     * Walks root once with mapBindings and passes the filled array to the private constructor, so
     * child lookups are not repeated on later rebinds.
     */
    public ChecklistLearnerItemBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Data Binding Constructor
    private ChecklistLearnerItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts each slot to the type of the matching superclass parameter; a layout whose view at
        // a slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (CircleImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        // Clears the tags of the three views written by executeBindings; setRootTag then tags the
        // root so this binding can be found from it.
        this.actionButton.setTag(null);
        this.statusIcon.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Invalidate flag
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock the setter and executeBindings use. Any non-zero bit
     * means a rebind is still owed, and that includes the initial all-ones value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x2, which falls inside the 0x3 mask tested in executeBindings, so every view
     * is rewritten even when no result was set. With no result, the button gets the second string
     * and the icon is not shown.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside the result object never trigger a
     * rebind on their own; only the setter or invalidateAll does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes variable id 7 to setLearnerSearchResult and returns true; any other id leaves the
     * binding untouched and returns false. If id 7 carries a value of another type, the cast
     * throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setLearnerSearchResult((com.garrinix.screens.fendaRio.data.model.ChecklistLearnerSearchResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the result before raising bit 0x1, so executeBindings sees the new value.
     * notifyPropertyChanged(7) informs property listeners, and requestRebind schedules the view
     * update rather than running it during this call.
     */
    @Override
    public void setLearnerSearchResult(@Nullable com.garrinix.screens.fendaRio.data.model.ChecklistLearnerSearchResultBean LearnerSearchResult) {
        this.learnerSearchResult = LearnerSearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the dirty bits and clears them together, so a setter call made
        // during the bind sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChecklistLearnerSearchResultBean learnerSearchResult = this.learnerSearchResult;
        LearnerChecklistDetails learnerSearchResultLearnerChecklistDetails = null;
        boolean hasLearnerChecklistDetails = false;
        java.lang.String actionButtonText = null;
        boolean statusIconVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (learnerSearchResult != null) {
                // read learnerSearchResult.learnerChecklistDetails
                learnerSearchResultLearnerChecklistDetails = learnerSearchResult.getLearnerChecklistDetails();
            }
            // A null result and a result with no checklist details are handled the same way from
            // here on.
            hasLearnerChecklistDetails = learnerSearchResultLearnerChecklistDetails != null;
            // mark which details branches (isLocked / canEvaluate) are evaluated
            if (hasLearnerChecklistDetails) {
                // Bits 0x8 and 0x20 enable the isLocked and canEvaluate reads below. The null
                // branch sets other bits, so those reads are skipped and both values stay false.
                dirtyFlags |= 0x28L;
            }
            else {
                dirtyFlags |= 0x14L;
            }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(learnerSearchResult.learnerChecklistDetails.isLocked)
        boolean learnerSearchResultLearnerChecklistDetailsIsLocked = (dirtyFlags & 0x8L) != 0
                ? ViewDataBinding.safeUnbox(learnerSearchResultLearnerChecklistDetails != null ? learnerSearchResultLearnerChecklistDetails.isLocked() : (Boolean) null)
                : false;
        // read androidx.databinding.ViewDataBinding.safeUnbox(learnerSearchResult.learnerChecklistDetails.canEvaluate)
        boolean learnerSearchResultLearnerChecklistDetailsCanEvaluate = (dirtyFlags & 0x20L) != 0
                && ViewDataBinding.safeUnbox(learnerSearchResultLearnerChecklistDetails != null ? learnerSearchResultLearnerChecklistDetails.getCanEvaluate() : (Boolean) null);

        // This step applies the false defaults again for missing details. For example, details
        // with canEvaluate null and isLocked true: safeUnbox turns null into false, so the button
        // gets the second string and the icon is made visible.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasLearnerChecklistDetails) {
                learnerSearchResultLearnerChecklistDetailsIsLocked = false;
                learnerSearchResultLearnerChecklistDetailsCanEvaluate = false;
            }
            if (learnerSearchResultLearnerChecklistDetailsCanEvaluate) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // Picks the first string resource when the details allow evaluation, and the second
            // one otherwise, including when there are no details at all.
            actionButtonText = actionButton.getResources().getString(learnerSearchResultLearnerChecklistDetailsCanEvaluate ? 2132018840 : 2132020317);
            statusIconVisible = learnerSearchResultLearnerChecklistDetailsIsLocked;
        }
        // Both views are written only when the result was set or the whole binding was
        // invalidated, and both are always written together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            BindingAdapters.setVisible(this.statusIcon, statusIconVisible);
        }
    }
}
