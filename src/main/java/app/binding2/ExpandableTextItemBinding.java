/*
 * View binding for the expandable text item layout. inflate builds the tree from
 * R.layout.expandable_text_item and passes it to bind, which finds four required children by id,
 * casts each one and hands them with the root to the private constructor. The field names do not
 * follow the ids: goalDetailComment comes from expandable_text, the image from icon_user, the
 * person name from top_textview and the date from bottom_textview.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.util.CircleImageView;
import com.garrinix.util.custom_ui.ExpandableTextView;

public final class ExpandableTextItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView goalDetailCommentCircleImageView;

  @NonNull
  public final TextView goalDetailCommentDate;

  @NonNull
  public final TextView goalDetailCommentPersonName;

  @NonNull
  public final ExpandableTextView goalDetailComment;

  private ExpandableTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView goalDetailComment, @NonNull CircleImageView goalDetailCommentCircleImageView,
      @NonNull TextView goalDetailCommentPersonName, @NonNull TextView goalDetailCommentDate) {
    this.rootView = rootView;
    this.goalDetailComment = goalDetailComment;
    this.goalDetailCommentCircleImageView = goalDetailCommentCircleImageView;
    this.goalDetailCommentPersonName = goalDetailCommentPersonName;
    this.goalDetailCommentDate = goalDetailCommentDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself, which bind requires, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.expandable_text_item, parent, false);
    // If the flag is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTextItemBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id recorded for the error message.
    int id;
    // The four lookups run in order and the first missing view ends the block, so only that id is
    // reported.
    missingId: {
      id = R.id.expandable_text;
      ExpandableTextView goalDetailComment = (ExpandableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goalDetailComment == null) {
        break missingId;
      }

      id = R.id.icon_user;
      CircleImageView goalDetailCommentCircleImageView = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goalDetailCommentCircleImageView == null) {
        break missingId;
      }

      id = R.id.top_textview;
      TextView goalDetailCommentPersonName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goalDetailCommentPersonName == null) {
        break missingId;
      }

      id = R.id.bottom_textview;
      TextView goalDetailCommentDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goalDetailCommentDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ExpandableTextItemBinding((ConstraintLayout) rootView, goalDetailComment, goalDetailCommentCircleImageView,
          goalDetailCommentPersonName, goalDetailCommentDate);
    }
    // id still holds the id of the failed lookup, and getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
