package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the filter sheet layout. Every view is required, so bind fails if any one is
 * absent.
 */
public final class FilterSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToggleButton toggleLeft;

  @NonNull
  public final ToggleButton toggleCenter;

  @NonNull
  public final ToggleButton toggleRight;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ToolbarBinding headerLayout;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconMiddle;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View dividerView;

  private FilterSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull ToggleButton toggleLeft,
      @NonNull ToggleButton toggleCenter, @NonNull ToggleButton toggleRight,
      @NonNull Button submitButton, @NonNull ToolbarBinding headerLayout,
      @NonNull ConstraintLayout topContainer, @NonNull ConstraintLayout bottomContainer,
      @NonNull FrameLayout overlayFrame, @NonNull EditText searchInput,
      @NonNull ImageView iconStart, @NonNull ImageView iconMiddle, @NonNull ImageView iconEnd,
      @NonNull NestedScrollView contentScroll, @NonNull TextView emptyText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.toggleLeft = toggleLeft;
    this.toggleCenter = toggleCenter;
    this.toggleRight = toggleRight;
    this.submitButton = submitButton;
    this.headerLayout = headerLayout;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.overlayFrame = overlayFrame;
    this.searchInput = searchInput;
    this.iconStart = iconStart;
    this.iconMiddle = iconMiddle;
    this.iconEnd = iconEnd;
    this.contentScroll = contentScroll;
    this.emptyText = emptyText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the inflated root itself.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(2131624140, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup. A break then carries the id of the first missing view
    // to the error below, so reorder the id assignment together with the lookup.
    missingId: {
      id = R.id.toggleLeft;
      ToggleButton toggleLeft = ViewBindings.findChildViewById(rootView, id);
      if (toggleLeft == null) {
        break missingId;
      }

      id = R.id.toggleCenter;
      ToggleButton toggleCenter = ViewBindings.findChildViewById(rootView, id);
      if (toggleCenter == null) {
        break missingId;
      }

      id = R.id.toggleRight;
      ToggleButton toggleRight = ViewBindings.findChildViewById(rootView, id);
      if (toggleRight == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // headerLayout is an included layout bound through ToolbarBinding.bind. That call checks its
      // own required views and can fail on its own.
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_headerLayout = ToolbarBinding.bind(headerLayout);

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconMiddle;
      ImageView iconMiddle = ViewBindings.findChildViewById(rootView, id);
      if (iconMiddle == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FilterSheetBinding((CoordinatorLayout) rootView, toggleLeft, toggleCenter,
          toggleRight, submitButton, binding_headerLayout, topContainer, bottomContainer,
          overlayFrame, searchInput, iconStart, iconMiddle, iconEnd, contentScroll, emptyText,
          dividerView);
    }
    // This point is reached only by a break. The message names the resource of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
