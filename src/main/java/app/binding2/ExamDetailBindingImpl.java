/*
 * Binds a detail layout built from a LinearLayout root, an included toolbar and twenty-five other
 * views located by ID. The only variable is expanded, whose negation controls whether the included
 * toolbar shows its navigation. setExpanded and toolbar change notifications set bits in
 * dirtyFlags; executeBindings reads and clears them, pushes the navigation flag when needed and
 * then runs the toolbar's own pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

public class ExamDetailBindingImpl extends ProfileHeaderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: slot 0 is the root LinearLayout, slot 1 holds the included toolbar layout, and
        // slots 2 to 26 come from the ID map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tablet_toolbar"},
            new int[] {1},
            new int[] {2131624421});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428279, 2);
        sViewsWithIds.put(2131427759, 3);
        sViewsWithIds.put(2131428277, 4);
        sViewsWithIds.put(2131431701, 5);
        sViewsWithIds.put(2131429158, 6);
        sViewsWithIds.put(2131430579, 7);
        sViewsWithIds.put(2131428284, 8);
        sViewsWithIds.put(2131431702, 9);
        sViewsWithIds.put(2131428278, 10);
        sViewsWithIds.put(2131431700, 11);
        sViewsWithIds.put(2131429168, 12);
        sViewsWithIds.put(2131429169, 13);
        sViewsWithIds.put(2131431723, 14);
        sViewsWithIds.put(2131431725, 15);
        sViewsWithIds.put(2131431724, 16);
        sViewsWithIds.put(2131428958, 17);
        sViewsWithIds.put(2131428276, 18);
        sViewsWithIds.put(2131431706, 19);
        sViewsWithIds.put(2131432092, 20);
        sViewsWithIds.put(2131429167, 21);
        sViewsWithIds.put(2131431720, 22);
        sViewsWithIds.put(2131431722, 23);
        sViewsWithIds.put(2131431721, 24);
        sViewsWithIds.put(2131428887, 25);
        sViewsWithIds.put(2131428903, 26);
    }
    /**
     * Bits: 0x1 toolbar changed, 0x2 expanded set, 0x4 full rebind. The -1 starting value is
     * replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public ExamDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ExamDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the included toolbar in slot 0, as handled in onFieldChange; the
        // bindings array is indexed here in the superclass parameter order, so slot numbers do not
        // follow the argument order.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (Guideline) bindings[25]
            , (Guideline) bindings[26]
            , (Guideline) bindings[17]
            , (ImageView) bindings[6]
            , (CircleImageView) bindings[21]
            , (ImageView) bindings[12]
            , (CircleImageView) bindings[13]
            , (ToolbarBinding) bindings[1]
            , (LinearLayout) bindings[0]
            , (ScrollView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (View) bindings[20]
            );
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.infoView);
        // listLayout is bindings[0], the root; its tag is cleared once mapBindings has located it.
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x6, so the first pass pushes the navigation flag from
                // whatever expanded holds, even if setExpanded was never called.
                dirtyFlags = 0x4L;
        }
        infoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, since executeBindings runs it.
        if (infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            // 0x2 is the other bit of mask 0x6, so a changed value reaches the toolbar on the next
            // pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only field 0, the whole-object notification, is handled; it sets 0x1, which mask 0x6
        // does not include, so it does not by itself resend the navigation flag.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setExpanded call during this pass sets a
            // new bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expandedGetValue = false;
        boolean expandedAndroidDatabindingLibraryDataBinderBrIsVisibleFalseExpandedExpandedAndroidDatabindingLibraryDataBinderBrIsVisibleTrue = false;
        expandedGetValue = this.expanded;
        // Example: after setExpanded(true) the flags are 0x2, 0x2 & 0x6 is non-zero, and
        // setShowNavigation receives false; after setExpanded(false) it receives true.
        if ((dirtyFlags & 0x6L) != 0) {
            expandedAndroidDatabindingLibraryDataBinderBrIsVisibleFalseExpandedExpandedAndroidDatabindingLibraryDataBinderBrIsVisibleTrue = !expandedGetValue;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.infoView.setShowNavigation(expandedAndroidDatabindingLibraryDataBinderBrIsVisibleFalseExpandedExpandedAndroidDatabindingLibraryDataBinderBrIsVisibleTrue);
        }
        // The toolbar's pending bindings run after its navigation flag is set, so they see the new
        // value.
        executeBindingsOn(infoView);
    }
}
