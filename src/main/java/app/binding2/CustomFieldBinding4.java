/*
 * Two-way binds the uiStringValue of a RegistrationQuestionsModel.CustomField to an edit text.
 * setCustomField() stores the field and sets dirty bit 0x1, and invalidateAll() sets 0x2; both
 * lead to executeBindings(). That pass copies the value into the edit text on either bit and
 * attaches textWatcher only on 0x2. As the user types, textWatcher writes the text back into
 * whichever field is current at that moment.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.R;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public class CustomFieldBinding4 extends CustomFieldBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The edit text sits in slot 1 without an id entry, and the count of 4 passed below covers
    // slots 0 to 3, with the root at 0.
    sViewsWithIds.put(R.id.field_type, 2);
    sViewsWithIds.put(R.id.edit_layout, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  @NonNull
  private InverseBindingListener textWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of data.uiStringValue
      String editTextVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
      // customField is read when the text changes, so after a swap edits go to the new field; with
      // no field set, the typed text is not stored.
      RegistrationQuestionsModel.CustomField data = customField;
      if (data != null) {
        data.setUiStringValue((String) editTextVal);
      }
    }
  };

  public CustomFieldBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CustomFieldBinding4(DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent,
        root,
        0,
        (TextInputEditText) bindings[1],
        (TextInputLayout) bindings[3],
        (AppCompatTextView) bindings[2]);
    // Clearing the tags the layout left on the root and the edit text, then calling setRootTag(),
    // marks the root with this binding.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.editText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  protected boolean onFieldChange(int localVariableIndex, Object variable, int bindingVariableId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }


  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 47 is the only id accepted; any other id returns false and leaves customField unchanged.
    if (47 == variableId) {
      setCustomField((RegistrationQuestionsModel.CustomField) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCustomField(@Nullable RegistrationQuestionsModel.CustomField CustomField) {
    this.customField = CustomField;
    synchronized (this) {
      // 0x1 makes the next executeBindings() rewrite the text but does not reattach the watcher.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset in one locked step, so a setCustomField() that lands during
    // this pass sets a fresh bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0x0L;
    }

    // value1 stays null when no field is set, and that null is passed to setText.
    java.lang.String value1 = (java.lang.String) null;
    com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField _connector = customField;
    java.lang.String uiStringValue = (java.lang.String) null;

    if ((dirtyFlags & 0x3L) != 0) {


      if (_connector != null) {
        // read data.uiStringValue
        uiStringValue = _connector.getUiStringValue();

        value1 = uiStringValue;
      }


    }


    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, value1);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The watcher is attached only when 0x2 is set: the first pass and after invalidateAll().
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
    }
  }

}
