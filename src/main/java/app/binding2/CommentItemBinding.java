/*
 * Abstract data binding for a comment row. It keeps seven views (avatar, name, date, content, like
 * toggle, like count and divider) and one bindable comment record, which a subclass applies to
 * them through setComments.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.workspace.data.moshi.WeldeRenBean;
import com.garrinix.util.CircleImageView;

public abstract class CommentItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ToggleButton likeToggle;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final View divider;

  /**
   * Holds the comment last passed to setComments. No getter is declared here, so subclasses read
   * the field directly.
   */
  @Bindable
  protected WeldeRenBean.LikeComments.CommentsListHolder.Comments comments;

  protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView nameText, TextView dateText, TextView contentText,
      ToggleButton likeToggle, TextView likeCountText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.dateText = dateText;
    this.contentText = contentText;
    this.likeToggle = likeToggle;
    this.likeCountText = likeCountText;
    this.divider = divider;
  }

  /**
   * The parameter is marked nullable, so implementations must handle a row with no comment.
   */
  public abstract void setComments(@Nullable WeldeRenBean.LikeComments.CommentsListHolder.Comments comments);
}
