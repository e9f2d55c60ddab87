/*
 * Abstract data binding for a task comment row with divider, avatar, name, date and content views.
 * It also holds a bindable TaskCommentsBean that a subclass applies through setTaskComment and
 * callers read back with getTaskComment.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean;
import com.garrinix.util.CircleImageView;

public abstract class TaskCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView contentText;

  @Bindable
  protected TaskCommentsBean taskComment;

  protected TaskCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CircleImageView avatar, AppCompatTextView nameText,
      AppCompatTextView dateText, AppCompatTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.avatar = avatar;
    this.nameText = nameText;
    this.dateText = dateText;
    this.contentText = contentText;
  }

  public abstract void setTaskComment(@Nullable TaskCommentsBean taskComment);

  @Nullable
  public TaskCommentsBean getTaskComment() {
    // Returns the stored bean as is, which is null until setTaskComment has been called with a
    // value.
    return taskComment;
  }
}
