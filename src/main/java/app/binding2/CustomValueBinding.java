/*
 * Two-way binding between an attribute model and a text field. setAttribute stores the attribute
 * and requests a rebind; executeBindings pushes the attribute's string value into the input and
 * builds the field hint; valueListener writes each edit back through setUiStringValue. Bit 0x1
 * marks an attribute change and 0x2 a full refresh. Bits 0x4 and 0x8 are set only inside
 * executeBindings to choose between a plain hint and a hint with a red star. The text watcher is
 * attached only on full-refresh passes.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.screens.goals.createGoal.CustomValueModel;

import app.core.TextExtensionsKt;

public class CustomValueBinding extends AttributeTextFieldBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
      // No unbound views need id slots, so mapBindings fills only the two slots read by the
      // constructor.
      sViewsWithIds = null;
  }
  // writes the edited text back into the attribute
  private InverseBindingListener valueListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Reads the field's current text on each change. With no attribute set, the edit is
          // dropped and the model never sees it.
          final java.lang.String text = TextViewBindingAdapter.getTextString(textInput);
          com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute attribute = mAttribute;
          boolean attributeJavaLangObjectNull = false;
          attributeJavaLangObjectNull = (attribute) != (null);
          if (attributeJavaLangObjectNull) {
              attribute.setUiStringValue(text);
          }
      }
  };
  /**
   * Every bit starts set so the binding reports pending work before the first pass.
   */
  private long mDirtyFlags = -1L;

  public CustomValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CustomValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
      this.textInput.setTag(null);
      this.textInputLayout.setTag(null);
      setRootTag(root);
      // Sets the flags to 0x2, so the first pass both fills the field and attaches the text
      // watcher.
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
        // Only variable id 47 is accepted; a value of another type throws ClassCastException, and
        // any other id returns false.
        if (47 == variableId) {
            setAttribute((com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public void setAttribute(@Nullable com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute Attribute) {
      this.mAttribute = Attribute;
      synchronized(this) {
          // ORs in the change bit, so a pending full refresh (0x2) is kept.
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
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.Boolean attributeIsRequired = null;
      SpannableString attributeDisplayNameSpannable = null;
      java.lang.String attributeUiStringValue = null;
      java.lang.String attributeDisplayName = null;
      CustomValueModel.Attribute attribute = mAttribute;
      boolean attributeIsRequiredJavaLangObjectBooleanUnboxed = false;
      java.lang.CharSequence attributeHint = null;

      if ((dirtyFlags & 0x3L) != 0) {
                if (attribute != null) {
                    attributeUiStringValue = attribute.getUiStringValue();
                    attributeIsRequired = attribute.isRequired();
                }
            // safeUnbox turns a null Boolean into false, so a null attribute or a null isRequired
            // counts as not required.
            attributeIsRequiredJavaLangObjectBooleanUnboxed = ViewDataBinding.safeUnbox(attributeIsRequired);
            // 0x8: required field hint, 0x4: plain hint
            if((dirtyFlags & 0x3L) != 0) {
                // For example, a required attribute with incoming flags 0x1 leaves with 0x9, and a
                // non-required one leaves with 0x5.
                if(attributeIsRequiredJavaLangObjectBooleanUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
      }
      // Mask 0xc matches either hint branch, so the display name is read whenever the hint is
      // rebuilt. The star is appended only on the required branch (0x8).
      if ((dirtyFlags & 0xcL) != 0) {
                if (attribute != null) {
                    attributeDisplayName = attribute.getDisplayName();
                }
            if ((dirtyFlags & 0x8L) != 0) {
                attributeDisplayNameSpannable = TextExtensionsKt.appendRedStar(attributeDisplayName);
            }
      }
      if ((dirtyFlags & 0x3L) != 0) {
                // Required gives the starred spannable, not required gives the plain name, and a
                // null attribute gives a null hint.
                attributeHint = ((attributeIsRequiredJavaLangObjectBooleanUnboxed) ? (attributeDisplayNameSpannable) : (attributeDisplayName));
      }
      if ((dirtyFlags & 0x3L) != 0) {
        // Both setText and setHint run on attribute changes as well as on full refreshes.
        TextViewBindingAdapter.setText(this.textInput, attributeUiStringValue);
        this.textInputLayout.setHint(attributeHint);
      }
      // Attaches the watcher only on a full refresh (0x2), meaning the first pass or one after
      // invalidateAll; setAttribute alone does not register it again.
      if ((dirtyFlags & 0x2L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.textInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, valueListener);
      }
  }
}
