/*
 * Connects an inflated card layout to its view fields and one model variable, and observes
 * nothing. The public constructor has mapBindings fill an eight-slot array, and the private
 * constructor casts those slots into the superclass's view fields. It then marks the binding dirty
 * and requests a rebind. setVariable routes id 127 to setLearningModel. executeBindings only
 * clears the dirty flags, so no view is written from the model here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CatalogItemBinding extends LearningCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is a slot in the bindings array. The constructor reads slots 1 to 7 from this
    // map, and slot 0 is the root card.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131429041, 1);
    sViewsWithIds.put(2131432117, 2);
    sViewsWithIds.put(2131431311, 3);
    sViewsWithIds.put(2131431319, 4);
    sViewsWithIds.put(2131431239, 5);
    sViewsWithIds.put(2131431262, 6);
    sViewsWithIds.put(2131431257, 7);
  }

  public CatalogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 must exceed every slot value in sViewsWithIds, and the highest of those is 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CatalogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.cardView.setTag(null);
    setRootTag(root);
    // Java runs the field initializer after the super call, so mDirtyFlags is all ones here.
    // invalidateAll then narrows it to 0x2 before the first pass.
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
    // Only id 127 is accepted. Any other id returns false, which tells the caller that this layout
    // has no such variable.
    if (127 == variableId) {
      setLearningModel((com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel.LearningModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setLearningModel(@Nullable com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel.LearningModel learningModel) {
    // Stores the model without setting a dirty bit or requesting a rebind. executeBindings in this
    // class never reads it.
    this.learningModel = learningModel;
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
}
