/*
 * Wraps a form layout whose root is a ScrollView and exposes its thirteen child views as final
 * fields, so callers skip repeated findViewById lookups. inflate builds the view tree and passes
 * it to bind. bind resolves each child by id and calls the private constructor only when every
 * lookup succeeds. If a lookup fails, bind stops at that view and throws a NullPointerException
 * naming its resource, so a binding is never built with a null field.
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

public final class FormBinding4 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final Chip chipView;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final MaterialDivider topDivider;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The parameter order follows the lookup order in bind, not the field order, and bind's single
   * call must match it. Several parameters share a type, so a swap would still compile.
   */
  private FormBinding4(@NonNull ScrollView root, @NonNull MaterialDivider bottomDivider,
      @NonNull Group headerGroup, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageView,
      @NonNull MaterialDivider topDivider, @NonNull Group detailGroup, @NonNull View separator,
      @NonNull ConstraintLayout container, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText inputField, @NonNull AppCompatTextView label,
      @NonNull Chip chipView) {
    this.root = root;
    this.bottomDivider = bottomDivider;
    this.headerGroup = headerGroup;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageView = imageView;
    this.topDivider = topDivider;
    this.detailGroup = detailGroup;
    this.separator = separator;
    this.container = container;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.label = label;
    this.chipView = chipView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent with attachToRoot false lets the parent supply the root's
    // LayoutParams, while the add itself is left to the explicit step below.
    View root = inflater.inflate(R.layout.form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding4 bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // that could not be found.
    int id;
    // A failed lookup leaves the labeled block with break, which skips the constructor call and
    // falls through to the throw below; lookups after the failing one are not tried.
    missingId: {
      id = R.id.bottom_divider;
      MaterialDivider bottomDivider = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.header_group;
      Group headerGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.end_line;
      Guideline guidelineEnd = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.start_line;
      Guideline guidelineStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      MaterialDivider topDivider = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.detail_group;
      Group detailGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as a plain View, so unlike the other lookups it needs no cast.
      View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputField;
      TextInputEditText inputField = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.chip_view;
      Chip chipView = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chipView == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a view of another type throws
      // ClassCastException instead of the missing-view exception.
      return new FormBinding4((ScrollView) rootView, bottomDivider, headerGroup, guidelineEnd,
          guidelineStart, imageView, topDivider, detailGroup, separator, container, inputLayout,
          inputField, label, chipView);
    }
    // getResourceName returns the full "package:id/name" form. For example, if chip_view is the
    // first view not found, the message ends with chip_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
