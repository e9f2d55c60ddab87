/*
 * Binding for a playlist item row. The title variable feeds txtHeading, while the play item
 * supplies the text of statusView, a formatted average rating in txtSubtitle and the follow
 * button's text. setPlayItem and setTitle each store their value, set a distinct dirty bit and
 * request a rebind. executeBindings updates only the views tied to the bits that were set. The
 * guidelines and image view passed to the base class receive no bound data here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.playlist.data.model.PlaylistResponse;

public class PlayItemBinding2 extends PlaylistItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 play item, 0x2 title, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Private reference to the root layout from slot 0. The code here only clears its binding tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views located by id go to slots 5 through 8. Slots 0 to 4 are the tagged views
        // whose tags are cleared in the constructor.
        sViewsWithIds.put(2131429189, 5);
        sViewsWithIds.put(2131428952, 6);
        sViewsWithIds.put(2131428951, 7);
        sViewsWithIds.put(2131431614, 8);
    }

    public PlayItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlayItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; slot 7 is
        // passed before slot 6, for example. Each index must match the type it is cast to.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.btnFlw.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtHeading.setTag(null);
        this.statusView.setTag(null);
        this.txtSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Id 72 maps to the play item and 51 to the title; other ids return false. A value of the
        // wrong type causes a ClassCastException.
        if (72 == variableId) {
            setPlayItem((PlaylistResponse.PlayItem) variable);
        }
        else if (51 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setPlayItem(@Nullable PlaylistResponse.PlayItem PlayItem) {
        this.mPlayItem = PlayItem;
        synchronized(this) {
            // Bit 0x1 makes the next bind recompute the follow text, item title and rating. The
            // heading is left unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered. A change inside the play item
        // shows only after another setPlayItem call or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so that a setter called during the bind marks
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrinix.screens.playlist.data.model.PlaylistResponse.PlayItem playItem = PlayItemBinding2.this.mPlayItem;
        java.lang.String stringFollow = null;
        java.lang.String playItemTitle = null;
        java.lang.Double playItemAverageRating = null;
        java.lang.String stringItemRating = null;
        // The title needs no derivation, so it is read directly and is used only under mask 0x6.
        java.lang.String title = PlayItemBinding2.this.mTitle;

        if ((dirtyFlags & 0x7L) != 0) {


            // Item-derived values are computed only when the item changed or on a full rebind.
            // Otherwise they stay null, and the same mask keeps their views from being written.
            if ((dirtyFlags & 0x5L) != 0) {

                // With no item bound, the rating and title stay null. isFollowed and formatRating
                // are still called with the null values.
                if (playItem != null) {
                    // read playItem.averageRating
                    playItemAverageRating = playItem.getAverageRating();
                    // read playItem.title
                    playItemTitle = playItem.getTitle();
                }


                // read com.garrinix.screens.playlist.data.model.PlayItemUtilsKtKt.isFollowed(playItem)
                boolean playItemIsFollowedBoolean = com.garrinix.screens.playlist.data.model.PlayItemUtilsKtKt.isFollowed(playItem);
                if((dirtyFlags & 0x5L) != 0) {
                    if(playItemIsFollowedBoolean) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read com.garrinix.screens.playlist.data.model.PlayItemUtilsKtKt.formatRating(playItemAverageRating)
                stringItemRating = com.garrinix.screens.playlist.data.model.PlayItemUtilsKtKt.formatRating(playItemAverageRating);

                // When isFollowed returns true, the button text is the first string resource;
                // otherwise it is the second. Both are looked up through the button's own
                // resources.
                stringFollow = playItemIsFollowedBoolean ? btnFlw.getResources().getString(2132020272) : btnFlw.getResources().getString(2132018927);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {

            // A change to the play item refreshes the button, statusView and txtSubtitle. statusView
            // receives the play item's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFlw, stringFollow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, playItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, stringItemRating);
            // An app-level adapter sets the subtitle's content description from the formatted
            // rating and a label taken from a string resource.
            app.recycler.BindingAdapters.setContentDescriptionWithLabel(this.txtSubtitle, stringItemRating, String.format(this.txtSubtitle.getResources().getString(2132017335)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title variable appears only in txtHeading and is refreshed only when the title or
            // everything changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeading, title);
        }
    }
}
