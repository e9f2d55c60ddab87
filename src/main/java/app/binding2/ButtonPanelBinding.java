/*
 * Wires the views of a button panel layout into the fields of ActionButtonsBinding without binding
 * any data to them. The public constructor has mapBindings walk the root once, filling a 19-slot
 * array with the root layout at slot 0 and the 18 id-tagged views at slots 1 to 18. The private
 * constructor then passes those views on in the superclass's own order. With no variables, the
 * dirty flag only records whether the first pass has run: invalidateAll() sets it, requestRebind()
 * schedules executeBindings(), and that pass clears it without writing to any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garrinix.R;

public class ButtonPanelBinding extends ActionButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because the root
     * layout fills it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_icon, 1);
        sViewsWithIds.put(R.id.place_holder_text, 2);
        sViewsWithIds.put(R.id.text_description, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.text_cancel_label, 5);
        sViewsWithIds.put(R.id.text_cancel, 6);
        sViewsWithIds.put(R.id.text_detail_label, 7);
        sViewsWithIds.put(R.id.text_detail, 8);
        sViewsWithIds.put(R.id.text_info_label, 9);
        sViewsWithIds.put(R.id.text_status_label, 10);
        sViewsWithIds.put(R.id.text_info, 11);
        sViewsWithIds.put(R.id.text_status, 12);
        sViewsWithIds.put(R.id.text_subtitle, 13);
        sViewsWithIds.put(R.id.button_delete, 14);
        sViewsWithIds.put(R.id.button_cancel, 15);
        sViewsWithIds.put(R.id.button_assign, 16);
        sViewsWithIds.put(R.id.button_save, 17);
        sViewsWithIds.put(R.id.text_footer, 18);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit reads dirty until invalidateAll() in the constructor narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ButtonPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 passed here is one more than the highest slot, 18 for text_footer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ButtonPanelBinding(DataBindingComponent bindingComponent,
                               @NonNull View root, @NonNull Object[] bindings) {
        // The superclass takes views in its own order, not by slot: button_assign from slot 16
        // comes first and place_holder_text from slot 2 last, so each index here must match the
        // slot set above.
        super(bindingComponent,
                root,
                0,
                (MaterialButton) bindings[16],
                (MaterialButton) bindings[15],
                (MaterialButton) bindings[14],
                (MaterialButton) bindings[17],
                (ConstraintLayout) bindings[4],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[2]);
        // Clearing the root's tag and then calling setRootTag() replaces the layout tag with this
        // binding, so the binding can be found from the root view later.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localVariableIndex, Object variable, int bindingVariableId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() use to write the
            // flag.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. executeBindings() clears it without writing any view, so hasPendingBindings() reports
            // pending work only until the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, as the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

}
