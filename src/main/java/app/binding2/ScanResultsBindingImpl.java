/*
 * Concrete content list binding for a scan results screen. The constructor collects views into an
 * eight-slot array and passes seven of them, plus several nulls, to the parent constructor. It
 * keeps the root layout privately, tags the root and schedules a first rebind. setVariable accepts
 * a registered devices view model and stores it in the inherited mContent field. executeBindings
 * only clears the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import registereddevices.RegisteredDevicesViewModel;

public class ScanResultsBindingImpl extends ContentListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 hold the header, the two texts, the recycler, the two supervisor views and
        // the back button; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.tv_student, 2);
        sViewsWithIds.put(R.id.tv_select_all, 3);
        sViewsWithIds.put(R.id.data_recycler, 4);
        sViewsWithIds.put(R.id.supervisor_name, 5);
        sViewsWithIds.put(R.id.supervisor_phone, 6);
        sViewsWithIds.put(R.id.back_button, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ScanResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScanResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six parameters receive null because no slot backs them, so the matching parent fields
        // stay null and must not be dereferenced; every other argument is a cast of the slot
        // written at that position.
        super(bindingComponent, root, 0
            , null
            , (Button) bindings[7]
            , (View) bindings[6]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , null
            , null
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , null
            , (TextView) bindings[2]
            , null
            );
        // The root ConstraintLayout sits in slot 0 and is not passed to the parent.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is handled; other ids return false, and a value that is not a
        // RegisteredDevicesViewModel fails the cast.
        if (83 == variableId) {
            setContent((RegisteredDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable RegisteredDevicesViewModel Content) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mContent = Content;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags without reading mContent, so setting content has no effect on the
            // views here.
            mDirtyFlags = 0;
        }
    }

}
