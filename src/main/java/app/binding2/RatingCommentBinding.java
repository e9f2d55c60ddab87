/*
 * Abstract data binding base for a layout with an avatar, name, date, comment and rating texts,
 * two dividers and a barrier. It also keeps a protected slot for rating details. The static
 * inflate methods inflate that layout through ViewDataBinding.inflateInternal and return the
 * generated subclass typed as this class. Storing the details is left to the subclass's
 * setRatingDetails.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse;
import com.garrinix.util.CircleImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RatingCommentBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a value; getRatingDetails returns it unchanged.
   */
  protected PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails mRatingDetails;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final View divider;

  protected RatingCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View bottomDivider, CircleImageView avatar, TextView nameText,
      TextView dateText, AppCompatTextView commentText, TextView ratingText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
    this.avatar = avatar;
    this.nameText = nameText;
    this.dateText = dateText;
    this.commentText = commentText;
    this.ratingText = ratingText;
    this.divider = divider;
  }

  @NonNull
  public static RatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step, passing attachToRoot straight through.
    return ViewDataBinding.<RatingCommentBinding>inflateInternal(inflater, com.garrinix.spc.R.layout.item_playlist_comment, root, attachToRoot, component);
  }

  @Nullable
  public PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails getRatingDetails() {
    return mRatingDetails;
  }

  public abstract void setRatingDetails(
      @Nullable PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails ratingDetails);
}
