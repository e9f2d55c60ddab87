/*
 * View binding over a constraint-layout root that locates a card, a divider and nine linear
 * layouts by id and keeps them as public fields. bind looks up each child in a fixed order. It
 * either returns a binding holding all of them or throws, naming the first id not found. getRoot
 * returns the view the binding was created from.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerActionLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * The parameter order puts cardView before bodyLayout, unlike the field order; bind passes its
   * arguments in this parameter order.
   */
  private ProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout badgeLayout,
      @NonNull CardView cardView, @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout footerActionLayout, @NonNull LinearLayout footerLayout,
      @NonNull View divider, @NonNull LinearLayout headerLayout, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout menuLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.badgeLayout = badgeLayout;
    this.cardView = cardView;
    this.bodyLayout = bodyLayout;
    this.footerActionLayout = footerActionLayout;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.listLayout = listLayout;
    this.menuLayout = menuLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still holding the id that was searched for,
    // skipping the constructor call.
    missingId: {
      id = 2131429464;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131432093;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131432094;
      // The lookup's generic result is cast to the variable's type, so a view of another class
      // under this id would raise a ClassCastException here.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131432097;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131432098;
      LinearLayout footerActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerActionLayout == null) {
        break missingId;
      }

      id = 2131432099;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131432100;
      // The divider is typed as a plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131432101;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131432102;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131432103;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131432104;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the view passed to bind must itself be one.
      return new ProfileLayoutBinding((ConstraintLayout) rootView, actionLayout, badgeLayout,
          cardView, bodyLayout, footerActionLayout, footerLayout, divider, headerLayout, infoLayout,
          listLayout, menuLayout);
    }
    // Reached only when a lookup returned null; the message names the missing view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
