/*
 * Data binding that fills a rating comment row from a RatingCommentsDetails object: avatar image,
 * person name, formatted date, comment text with a labelled content description, and rating.
 * setRatingDetails, or setVariable with id 17, stores the object and schedules a rebind.
 * executeBindings then pushes every derived value to its view in one pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.recycler.BindingAdapters;

import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse;
import com.garrinix.screens.playlist.data.model.PlaylistCommentUtilsKtKt;

public class RatingCommentBinding2 extends RatingCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold id-only views: the barrier and the two plain Views passed to the
        // superclass. Slots 1 to 5 are the bound views and slot 0 is the root, nine slots in all.
        sViewsWithIds.put(2131428514, 6);
        sViewsWithIds.put(2131427611, 7);
        sViewsWithIds.put(2131432118, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RatingCommentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private RatingCommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Barrier) bindings[7],
                (android.view.View) bindings[6],
                (com.garrinix.util.CircleImageView) bindings[1],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.view.View) bindings[8]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the five bound views are untagged after mapping. The id-only views are left
        // as they are.
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.commentText.setTag(null);
        this.ratingText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (17 == variableId) {
            setRatingDetails((com.garrinix.screens.playlist.data.model.PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRatingDetails(@Nullable com.garrinix.screens.playlist.data.model.PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails RatingDetails) {
        this.mRatingDetails = RatingDetails;
        synchronized (this) {
            // Bit 0x1 marks the rating details as changed and invalidateAll uses 0x2.
            // executeBindings treats either bit as a reason to rebind everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails ratingDetails = this.mRatingDetails;
        String ratingDetailsNameText = null;
        String ratingDetailsDate = null;
        String ratingDetailsComment = null;
        String ratingDetailsProfileImage = null;
        String ratingDetailsRating = null;

        // A null ratingDetails leaves every value null. The texts are cleared and the avatar
        // loader receives null rather than being skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ratingDetails != null) {
                ratingDetailsComment = ratingDetails.getComment();
                ratingDetailsProfileImage = ratingDetails.getProfileImage();
                ratingDetailsNameText = PlaylistCommentUtilsKtKt.extractPersonName(ratingDetails);
            }
            // Rating and date have their own null checks but follow the same rule: null details
            // give null values.
            ratingDetailsRating = ratingDetails != null ? ratingDetails.getRating() : null;
            ratingDetailsDate = ratingDetails != null ? PlaylistCommentUtilsKtKt.formatCommentDate(ratingDetails) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views are written together on every rebind, even when only one value
            // changed, because a single flag covers the whole object.
            BindingAdapters.loadCircleImage(this.avatar, ratingDetailsProfileImage);
            TextViewBindingAdapter.setText(this.nameText, ratingDetailsNameText);
            TextViewBindingAdapter.setText(this.dateText, ratingDetailsDate);
            TextViewBindingAdapter.setText(this.commentText, ratingDetailsComment);
            View ratingIconView = this.commentText;
            // The content description is set on commentText. It combines the comment with a string
            // resource passed through String.format with no arguments, and with a null comment
            // that helper still receives the label.
            BindingAdapters.setContentDescriptionWithLabel(ratingIconView, ratingDetailsComment,
                    String.format(ratingIconView.getResources().getString(2132017335)));
            TextViewBindingAdapter.setText(this.ratingText, ratingDetailsRating);
        }
    }
}
