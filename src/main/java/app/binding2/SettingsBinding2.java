/*
 * Binds a settings screen with no variables, no included layouts and no observed fields. The
 * constructor maps 34 slots: the root LinearLayout at 0 and 33 mapped views at 1 to 33. It hands
 * every mapped view to the superclass, keeps the root itself and schedules one pass.
 * executeBindings writes no view and only clears the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsBinding2 extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {

        // Each entry maps a view id to its slot. Slots run from 1 to 33 with no gaps, so with the
        // root in slot 0 the array needs 34 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131432092, 1);
        viewsWithIds.put(2131430716, 2);
        viewsWithIds.put(2131429740, 3);
        viewsWithIds.put(2131429766, 4);
        viewsWithIds.put(2131430718, 5);
        viewsWithIds.put(2131431969, 6);
        viewsWithIds.put(2131430715, 7);
        viewsWithIds.put(2131429907, 8);
        viewsWithIds.put(2131430692, 9);
        viewsWithIds.put(2131429741, 10);
        viewsWithIds.put(2131427501, 11);
        viewsWithIds.put(2131431530, 12);
        viewsWithIds.put(2131427708, 13);
        viewsWithIds.put(2131429669, 14);
        viewsWithIds.put(2131431940, 15);
        viewsWithIds.put(2131431772, 16);
        viewsWithIds.put(2131429351, 17);
        viewsWithIds.put(2131430688, 18);
        viewsWithIds.put(2131429340, 19);
        viewsWithIds.put(2131430687, 20);
        viewsWithIds.put(2131430728, 21);
        viewsWithIds.put(2131430725, 22);
        viewsWithIds.put(2131432079, 23);
        viewsWithIds.put(2131430719, 24);
        viewsWithIds.put(2131430717, 25);
        viewsWithIds.put(2131430769, 26);
        viewsWithIds.put(2131430770, 27);
        viewsWithIds.put(2131429387, 28);
        viewsWithIds.put(2131430942, 29);
        viewsWithIds.put(2131430216, 30);
        viewsWithIds.put(2131430714, 31);
        viewsWithIds.put(2131427359, 32);
        viewsWithIds.put(2131427348, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits are set until invalidateAll in the constructor sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, viewsWithIds));
    }
    @SuppressWarnings({"UnnecessaryLocalVariable"})

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 1 to 33 is passed exactly once, in the superclass's parameter order
        // rather than slot order. The fifth view argument receives null rather than any slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , null
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag ties root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it stands for a full pass.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, because the 0 passed to super registers no observed fields.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass, and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
