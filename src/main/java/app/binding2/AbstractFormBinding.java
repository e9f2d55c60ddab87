/*
 * Holds eight views of a form layout as public final fields for generated subclasses, and passes
 * the binding component, root and observed-field count through to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFormBinding extends ViewDataBinding {

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText valueInput;

  protected AbstractFormBinding(Object bindingComponent, View root, int localFieldCount,
      @NonNull TextView captionText, @NonNull EditText inputField, @NonNull EditText valueInput,
      @NonNull SeekBar seekBar, @NonNull View divider, @NonNull TextView captionText1,
      @NonNull TextView footerText, @NonNull TextView errorText) {
    super(bindingComponent, root, localFieldCount);
    // Fields are filled by argument position, not by parameter name: the first TextView argument,
    // named captionText, goes into titleText, and the later captionText1 argument fills
    // captionText.
    this.titleText = captionText;
    this.inputField = inputField;
    this.valueInput = valueInput;
    this.seekBar = seekBar;
    this.divider = divider;
    this.captionText = captionText1;
    this.footerText = footerText;
    this.errorText = errorText;
  }
}
