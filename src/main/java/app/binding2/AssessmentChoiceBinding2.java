/*
 * Binds one choice object to a label text view in a data-binding layout. setChoice stores the
 * choice in the inherited field, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * copies and clears the dirty flags under the lock, then writes the choice's HTML string into the
 * label. The constructor maps three views from the root, clears the tags of the label and layout,
 * and forces a first full pass through invalidateAll. The dirty flags are shared state guarded by
 * synchronizing on the binding itself.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class AssessmentChoiceBinding2 extends ChoiceItemBinding3  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 2 gets a view found by id with no bound expression; the constructor casts it to the
    // ImageView it passes to the superclass.
    sViewsWithIds.put(2131430309, 2);
  }
  // state: 0x1 choice, 0x2 full rebind
  private long mDirtyFlags = -1L;
  public AssessmentChoiceBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AssessmentChoiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        );
    this.labelText.setTag(null);
    this.choiceLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only variable id 15 is accepted; any other id returns false so the caller knows nothing was
    // stored.
    if (15 == variableId) {
      setChoice((com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChoice(@Nullable com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice choice) {
    this.mChoice = choice;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice choice = this.mChoice;
    java.lang.String choiceHtml = null;

    // Mask 0x3 joins the choice bit and the full-rebind bit, so the text refreshes after either
    // setChoice or invalidateAll; a null choice leaves choiceHtml null and the label gets null
    // text.
    if ((dirtyFlags & 0x3L) != 0) {
                if (choice != null) {
                  choiceHtml = choice.getHtml();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.labelText, choiceHtml);
    }
  }
}
