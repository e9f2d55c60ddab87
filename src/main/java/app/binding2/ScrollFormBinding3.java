/*
 * Wraps the input form layout, whose root is a ScrollView, in a view binding. inflate creates the
 * view tree and hands it to bind, which looks up eleven required children by id in a fixed order.
 * bind then either returns a binding holding them as final fields or throws, naming the first
 * missing id. Callers reach the text input, the radio option group and its three buttons, and the
 * submit and cancel buttons directly, with getRoot giving back the ScrollView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garrinix.R;

public final class ScrollFormBinding3 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatRadioButton firstOptionButton;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final AppCompatRadioButton secondOptionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatRadioButton thirdOptionButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Private: bind is the only path that builds a binding, and it passes in every view only after
   * checking that it is non-null.
   */
  private ScrollFormBinding3(@NonNull ScrollView rootView, @NonNull TextInputEditText inputText,
      @NonNull AppCompatTextView titleText, @NonNull Button submitButton,
      @NonNull AppCompatRadioButton firstOptionButton, @NonNull RadioGroup optionGroup,
      @NonNull AppCompatRadioButton secondOptionButton, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull RelativeLayout headerLayout,
      @NonNull AppCompatRadioButton thirdOptionButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.firstOptionButton = firstOptionButton;
    this.optionGroup = optionGroup;
    this.secondOptionButton = secondOptionButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.thirdOptionButton = thirdOptionButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent lets the parent supply layout
    // params. The view is added by hand below only when asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so a layout missing any required id fails here with the same
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding3 bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block; falling past it reaches the throw.
    missingId: {
      id = R.id.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Ids first_optionButton, second_optionButton and third_optionButton (the ones CancelRegistrationFragment
      // compares the checked button with) feed the first, second and third option fields.
      id = R.id.first_optionButton;
      AppCompatRadioButton firstOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionButton == null) {
        break missingId;
      }

      // optionGroup is looked up between the first and second option buttons. The order only
      // decides which missing id is reported when several are absent.
      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.second_optionButton;
      AppCompatRadioButton secondOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.third_optionButton;
      AppCompatRadioButton thirdOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all lookups, so a different root type
      // throws ClassCastException once every child has been found.
      return new ScrollFormBinding3((ScrollView) rootView, inputText, titleText, submitButton,
          firstOptionButton, optionGroup, secondOptionButton, contentLayout, footerLayout,
          headerLayout, thirdOptionButton, cancelButton);
    }
    // The message carries the full resource name of the missing id, for example
    // package:id/cancelButton when the cancel button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
