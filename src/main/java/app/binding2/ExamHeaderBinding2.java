/*
 * Gives typed access to the views of an exam header layout whose root is a LinearLayout. inflate
 * builds the view tree and hands the root to bind. bind finds every required child by id in a
 * fixed order and stops at the first one that is absent. The constructor then only stores the
 * views it was given. Nothing is cached, so each bind call does a fresh lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinix.util.CircleImageView;

public final class ExamHeaderBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final CircleImageView avatarView;

  /**
   * Holds the same object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private ExamHeaderBinding2(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull EditText inputField,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
      @NonNull CircleImageView avatarView, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout badgeLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.inputField = inputField;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.badgeLayout = badgeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ExamHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent only supplies layout params; the root
    // is added afterwards when asked. This way bind always receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.exam_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamHeaderBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is absent the break leaves id holding
    // that view's id for the message below. For example, if footer_layout is missing, header and
    // body are found, id becomes R.id.footer_layout, and every later lookup is skipped.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The root cast to LinearLayout, not a lookup, so it can never be the missing view; a root
      // of another type throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.badge_layout;
      FrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed.
      return new ExamHeaderBinding2((LinearLayout) rootView, headerLayout, bodyLayout, footerLayout,
          inputField, leadingIcon, trailingIcon, avatarView, contentLayout, badgeLayout, titleText,
          subtitleText, valueText);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view ends here, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
