/*
 * A data-binding class that maps views by index. mapBindings walks the root and puts each view
 * whose id is in sViewsWithIds into the array slot given, with slot 0 for the root. The private
 * constructor hands slots 1 to 5 to ListPanelBinding3 as the panel's views. One dirty bit tracks
 * rebinding: invalidateAll sets it, and executeBindings clears it without binding anything.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding2.ListPanelBinding3;
import com.garrinix.spc.R;

/**
 * Binds layout/catalog_category_list_fragment.xml: the list panel of CatalogCategoryListFragment (its list, loading
 * bar and empty state) in a root FrameLayout. It has no variables and no bound expressions.
 */
public class CatalogCategoryListBinding extends ListPanelBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index here must match a cast in the private constructor: 1 LinearLayout, 2
        // ProgressBar, 3 RecyclerView, 4 and 5 AppCompatTextView. Changing an index or a view type
        // breaks those casts.
        sViewsWithIds.put(R.id.listContainer, 1);
        sViewsWithIds.put(R.id.loadingBar, 2);
        sViewsWithIds.put(R.id.itemList, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.subtitleView, 5);
    }

    @NonNull
    public final FrameLayout rootView;

    private long mDirtyFlags = -1L;

    public CatalogCategoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 6 slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CatalogCategoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, so onFieldChange is never given any field to
        // watch.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ProgressBar) bindings[2],
                (RecyclerView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // setRootTag stores this binding on the root view, where DataBindingUtil.getBinding looks
        // it up; the root's own tag is cleared first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for everything, since there are no variables to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is rejected, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all it does, which makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
