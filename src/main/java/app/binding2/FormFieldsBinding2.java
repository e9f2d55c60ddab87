/*
 * Finds the views of a form layout by id and keeps them as final fields. These are six text
 * inputs, each with a TextInputLayout, a divider and a Group, plus two guidelines and an inner
 * ConstraintLayout. inflate creates the layout and hands its root to bind. bind checks the views
 * in a fixed order and builds the binding only when every one is found; the first missing id ends
 * the search and is reported in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormFieldsBinding2 implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot rather than found by id; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider firstDivider;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final MaterialDivider secondDivider;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final MaterialDivider thirdDivider;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final MaterialDivider fourthDivider;

  @NonNull
  public final Group fourthGroup;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final MaterialDivider fifthDivider;

  @NonNull
  public final Group fifthGroup;

  @NonNull
  public final MaterialDivider sixthDivider;

  @NonNull
  public final Group sixthGroup;

  /**
   * Distinct from rootView: this ConstraintLayout is found by its own id among the root's
   * descendants.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputEditText sixthInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private FormFieldsBinding2(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull MaterialDivider firstDivider, @NonNull Group firstGroup,
      @NonNull MaterialDivider secondDivider, @NonNull Group secondGroup,
      @NonNull MaterialDivider thirdDivider, @NonNull Group thirdGroup,
      @NonNull MaterialDivider fourthDivider, @NonNull Group fourthGroup,
      @NonNull androidx.constraintlayout.widget.Guideline startGuideline,
      @NonNull androidx.constraintlayout.widget.Guideline endGuideline,
      @NonNull MaterialDivider fifthDivider, @NonNull Group fifthGroup,
      @NonNull MaterialDivider sixthDivider, @NonNull Group sixthGroup,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
      @NonNull TextInputEditText fifthInput, @NonNull TextInputEditText sixthInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout,
      @NonNull TextInputLayout fifthInputLayout, @NonNull TextInputLayout sixthInputLayout) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.firstGroup = firstGroup;
    this.secondDivider = secondDivider;
    this.secondGroup = secondGroup;
    this.thirdDivider = thirdDivider;
    this.thirdGroup = thirdGroup;
    this.fourthDivider = fourthDivider;
    this.fourthGroup = fourthGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.fifthDivider = fifthDivider;
    this.fifthGroup = fifthGroup;
    this.sixthDivider = sixthDivider;
    this.sixthGroup = sixthGroup;
    this.contentLayout = contentLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInputLayout = sixthInputLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, parent may be null; when given, it supplies layout parameters for
   * the inflated root.
   */
  @NonNull
  public static FormFieldsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root. Attaching
    // here would make inflate return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(2131624161, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldsBinding2 bind(@NonNull View rootView) {

    int id;
    // Each lookup stores its id before searching, and success returns from inside this labeled
    // block. Control therefore reaches the code after the block only through a break, with id
    // still naming the view that was missing.
    missingId: {
      id = 2131427364;
      // The search covers rootView's descendants. A view with the right id but the wrong type
      // fails at the assignment with a ClassCastException instead of counting as missing.
      MaterialDivider firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131427365;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131428338;
      MaterialDivider secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131428339;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131428340;
      MaterialDivider thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = 2131428341;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = 2131428342;
      MaterialDivider fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = 2131428343;
      Group fourthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroup == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several views are absent: the first
      // one in this order wins. Example: if all dividers and groups are present but startGuideline
      // is not, the break leaves id at the guideline's value, and no later view is looked up.
      id = 2131428951;
      androidx.constraintlayout.widget.Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131428952;
      androidx.constraintlayout.widget.Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131429003;
      MaterialDivider fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = 2131429004;
      Group fifthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fifthGroup == null) {
        break missingId;
      }

      id = 2131429852;
      MaterialDivider sixthDivider = ViewBindings.findChildViewById(rootView, id);
      if (sixthDivider == null) {
        break missingId;
      }

      id = 2131429853;
      Group sixthGroup = ViewBindings.findChildViewById(rootView, id);
      if (sixthGroup == null) {
        break missingId;
      }

      id = 2131430547;
      androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131430965;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131430968;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131430969;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = 2131430970;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = 2131430972;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = 2131430974;
      TextInputEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = 2131430985;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = 2131430988;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = 2131430989;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = 2131430990;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = 2131430999;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = 2131431004;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ConstraintLayout; any other root type throws
      // a ClassCastException here even though every child was found.
      return new FormFieldsBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, firstDivider,
          firstGroup, secondDivider, secondGroup, thirdDivider, thirdGroup, fourthDivider,
          fourthGroup, startGuideline, endGuideline, fifthDivider, fifthGroup, sixthDivider,
          sixthGroup, contentLayout, firstInput, secondInput, thirdInput, fourthInput, fifthInput,
          sixthInput, firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout,
          fifthInputLayout, sixthInputLayout);
    }
    // getResourceName turns the id into its full resource name for the message; an id without a
    // resource name would throw Resources.NotFoundException instead. The local String shares its
    // name with the label, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view fails the whole bind; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
