/*
 * Holds direct references to the views of a layout whose root is a coordinator layout: three
 * toggle buttons, a button, an edit text, three icons, containers, a scroll view, a divider and a
 * nested toolbar binding. inflate creates the view tree and hands it to bind, which looks up each
 * child by id in a fixed order and builds the holder in one step. Field names differ from the
 * layout ids they come from, so the id used in bind is the one to search for in the layout.
 */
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
 * Holds the views of a check-in's detail (fragment_check_in_detail), named as CheckInManagerFragment reads them.
 * Every view is required, so bind fails if any one is absent.
 */
public final class FilterSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.toggleLeft.
   */
  @NonNull
  public final ToggleButton statusOptionFirst;

  /**
   * Bound from R.id.toggleCenter.
   */
  @NonNull
  public final ToggleButton statusOptionSecond;

  /**
   * Bound from R.id.toggleRight.
   */
  @NonNull
  public final ToggleButton revisitLaterOption;

  /**
   * Bound from R.id.submitButton.
   */
  @NonNull
  public final Button saveButton;

  /**
   * A child binding created by ToolbarBinding.bind from the view with id headerLayout, not a view
   * itself.
   */
  @NonNull
  public final ToolbarBinding headerLayout;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Bound from R.id.bottom_container.
   */
  @NonNull
  public final ConstraintLayout commentBottomSheet;

  /**
   * Bound from R.id.overlayFrame.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Bound from R.id.searchInput.
   */
  @NonNull
  public final EditText edtCheckInMgrComment;

  /**
   * Bound from R.id.iconStart.
   */
  @NonNull
  public final ImageView expandIcon;

  /**
   * Bound from R.id.iconMiddle.
   */
  @NonNull
  public final ImageView revisitIcon;

  @NonNull
  public final ImageView iconEnd;

  /**
   * Bound from R.id.contentScroll.
   */
  @NonNull
  public final NestedScrollView commentScrollView;

  /**
   * Bound from R.id.emptyText.
   */
  @NonNull
  public final TextView commentTitle;

  /**
   * Bound from R.id.view_divider.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private, so instances come only from bind, which has already found every reference.
   */
  private FilterSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull ToggleButton statusOptionFirst,
      @NonNull ToggleButton statusOptionSecond, @NonNull ToggleButton revisitLaterOption,
      @NonNull Button saveButton, @NonNull ToolbarBinding headerLayout,
      @NonNull ConstraintLayout topContainer, @NonNull ConstraintLayout commentBottomSheet,
      @NonNull FrameLayout contentContainer, @NonNull EditText edtCheckInMgrComment,
      @NonNull ImageView expandIcon, @NonNull ImageView revisitIcon, @NonNull ImageView iconEnd,
      @NonNull NestedScrollView commentScrollView, @NonNull TextView commentTitle,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.statusOptionFirst = statusOptionFirst;
    this.statusOptionSecond = statusOptionSecond;
    this.revisitLaterOption = revisitLaterOption;
    this.saveButton = saveButton;
    this.headerLayout = headerLayout;
    this.topContainer = topContainer;
    this.commentBottomSheet = commentBottomSheet;
    this.contentContainer = contentContainer;
    this.edtCheckInMgrComment = edtCheckInMgrComment;
    this.expandIcon = expandIcon;
    this.revisitIcon = revisitIcon;
    this.iconEnd = iconEnd;
    this.commentScrollView = commentScrollView;
    this.commentTitle = commentTitle;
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
    // Inflates with attachToParent false but still passes the parent, so the root gets layout
    // params from it; the root is then added by hand. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(2131624140, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSheetBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the break leaves the labeled
    // block, id still names the missing view for the error message.
    int id;
    missingId: {
      id = R.id.toggleLeft;
      ToggleButton statusOptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (statusOptionFirst == null) {
        break missingId;
      }

      id = R.id.toggleCenter;
      ToggleButton statusOptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (statusOptionSecond == null) {
        break missingId;
      }

      id = R.id.toggleRight;
      ToggleButton revisitLaterOption = ViewBindings.findChildViewById(rootView, id);
      if (revisitLaterOption == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested binding is created at this point, so any exception from ToolbarBinding.bind
      // escapes before the remaining lookups run.
      ToolbarBinding binding_headerLayout = ToolbarBinding.bind(headerLayout);

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout commentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomSheet == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText edtCheckInMgrComment = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckInMgrComment == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.iconMiddle;
      ImageView revisitIcon = ViewBindings.findChildViewById(rootView, id);
      if (revisitIcon == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView commentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (commentScrollView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a CoordinatorLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new FilterSheetBinding((CoordinatorLayout) rootView, statusOptionFirst, statusOptionSecond,
          revisitLaterOption, saveButton, binding_headerLayout, topContainer, commentBottomSheet,
          contentContainer, edtCheckInMgrComment, expandIcon, revisitIcon, iconEnd, commentScrollView, commentTitle,
          dividerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and the failure is reported as a NullPointerException rather than as a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
