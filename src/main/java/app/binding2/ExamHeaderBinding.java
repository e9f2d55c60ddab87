/*
 * Gives typed access to a ConstraintLayout root and six child views, one image and five text
 * views, each found by a fixed id. bind is the only way to build an instance. It looks each child
 * up in turn and either returns a fully populated binding or throws on the first one that is
 * absent.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExamHeaderBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView dateView;

  public final AppCompatTextView statusView;

  public final AppCompatTextView scoreView;

  private ExamHeaderBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatTextView dateView,
      AppCompatTextView statusView, AppCompatTextView scoreView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.scoreView = scoreView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExamHeaderBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path; id always holds the id
    // being looked up, so the message names the first missing view.
    missingId: {
      id = 2131427781;
      AppCompatImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131431641;
      AppCompatTextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131431669;
      AppCompatTextView subtitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131431679;
      AppCompatTextView dateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = 2131431680;
      AppCompatTextView statusView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131431681;
      AppCompatTextView scoreView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs the root passed in to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ExamHeaderBinding((ConstraintLayout) rootView, imageView, titleView, subtitleView,
          dateView, statusView, scoreView);
    }
    // getResourceName turns the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
