/*
 * Wraps a layout whose root is a ScrollView holding thirty required child views: dividers,
 * constraint Groups, Guidelines, icons, chips, text views and a text input. inflate creates the
 * hierarchy from the layout resource and hands it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only if every lookup succeeds. The first id that finds no
 * view is turned into its resource name and thrown as a NullPointerException, so a layout missing
 * any of these views fails at bind time rather than at first use.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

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
public final class ScrollFormBinding5 implements ViewBinding {
  /**
   * The ScrollView passed to bind and returned by getRoot; it is cast, not looked up by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialDivider bottomDivider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
   * hides that set together.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final MaterialDivider middleDivider;

  @NonNull
  public final Group middleGroup;

  /**
   * Typed as a plain View, so bind skips the cast and accepts any view class under this id.
   */
  @NonNull
  public final View middleSpacer;

  @NonNull
  public final View rootDivider;

  @NonNull
  public final MaterialDivider leftDivider;

  @NonNull
  public final Group footerSeparatorGroup;

  /**
   * A Guideline only positions the views constrained to it and draws nothing itself.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final Group chipsGroup;

  @NonNull
  public final MaterialDivider rightDivider;

  @NonNull
  public final MaterialDivider topDivider;

  @NonNull
  public final Group topGroup;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final ConstraintLayout illustrationContainer;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final Chip chipPrimary;

  @NonNull
  public final Chip chipSecondary;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final Chip chipAction;

  @NonNull
  public final AppCompatTextView footerNote;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ScrollFormBinding5(@NonNull ScrollView rootView, @NonNull MaterialDivider bottomDivider,
      @NonNull Group bottomGroup, @NonNull MaterialDivider middleDivider,
      @NonNull Group middleGroup, @NonNull View middleSpacer, @NonNull View rootDivider,
      @NonNull MaterialDivider leftDivider, @NonNull Group footerSeparatorGroup,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull ImageView leadingIcon, @NonNull ImageView secondaryIcon,
      @NonNull ImageView trailingIcon, @NonNull Group chipsGroup,
      @NonNull MaterialDivider rightDivider, @NonNull MaterialDivider topDivider,
      @NonNull Group topGroup, @NonNull View topSpacer,
      @NonNull ConstraintLayout illustrationContainer, @NonNull TextInputEditText textInput,
      @NonNull TextInputLayout titleInputLayout, @NonNull Guideline topGuideline,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView helperText, @NonNull Chip chipPrimary,
      @NonNull Chip chipSecondary, @NonNull AppCompatTextView statusText,
      @NonNull Chip chipAction, @NonNull AppCompatTextView footerNote) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomGroup = bottomGroup;
    this.middleDivider = middleDivider;
    this.middleGroup = middleGroup;
    this.middleSpacer = middleSpacer;
    this.rootDivider = rootDivider;
    this.leftDivider = leftDivider;
    this.footerSeparatorGroup = footerSeparatorGroup;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.leadingIcon = leadingIcon;
    this.secondaryIcon = secondaryIcon;
    this.trailingIcon = trailingIcon;
    this.chipsGroup = chipsGroup;
    this.rightDivider = rightDivider;
    this.topDivider = topDivider;
    this.topGroup = topGroup;
    this.topSpacer = topSpacer;
    this.illustrationContainer = illustrationContainer;
    this.textInput = textInput;
    this.titleInputLayout = titleInputLayout;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.helperText = helperText;
    this.chipPrimary = chipPrimary;
    this.chipSecondary = chipSecondary;
    this.statusText = statusText;
    this.chipAction = chipAction;
    this.footerNote = footerNote;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, for adding to a container or setting as
    // content.
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of this root. So the view
    // is created unattached, using the parent only for layout params, and added next only when
    // requested.
    View root = inflater.inflate(2131624162, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the new root goes through the same lookups as an existing
    // view.
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding5 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A labeled block: each failed lookup breaks out to the error path below, and only a full set
    // of views reaches the return inside.
    missingId: {
      id = 2131427636;
      // findChildViewById searches beneath rootView. If the id belongs to a view of another class,
      // the cast throws ClassCastException, which is a different failure from a missing id.
      MaterialDivider bottomDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131427637;
      Group bottomGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = 2131428703;
      MaterialDivider middleDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = 2131428704;
      Group middleGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (middleGroup == null) {
        break missingId;
      }

      id = 2131428705;
      // No cast here: middleSpacer, rootDivider and topSpacer are stored as any View.
      View middleSpacer = ViewBindings.findChildViewById(rootView, id);
      if (middleSpacer == null) {
        break missingId;
      }

      id = 2131428891;
      View rootDivider = ViewBindings.findChildViewById(rootView, id);
      if (rootDivider == null) {
        break missingId;
      }

      id = 2131428892;
      MaterialDivider leftDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = 2131428893;
      Group footerSeparatorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (footerSeparatorGroup == null) {
        break missingId;
      }

      id = 2131428951;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131428952;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131429142;
      // The lookups run in ascending id order. When several views are missing, the one reported is
      // the one whose lookup comes first, not the field declared first.
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131429147;
      ImageView secondaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = 2131429195;
      ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = 2131429449;
      Group chipsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (chipsGroup == null) {
        break missingId;
      }

      id = 2131430177;
      MaterialDivider rightDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = 2131430416;
      MaterialDivider topDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131430417;
      Group topGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = 2131430418;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = 2131430547;
      ConstraintLayout illustrationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (illustrationContainer == null) {
        break missingId;
      }

      id = 2131430957;
      // textInput and titleInputLayout are found independently; bind does not check how they sit
      // relative to each other.
      TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = 2131431007;
      TextInputLayout titleInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = 2131431442;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = 2131431552;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431553;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131431656;
      AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = 2131431657;
      // Chips must be Chip instances; another button type under this id fails the cast.
      Chip chipPrimary = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipPrimary == null) {
        break missingId;
      }

      id = 2131431667;
      Chip chipSecondary = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipSecondary == null) {
        break missingId;
      }

      id = 2131431668;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131431883;
      Chip chipAction = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipAction == null) {
        break missingId;
      }

      id = 2131431884;
      AppCompatTextView footerNote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. The root is cast to ScrollView here, so a
      // root of another class throws ClassCastException even when every child is present.
      return new ScrollFormBinding5((ScrollView) rootView, bottomDivider, bottomGroup,
          middleDivider, middleGroup, middleSpacer, rootDivider, leftDivider,
          footerSeparatorGroup, endGuideline, startGuideline, leadingIcon, secondaryIcon,
          trailingIcon, chipsGroup, rightDivider, topDivider, topGroup, topSpacer,
          illustrationContainer, textInput, titleInputLayout, topGuideline, titleText,
          subtitleText, helperText, chipPrimary, chipSecondary, statusText, chipAction,
          footerNote);
    }
    // getResourceName turns the stored id into a readable name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the last view is absent, the twenty-nine earlier lookups pass and the
    // message names the id assigned just before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
