/*
 * Binds one text field two ways to an ObjectDetail. The detail's stored string fills the edit
 * text, its label becomes the layout hint (starred when the detail is required), and typing writes
 * back through a text watcher. executeBindings is driven by dirty bits: 0x1 marks a new
 * ObjectDetail, 0x2 a full invalidation that also installs the watcher, and 0x4 or 0x8 are added
 * during the pass to record whether the plain or the starred label is needed.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.model.GoalResponse;

import app.core.TextExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoalInputBindingImpl extends ObjectDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Runs on each text change once the watcher is installed. With no ObjectDetail set, the typed
   * text is dropped rather than stored.
   */
  private InverseBindingListener changeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of objectDetail.uiStringValue
      //         is objectDetail.setUiStringValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
      GoalResponse.GoalMap.GoalBasic.ObjectDetail objectDetail = mObjectDetail;

      boolean objectDetailJavaLangObjectNull = false;
      // objectDetail != null
      objectDetailJavaLangObjectNull = (objectDetail) != (null);
      if (objectDetailJavaLangObjectNull) {




        objectDetail.setUiStringValue(((java.lang.String) (callbackArg_0)));
      }
    }
  };

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * any pass runs.
   */
  private long mDirtyFlags = -1L;

  public GoalInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private GoalInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[1]
        , (TextInputLayout) bindings[0]
        );
    this.nameInput.setTag(null);
    this.nameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x2. The 0x3 tests in executeBindings still match, so a full pass rereads the
      // detail and also reinstalls the watcher.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only variable id 47. Any other id returns false and leaves mObjectDetail unchanged.
    if (47 == variableId) {
      setObjectDetail((GoalResponse.GoalMap.GoalBasic.ObjectDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObjectDetail(@Nullable GoalResponse.GoalMap.GoalBasic.ObjectDetail ObjectDetail) {
    // Null is accepted, and the next pass then clears the text and the hint.
    this.mObjectDetail = ObjectDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GoalResponse.GoalMap.GoalBasic.ObjectDetail objectDetail = mObjectDetail;
    java.lang.String objectDetailUiStringValue = null;
    java.lang.String objectDetailLabel = null;
    boolean objectDetailRequired = false;
    SpannableString objectDetailAppendRedStarObjectDetailLabel = null;
    java.lang.CharSequence objectDetailHint = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (objectDetail != null) {
          // read objectDetail.uiStringValue
          objectDetailUiStringValue = objectDetail.getUiStringValue();

          // read objectDetail.required
          objectDetailRequired = objectDetail.getRequired();
        }
      // If required is true, 0x8 is added, so the next block reads the label and stars it. If
      // required is false, 0x4 is added, so the label is read but left plain. A null detail counts
      // as not required.
      if((dirtyFlags & 0x3L) != 0) {
        if(objectDetailRequired) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }
    // 0x4 and 0x8 are only added inside the block above, so this block runs only during a 0x1 or
    // 0x2 pass.
    if ((dirtyFlags & 0xcL) != 0) {



        if (objectDetail != null) {
          // read objectDetail.label
          objectDetailLabel = objectDetail.getLabel();
        }
        // read appendRedStar(objectDetail.label)
        if ((dirtyFlags & 0x8L) != 0) {
        objectDetailAppendRedStarObjectDetailLabel = TextExtensionsKt.appendRedStar(objectDetailLabel);
    }
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // required fields show the label with a red star
        objectDetailHint = objectDetailLabel;
        if (objectDetailRequired) {
            objectDetailHint = objectDetailAppendRedStarObjectDetailLabel;
        }

        TextViewBindingAdapter.setText(this.nameInput, objectDetailUiStringValue);
        this.nameLayout.setHint(objectDetailHint);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Runs only on 0x2 passes. Replacing the ObjectDetail through the setter therefore keeps
        // the watcher already installed.
        TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, changeListener);
    }
  }
}
