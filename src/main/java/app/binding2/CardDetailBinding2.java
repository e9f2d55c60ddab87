/*
 * Binds a card layout's views to the fields of its parent binding class, but binds no data. The
 * static table maps twelve view ids to slots 1 through 12, and the public constructor gathers the
 * found views into a 13-slot array. The private constructor then passes those views on in the
 * order the parent expects. The dirty-flag word only records whether a rebind is pending, and
 * executeBindings just clears it, so no view values are set here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.util.CircleImageView;

public class CardDetailBinding2 extends AvatarListItemBinding {
  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private final MaterialCardView card;

  static {
    sIncludes = null;
  }

  /**
   * Starts at -1 so every bit reads as dirty until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.badge_frame, 2);
    sViewsWithIds.put(R.id.shimmer, 3);
    sViewsWithIds.put(R.id.subtitle_star, 4);
    sViewsWithIds.put(R.id.image_frame, 5);
    sViewsWithIds.put(R.id.float_avatar, 6);
    sViewsWithIds.put(R.id.card_avatar, 7);
    sViewsWithIds.put(R.id.shimmer_avatar, 8);
    sViewsWithIds.put(R.id.subtitle, 9);
    sViewsWithIds.put(R.id.shimmer_subtitle, 10);
    sViewsWithIds.put(R.id.card_icon, 11);
    sViewsWithIds.put(R.id.shimmer_title, 12);
  }

  public CardDetailBinding2(DataBindingComponent bindingComponent, View root) {
    // The slot count of 13 covers index 0 for the root plus the twelve ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private CardDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order, so slot 9 goes first. Any
    // change to the id table must keep these indices in step. A local field count of 0 means no
    // observable is watched.
    super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (CircleImageView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[3]
            , (CircleImageView) bindings[7]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[11]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[12]
    );

    // Slot 0 is the root view itself, which must be a MaterialCardView or this cast throws.
    this.card = (MaterialCardView) bindings[0];

    this.card.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag used, and any nonzero value makes hasPendingBindings report true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
