/*
 * Finds the thirteen views of a card layout by id and holds them in final fields. inflate inflates
 * the layout and hands the root to bind. bind looks up each child in turn and either builds the
 * binding or throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemCardBinding4 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView detail1;

  @NonNull
  public final AppCompatTextView detail2;

  @NonNull
  public final AppCompatTextView detail3;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ItemCardBinding4(@NonNull MaterialCardView rootView, @NonNull MaterialButton actionButton,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatImageView badge, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView detail1,
      @NonNull AppCompatTextView detail2, @NonNull AppCompatTextView detail3,
      @NonNull AppCompatTextView status, @NonNull AppCompatTextView date, @NonNull View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.layout = layout;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
    this.detail1 = detail1;
    this.detail2 = detail2;
    this.detail3 = detail3;
    this.status = status;
    this.date = date;
    this.divider = divider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards. With attachToParent true,
    // parent must not be null, or addView fails.
    View root = inflater.inflate(2131624316, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding4 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking for null. Breaking out of the labeled block
    // leaves the id that failed, which the error message then names.
    missingId: {
      id = 2131427919;
      MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131428359;
      ConstraintLayout layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131429041;
      AppCompatImageView thumbnail = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131430898;
      AppCompatImageView badge = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131431120;
      AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131431121;
      AppCompatTextView subtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131431128;
      AppCompatTextView detail1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detail1 == null) {
        break missingId;
      }

      id = 2131431129;
      AppCompatTextView detail2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detail2 == null) {
        break missingId;
      }

      id = 2131431273;
      AppCompatTextView detail3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detail3 == null) {
        break missingId;
      }

      id = 2131431274;
      AppCompatTextView status = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = 2131431311;
      AppCompatTextView date = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131432098;
      // The divider is looked up as a plain View, so any view type passes here.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast to MaterialCardView only after every child is found. A root of another
      // type fails with a ClassCastException here.
      return new ItemCardBinding4((MaterialCardView) rootView, actionButton, layout, thumbnail,
          badge, title, subtitle, detail1, detail2, detail3, status, date, divider);
    }
    // Converts the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
