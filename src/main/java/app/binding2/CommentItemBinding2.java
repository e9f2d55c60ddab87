/*
 * Binds one comment row by loading the comment's author image URL into the avatar view; no other
 * view receives data. setComments, or setVariable with id 47, stores the comment, sets bit 0x1 and
 * requests a rebind. executeBindings then snapshots and clears the flags and loads the image when
 * bit 0x1 or the full-invalidate bit 0x2 is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recycler.BindingAdapters;

public class CommentItemBinding2 extends CommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 7 are found by id and get no bound values; slots 0 and 1 are not in this
        // table and are the only views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429969, 2);
        sViewsWithIds.put(2131428457, 3);
        sViewsWithIds.put(2131428302, 4);
        sViewsWithIds.put(2131429456, 5);
        sViewsWithIds.put(2131429454, 6);
        sViewsWithIds.put(2131430701, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garrinix.util.CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ToggleButton) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
        );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means rebind everything; because the constructor leaves only this bit, the first
            // executeBindings calls the image loader even when no comment was set, with a null
            // URL.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 is the only variable id this row accepts; any other id returns false and changes
        // nothing.
        if (47 == variableId) {
            setComments((com.garrinix.screens.workspace.data.moshi.WeldeRenBean.LikeComments.CommentsListHolder.Comments) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComments(@Nullable com.garrinix.screens.workspace.data.moshi.WeldeRenBean.LikeComments.CommentsListHolder.Comments comments) {
        this.comments = comments;
        synchronized (this) {
            // The bit is set under the lock, so executeBindings, which swaps the flags out under
            // the same lock, cannot drop this change.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 47 are notified before the rebind is requested.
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
        synchronized (this) {
            // Read and clear happen together; a setter that runs after this point sets its bit
            // again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrinix.screens.workspace.data.moshi.WeldeRenBean.LikeComments.CommentsListHolder.Comments comments = this.comments;
        java.lang.String commentsAuthorImageUrl = null;
        com.garrinix.screens.workspace.data.moshi.WeldeRenBean.LikeComments.Author commentsAuthor = null;
        com.garrinix.screens.workspace.data.moshi.WeldeRenBean.LikeComments.CommentsListHolder.Comments.Image commentsAuthorImage = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The chain from comment to author to image to URL stops at the first null and
                // leaves the URL null; for example, a comment with no author yields a null URL.
                if (comments != null) {
                    commentsAuthor = comments.getAuthor();
                }

                if (commentsAuthor != null) {
                    commentsAuthorImage = commentsAuthor.getImage();
                }

                if (commentsAuthorImage != null) {
                    commentsAuthorImageUrl = commentsAuthorImage.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The loader is called with a null URL as well, so the avatar is always handed the
            // current comment's value.
            BindingAdapters.loadCircleImage(this.avatar, commentsAuthorImageUrl);
        }
    }
}
