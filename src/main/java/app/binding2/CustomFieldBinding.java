/*
 * Declares an abstract data-binding class for a layout with save and cancel buttons, an options
 * list, title, help and input texts, containers and a divider, plus one bindable custom-field
 * variable. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then stores each view in its final field. A concrete subclass supplies
 * setCustomField and decides how the value reaches the views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public abstract class CustomFieldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final View divider;

  /**
   * Protected storage for the custom-field variable. It starts null, and this class never assigns
   * or reads it, so both are left to the implementing subclass.
   */
  protected RegistrationQuestionsModel.CustomField customField;

  protected CustomFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton saveButton, AppCompatButton cancelButton, RecyclerView optionsList,
      AppCompatTextView titleText, ConstraintLayout contentLayout, NestedScrollView scrollContainer,
      AppCompatTextView helpText, ConstraintLayout footerLayout, TextView inputText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.optionsList = optionsList;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.scrollContainer = scrollContainer;
    this.helpText = helpText;
    this.footerLayout = footerLayout;
    this.inputText = inputText;
    this.divider = divider;
  }

  public abstract void setCustomField(@Nullable RegistrationQuestionsModel.CustomField customField);
}
