/*
 * Abstract data-binding holder for a form inside a NestedScrollView: two TextInputLayout and
 * EditText pairs, a title label, a helper text, a save button and two Guidelines. A generated
 * subclass supplies the views through the constructor, where they are stored once in final fields.
 * The same subclass implements the setters for the two bindable variables, localeUtil and title.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;

public abstract class LocaleFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final EditText secondEdit;

  @Bindable
  protected AssessmentLocaleUtil localeUtil;

  @Bindable
  protected String title;

  /**
   * Parameter order matches the field declarations. Because the two EditTexts, the two
   * TextInputLayouts and the two Guidelines share types, swapping either pair compiles silently
   * but binds the wrong views.
   */
  protected LocaleFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel, Button saveButton, Guideline startGuide, Guideline endGuide,
      LinearLayout formContainer, EditText firstEdit, NestedScrollView scrollContainer,
      TextView helperText, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      EditText secondEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.saveButton = saveButton;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.formContainer = formContainer;
    this.firstEdit = firstEdit;
    this.scrollContainer = scrollContainer;
    this.helperText = helperText;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.secondEdit = secondEdit;
  }

  public abstract void setLocaleUtil(@Nullable AssessmentLocaleUtil localeUtil);

  /**
   * title is a plain String, so changes reach the views only through this setter, never by
   * observing the value.
   */
  public abstract void setTitle(@Nullable String title);
}
