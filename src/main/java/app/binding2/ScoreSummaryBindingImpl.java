/*
 * Lays out a score bar from three Integer variables. startValue and endValue are placed as
 * guideline percentages relative to midValue, and all three are also shown as text, with
 * visibility switched on whether start and end are zero. Each setter stores its value, sets its
 * own dirty bit, notifies its property id and requests a rebind. executeBindings then snapshots
 * and clears the bits and updates only the views whose inputs changed, while bit 0x8, set by
 * invalidateAll, forces every view to refresh.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;


import com.garrinix.R;

public class ScoreSummaryBindingImpl extends ProficiencyLevelBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 11 are found by id; slots 1 to 7 hold the views driven by expressions, and slot 0
     * is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scoreProgressBar, 8);
        sViewsWithIds.put(R.id.layoutLabels, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.layoutProgress, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ScoreSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ScoreSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on every view that expressions update, including the root, before
        // setRootTag.
        this.mStartGuideline.setTag(null);
        this.currentText.setTag(null);
        this.mMidLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mEndGuideline.setTag(null);
        this.mEndLabel.setTag(null);
        this.mDivider.setTag(null);
        this.mStatusLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit no setter uses. Every mask tested in executeBindings includes it,
                // so a full refresh touches each view.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 61 to midValue, 88 to endValue and 24 to startValue. A
        // non-Integer value throws ClassCastException in the cast, and any other id returns false.
        if (61 == variableId) {
            setMidValue((java.lang.Integer) variable);
        }
        else if (88 == variableId) {
            setEndValue((java.lang.Integer) variable);
        }
        else if (24 == variableId) {
            setStartValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartValue(@Nullable Integer StartValue) {
        this.mStartValue = StartValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setMidValue(@Nullable Integer MidValue) {
        this.mMidValue = MidValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setEndValue(@Nullable Integer EndValue) {
        this.mEndValue = EndValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during this pass
        // marks a fresh bit for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer midValue = this.mMidValue;
        java.lang.Integer endValue = this.mEndValue;
        java.lang.Integer startValue = this.mStartValue;
        java.lang.String midValueJavaLangString = null;
        float midValueFloat = 0f;
        java.lang.String endValueJavaLangString = null;
        boolean endValueNotZero = false;
        float endValueMidValueFloat = 0f;
        java.lang.String startValueJavaLangString = null;
        boolean startValueIsZero = false;
        boolean startValueNotZero = false;
        float startValueMidValueFloat = 0f;

        // Bit 0x1 is midValue, 0x2 endValue and 0x4 startValue. midValue is read for any change
        // because it is the divisor for both guidelines, but its text is built only for 0x9, that
        // is, a midValue change or a full refresh.
        if ((dirtyFlags & 0xfL) != 0) {
                // read midValue
                midValueJavaLangString = (dirtyFlags & 0x9L) != 0 ? java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(midValue)) : null;
                midValueFloat = midValue != null ? midValue.floatValue() : 0.0f;
        }
        // The end guideline depends on both endValue and midValue (0xb), but the end text and
        // visibility depend only on endValue (0xa). safeUnbox turns a null endValue into 0, which
        // hides mEndLabel.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // read endValue
                int endValueInt = androidx.databinding.ViewDataBinding.safeUnbox(endValue);
                endValueJavaLangString = java.lang.String.valueOf(endValueInt);
                endValueNotZero = endValueInt != 0;
            }
            // read endValue / midValue
            endValueMidValueFloat = (endValue != null ? endValue.floatValue() : 0.0f) / midValueFloat;
        }
        // Worked example: startValue 30 and midValue 60 give 30f / 60f = 0.5, which positions
        // mStartGuideline halfway.
        if ((dirtyFlags & 0xdL) != 0) {
            // read startValue / midValue
            startValueMidValueFloat = (startValue != null ? startValue.floatValue() : 0.0f) / midValueFloat;
            // For 0xc, a startValue of 0, or null via safeUnbox, sets startValueIsZero, so
            // currentText is hidden and mDivider and mStatusLabel are shown; any nonzero value
            // flips all three.
            if ((dirtyFlags & 0xcL) != 0) {
                // read startValue
                int startValueInt = androidx.databinding.ViewDataBinding.safeUnbox(startValue);
                startValueJavaLangString = java.lang.String.valueOf(startValueInt);
                startValueIsZero = startValueInt == 0;
                startValueNotZero = startValueInt != 0;
            }
        }

        // Views are written only after all values are computed. Each block is guarded by the same
        // mask used to compute its values, so an unchanged input leaves its views untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setGuidelinePercent(this.mStartGuideline, startValueMidValueFloat);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.currentText, startValueJavaLangString);
            BindingAdapters.setVisible(this.currentText, startValueNotZero);
            BindingAdapters.setVisible(this.mDivider, startValueIsZero);
            BindingAdapters.setVisible(this.mStatusLabel, startValueIsZero);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mMidLabel, midValueJavaLangString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setGuidelinePercent(this.mEndGuideline, endValueMidValueFloat);
        }
        // An endValue of 0 or null sets the label text to "0" and then hides it.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mEndLabel, endValueJavaLangString);
            BindingAdapters.setVisible(this.mEndLabel, endValueNotZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): midValue
        flag 1 (0x2L): endValue
        flag 2 (0x4L): startValue
        flag 3 (0x8L): null
    flag mapping end*/
}
