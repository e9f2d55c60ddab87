/*
 * Binds a yes/no custom registration field to a label and two radio buttons, in both directions.
 * executeBindings copies the field's display name and boolean value onto the views and passes the
 * name through appendRedStar when the field is required. The two inverse listeners write button
 * presses back into the field. Dirty bit 0x1 marks a new field and 0x2 a full invalidation that
 * also attaches the listeners. During a rebind, 0x4 or 0x8 is set to record whether the field is
 * required.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.TextExtensionsKt;

public class CustomFieldBinding6 extends OptionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the radio group is found by id. The root, both buttons and the label come from binding
    // tags, which the constructor clears.
    sViewsWithIds.put(R.id.optionsGroup, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // The first option stands for the inverted value of the field.
  @NonNull
  private InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean nilField = option1.isChecked();
      RegistrationQuestionsModel.CustomField field = selectedField;
      boolean fieldJavaLangObjectNull;

      fieldJavaLangObjectNull = (field) != (null);
      if (fieldJavaLangObjectNull) {
        field.setUiBooleanValue((!nilField));
      }
    }
  };
  @NonNull
  private InverseBindingListener otherListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean nilField = option2.isChecked();
      RegistrationQuestionsModel.CustomField field = selectedField;
      boolean fieldJavaLangObjectNull;

      fieldJavaLangObjectNull = (field) != (null);
      if (fieldJavaLangObjectNull) {
        field.setUiBooleanValue((nilField));
      }
    }
  };

  private long mDirtyFlags = -1L;

  public CustomFieldBinding6(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CustomFieldBinding6(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioButton) bindings[3]
        , (MaterialRadioButton) bindings[2]
        , (RadioGroup) bindings[4]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.option1.setTag(null);
    this.option2.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (47 == variableId) {
      setField((RegistrationQuestionsModel.CustomField) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setField(@Nullable RegistrationQuestionsModel.CustomField field) {
    // Stores the field before raising bit 0x1, so the rebind scheduled below reads the new value.
    this.selectedField = field;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RegistrationQuestionsModel.CustomField field = selectedField;
    boolean fieldIsRequired = false;
    boolean nilField;
    boolean fieldNilField;

    // Reads the field when it has changed or on a full invalidation. A null field counts as not
    // required and as having no value.
    if ((dirtyFlags & 0x3L) != 0) {
        java.lang.Boolean fieldUiBooleanValue;

        if (field != null) {
            fieldIsRequired = field.isRequired();
            fieldUiBooleanValue = field.getUiBooleanValue();
        } else {
            fieldUiBooleanValue = null;
        }

        if((dirtyFlags & 0x3L) != 0) {
          if(fieldIsRequired) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }

        // safeUnbox turns a null value into false, so a field with no value shows option2
        // unchecked and option1 checked.
        nilField = ViewDataBinding.safeUnbox(fieldUiBooleanValue);
        fieldNilField = ViewDataBinding.safeUnbox(!nilField);
    } else {
        nilField = false;
        fieldNilField = false;
    }

    CharSequence labelText;
    SpannableString requiredDisplayName;
    // Bit 0x4 or 0x8 was set above in the same pass, so the name is read whenever the field is
    // rebound. The marked name is built only for a required field.
    if ((dirtyFlags & 0xcL) != 0) {
        java.lang.String fieldDisplayName;

        if (field != null) {
            fieldDisplayName = field.getDisplayName();
        } else {
            fieldDisplayName = null;
        }
        labelText = fieldDisplayName;
        requiredDisplayName = (dirtyFlags & 0x8L) != 0 ? TextExtensionsKt.appendRedStar(fieldDisplayName) : null;
    } else {
        labelText = null;
        requiredDisplayName = null;
    }

    // Example: a required field named Age ends with the label set to appendRedStar of Age, while
    // an optional one shows Age unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
        if (fieldIsRequired) {
            labelText = requiredDisplayName;
        }
    } else {
        labelText = null;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.option1, fieldNilField);
      CompoundButtonBindingAdapter.setChecked(this.option2, nilField);
      TextViewBindingAdapter.setText(this.label, labelText);
    }
    // Listeners are attached only on rebinds that follow invalidateAll, which the constructor
    // calls, so setField alone never replaces them.
    if ((dirtyFlags & 0x2L) != 0) {
      CompoundButtonBindingAdapter.setListeners(this.option1, (null), checkedListener);
      CompoundButtonBindingAdapter.setListeners(this.option2, (null), otherListener);
    }
  }
}
