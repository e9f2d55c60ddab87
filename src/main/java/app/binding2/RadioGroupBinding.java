/*
 * View binding that gives typed access to a LinearLayout root and eight named children: two
 * ConstraintLayouts, an icon, two radio buttons, their RadioGroup and two labels. inflate creates
 * the view tree and passes it to bind. bind resolves each child by id and builds the binding only
 * when all eight are found; otherwise it throws with the missing id's name. No state is kept
 * beyond these view references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private RadioGroupBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ImageView iconImage,
      @NonNull RadioButton firstOption, @NonNull RadioButton secondOption,
      @NonNull RadioGroup optionGroup, @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
    this.root = root;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.iconImage = iconImage;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.optionGroup = optionGroup;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as a LinearLayout, the type bind casts the root to.
    return root;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters. bind therefore always receives the inflated root rather than the parent, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.radio_group, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the id last tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.firstLayout;
      // findChildViewById searches below rootView, so the root itself is never a match.
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.firstOption;
      RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.secondOption;
      RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new RadioGroupBinding((LinearLayout) rootView, firstLayout, secondLayout, iconImage,
          firstOption, secondOption, optionGroup, firstLabel, secondLabel);
    }
    // Example: if secondLayout is absent, id still holds R.id.secondLayout, and getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
