/*
 * Keeps final references to the views of a form-like layout. These are a title, two editable
 * inputs with their labels, several rows grouped in LinearLayouts, more labels and a footer label.
 * A concrete subclass finds these views in the inflated layout and hands them in through the
 * protected constructor. No binding variables are declared, so the code that owns the binding
 * fills and reads the views directly.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditableFieldsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final LinearLayout seventhRow;

  @NonNull
  public final AppCompatTextView footerLabel;

  /**
   * Argument order must match the field assignments below. The labels and rows interleave, and
   * thirdLabel and fourthLabel come before thirdRow. Swapping two arguments of the same type would
   * still compile but attach the wrong view to a field.
   */
  protected EditableFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, LinearLayout firstRow, AppCompatTextView firstLabel,
      AppCompatEditText firstInput, AppCompatTextView secondLabel, LinearLayout secondRow,
      AppCompatEditText secondInput, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel,
      LinearLayout thirdRow, LinearLayout fourthRow, AppCompatTextView fifthLabel,
      LinearLayout sixthRow, LinearLayout seventhRow, AppCompatTextView footerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.firstRow = firstRow;
    this.firstLabel = firstLabel;
    this.firstInput = firstInput;
    this.secondLabel = secondLabel;
    this.secondRow = secondRow;
    this.secondInput = secondInput;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthLabel = fifthLabel;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.footerLabel = footerLabel;
  }
}
