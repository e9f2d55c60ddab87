/*
 * Binds a page layout with footer, contact and sketch controls: the public constructor has
 * mapBindings fill a 19-slot array using the slot numbers in sViewsWithIds, and the private
 * constructor passes those views to SpcResultsBinding and wraps slot 2 in its own
 * ProgressStepsBinding. Slots 0 to 2 are not in the id map. No variables are bound, so the dirty
 * flags only record whether a rebind is pending, and executeBindings just clears them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrinix.spc.page.renderer.SPCScrollView;

public class SpcPageBinding3 extends SpcResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to an index into the array from mapBindings; the largest, 18, fits the size
        // of 19 given to it.
        sViewsWithIds.put(R.id.layoutFooter, 3);
        sViewsWithIds.put(R.id.btnContactToBottomLmb, 4);
        sViewsWithIds.put(R.id.btnContactToBottomRmb, 5);
        sViewsWithIds.put(R.id.btnContactLeft, 6);
        sViewsWithIds.put(R.id.btnContactLeftSketch, 7);
        sViewsWithIds.put(R.id.btnTransitionEdgeContact, 8);
        sViewsWithIds.put(R.id.btnTransitionEdgeContactSketch, 9);
        sViewsWithIds.put(R.id.btnOrientContactJoint, 10);
        sViewsWithIds.put(R.id.btnOrientContactSketch, 11);
        sViewsWithIds.put(R.id.layoutSketchSetting, 12);
        sViewsWithIds.put(R.id.sketchSliderTitle, 13);
        sViewsWithIds.put(R.id.layoutSketchColorPicker, 14);
        sViewsWithIds.put(R.id.etLayerKey, 15);
        sViewsWithIds.put(R.id.layoutSketchLayers, 16);
        sViewsWithIds.put(R.id.btnUndoSketchAnnotation, 17);
        sViewsWithIds.put(R.id.btnClearSketchAnnotation, 18);
    }

    /**
     * Binding of the included progress-steps view, or null when slot 2 held no view.
     */
    @Nullable
    private final ProgressStepsBinding mIncludedBinding;
    /**
     * Starts at -1 so the binding counts as dirty until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SpcPageBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SpcPageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass constructor's order, not slot order: for example slot
        // 15, a FrameLayout, is the fourth view passed. A cast that doesn't match the view at that
        // slot throws ClassCastException here.
        super(bindingComponent, root, 0
                , null
                , (ToggleButton) bindings[4]
                , (ToggleButton) bindings[5]
                , (FrameLayout) bindings[15]
                , (EditText) bindings[7]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[18]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (SPCScrollView) bindings[10]
                , (Button) bindings[8]
                , (LinearLayout) bindings[6]
                , (SwipeRefreshLayout) bindings[9]
                , (TextView) bindings[17]
                , (TextView) bindings[3]
        );
        this.SPCFooterView.setTag(null);
        // bind is only called when slot 2 holds a view, so a missing include leaves the field null
        // instead of passing null to bind.
        this.mIncludedBinding = bindings[2] != null ? ProgressStepsBinding.bind((View) bindings[2]) : null;
        this.SPCSidebarView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind straight after the views are wired.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, so a caller can't tell from the
        // result whether this layout uses the variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock invalidateAll takes, so hasPendingBindings sees a
        // consistent value; the included ProgressStepsBinding is not rebound from here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
