/*
 * Binds a locale helper object and a title string onto a form screen's title label, save button,
 * helper text and two input-layout hints. Each setter stores its value, sets a bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears the flags under the lock and
 * updates only the views whose inputs changed. The bits are 0x1 for the locale helper, 0x2 for the
 * title and 0x4 for a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;

public class AssessmentLocaleBinding extends LocaleFormBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * mapBindings places views with these ids into slots 6 to 11 of the bindings array; slot 0 is
     * cast to the root layout.
     */
    @Nullable private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131430596, 6);
        sViewIds.put(2131429510, 7);
        sViewIds.put(2131432060, 8);
        sViewIds.put(2131430149, 9);
        sViewIds.put(2131428972, 10);
        sViewIds.put(2131428965, 11);
    }

    @NonNull private final ConstraintLayout rootLayout;

    /**
     * Holds -1 (all bits set) only until the constructor's invalidateAll replaces it with 0x4;
     * zero means nothing is pending.
     */
    private long dirtyFlags = -1;

    private AssessmentLocaleBinding(
            DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each slot is cast to the type expected at that position of the superclass constructor,
        // so a slot holding a different view type throws ClassCastException here.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (Button) bindings[5],
                (Guideline) bindings[11],
                (Guideline) bindings[10],
                (LinearLayout) bindings[7],
                (EditText) bindings[9],
                (NestedScrollView) bindings[6],
                (TextView) bindings[4],
                (TextInputLayout) bindings[3],
                (TextInputLayout) bindings[2],
                (EditText) bindings[8]);
        // Tags are cleared on the views executeBindings writes to and on the root; setRootTag then
        // records this binding on root, and invalidateAll schedules the first full bind.
        this.titleLabel.setTag(null);
        this.saveButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.helperText.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public AssessmentLocaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array that mapBindings builds, covering indexes 0 to 11
        // used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x4 alone matches both masks in executeBindings
            // (0x4 & 0x5 and 0x4 & 0x6 are non-zero), so every bound view is rewritten.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never a
        // change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id; any id other than 54 or 66 returns false, and a value of the
        // wrong type throws ClassCastException from the cast.
        if (54 == variableId) {
            setLocaleUtil((AssessmentLocaleUtil) variable);
        }
        else if (66 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocaleUtil(@Nullable AssessmentLocaleUtil localeUtil) {
        this.localeUtil = localeUtil;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // notifyPropertyChanged reports variable 54 to listeners on this binding, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed in one locked step, so a setter called during this pass
            // sets fresh bits for the next pass instead of having them cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssessmentLocaleUtil localeUtil = this.localeUtil;
        String titleText = null;
        String saveButtonText = null;
        String helperMessage = null;
        String firstInputHint = null;
        String secondInputHint = null;
        String title = this.title;

        // Mask 0x5 means locale helper (0x1) or invalidation (0x4). Example: after only setTitle
        // the flags are 0x2, so 0x2 & 0x5 is 0 and the button, helper text and hints are left as
        // they are.
        long dirtyFlagsAndConstant = dirtyFlags & 0x5L;
        if (dirtyFlagsAndConstant != 0) {
            // With a null locale helper the four strings stay null, and those nulls are still
            // written to the views below.
            if (localeUtil != null) {
                // read localeUtil.getSaveButtonText()
                saveButtonText = localeUtil.getSaveButtonText();
                // read localeUtil.getFirstInputHint()
                firstInputHint = localeUtil.getFirstInputHint();
                // read localeUtil.getHelperText()
                helperMessage = localeUtil.getHelperText();
                // read localeUtil.getSecondInputHint()
                secondInputHint = localeUtil.getSecondInputHint();
            }
        }

        // Mask 0x6 means title (0x2) or invalidation (0x4); the title is copied unchanged,
        // including null.
        if ((dirtyFlags & 0x6L) != 0) {
            titleText = title;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
        }
        if (dirtyFlagsAndConstant != 0) {
            TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
            TextViewBindingAdapter.setText(this.helperText, helperMessage);
            this.firstInputLayout.setHint(firstInputHint);
            this.secondInputLayout.setHint(secondInputHint);
        }
    }
}
