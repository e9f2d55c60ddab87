/*
 * Binds a page layout that has no variables. The constructor maps nineteen view slots from the
 * root into the superclass, binds the included layout in slot 2 through ProgressStepsBinding, and
 * requests a first rebind. The dirty mask only tracks whether a rebind is pending. setVariable
 * accepts every id, field changes are refused, and executeBindings writes no views.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrinix.R;
import com.garrinix.spc.page.renderer.SPCScrollView;

public class SpcPageBinding2 extends SpcResultsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 3 to 18. Slots 0 and 1 hold the two LinearLayouts, and slot 2 holds the
     * included layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.page_container, 3);
        sViewsWithIds.put(R.id.footer_button_0, 4);
        sViewsWithIds.put(R.id.footer_button_1, 5);
        sViewsWithIds.put(R.id.footer_container, 6);
        sViewsWithIds.put(R.id.footer_content, 7);
        sViewsWithIds.put(R.id.footer_container_0, 8);
        sViewsWithIds.put(R.id.footer_container_1, 9);
        sViewsWithIds.put(R.id.footer_content_0, 10);
        sViewsWithIds.put(R.id.footer_content_1, 11);
        sViewsWithIds.put(R.id.footer_icon, 12);
        sViewsWithIds.put(R.id.footer_icon_0, 13);
        sViewsWithIds.put(R.id.footer_icon_1, 14);
        sViewsWithIds.put(R.id.footer_section_0, 15);
        sViewsWithIds.put(R.id.footer_section_1, 16);
        sViewsWithIds.put(R.id.skill_footer, 17);
        sViewsWithIds.put(R.id.skill_icon, 18);
    }
    /**
     * -1 keeps hasPendingBindings() true until the first pass. invalidateAll() then narrows the
     * mask to 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    private final ProgressStepsBinding pageHelper;

    public SpcPageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SpcPageBinding2(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Nineteen view arguments follow the count 0: a null first, then every slot except 2. They
        // are cast in the order of the superclass parameters.
        super(
            bindingComponent,
            root,
            0,
        null,
        (ToggleButton) bindings[4],
        (ToggleButton) bindings[5],
        (FrameLayout) bindings[15],
        (EditText) bindings[7],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[0],
        (FrameLayout) bindings[18],
        (LinearLayout) bindings[16],
        (TextView) bindings[13],
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[11],
        (SPCScrollView) bindings[10],
        (Button) bindings[8],
        (LinearLayout) bindings[6],
        (SwipeRefreshLayout) bindings[9],
        (TextView) bindings[17],
        (TextView) bindings[3]);
        this.SPCFooterView.setTag(null);
        // Slot 2 is an included layout's root and gets its own ProgressStepsBinding. The field
        // stays null when the slot is empty.
        Object pageHelper = bindings[2];
        this.pageHelper = pageHelper != null ? ProgressStepsBinding.bind((View) pageHelper) : null;
        this.SPCSidebarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings() after the constructor's
            // invalidateAll().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is set, and executeBindings() clears it without writing views.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            // Zero observed fields were passed to the superclass, so every change is refused.
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value. No view here reads a variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings() turns false after it.
        synchronized(this) {
            dirtyFlags = 0L;
        }

    }
}
