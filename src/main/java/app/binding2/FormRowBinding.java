/*
 * View binding for a form row layout. inflate creates the view tree, and bind looks up each
 * required child by ID and keeps typed references for callers. Every lookup must succeed; the
 * first missing ID aborts with an exception that names it. The result is immutable, and getRoot
 * exposes the top ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormRowBinding implements ViewBinding {
  /**
   * The private top view, reached through getRoot. The child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final Chip chip;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputTextLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final MaterialDivider topDivider;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FormRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialDivider bottomDivider,
      @NonNull Chip chip, @NonNull View divider, @NonNull Group group,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout inputContainer,
      @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputTextLayout,
      @NonNull AppCompatTextView labelText, @NonNull SwitchMaterial toggleSwitch,
      @NonNull MaterialDivider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.chip = chip;
    this.divider = divider;
    this.group = group;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconImage = iconImage;
    this.inputContainer = inputContainer;
    this.inputText = inputText;
    this.inputTextLayout = inputTextLayout;
    this.labelText = labelText;
    this.toggleSwitch = toggleSwitch;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout parameters, then adds
    // the view by hand. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.form_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FormRowBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view the error message reports.
    int id;
    // Labeled block: each null lookup breaks out to the error path below and skips the constructor
    // call.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent only the first in this
      // sequence is reported.
      id = R.id.bottomDivider;
      // findChildViewById searches the views under rootView. The cast throws ClassCastException if
      // the view with this ID is not a MaterialDivider.
      MaterialDivider bottomDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      SwitchMaterial toggleSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      ConstraintLayout inputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputTextLayout;
      TextInputLayout inputTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.chip;
      Chip chip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.topDivider;
      MaterialDivider topDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View, so a view of any type with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new FormRowBinding((ConstraintLayout) rootView, bottomDivider, chip, divider, group,
          guidelineEnd, guidelineStart, iconImage, inputContainer, inputText, inputTextLayout,
          labelText, toggleSwitch, topDivider);
    }
    // Example: if group is absent, id still holds R.id.group, so the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
