/*
 * Binds one choice row whose only view is a radio button, setting the button's text from the
 * selected choice's HTML. setChoice marks bit 0x2 and requests a rebind, and invalidateAll sets
 * the full bit 0x4. executeBindings consumes both bits through the 0x6 mask. A position is
 * accepted through setVariable but stored without marking anything dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean;

public class ChoiceRadioBinding extends AbstractChoiceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Holds -1 only until the constructor's invalidateAll replaces it with 0x4. After that, bit 0x2
   * means a new choice and bit 0x4 means a full rebind.
   */
  private long dirtyFlags = -1;

  public ChoiceRadioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ChoiceRadioBinding(@NonNull final DataBindingComponent bindingComponent,
          @NonNull final View root, @NonNull final Object[] bindings) {
      super(bindingComponent, root, 0
              , (AppCompatRadioButton) bindings[0]
              );
      this.radioButton.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              dirtyFlags = 0x4L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  /**
   * Returns true for the position and choice IDs. Any other ID is left unset and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (39 == variableId) {
          setPosition((Integer) variable);
      }
      else if (15 == variableId) {
          setChoice((QuestionBean.Choice) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setChoice(@Nullable QuestionBean.Choice Choice) {
      this.choice = Choice;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(15);
      super.requestRebind();
  }

  /**
   * No field is observed, since the constructor passes a localFieldCount of 0, so this always
   * returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
      java.lang.String choiceHtml = null;
      QuestionBean.Choice choice = this.choice;

      // Example: after a setChoice call, bit 0x2 is set and the radio button gets the new choice's
      // HTML. A null choice leaves choiceHtml null, and that null is passed on as the text.
      if ((dirtyFlags & 0x6L) != 0) {


          if (choice != null) {
              // read Choice.Html
              choiceHtml = choice.getHtml();
          }
      }
      if ((dirtyFlags & 0x6L) != 0) {
          TextViewBindingAdapter.setText(this.radioButton, choiceHtml);
      }
  }

  /**
   * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind, and
   * executeBindings never reads position.
   */
  public void setPosition(@Nullable java.lang.Integer position) {
      this.position = position;
  }
}
