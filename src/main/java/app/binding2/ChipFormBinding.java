/*
 * Holds typed references to the views of one constraint-based form layout. The views are dividers,
 * groups, click areas, guidelines, four icons, a text input, six labels and four chips. inflate
 * creates the layout and hands its root to bind. bind looks up every required child by resource id
 * and builds the instance only when all of them are found. Otherwise it throws, naming the first
 * id that could not be found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Instances are immutable and can only be built through bind, since the constructor is private.
 * Every field is set once and is non-null by construction.
 */
public final class ChipFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider topDivider;

  @NonNull
  public final MaterialDivider headerDivider;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final MaterialDivider detailsDivider;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final View detailsClickArea;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final MaterialDivider middleDivider;

  @NonNull
  public final Group middleGroup;

  @NonNull
  public final MaterialDivider optionsDivider;

  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final View middleClickArea;

  @NonNull
  public final View optionsClickArea;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final View bottomClickArea;

  @NonNull
  public final Group inputGroup;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputLayout inputlayout;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final Chip chipOne;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final Chip chipTwo;

  @NonNull
  public final Chip chipThree;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final Chip chipFour;

  /**
   * Stores the views unchanged. bind has already checked that each one is non-null.
   */
  private ChipFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider topDivider, @NonNull MaterialDivider headerDivider,
      @NonNull Group headerGroup, @NonNull MaterialDivider detailsDivider,
      @NonNull Group detailsGroup, @NonNull View detailsClickArea,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView iconBottom, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull ImageView iconTop, @NonNull MaterialDivider middleDivider,
      @NonNull Group middleGroup, @NonNull MaterialDivider optionsDivider,
      @NonNull Group optionsGroup, @NonNull View middleClickArea,
      @NonNull View optionsClickArea, @NonNull MaterialDivider bottomDivider,
      @NonNull Group bottomGroup, @NonNull View bottomClickArea, @NonNull Group inputGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull TextInputLayout inputlayout,
      @NonNull TextInputEditText inputText, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull Chip chipOne, @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelFive, @NonNull Chip chipTwo, @NonNull Chip chipThree,
      @NonNull AppCompatTextView labelSix, @NonNull Chip chipFour) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.headerDivider = headerDivider;
    this.headerGroup = headerGroup;
    this.detailsDivider = detailsDivider;
    this.detailsGroup = detailsGroup;
    this.detailsClickArea = detailsClickArea;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconBottom = iconBottom;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconTop = iconTop;
    this.middleDivider = middleDivider;
    this.middleGroup = middleGroup;
    this.optionsDivider = optionsDivider;
    this.optionsGroup = optionsGroup;
    this.middleClickArea = middleClickArea;
    this.optionsClickArea = optionsClickArea;
    this.bottomDivider = bottomDivider;
    this.bottomGroup = bottomGroup;
    this.bottomClickArea = bottomClickArea;
    this.inputGroup = inputGroup;
    this.contentLayout = contentLayout;
    this.inputlayout = inputlayout;
    this.inputText = inputText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.chipOne = chipOne;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.chipTwo = chipTwo;
    this.chipThree = chipThree;
    this.labelSix = labelSix;
    this.chipFour = chipFour;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use root-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches below rootView for one id, in ascending id order. A null result breaks
   * out of the labelled block, and id is still the value that failed. The order therefore only
   * decides which view is reported when several are absent. For example, if both iconLeft and
   * chipFour are missing, the loop stops at iconLeft and the message names iconLeft's id.
   */
  @NonNull
  public static ChipFormBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can still read the last id
    // tried.
    int id;
    // Reaching the end of this block means some lookup failed. The only way out with a result is
    // the return inside it.
    missingId: {
      id = 2131428323;
      // The cast is checked only when a view is found. A view of a different type under this id
      // throws ClassCastException here, not the missing-view exception.
      MaterialDivider topDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131428328;
      MaterialDivider headerDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = 2131428329;
      Group headerGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = 2131428477;
      MaterialDivider detailsDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (detailsDivider == null) {
        break missingId;
      }

      id = 2131428478;
      Group detailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = 2131428479;
      // Click areas are kept as plain View, so any view type under these ids is accepted without a
      // cast.
      View detailsClickArea = ViewBindings.findChildViewById(rootView, id);
      if (detailsClickArea == null) {
        break missingId;
      }

      id = 2131428951;
      // Guidelines are helper views used for constraints. They are still required: a layout
      // without them fails bind like any other missing view.
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = 2131428952;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = 2131429130;
      ImageView iconBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = 2131429171;
      ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131429172;
      ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131429178;
      ImageView iconTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = 2131429251;
      MaterialDivider middleDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = 2131429252;
      Group middleGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (middleGroup == null) {
        break missingId;
      }

      id = 2131429253;
      MaterialDivider optionsDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (optionsDivider == null) {
        break missingId;
      }

      id = 2131429254;
      Group optionsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = 2131429255;
      View middleClickArea = ViewBindings.findChildViewById(rootView, id);
      if (middleClickArea == null) {
        break missingId;
      }

      id = 2131429256;
      View optionsClickArea = ViewBindings.findChildViewById(rootView, id);
      if (optionsClickArea == null) {
        break missingId;
      }

      id = 2131429797;
      MaterialDivider bottomDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131429798;
      Group bottomGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = 2131429799;
      View bottomClickArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomClickArea == null) {
        break missingId;
      }

      id = 2131430179;
      // Group objects set visibility on the views they reference, which is why each section has a
      // group beside its divider and click area.
      Group inputGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = 2131430547;
      // contentLayout is looked up as a child even though the root is also a ConstraintLayout. The
      // two are separate views.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131431750;
      TextInputLayout inputlayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputlayout == null) {
        break missingId;
      }

      id = 2131431751;
      // The text input field is fetched separately from its wrapping layout, and both must exist.
      TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131431989;
      AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131431990;
      AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131431993;
      AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131431994;
      Chip chipOne = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = 2131432003;
      AppCompatTextView labelFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131432004;
      AppCompatTextView labelFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131432005;
      Chip chipTwo = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = 2131432006;
      Chip chipThree = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipThree == null) {
        break missingId;
      }

      id = 2131432011;
      AppCompatTextView labelSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = 2131432012;
      Chip chipFour = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipFour == null) {
        break missingId;
      }

      // Casts the root only at this point. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown even when every child was found.
      return new ChipFormBinding((ConstraintLayout) rootView, topDivider, headerDivider,
          headerGroup, detailsDivider, detailsGroup, detailsClickArea, guidelineEnd,
          guidelineStart, iconBottom, iconLeft, iconRight, iconTop, middleDivider, middleGroup,
          optionsDivider, optionsGroup, middleClickArea, optionsClickArea, bottomDivider,
          bottomGroup, bottomClickArea, inputGroup, contentLayout, inputlayout, inputText,
          labelOne, labelTwo, labelThree, chipOne, labelFour, labelFive, chipTwo, chipThree,
          labelSix, chipFour);
    }
    // Turns the failed numeric id into its resource name so the message is readable. This can
    // throw a resource-not-found exception if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, not IllegalStateException, so callers catching a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With attachToParent true, parent must be non-null. Otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ChipFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. A non-null parent still supplies layout params during
    // inflation, and attaching is done separately below.
    View root = inflater.inflate(2131624158, parent, false);
    // Attaching before bind means the view is already in the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and the missing-view check happen in bind, so inflate can fail the same
    // way.
    return bind(root);
  }
}
