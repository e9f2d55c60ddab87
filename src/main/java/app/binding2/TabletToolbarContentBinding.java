/*
 * Binds a tablet layout made of a guideline, two frames, a divider and an included toolbar whose
 * own binding is nested inside this one. The visible flag drives the layout: setVisible sets dirty
 * bit 2 and requests a rebind, and executeBindings then moves the guideline and toggles the
 * divider. The nested header binding is observed as local field 0 and invalidated along with this
 * binding. It also receives the same lifecycle owner, is counted in hasPendingBindings and is
 * executed at the end of every binding pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.recycler.BindingAdapters;


public class TabletToolbarContentBinding extends GuidedFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at slot 0 includes layout_tablet_toolbar, whose binding is placed in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_tablet_toolbar"},
                new int[]{3},
                new int[]{2131624421}
        );
        sViewsWithIds = new SparseIntArray();
        // The two frames found by id go to slots 4 and 5.
        sViewsWithIds.put(2131429258, 4);
        sViewsWithIds.put(2131429257, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll assigns 4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final View mDivider;

    public TabletToolbarContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TabletToolbarContentBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] objects
    ) {
        // The 1 passed to super declares one observable local field, the header binding at index
        // 0, which onFieldChange handles.
        super(
                bindingComponent,
                root,
                1,
                (Guideline) objects[1],
                (FrameLayout) objects[5],
                (FrameLayout) objects[4],
                (ToolbarBinding) objects[3]
        );
        this.guideline.setTag(null);

        // Links the included header binding to this binding as its container.
        setContainedBinding(this.header);

        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        // The divider in slot 2 has no id of its own and is held here so its visibility can follow
        // the flag.
        this.mDivider = (View) objects[2];
        this.mDivider.setTag(null);
        setRootTag(root);
        // Sets bit 4 and invalidates the header, so the first pass positions the guideline and
        // binds the header.
        invalidateAll();
    }

    /**
     * Only field id 0 from the header sets bit 1 and reports a change; any other id is ignored and
     * returns false.
     */
    private boolean onChangeTabletToolbar(ToolbarBinding internalTabletToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pending if this binding has dirty bits or the included header still has work left.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.header.hasPendingBindings();
    }

    /**
     * Assigns bit 4, which satisfies mask 6, and also invalidates the header so both rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the header binding; any other index reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabletToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to the header so its own observed data follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 59 is the visible flag; the value must be a non-null Boolean, because setVisible takes a
     * primitive.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (59 == variableId) {
            setVisible((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 2, notifies property 59 and schedules a rebind that moves the guideline and toggles
     * the divider.
     */
    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared in one locked step.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        float tabletToolbarFloat = 0.0f;
        boolean tabletToolbarVisible = this.mVisible;

        // Recomputed only under bit 2 or 4. With visible true the guideline sits at 0.35 and the
        // divider shows; with false it moves to 1 and the divider is hidden.
        if ((dirtyFlags & 0x6L) != 0L) {
            dirtyFlags |= (tabletToolbarVisible) ? 0x10L : 0x8L;

            // read from (visible) ? (0.35f) : (1f)
            tabletToolbarFloat = (tabletToolbarVisible) ? 0.35f : 1f;
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            // read from tabletToolbarFloat
            BindingAdapters.setGuidelinePercent(this.guideline, tabletToolbarFloat);

            // read from visible
            BindingAdapters.setVisible(this.mDivider, tabletToolbarVisible);
        }

        // The header is bound on every pass, whether or not this binding's own bits were set.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
