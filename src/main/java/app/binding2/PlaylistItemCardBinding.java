/*
 * Binds a PlaylistResponse.PlayItem onto a card. The subtitle shows the title, and the duration
 * view shows the formatted average rating with a labelled content description. The selected flag
 * only switches the duration view between VISIBLE and GONE. Setters set one bit each and request a
 * rebind; executeBindings snapshots and clears the bits and refreshes the views tied to them.
 * Neither variable is observed, so edits inside a PlayItem appear only after setPlayItem is called
 * again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.playlist.data.model.PlayItemUtilsKtKt;
import com.garrinix.screens.playlist.data.model.PlaylistResponse.PlayItem;

import app.recycler.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlaylistItemCardBinding extends PlaylistItemBinding2 {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Two views found by id fill slots 3 and 4, out of five slots with the root card at 0.
    sViewsWithIds.put(2131430199, 3);
    sViewsWithIds.put(2131431859, 4);
  }
  /**
   * Bits are 0x1 playItem, 0x2 selected and 0x4 full bind. Bits 0x8 and 0x10 are set only on the
   * local copy in executeBindings.
   */
  private long mDirtyFlags = -1L;

  public PlaylistItemCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PlaylistItemCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.cardView.setTag(null);
    this.durationView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both masks, 0x5 and 0x6, so a full bind refreshes text, description and
        // visibility.
        mDirtyFlags = 0x4L;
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
    // An unknown id stores nothing and returns false.
    boolean variableSet = true;
    if (72 == variableId) {
      setPlayItem((PlayItem) variable);
    }
    else if (45 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setPlayItem(@Nullable PlayItem playItem) {
    this.mPlayItem = playItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(72);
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
    PlayItem playItem = this.mPlayItem;
    java.lang.Double playItemAverageRating = null;
    java.lang.String playItemTitle = null;
    java.lang.String playItemAverageRatingPlayItemUtilsKtFormatRating = null;
    Boolean selected = this.mSelected;
    boolean selectedBoolean = false;
    int selectedViewVISIBLEViewGONE = 0;

    // A null playItem leaves rating and title null, and formatRating is still called with that
    // null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (playItem != null) {
        // read playItem.averageRating
        playItemAverageRating = playItem.getAverageRating();
        // read playItem.title
        playItemTitle = playItem.getTitle();
      }
      // read PlayItemUtilsKtKt.formatRating(playItem.averageRating)
      playItemAverageRatingPlayItemUtilsKtFormatRating = PlayItemUtilsKtKt.formatRating(playItemAverageRating);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // read selected
      selectedBoolean = ViewDataBinding.safeUnbox(selected);
      if ((dirtyFlags & 0x6L) != 0) {
        if (selectedBoolean) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      // read selected ? VISIBLE : GONE
      selectedViewVISIBLEViewGONE = selectedBoolean ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.durationView, playItemAverageRatingPlayItemUtilsKtFormatRating);
      android.view.View durationViewView = durationView;
      // The label comes from resources and goes through String.format with no arguments. It is
      // then combined with the rating text to build the content description.
      java.lang.String durationViewViewResourcesString = durationViewView.getResources().getString(2132017335);
      java.lang.String durationViewViewResourcesGetString = java.lang.String.format(durationViewViewResourcesString);
      BindingAdapters.setContentDescriptionWithLabel(durationViewView, playItemAverageRatingPlayItemUtilsKtFormatRating, durationViewViewResourcesGetString);
      TextViewBindingAdapter.setText(this.subtitleView, playItemTitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: setSelected(false) sets only 0x2, so the texts are left alone and the view
      // becomes GONE.
      this.durationView.setVisibility(selectedViewVISIBLEViewGONE);
    }
  }
}
