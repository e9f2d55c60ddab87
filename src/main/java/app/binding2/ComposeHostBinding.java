/*
 * Concrete data binding for a learning-list layout that has a ConstraintLayout root and eight
 * id-named children. The constructor maps all nine views into a bindings array, passes the eight
 * children to LearningListBinding and keeps the root itself. Because the layout has no binding
 * expressions, executeBindings only clears the pending flag, and the bit set by invalidateAll
 * exists solely so hasPendingBindings can report a pending pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost;

/**
 * The layout binds no variables. All eight child views are located by id and passed to the base, and
 * the single dirty bit only tracks whether a pass is pending.
 */
public class ComposeHostBinding extends LearningListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id is paired with its slot in the bindings array; mapBindings fills slots by these
     * numbers, so a slot changed here must also change in the casts of the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.learning_header_Text, 1);
        sViewsWithIds.put(R.id.number_of_Learning, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.filter_compose_view, 4);
        sViewsWithIds.put(R.id.calendar_events_recycler_view, 5);
        sViewsWithIds.put(R.id.bottom_panel, 6);
        sViewsWithIds.put(R.id.txt_ribbon_name, 7);
        sViewsWithIds.put(R.id.txt_view_all, 8);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ComposeHostBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: slot 0 for the root plus the eight ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ComposeHostBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, which is why
        // slot 3 comes first and slots 5 and 6 are swapped.
        super(bindingComponent, view, 0
                , (Barrier) bindings[3]
                , (ComposeView) bindings[4]
                , (RecyclerView) bindings[6]
                , (NestedScrollableHost) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root needs its tag cleared; the children were found by id, not by tag.
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing is stored for any id, since the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does; no view is written.
            mDirtyFlags = 0L;
        }
    }
}
