/*
 * Binds a collapsing-toolbar pager layout whose views are located once and passed to the
 * superclass; no view is written after construction. The only variable, the title, is stored by
 * setTitle, and executeBindings merely clears the dirty mask. hasPendingBindings is therefore true
 * only from construction or invalidateAll until the next binding pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CoursePagerBinding extends ToolbarPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 1 to 8; slot 0 is the coordinator root, read as objects[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427541, 1);
        sViewsWithIds.put(2131428291, 2);
        sViewsWithIds.put(2131428932, 3);
        sViewsWithIds.put(2131428454, 4);
        sViewsWithIds.put(2131428452, 5);
        sViewsWithIds.put(2131430794, 6);
        sViewsWithIds.put(2131428453, 7);
        sViewsWithIds.put(2131430395, 8);
    }

    /**
     * All bits stay set until the constructor's invalidateAll assigns 2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CoursePagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, the root plus the 8 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CoursePagerBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] objects
    ) {
        super(
                bindingComponent,
                root,
                0,
                (AppBarLayout) objects[1],
                (CollapsingToolbarLayout) objects[2],
                (CoordinatorLayout) objects[0],
                (AppCompatTextView) objects[5],
                (ViewPager2) objects[7],
                (AppCompatTextView) objects[4],
                (ConstraintLayout) objects[3],
                (RecyclerView) objects[8],
                (View) objects[6]
        );
        // Resets the coordinator's tag before setRootTag tags the root with this binding.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 is never tested; it only keeps hasPendingBindings true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Id 75 is the title; other ids return false, and a non-String value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (75 == variableId) {
            setTitle((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the title only: it sets no dirty bit, sends no notification and requests no rebind.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
    }

    /**
     * No view is bound here; clearing the mask under the lock is what ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
