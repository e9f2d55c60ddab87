/*
 * Holds references to the five required views of a layout whose root is a linear layout: a
 * divider, a guideline, a constraint layout container, and a text input field with its enclosing
 * input layout. inflate builds the tree and delegates to bind, which finds each child by id in
 * order and fails on the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private SearchInputBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline = guideline;
    this.container = container;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the root gets layout params, then attaches by hand. attachToParent
    // true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(2131624154, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so after a break out of the labeled block it identifies
    // the first missing child.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; another root type throws ClassCastException even when
      // all five children are present.
      return new SearchInputBinding((LinearLayout) rootView, divider, guideline, container,
          inputField, inputLayout);
    }
    // getResourceName turns the id into its resource name for the exception message; a missing
    // view surfaces as a NullPointerException, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
