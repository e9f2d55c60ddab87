/*
 * Binds a FlexboxLayout root to seven MaterialButton children found by resource id, so callers get
 * typed fields instead of repeated view lookups. The static bind method is the only way to build
 * an instance. It looks up each button in a fixed order and either returns a binding with all
 * seven set or throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ButtonGroupBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to FlexboxLayout.
   */
  private final FlexboxLayout rootView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton thirdButton;

  public final MaterialButton fourthButton;

  public final MaterialButton fifthButton;

  public final MaterialButton sixthButton;

  public final MaterialButton seventhButton;

  private ButtonGroupBinding(FlexboxLayout rootView, MaterialButton primaryButton,
      MaterialButton secondaryButton, MaterialButton thirdButton, MaterialButton fourthButton,
      MaterialButton fifthButton, MaterialButton sixthButton, MaterialButton seventhButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
  }

  @Override
  public FlexboxLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup overwrites id before searching, so when a break leaves the labeled block, id still
   * holds the id that came back null. For example, if the first three buttons are found and
   * fourth_button is not, the search stops there and the exception names that resource, even when
   * later buttons are also missing.
   */
  public static ButtonGroupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifth_button;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.sixth_button;
      MaterialButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.seventh_button;
      MaterialButton seventhButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FlexboxLayout.
      return new ButtonGroupBinding((FlexboxLayout) rootView, primaryButton, secondaryButton,
          thirdButton, fourthButton, fifthButton, sixthButton, seventhButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
