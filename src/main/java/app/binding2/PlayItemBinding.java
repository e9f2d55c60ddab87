/*
 * Data binding for a playlist entry row. It shows a heading from the title variable and, from the
 * PlayItem variable, a status line, a formatted rating with its content description, and a follow
 * button whose label depends on follow state. The setters record which variable changed in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the flags under the
 * lock and rewrites only the views whose inputs changed; the constructor's invalidateAll makes the
 * first pass rewrite them all.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrinix.screens.playlist.data.model.PlayItemUtilsKtKt;
import com.garrinix.screens.playlist.data.model.PlaylistResponse;

public class PlayItemBinding extends PlaylistItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the four views that carry no binding expression are listed here; slots 1 to 4 are
        // filled by mapBindings from the layout's own binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.position, 5);
        sViewsWithIds.put(R.id.end, 6);
        sViewsWithIds.put(R.id.begin, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0: playItem, bit 1: title, bit 2: invalidate all, bits 3-4: followed state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlayItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The views that receive expressions have their mapping tags cleared once the array has
        // been built.
        this.btnFlw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtHeading.setTag(null);
        this.statusView.setTag(null);
        this.txtSubtitle.setTag(null);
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
            // Sets only the invalidate bit, which is part of both masks tested in executeBindings
            // (0x5 and 0x6), so the next pass rewrites every bound view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 72 selects the PlayItem variable and 51 the title variable. Any other id is reported as
        // not handled.
        if (72 == variableId) {
            setPlayItem((PlaylistResponse.PlayItem) variable);
        } else if (51 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers using the same id that setVariable maps to title, then schedules a
        // pass.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setPlayItem(@Nullable PlaylistResponse.PlayItem PlayItem) {
        this.mPlayItem = PlayItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed in one synchronized block. A setter running during this pass
        // therefore sets its bit afresh and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double averageRating = null;
        boolean followed = false;
        com.garrinix.screens.playlist.data.model.PlaylistResponse.PlayItem playItem = mPlayItem;
        java.lang.String alternate = null;
        java.lang.String title = mTitle;
        java.lang.String formatRating = null;
        java.lang.String buttonText = null;
        // Mask 0x5 is the playItem bit plus the invalidate bit. Example: after setTitle alone the
        // flags are 0x2; 0x2 & 0x5 is 0, so this block is skipped and only the heading below is
        // rewritten.
        long dirtyFlags$1 = (dirtyFlags & 0x5L);
        if (dirtyFlags$1 != 0) {
            if (playItem != null) {
                averageRating = playItem.getAverageRating();
                alternate = playItem.getTitle();
            }
            // Called even when playItem is null, so the follow state, and with it the button
            // label, is still decided for a missing item.
            followed = PlayItemUtilsKtKt.isFollowed(playItem);
            if ((dirtyFlags$1) != 0) {
                // These bits are set only in the local copy, never in mDirtyFlags, and none of the
                // masks tested later in this method includes them.
                if (followed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            formatRating = PlayItemUtilsKtKt.formatRating(averageRating);
            // The button label is one of two string resources chosen by follow state, looked up
            // through the button's own Resources.
            if (followed) {
                android.widget.Button button = btnFlw;
                android.content.res.Resources resources = button.getResources();
                buttonText = resources.getString(2132020272);
            } else {
                android.widget.Button button = btnFlw;
                android.content.res.Resources resources = button.getResources();
                buttonText = resources.getString(2132018927);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFlw, buttonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, alternate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, formatRating);
            // The content description combines the formatted rating with a label read from
            // resources. Formatting the label with no arguments resolves escapes such as %% before
            // it is used.
            app.recycler.BindingAdapters.setContentDescriptionWithLabel(this.txtSubtitle, formatRating, String.format(this.txtSubtitle.getResources().getString(2132017335)));
        }
        // Mask 0x6 covers the title bit and the invalidate bit, so the heading is refreshed
        // independently of playItem.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeading, title);
        }
    }
}
