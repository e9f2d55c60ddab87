/*
 * Holds direct references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers can reach them without repeated lookups. inflate builds the view tree and hands the root
 * to bind. bind looks up each child by id and either returns a fully populated instance or throws,
 * so no instance is built with a missing view. getRoot returns the same view that bind received.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class BarrierLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it receives, so a root that is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up by id: bind stores the root view itself here, so layout and getRoot() always
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView durationView;

  @NonNull
  public final AppCompatTextView countView;

  public final AppCompatImageView statusIcon;

  public final AppCompatTextView scoreText;

  public final AppCompatTextView percentText;

  public final AppCompatTextView statusText;

  public final ConstraintLayout scoreContainer;

  private BarrierLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView durationView, @NonNull AppCompatTextView countView, AppCompatImageView statusIcon, AppCompatTextView scoreText, AppCompatTextView percentText, AppCompatTextView statusText, ConstraintLayout scoreContainer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.layout = layout;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.arrowIcon = arrowIcon;
    this.durationView = durationView;
    this.countView = countView;
    this.statusIcon = statusIcon;
    this.scoreText = scoreText;
    this.percentText = percentText;
    this.statusText = statusText;
    this.scoreContainer = scoreContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent forced to false so the inflater returns the new
    // root rather than parent. parent is still passed so that the root's layout params are
    // generated from it.
    View root = inflater.inflate(2131624629, parent, false);
    // Attaching is done by hand. A caller passing true must also pass a non-null parent, because
    // parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrierLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the labeled block is left early it
    // identifies exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the root's descendants. A null result for any of the thirteen
      // ids jumps past the constructor call to the error path below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.duration_view;
      AppCompatTextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.count_view;
      AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }
      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.score_text;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }
      id = R.id.percent_text;
      AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }
      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.score_container;
      ConstraintLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }






      // Reached only when every lookup above returned a view.
      return new BarrierLayoutBinding((ConstraintLayout) rootView, barrier, container, layout,
          icon, titleView, subtitleView, arrowIcon, durationView, countView, statusIcon, scoreText, percentText, statusText, scoreContainer);
    }
    // getResourceName turns the failing id into its package-qualified resource name, e.g. a
    // missing title_view gives a message ending in the qualified name of id/title_view. Lookups
    // run in declaration order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
