/*
 * Binds a title String to headerText. The list and the separator, found by id, are held by
 * TitleBinding and are never written here. Dirty bits are 1 for a new title and 2 for a full
 * rebind; setTitle stores the value and requests a rebind, and executeBindings writes it to the
 * header.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class TextPanelBinding extends TitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are found by id; slot 1 is the header, located by its tag, which the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separator_center, 2);
        sViewsWithIds.put(R.id.list_text, 3);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TextPanelBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root, the tagged header, the separator and the list.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private TextPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[3]
                , (View) bindings[2]
                , (TextView) bindings[1]);

        // The root is kept in this class because the base constructor takes only the three child
        // views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);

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
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = false;

        // Only id 119 is accepted; any other returns false so the caller knows the variable is not
        // part of this layout.
        if (119 == variableId) {
            setTitle((String) variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void setTitle(final String Title) {
        this.title = Title;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String title = this.title;

        // Mask 3 makes both setTitle (bit 1) and invalidateAll (bit 2) rewrite the header; a null
        // title is passed through to setText as it stands.
        long titleFlag = dirtyFlags & 3L;

        if ((titleFlag != 0L)) {
            TextViewBindingAdapter.setText(this.headerText, title);
        }
    }
}
