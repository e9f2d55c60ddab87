/*
 * Declares the binding base for a checklist edit layout, holding seven view references as public
 * final fields that a concrete binding supplies through the protected constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChecklistEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FlexboxLayout chipContainer;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputEditText inputEdit;

  protected ChecklistEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, FlexboxLayout chipContainer, TextInputLayout inputLayout,
      TextView titleText, ConstraintLayout rootLayout, TextView errorText,
      TextInputEditText inputEdit) {
    // The component, root and count of observed fields go to ViewDataBinding unchanged, and each
    // view argument is stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.chipContainer = chipContainer;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.errorText = errorText;
    this.inputEdit = inputEdit;
  }
}
