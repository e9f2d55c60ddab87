/*
 * Binds a single radio button to a multiple-choice answer: the choice's HTML string becomes its
 * text, and a true checked flag disables it. Each setter stores its value, sets a dirty bit,
 * notifies the property id and requests a rebind. executeBindings then updates only the parts of
 * the view whose bits are set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class ItemChoiceRadioBinding extends ChoiceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x2 is the choice, 0x4 the checked flag and 0x8 a full invalidation. -1 sets all of them
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemChoiceRadioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot and no id map: the radio button is the root and is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemChoiceRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatRadioButton) bindings[0]);
        this.mRadioButton.setTag(null);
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Generated variable ids: 39 is position, 15 is choice and 26 is checked. Any other id
        // returns false.
        if (39 == variableId) {
            setPosition((Integer) variable);
        }
        else if (15 == variableId) {
            setChoice((AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice) variable);
        }
        else if (26 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChoice(@Nullable AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice choice) {
        this.mChoice = choice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setChecked(@Nullable Boolean checked) {
        this.mSelected = checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Stores the index only. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads it, so a new position leaves the view unchanged.
     */
    public void setPosition(@Nullable Integer position) {
        this.mSelectedIndex = position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String choiceHtml = null;
        boolean selectedNot = false;
        AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice choice = mChoice;
        Boolean selected = mSelected;

        // 0xa covers the choice bit (0x2) or a full invalidation (0x8). Example: setChecked on its
        // own leaves only 0x4 set, and 0x4 & 0xa is 0, so the text is not rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            if (choice != null) {
                choiceHtml = choice.getHtml();
            }
        }
        // 0xc covers the checked bit (0x4) or a full invalidation (0x8). safeUnbox turns null into
        // false, so a null checked flag leaves the button enabled, while Boolean.TRUE gives
        // selectedNot false and disables it.
        if ((dirtyFlags & 0xcL) != 0) {
            // a selected choice can no longer be changed
            selectedNot = !ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mRadioButton.setEnabled(selectedNot);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // TextViewBindingAdapter.setText compares with the current text first, so an unchanged
            // HTML string does not reset the button's text.
            TextViewBindingAdapter.setText(this.mRadioButton, choiceHtml);
        }
    }

}
