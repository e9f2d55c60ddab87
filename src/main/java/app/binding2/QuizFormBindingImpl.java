/*
 * Binds the quiz form layout without variables. mapBindings collects ten slots, which go to
 * FormBinding3 with a null for the first view argument. The binding is then marked dirty so a
 * first rebind is scheduled. A rebind only clears the dirty flag, and hasPendingBindings reports
 * true until that happens.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.R;

public class QuizFormBindingImpl extends FormBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9. Slot 0 is the root, which the constructor passes on as a
     * LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.questionContainer, 1);
        sViewsWithIds.put(R.id.sliderContainer, 2);
        sViewsWithIds.put(R.id.sliderValueText, 3);
        sViewsWithIds.put(R.id.sliderQuestionLabel, 4);
        sViewsWithIds.put(R.id.feedbackText, 5);
        sViewsWithIds.put(R.id.actionContainer, 6);
        sViewsWithIds.put(R.id.scoreText, 7);
        sViewsWithIds.put(R.id.passScoreText, 8);
        sViewsWithIds.put(R.id.quizFormItem, 9);
    }

    public QuizFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuizFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null fills a base view parameter that has no slot in this layout, so that base field
        // is null for this binding and code reaching it through this class must expect null.
        super(bindingComponent, root, 0
            , null
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.EditText) bindings[8]
            );
        // Clears the tag on leftColumn before setRootTag records this binding on the root.
        this.leftColumn.setTag(null);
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id even though nothing is stored, as there are no variable fields here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
