/*
 * Maps the views of an expandable goal card that has no bound expressions. The static table gives
 * each view id a slot in a 28-entry bindings array, and the private constructor casts those slots
 * into the parent class's fields. executeBindings has nothing to bind and only clears the dirty
 * bitmask, so the card's content must be set through the fields directly.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.R;

public class GoalCardBinding extends GoalExpandableCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
      // This table is the only link between layout ids and slots. Each id must exist in the
      // inflated layout, and each slot number must agree with the cast made for it in the
      // constructor. Slot 0, the root card, has no entry.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(2131429014, 2);
      sViewsWithIds.put(2131430748, 3);
      sViewsWithIds.put(2131429991, 4);
      sViewsWithIds.put(2131430745, 5);
      sViewsWithIds.put(2131430694, 6);
      sViewsWithIds.put(2131428434, 7);
      sViewsWithIds.put(2131431151, 8);
      sViewsWithIds.put(2131431264, 9);
      sViewsWithIds.put(2131430695, 10);
      sViewsWithIds.put(2131429842, 11);
      sViewsWithIds.put(2131431213, 12);
      sViewsWithIds.put(2131431265, 13);
      sViewsWithIds.put(2131427657, 14);
      sViewsWithIds.put(2131428310, 15);
      sViewsWithIds.put(2131427624, 16);
      sViewsWithIds.put(2131431934, 17);
      sViewsWithIds.put(2131431929, 18);
      sViewsWithIds.put(2131429107, 19);
      sViewsWithIds.put(2131429109, 20);
      sViewsWithIds.put(2131431441, 21);
      sViewsWithIds.put(2131428952, 22);
      sViewsWithIds.put(2131428951, 23);
      sViewsWithIds.put(2131427599, 24);
      sViewsWithIds.put(2131430329, 25);
      sViewsWithIds.put(2131430828, 26);
      sViewsWithIds.put(2131428682, 27);
  }
  private long mDirtyFlags = -1L;

  public GoalCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // A size of 28 covers root slot 0 plus the 27 mapped ids in slots 1 through 27.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private GoalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are read in the parent constructor's parameter order (24, 16, 14, 0, and so on).
      // Swapping two entries would give a field the wrong view or throw ClassCastException.
      super(bindingComponent, root, 0
            , (com.garrinix.util.ExpandableLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Only the root card's tag is cleared; the other views were found by id, not by tag.
        this.card.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x1 is the only flag this binding uses.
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
      // Accepts any id and value as set, without storing anything.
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
          // Clearing the flags is all a pass does, which makes hasPendingBindings false
          // afterwards.
          mDirtyFlags = 0;
      }
  }
}
