/*
 * Wraps the scroll_form layout so callers can use its views as typed fields instead of doing their
 * own id lookups. A caller uses inflate, or bind on an already inflated tree. bind looks up 23
 * required views by id, one after another in a fixed order, and stops at the first one that is
 * absent. It then throws a NullPointerException naming that id. If every lookup succeeds, it casts
 * the root to ScrollView and builds an instance whose public fields are final and never null.
 * getRoot returns that ScrollView.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.R;
import com.garrinix.util.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Instances exist only through bind, directly or via inflate, because the constructor is private.
 */
public final class ScrollFormBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView.
   */
  private final ScrollView rootView;

  public final MaterialDivider headerDivider;

  /**
   * Group, Guideline and Barrier fields are ConstraintLayout helpers, yet bind requires them just
   * as strictly as the visible views.
   */
  public final Group headerGroup;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final Barrier contentBarrier;

  public final ImageView avatarImage;

  public final MaterialDivider sectionDivider;

  public final Group sectionGroup;

  public final MaterialDivider detailDivider;

  public final Group detailGroup;

  public final MaterialDivider footerDivider;

  public final Group footerGroup;

  public final View separatorView;

  public final CircleImageView profileImage;

  public final ConstraintLayout contentLayout;

  /**
   * The three inputs and the three input layouts are looked up separately, so a tree that has an
   * input but lacks its layout id still fails.
   */
  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final TextInputLayout thirdInputLayout;

  public final Chip statusChip;

  public final AppCompatTextView titleText;

  /**
   * Receives the already validated views in the same order bind found them; it only stores them.
   */
  private ScrollFormBinding2(@NonNull ScrollView rootView, @NonNull MaterialDivider headerDivider,
      @NonNull Group headerGroup, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull Barrier contentBarrier,
      @NonNull ImageView avatarImage, @NonNull MaterialDivider sectionDivider,
      @NonNull Group sectionGroup, @NonNull MaterialDivider detailDivider,
      @NonNull Group detailGroup, @NonNull MaterialDivider footerDivider,
      @NonNull Group footerGroup, @NonNull View separatorView,
      @NonNull CircleImageView profileImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout,
      @NonNull Chip statusChip, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.headerGroup = headerGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.contentBarrier = contentBarrier;
    this.avatarImage = avatarImage;
    this.sectionDivider = sectionDivider;
    this.sectionGroup = sectionGroup;
    this.detailDivider = detailDivider;
    this.detailGroup = detailGroup;
    this.footerDivider = footerDivider;
    this.footerGroup = footerGroup;
    this.separatorView = separatorView;
    this.profileImage = profileImage;
    this.contentLayout = contentLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.statusChip = statusChip;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout parameters suited to
    // parent; attaching happens in the next step if asked.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same bind path validates it.
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after the block reports exactly that view.
    missingId: {
      // Lookups run top to bottom, and the order decides which id is reported. For example, if
      // both image_avatar and text_title are absent, the error names image_avatar, since it is
      // checked sixth and text_title last.
      id = R.id.divider_header;
      // findChildViewById searches below rootView, so a view with this id elsewhere in the window
      // does not count.
      MaterialDivider headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.group_header;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.barrier_content;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.divider_section;
      MaterialDivider sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.group_section;
      Group sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = R.id.divider_detail;
      MaterialDivider detailDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailDivider == null) {
        break missingId;
      }

      id = R.id.group_detail;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.divider_footer;
      MaterialDivider footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.group_footer;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id satisfies the lookup.
      id = R.id.view_separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // CircleImageView is this program's own view class; the lookup only requires an instance of
      // it under this id.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Unlike the root, this is a child ConstraintLayout found by id; the root itself must be a
      // ScrollView.
      id = R.id.layout_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.input_first;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.input_second;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.input_third;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.layout_first;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_second;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_third;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // The id is chip, unlike the other ids that pair a kind with a role, so renaming it in the
      // layout must be matched here.
      id = R.id.chip;
      Chip statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The cast throws ClassCastException, not the
      // missing-view error, when the root is not a ScrollView.
      return new ScrollFormBinding2((ScrollView) rootView, headerDivider, headerGroup, startGuideline,
          endGuideline, contentBarrier, avatarImage, sectionDivider, sectionGroup, detailDivider,
          detailGroup, footerDivider, footerGroup, separatorView, profileImage, contentLayout,
          firstInput, secondInput, thirdInput, firstInputLayout, secondInputLayout,
          thirdInputLayout, statusChip, titleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message is thrown instead of returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
