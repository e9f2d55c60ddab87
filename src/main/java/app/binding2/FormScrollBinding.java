/*
 * Holds direct references to the views of a layout rooted at a ScrollView: dividers, groups,
 * guidelines, icons, text fields, labels, a chip and flexbox containers. With these, callers reach
 * each view without repeated id searches. inflate builds the layout from its resource and hands
 * the root to bind. bind looks up every required view by id below that root, in a fixed order, and
 * passes them all to the private constructor. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException naming its resource, so a binding is never returned with a
 * missing reference.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable once built; to get one for another view tree, call bind again on that tree's root.
 */
public final class FormScrollBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the passed root to ScrollView, so a root
   * of another type fails with ClassCastException after every lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialDivider topDivider;

  /**
   * A ConstraintLayout Group: the visibility set on the group is applied to every view it
   * references, overriding visibility set on those views directly.
   */
  @NonNull
  public final Group topGroup;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this id, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final MaterialDivider middleDivider;

  @NonNull
  public final Group middleGroup;

  @NonNull
  public final MaterialDivider lowerDivider;

  @NonNull
  public final Group lowerGroup;

  @NonNull
  public final View separatorView;

  /**
   * Guidelines draw nothing; they only give constraints a position, yet bind still requires them
   * to be present.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final MaterialDivider secondaryDivider;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final View secondaryView;

  @NonNull
  public final MaterialDivider sectionDivider;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final Group bottomGroup;

  /**
   * A ConstraintLayout nested below the root. The lookups for the views after it still start at
   * the root, not at this layout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final MaterialDivider contentDivider;

  @NonNull
  public final Group summaryGroup;

  @NonNull
  public final MaterialDivider summaryDivider;

  @NonNull
  public final Group detailGroup;

  /**
   * Each TextInputLayout and its TextInputEditText are separate references found by separate ids;
   * neither is reached through the other.
   */
  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextInputLayout subtitleLayout;

  @NonNull
  public final TextInputEditText subtitleInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final Chip chip;

  @NonNull
  public final AppCompatTextView valueLabel;

  @NonNull
  public final AppCompatTextView hintLabel;

  @NonNull
  public final AppCompatTextView statusLabel;

  /**
   * A FlexboxLayout wraps its children onto further lines when they do not fit in one row.
   */
  @NonNull
  public final FlexboxLayout tagFlexbox;

  @NonNull
  public final AppCompatTextView tagLabel;

  @NonNull
  public final FlexboxLayout chipFlexbox;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatTextView counterLabel;

  /**
   * Private, so only bind creates instances. It assigns without checks and relies on bind having
   * rejected every null.
   */
  private FormScrollBinding(@NonNull ScrollView rootView, @NonNull MaterialDivider topDivider,
      @NonNull Group topGroup, @NonNull View headerView, @NonNull MaterialDivider middleDivider,
      @NonNull Group middleGroup, @NonNull MaterialDivider lowerDivider, @NonNull Group lowerGroup,
      @NonNull View separatorView, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView leadingIcon,
      @NonNull ImageView trailingIcon, @NonNull ImageView actionIcon,
      @NonNull MaterialDivider secondaryDivider, @NonNull Group secondaryGroup,
      @NonNull View secondaryView, @NonNull MaterialDivider sectionDivider,
      @NonNull MaterialDivider bottomDivider, @NonNull Group bottomGroup,
      @NonNull ConstraintLayout bottomLayout, @NonNull Group contentGroup,
      @NonNull MaterialDivider contentDivider, @NonNull Group summaryGroup,
      @NonNull MaterialDivider summaryDivider, @NonNull Group detailGroup,
      @NonNull TextInputLayout titleLayout, @NonNull TextInputEditText titleInput,
      @NonNull TextInputLayout subtitleLayout, @NonNull TextInputEditText subtitleInput,
      @NonNull TextInputLayout codeLayout, @NonNull TextInputEditText codeInput,
      @NonNull AppCompatTextView titleLabel, @NonNull Chip chip,
      @NonNull AppCompatTextView valueLabel, @NonNull AppCompatTextView hintLabel,
      @NonNull AppCompatTextView statusLabel, @NonNull FlexboxLayout tagFlexbox,
      @NonNull AppCompatTextView tagLabel, @NonNull FlexboxLayout chipFlexbox,
      @NonNull AppCompatTextView footerLabel, @NonNull AppCompatTextView counterLabel) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.topGroup = topGroup;
    this.headerView = headerView;
    this.middleDivider = middleDivider;
    this.middleGroup = middleGroup;
    this.lowerDivider = lowerDivider;
    this.lowerGroup = lowerGroup;
    this.separatorView = separatorView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.actionIcon = actionIcon;
    this.secondaryDivider = secondaryDivider;
    this.secondaryGroup = secondaryGroup;
    this.secondaryView = secondaryView;
    this.sectionDivider = sectionDivider;
    this.bottomDivider = bottomDivider;
    this.bottomGroup = bottomGroup;
    this.bottomLayout = bottomLayout;
    this.contentGroup = contentGroup;
    this.contentDivider = contentDivider;
    this.summaryGroup = summaryGroup;
    this.summaryDivider = summaryDivider;
    this.detailGroup = detailGroup;
    this.titleLayout = titleLayout;
    this.titleInput = titleInput;
    this.subtitleLayout = subtitleLayout;
    this.subtitleInput = subtitleInput;
    this.codeLayout = codeLayout;
    this.codeInput = codeInput;
    this.titleLabel = titleLabel;
    this.chip = chip;
    this.valueLabel = valueLabel;
    this.hintLabel = hintLabel;
    this.statusLabel = statusLabel;
    this.tagFlexbox = tagFlexbox;
    this.tagLabel = tagLabel;
    this.chipFlexbox = chipFlexbox;
    this.footerLabel = footerLabel;
    this.counterLabel = counterLabel;
  }

  /**
   * Returns the same view that was passed to bind, which is the inflated layout root when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. Passing parent still lets the root's layout
    // parameters be built against it, and the call returns the inflated root instead of parent,
    // which bind needs.
    View root = inflater.inflate(2131624159, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a view is missing, the exception is
    // thrown with the root already attached.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only ones from inflate. The lookup order decides which id is
   * reported when several are absent: if both topGroup and counterLabel are missing, the message
   * names topGroup's id.
   */
  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId leaves the block with id still set to the failed lookup. That is the only
    // way out of the block apart from the return at its end.
    missingId: {
      id = 2131428659;
      // findChildViewById returns the view typed as the variable through an unchecked cast. A view
      // with the right id but another class therefore fails with ClassCastException here, not with
      // the NullPointerException below.
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131428660;
      // Example: if topDivider is found but this returns null, id is 2131428660 when the break
      // runs, and the thrown message carries that id's resource name.
      Group topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = 2131428661;
      // Only null is checked here, because any View subclass satisfies the declared type.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = 2131428678;
      MaterialDivider middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = 2131428679;
      Group middleGroup = ViewBindings.findChildViewById(rootView, id);
      if (middleGroup == null) {
        break missingId;
      }

      id = 2131428898;
      MaterialDivider lowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerDivider == null) {
        break missingId;
      }

      id = 2131428899;
      Group lowerGroup = ViewBindings.findChildViewById(rootView, id);
      if (lowerGroup == null) {
        break missingId;
      }

      id = 2131428900;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131428951;
      // A layout without this guideline fails here just as one missing a visible view would.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131428952;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131429135;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131429148;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = 2131429170;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131429241;
      MaterialDivider secondaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDivider == null) {
        break missingId;
      }

      id = 2131429242;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = 2131429243;
      View secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = 2131429248;
      MaterialDivider sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = 2131429504;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131429505;
      Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = 2131430547;
      // Found from the root like the others; the views that follow are not searched only inside
      // it.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131430576;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = 2131430824;
      MaterialDivider contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = 2131430825;
      Group summaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (summaryGroup == null) {
        break missingId;
      }

      id = 2131431389;
      MaterialDivider summaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryDivider == null) {
        break missingId;
      }

      id = 2131431393;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = 2131431748;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = 2131431749;
      // Looked up from rootView by its own id, independently of titleLayout found just above. The
      // same holds for the subtitle and code pairs below.
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = 2131431752;
      TextInputLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = 2131431753;
      TextInputEditText subtitleInput = ViewBindings.findChildViewById(rootView, id);
      if (subtitleInput == null) {
        break missingId;
      }

      id = 2131431756;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = 2131431757;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131431995;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131431996;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = 2131431997;
      AppCompatTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = 2131431998;
      AppCompatTextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = 2131431999;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = 2131432000;
      FlexboxLayout tagFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexbox == null) {
        break missingId;
      }

      id = 2131432001;
      AppCompatTextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = 2131432002;
      FlexboxLayout chipFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (chipFlexbox == null) {
        break missingId;
      }

      id = 2131432015;
      AppCompatTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = 2131432016;
      // Last check: once this passes, every constructor argument is non-null.
      AppCompatTextView counterLabel = ViewBindings.findChildViewById(rootView, id);
      if (counterLabel == null) {
        break missingId;
      }

      // The ScrollView cast is the final check; a root of another type throws ClassCastException
      // here instead of the missing-view error.
      return new FormScrollBinding((ScrollView) rootView, topDivider, topGroup, headerView,
          middleDivider, middleGroup, lowerDivider, lowerGroup, separatorView, startGuideline,
          endGuideline, leadingIcon, trailingIcon, actionIcon, secondaryDivider, secondaryGroup,
          secondaryView, sectionDivider, bottomDivider, bottomGroup, bottomLayout, contentGroup,
          contentDivider, summaryGroup, summaryDivider, detailGroup, titleLayout, titleInput,
          subtitleLayout, subtitleInput, codeLayout, codeInput, titleLabel, chip, valueLabel,
          hintLabel, statusLabel, tagFlexbox, tagLabel, chipFlexbox, footerLabel, counterLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
