/*
 * Captures the twenty views of a detail screen into the base class fields and keeps the
 * NestedScrollView root in a private field. One RecommendationViewModel is accepted through
 * setVariable or setViewModel and stored. Storing it raises no dirty bit and requests no rebind,
 * and invalidateAll sets only 0x2, so the pending state changes only through invalidateAll and
 * executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.recommendation.RecommendationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;

/**
 * Holds twenty detail views, the scroll root and one view model. Nothing here reads the view
 * model, so executeBindings() only clears the flags.
 */
public class WorkspaceDetailBinding2 extends SessionDetailBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Twenty ids map to slots 1 to 20; slot 0 is the scroll root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Slot 0 of the bindings array, kept here because the base constructor has no parameter for
     * it.
     */
    @NonNull
    private final NestedScrollView scrollRoot;
    /**
     * All bits set, so the binding is pending until the constructor narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public WorkspaceDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots: the scroll root plus twenty mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIdMap));
    }

    private WorkspaceDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the slot 2 divider comes first, the slot 1 ComposeView sixth and the slot 14 plain view
        // last, so reordering either side needs the other changed to match.
        super(bindingComponent, root, 0, (MaterialDivider) bindings[2], (AppCompatTextView) bindings[15], (MaterialButton) bindings[5], (ChipGroup) bindings[10], (ChipGroup) bindings[11], (ComposeView) bindings[1], (HorizontalScrollView) bindings[9], (ConstraintLayout) bindings[6], (RecyclerView) bindings[12], (LinearLayout) bindings[18], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[4], (ProgressBar) bindings[16], (ConstraintLayout) bindings[13], (RecyclerView) bindings[17], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[20], (View) bindings[14]);
        this.scrollRoot = (NestedScrollView) bindings[0];
        // The scroll root's tag is cleared; the mapped views are found by id.
        scrollRoot.setTag(null);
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
            // Assigns 0x2, replacing any earlier bits; no method here sets 0x1.
            dirtyFlags = 2L;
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
        // Example: setVariable(127, vm) stores the view model and returns true, while any other id
        // stores nothing and returns false.
        if (127 == variableId) {
            // The cast throws ClassCastException if value is not a RecommendationViewModel.
            setViewModel((RecommendationViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendationViewModel viewModel) {
        // Only stores the reference, so hasPendingBindings is unchanged and no rebind is queued.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all bits; no view is written.
            dirtyFlags = 0L;
        }
    }

    static {
        // Filled at class load, before any constructor's mapBindings reads it.
        viewIdMap.put(2131428332, 1);
        viewIdMap.put(2131427515, 2);
        viewIdMap.put(2131430679, 3);
        viewIdMap.put(2131431289, 4);
        viewIdMap.put(2131427947, 5);
        viewIdMap.put(2131429260, 6);
        viewIdMap.put(2131431224, 7);
        viewIdMap.put(2131431288, 8);
        viewIdMap.put(2131429001, 9);
        viewIdMap.put(2131428215, 10);
        viewIdMap.put(2131428216, 11);
        viewIdMap.put(2131429553, 12);
        viewIdMap.put(2131431358, 13);
        viewIdMap.put(2131432117, 14);
        viewIdMap.put(2131427544, 15);
        viewIdMap.put(2131431357, 16);
        viewIdMap.put(2131431359, 17);
        viewIdMap.put(2131430008, 18);
        viewIdMap.put(2131431879, 19);
        viewIdMap.put(2131431976, 20);
    }
}
