/*
 * Wraps an inflated row layout whose root is a ConstraintLayout and gives typed, non-null access
 * to ten child views. inflate builds the view tree from a layout resource and hands it to bind.
 * bind looks up every child by id and fails on the first one that is absent, so only a fully
 * resolved tree reaches the private constructor. getRoot returns the root view that bind received.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinix.util.CircleImageView;

/**
 * Instances do not change after construction: every view reference is final and is set once, from
 * bind.
 */
public final class ItemDetailBinding3 implements ViewBinding {
  /**
   * Kept private so callers reach the root through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatCheckBox enabledCheckBox;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  /**
   * Parameter order differs from field order: titleText comes before subtitleText, and
   * contentLayout comes after both. bind must pass arguments in this parameter order; the
   * assignments below go by name.
   */
  private ItemDetailBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatCheckBox enabledCheckBox,
      @NonNull CircleImageView avatar, @NonNull LinearLayout detailsLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.enabledCheckBox = enabledCheckBox;
    this.avatar = avatar;
    this.detailsLayout = detailsLayout;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout parameters
    // from parent without adding the view yet; attaching is done explicitly below.
    View root = inflater.inflate(2131624603, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding3 bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; reaching
    // the return inside it means all ten views were found.
    missingId: {
      // id is set before each lookup, so after a break it holds the id of the view that was not
      // found. For example, if primaryButton is absent, id keeps the value set just before its
      // lookup.
      id = 2131427659;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, 2131427659);
      if (container == null) {
        break missingId;
      }

      id = 2131427891;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, 2131427891);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131427896;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, 2131427896);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131428149;
      AppCompatCheckBox enabledCheckBox = ViewBindings.findChildViewById(rootView, 2131428149);
      if (enabledCheckBox == null) {
        break missingId;
      }

      id = 2131429086;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, 2131429086);
      if (avatar == null) {
        break missingId;
      }

      id = 2131429473;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, 2131429473);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131431211;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131431211);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431225;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, 2131431225);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131431445;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131431445);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131432117;
      View divider = ViewBindings.findChildViewById(rootView, 2131432117);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here even when every child exists.
      return new ItemDetailBinding3((ConstraintLayout) rootView, container, primaryButton,
          secondaryButton, enabledCheckBox, avatar, detailsLayout, titleText, subtitleText,
          contentLayout, divider);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
