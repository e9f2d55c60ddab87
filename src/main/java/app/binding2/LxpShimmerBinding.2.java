package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class LxpShimmerBinding extends ShimmerLoadingBinding3{

    private final LinearLayout container;
    private final ShimmerCellBinding shimmerCellOne;
    private final ShimmerCellBinding shimmerCellTwo;
    private final ShimmerCellBinding shimmerCellThree;
    private final ShimmerCellBinding shimmerCellFour;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Eight slots; slot 1, the container, holds four includes of the same cell layout in slots
        // 2 to 5.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1
                , new String[] {"lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer"},
                new int[] {2, 3, 4, 5},
                new int[] {2131624444, 2131624444, 2131624444, 2131624444});
    }

    public LxpShimmerBinding(DataBindingComponent context, View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 8, includes,
                 viewsWithIds));
    }

    private LxpShimmerBinding(DataBindingComponent context, final View root, Object[] bindings) {
        super(context, root, 0
                , (LinearLayout) bindings[0]
                , (ShimmerFrameLayout) bindings[7]
                , (AppCompatTextView) bindings[6]
        );

        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);

        // setContainedBinding makes this binding the parent, so each cell's rebinds run with this
        // one.
        this.shimmerCellOne = (ShimmerCellBinding) bindings[2];
        setContainedBinding(this.shimmerCellOne);

        this.shimmerCellTwo = (ShimmerCellBinding) bindings[3];
        setContainedBinding(this.shimmerCellTwo);

        this.shimmerCellThree = (ShimmerCellBinding) bindings[4];
        setContainedBinding(this.shimmerCellThree);

        this.shimmerCellFour = (ShimmerCellBinding) bindings[5];
        setContainedBinding(this.shimmerCellFour);
        this.loadingContainer.setTag(null);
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
        // Pending work in any included cell counts too, not only this binding's own flag.
        if (shimmerCellOne.hasPendingBindings()) {
            return true;
        }
        if (shimmerCellTwo.hasPendingBindings()) {
            return true;
        }
        if (shimmerCellThree.hasPendingBindings()) {
            return true;
        }
        if (shimmerCellFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Cells are invalidated as well, so a full refresh reaches every include.
        shimmerCellOne.invalidateAll();
        shimmerCellTwo.invalidateAll();
        shimmerCellThree.invalidateAll();
        shimmerCellFour.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private static final SparseIntArray viewsWithIds;
    static {
        final SparseIntArray viewIdValues = new SparseIntArray();
        // Slots 6 and 7 are found by view id; they are the text view and the ShimmerFrameLayout
        // passed to the superclass.
        viewIdValues.put(2131431311, 6);
        viewIdValues.put(2131430729, 7);
        viewsWithIds = viewIdValues;    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Nothing is bound at this level; executing the cells here keeps them in step with the
        // parent pass.
        ViewDataBinding.executeBindingsOn(this.shimmerCellOne);
        ViewDataBinding.executeBindingsOn(this.shimmerCellTwo);
        ViewDataBinding.executeBindingsOn(this.shimmerCellThree);
        ViewDataBinding.executeBindingsOn(this.shimmerCellFour);
    }

}
