/*
 * Data-binding class for a card layout that declares no binding variables. The public constructor
 * has mapBindings collect the root and the views listed in sViewsWithIds into a four-slot array,
 * and the private constructor hands those slots to the superclass. Construction then calls
 * invalidateAll, which sets one dirty bit and requests a rebind. executeBindings only clears that
 * bit, because no values are written to any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.spc.R;

public class CardItemBinding7 extends CardLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.card_body, 3);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true before invalidateAll narrows the
   * flags to 0x1.
   */
  private long mDirtyFlags = -1L;
  public CardItemBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the array size, which covers slot 0 and the three mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CardItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The LinearLayout root in slot 0 is the middle container.
    super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that data binding used to find this view during mapBindings.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, 0x1 is the only bit this class sets.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bindingVariableSet = true;
    return bindingVariableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags is all a pass does, so hasPendingBindings turns false after a rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
