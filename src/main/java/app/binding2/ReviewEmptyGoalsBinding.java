/*
 * View binding that resolves the two child views of an empty-state layout, its text and a
 * MaterialButton, under a LinearLayout root. inflate builds the tree and delegates to bind, which
 * checks the text first and the button second. bind either returns an immutable holder or throws
 * with the missing view's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for review_empty_goals: the message shown when a goal section has no goals yet,
 * with the button that creates one.
 */
public final class ReviewEmptyGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView emptyStateText;

  @NonNull
  public final MaterialButton btnCreateGoal;

  private ReviewEmptyGoalsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView emptyStateText,
      @NonNull MaterialButton btnCreateGoal) {
    this.rootView = rootView;
    this.emptyStateText = emptyStateText;
    this.btnCreateGoal = btnCreateGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewEmptyGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewEmptyGoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false so the inflater returns the layout's own root. Attachment, when
    // asked for, is done by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.review_empty_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewEmptyGoalsBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // If emptyStateText is present but btnCreateGoal is not, id is R.id.btnCreateGoal when the
    // block breaks, so the button is the one reported.
    missingId: {
      id = R.id.emptyStateText;
      AppCompatTextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.btnCreateGoal;
      MaterialButton btnCreateGoal = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGoal == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ReviewEmptyGoalsBinding((LinearLayout) rootView,
          emptyStateText,
          btnCreateGoal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
