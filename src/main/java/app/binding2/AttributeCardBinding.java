/*
 * Binds one item bean to a card layout. setItem stores the bean and sets a dirty bit,
 * requestRebind schedules a pass, and executeBindings copies the item's name and display status
 * into the title and count views. A long bitmask tracks pending work: bit 0x1 means the item
 * changed and bit 0x2 means a full refresh asked for by invalidateAll. The bits are read and
 * cleared under the binding's own lock, so each pass works from the flags captured at that moment.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows a LanroVoBean in a card, with its item name and its display status in two text
 * views.
 */
public class AttributeCardBinding extends ItemBadgeCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids that carry no bound expression to their slots in the bindings array. The icon
   * goes to slot 3 and the title to slot 4, matching the casts in the private constructor. Slots 0
   * to 2 hold the root card and the two bound text views.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.icon, 3);
      sViewsWithIds.put(R.id.title, 4);
  }
  /**
   * Starting with every bit set makes hasPendingBindings report true before the first pass. The
   * constructor then narrows the value to 0x2 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public AttributeCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AttributeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Removes the layout tags that mapBindings used to locate these three views.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
      setRootTag(root);
      // Forces a first pass, so the text views are set even if setItem is never called; in that
      // case they are set to null.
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
        // Only variable id 47 is accepted, and a value that is not a LanroVoBean throws
        // ClassCastException. Any other id returns false and stores nothing.
        if (47 == variableId) {
            setItem((lanrovo.LanroVoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public void setItem(@Nullable lanrovo.LanroVoBean Item) {
      this.mItem = Item;
      synchronized(this) {
          // ORs the bit in rather than assigning it, so a pending full refresh (0x2) survives an
          // item change.
          mDirtyFlags |= 0x1L;
      }
      // Notifies listeners of property 47 first, then schedules the rebind that will read mItem.
      notifyPropertyChanged(47);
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
      java.lang.String itemName = null;
      java.lang.String itemItemDisplayStatus = null;
      lanrovo.LanroVoBean item = mItem;

      // Mask 0x3 covers both an item change and a full refresh; for example, flags 0x2 after
      // invalidateAll give 0x2 & 0x3 = 0x2, so the views update. A null item leaves both strings
      // null, which clears both text views.
      if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemItemDisplayStatus = item.getItemDisplayStatus();
                    itemName = item.getItemName();
                }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, itemName);
        TextViewBindingAdapter.setText(this.countView, itemItemDisplayStatus);
      }
  }
}
