/*
 * Binds a three-view card layout whose only variable is a ProfileEditViewModel item. No view reads
 * that item, so binding passes only clear the dirty bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import profile.ProfileEditViewModel;

public class CardImageBinding extends CardContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    // Keys are view ids and values are slots in the bindings array: slot 1 becomes the card and
    // slot 2 the image, while slot 0 is the frame root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428108, 1);
    sViewsWithIds.put(2131429087, 2);
  }

  public CardImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (FrameLayout) bindings[0]
        );
    this.frameContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind; executeBindings clears the flags without touching any view.
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 127; any other id returns false so the caller knows the variable
    // was not taken.
    if (127 == variableId) {
      setItem((ProfileEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(ProfileEditViewModel Item) {
    // Stores the item without setting a dirty bit or requesting a rebind.
    this.mItem = Item;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
