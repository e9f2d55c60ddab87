/*
 * Binds a checklist form layout whose root is a ScrollView by looking up each required child view
 * by id and keeping it in a public final field. inflate always inflates detached, adds the root to
 * the parent if asked and then calls bind, so both entry points share one lookup path. bind
 * searches the ids in a fixed order inside a labeled block; the first id not found breaks out, and
 * the id variable still names that view for the exception. Several field names do not follow their
 * ids.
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

public final class ChecklistFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Holds reminder_divider1. Each divider field is one behind its id, so divider4 holds
   * reminder_divider5.
   */
  @NonNull
  public final MaterialDivider divider;

  /**
   * Holds reminder_group1, and group1 to group4 hold reminder_group2 to reminder_group5.
   */
  @NonNull
  public final Group group;

  /**
   * Holds reminder_bottom1. The bottoms skip 2, so view1, view2 and view3 hold reminder_bottom3,
   * reminder_bottom4 and reminder_bottom5.
   */
  @NonNull
  public final View view;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final Group group1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final Group group2;

  @NonNull
  public final View view1;

  /**
   * Holds remindere_frequency_selection_layout, spelled as the id is.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final Group group3;

  @NonNull
  public final View view2;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Holds guideline_title, which is separate from guideStart and guideEnd.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * textView to textView3 hold text_view to text_view3, and chip to chip3 hold the ids chip to
   * chip3.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final MaterialDivider divider4;

  @NonNull
  public final Group group4;

  @NonNull
  public final View view3;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ChecklistFormBinding(@NonNull ScrollView rootView, @NonNull Guideline guideStart,
      @NonNull Guideline guideEnd, @NonNull ImageView imageView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull MaterialDivider divider, @NonNull Group group, @NonNull View view,
      @NonNull MaterialDivider divider1, @NonNull Group group1, @NonNull MaterialDivider divider2,
      @NonNull Group group2, @NonNull View view1, @NonNull ConstraintLayout layout,
      @NonNull MaterialDivider divider3, @NonNull Group group3, @NonNull View view2,
      @NonNull TextInputEditText textInput, @NonNull TextInputLayout textInputLayout,
      @NonNull Guideline guideline, @NonNull AppCompatTextView textView, @NonNull Chip chip,
      @NonNull Chip chip1, @NonNull AppCompatTextView textView1, @NonNull Chip chip2,
      @NonNull AppCompatTextView textView2, @NonNull Chip chip3, @NonNull AppCompatTextView textView3,
      @NonNull MaterialDivider divider4, @NonNull Group group4, @NonNull View view3) {
    this.rootView = rootView;
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.divider = divider;
    this.group = group;
    this.view = view;
    this.divider1 = divider1;
    this.group1 = group1;
    this.divider2 = divider2;
    this.group2 = group2;
    this.view1 = view1;
    this.layout = layout;
    this.divider3 = divider3;
    this.group3 = group3;
    this.view2 = view2;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.guideline = guideline;
    this.textView = textView;
    this.chip = chip;
    this.chip1 = chip1;
    this.textView1 = textView1;
    this.chip2 = chip2;
    this.textView2 = textView2;
    this.chip3 = chip3;
    this.textView3 = textView3;
    this.divider4 = divider4;
    this.group4 = group4;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root rather than
    // the parent. The parent is still passed for its layout params. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(2131624177, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ChecklistFormBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was missing.
    int id;
    // A break skips the return and reaches the throw below; when every view is found, the block
    // ends in the return instead.
    missingId: {
      id = R.id.guide_start;
      // findChildViewById searches the children of rootView, so the root itself is never matched.
      // A view of the wrong type throws ClassCastException here instead of the missing-view error.
      Guideline guideStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ImageView imageView1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.reminder_divider1;
      MaterialDivider divider = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reminder_group1;
      Group group = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.reminder_bottom1;
      // Plain View lookups need no cast.
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.reminder_divider2;
      MaterialDivider divider1 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.reminder_group2;
      Group group1 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.reminder_divider3;
      MaterialDivider divider2 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.reminder_group3;
      Group group2 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.reminder_bottom3;
      View view1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.remindere_frequency_selection_layout;
      ConstraintLayout layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.reminder_divider4;
      MaterialDivider divider3 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.reminder_group4;
      Group group3 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.reminder_bottom4;
      View view2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.guideline_title;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.chip;
      Chip chip = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chip1;
      Chip chip1 = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.text_view1;
      AppCompatTextView textView1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      AppCompatTextView textView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.chip3;
      Chip chip3 = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      AppCompatTextView textView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.reminder_divider5;
      MaterialDivider divider4 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.reminder_group5;
      Group group4 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.reminder_bottom5;
      View view3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a ScrollView.
      return new ChecklistFormBinding((ScrollView) rootView, guideStart, guideEnd, imageView,
          imageView1, imageView2, imageView3, divider, group, view, divider1, group1, divider2,
          group2, view1, layout, divider3, group3, view2, textInput, textInputLayout, guideline,
          textView, chip, chip1, textView1, chip2, textView2, chip3, textView3, divider4, group4,
          view3);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
