/*
 * Binds a card layout that has no variables or bound expressions; it only locates three views and
 * tracks whether the first bind has run. invalidateAll sets a single bit and executeBindings
 * clears it. So hasPendingBindings is true from construction until that first bind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageCardBinding4 extends RecommendationItemBinding {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Two views found by id go into slots 1 and 2. With the root card in slot 0, that makes the
   * three slots passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131429041, 1);
    sViewsWithIds.put(2131431311, 2);
  }

  private long mDirtyFlags = -1L;

  public ImageCardBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ImageCardBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are no observed local fields, so onFieldChange never receives a slot.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for any id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
