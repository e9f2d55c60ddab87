/*
 * Looks up the views of the create-goal layout once and keeps them in final fields. inflate
 * inflates the layout unattached, optionally adds it to the parent, and hands the root to bind.
 * bind finds each child by id and fails on the first missing required view; the private
 * constructor only stores what bind found. Fields marked @Nullable are looked up without a check,
 * so they are null when the inflated layout lacks them, and callers must test them before use.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.util.TextViewFixTouch;

public final class CreateGoalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root view to CoordinatorLayout, so a
   * layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final RelativeLayout header;

  /**
   * Null when the bound layout has no view with this id, because bind never requires it.
   */
  @Nullable
  public final TextView titleText;

  @Nullable
  public final TextView subtitleText;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final RadioButton optionYes;

  @NonNull
  public final RadioButton optionNo;

  @Nullable
  public final TextView errorText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final RecyclerView listSecondary;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextInputEditText input1;

  @NonNull
  public final TextInputEditText input2;

  @Nullable
  public final RelativeLayout footer;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextInputLayout inputLayout5;

  @NonNull
  public final TextInputLayout inputLayout6;

  @NonNull
  public final TextInputLayout inputLayout7;

  @NonNull
  public final View divider;

  @Nullable
  public final ConstraintLayout panel;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputEditText input5;

  /**
   * Optional like titleText, but declared as a TextView subclass, so a view with this id of
   * another type fails with ClassCastException inside bind.
   */
  @Nullable
  public final TextViewFixTouch touchText;

  @NonNull
  public final TextInputEditText input6;

  @NonNull
  public final View dropdownOverlay;

  @NonNull
  public final View dropdownOverlay2;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * Performs no checks; the non-null guarantees on the required fields come only from bind.
   */
  private CreateGoalBinding(@NonNull CoordinatorLayout root, @NonNull RelativeLayout header,
      @Nullable TextView titleText, @Nullable TextView subtitleText,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText descriptionInput,
      @NonNull TextInputEditText amountInput, @NonNull RadioButton optionYes,
      @NonNull RadioButton optionNo, @Nullable TextView errorText, @NonNull ImageView iconImage,
      @NonNull RecyclerView listPrimary, @NonNull RecyclerView listSecondary,
      @NonNull RadioGroup optionGroup, @NonNull TextInputEditText input1,
      @NonNull TextInputEditText input2, @Nullable RelativeLayout footer,
      @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
      @NonNull TextInputLayout inputLayout3, @NonNull TextInputLayout inputLayout4,
      @NonNull TextInputLayout inputLayout5, @NonNull TextInputLayout inputLayout6,
      @NonNull TextInputLayout inputLayout7, @NonNull View divider,
      @Nullable ConstraintLayout panel, @NonNull TextView label,
      @NonNull TextInputEditText input5, @Nullable TextViewFixTouch touchText,
      @NonNull TextInputEditText input6, @NonNull View dropdownOverlay,
      @NonNull View dropdownOverlay2, @NonNull TextView descriptionLabel) {
    this.root = root;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameInput = nameInput;
    this.descriptionInput = descriptionInput;
    this.amountInput = amountInput;
    this.optionYes = optionYes;
    this.optionNo = optionNo;
    this.errorText = errorText;
    this.iconImage = iconImage;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.optionGroup = optionGroup;
    this.input1 = input1;
    this.input2 = input2;
    this.footer = footer;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.inputLayout6 = inputLayout6;
    this.inputLayout7 = inputLayout7;
    this.divider = divider;
    this.panel = panel;
    this.label = label;
    this.input5 = input5;
    this.touchText = touchText;
    this.input6 = input6;
    this.dropdownOverlay = dropdownOverlay;
    this.dropdownOverlay2 = dropdownOverlay2;
    this.descriptionLabel = descriptionLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and the call then returns the
    // layout root rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.create_goal, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGoalBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up; optional views may be missing
    int id;
    // Each required lookup sets id before searching. When a break leaves the block, id therefore
    // names the view that was missing; for example, an absent name_input leaves id at
    // R.id.name_input for the error below.
    missingId: {
      id = R.id.header;
      // Searches below rootView for the id and yields null when no view has it.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and leave id untouched, so a missing optional view
      // never reaches the error path.
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);

      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.description_input;
      TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.amount_input;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.option_yes;
      RadioButton optionYes = ViewBindings.findChildViewById(rootView, id);
      if (optionYes == null) {
        break missingId;
      }

      id = R.id.option_no;
      RadioButton optionNo = ViewBindings.findChildViewById(rootView, id);
      if (optionNo == null) {
        break missingId;
      }

      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.list_primary;
      RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = R.id.list_secondary;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = R.id.option_group;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.input_1;
      TextInputEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input_2;
      TextInputEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      RelativeLayout footer = ViewBindings.findChildViewById(rootView, R.id.footer);

      id = R.id.input_layout_1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.input_layout_2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.input_layout_3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.input_layout_4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.input_layout_5;
      TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout5 == null) {
        break missingId;
      }

      id = R.id.input_layout_6;
      TextInputLayout inputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout6 == null) {
        break missingId;
      }

      id = R.id.input_layout_7;
      TextInputLayout inputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout7 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, R.id.panel);

      // The field is called label but the resource is t_label; the error message would show the
      // resource name.
      id = R.id.t_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.input_5;
      TextInputEditText input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      TextViewFixTouch touchText = ViewBindings.findChildViewById(rootView, R.id.text_);

      id = R.id.input_6;
      TextInputEditText input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      id = R.id.dropdown_overlay;
      View dropdownOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOverlay == null) {
        break missingId;
      }

      id = R.id.dropdown_overlay2;
      View dropdownOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOverlay2 == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      // Reached only when every required view was found. The cast makes the root type part of the
      // contract.
      return new CreateGoalBinding((CoordinatorLayout) rootView, header, titleText, subtitleText,
          nameInput, descriptionInput, amountInput, optionYes, optionNo, errorText, iconImage,
          listPrimary, listSecondary, optionGroup, input1, input2, footer, inputLayout1,
          inputLayout2, inputLayout3, inputLayout4, inputLayout5, inputLayout6, inputLayout7,
          divider, panel, label, input5, touchText, input6, dropdownOverlay, dropdownOverlay2,
          descriptionLabel);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the resource rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose message ends in something like
    // id/amount_input.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
