/*
 * Shows a loading, error or finished state for a Resource2 model. A progress bar appears while
 * loading, an action button on error, and a label carries the error text; the container's
 * background comes from count. Each setter sets its own bit and requests a rebind. executeBindings
 * reads the bits once, records the branches it chooses as extra bits, and updates only the
 * affected views. No variable is observed, so changes inside the model show only after setModel is
 * called again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.balloon.ActionCallback;
import app.core.Resource2;
import com.garrinix.helperJetpack.Status;
import com.garrinix.util.ErrorParser;

import app.callback.ClickHandler;
import app.recycler.BindingAdapters;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class LoadingButtonBinding extends LoadingStateBinding implements ClickHandler.ClickCallback {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout container;

  /**
   * Bits are 0x1 count, 0x2 status, 0x4 enabled, 0x8 model and 0x10 full bind. Bits 0x20 to 0x400
   * are set only on the local copy in executeBindings.
   */
  private long mDirtyFlags = -1L;
  private final android.view.View.OnClickListener callback;

  public LoadingButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root container at 0, then progress bar, button and label at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LoadingButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        );
    this.label.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.progressBar.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    callback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    if (8 == variableId) {
      setCount((Integer) variable);
    }
    else if (11 == variableId) {
      setStatus((ActionCallback) variable);
    }
    else if (33 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (89 == variableId) {
      setModel((Resource2) variable);
    }
    else {
      // An unknown id stores nothing. A value of the wrong type for a known id throws
      // ClassCastException in the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(@Nullable Integer count) {
    this.count = count;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setStatus(@Nullable ActionCallback status) {
    this.status = status;
    synchronized(this) {
      // No mask in executeBindings includes 0x2, so a status change triggers a rebind that leaves
      // the views unchanged. The click reads status when it happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable Resource2 model) {
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(89);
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
    java.lang.Integer count = this.count;
    java.lang.Boolean enabled_ = this.enabled;
    Resource2 model = this.model;
    boolean countJavaLangObjectNull = false;

    // Mask 0x11 means count changed or a full bind is running; the null check picks the color
    // branch.
    if ((dirtyFlags & 0x11L) != 0) {
      // read (count) == (null)
      countJavaLangObjectNull = (count) == (null);
      if ((dirtyFlags & 0x11L) != 0) {
        if (countJavaLangObjectNull) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
    }

    java.lang.String modelErrorMessage = null;
    boolean modelValueJavaLangObjectNull = false;
    boolean modelErrorMessageJavaLangObjectNull = false;
    boolean modelStateLOADING = false;
    boolean modelStateERROR = false;

    // Mask 0x1c covers enabled, model and full bind, because label visibility depends on both
    // enabled and the model state. A null model gives a null state, which is neither ERROR nor
    // LOADING.
    if ((dirtyFlags & 0x1cL) != 0) {
      Status modelState = null;
      if (model != null) {
        // read model.state
        modelState = model.getState();
      }
      // read model.state == Status.ERROR
      modelStateERROR = (modelState) == (Status.ERROR);
      if ((dirtyFlags & 0x1cL) != 0) {
        if (modelStateERROR) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
      // read model.state == Status.LOADING
      modelStateLOADING = ((dirtyFlags & 0x18L) != 0) && ((modelState) == (Status.LOADING));
      if ((dirtyFlags & 0x18L) != 0) {
        java.lang.String modelInfo = null;
        java.lang.Object modelValue = null;
        if (model != null) {
          // read model.info
          modelInfo = model.getInfo();
          // read model.value
          modelValue = model.getValue();
        }
        // The message is parsed from info whenever the model changes, whatever the state. A null
        // result selects the fallback resource string.
        modelErrorMessage = ErrorParser.getErrorMessage(modelInfo);
        // read model.value == null
        modelValueJavaLangObjectNull = (modelValue) == (null);
        modelErrorMessageJavaLangObjectNull = (modelErrorMessage) == (null);
        if ((dirtyFlags & 0x18L) != 0) {
          if (modelErrorMessageJavaLangObjectNull) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
        }
      }
    }

    // (count) == (null) ? grey : count
    int countColor = ((dirtyFlags & 0x11L) != 0) ? (countJavaLangObjectNull ? ViewDataBinding.getColorFromResource(container, 2131100647) : count.intValue()) : 0;
    // no parsed error message falls back to a generic string
    java.lang.String labelText = ((dirtyFlags & 0x18L) != 0) ? (modelErrorMessageJavaLangObjectNull ? label.getResources().getString(2132018831) : modelErrorMessage) : null;
    // This is read only when 0x400 marks state ERROR. A null enabled unboxes to false, so the
    // negation is true. Example: ERROR with enabled null shows the label.
    boolean enabledSafeUnboxEnabled = ((dirtyFlags & 0x400L) != 0) ? !ViewDataBinding.safeUnbox(enabled_) : false;
    // the label shows only on error while not enabled
    boolean modelStateERRORNotEnabled = ((dirtyFlags & 0x1cL) != 0) ? (modelStateERROR ? enabledSafeUnboxEnabled : false) : false;

    // Example: state LOADING with a null value shows the container and the progress bar and hides
    // the button. The label text is still set to the parsed or fallback message.
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.label, labelText);
      BindingAdapters.setVisible(this.container, modelValueJavaLangObjectNull);
      BindingAdapters.setVisible(this.progressBar, modelStateLOADING);
      BindingAdapters.setVisible(this.actionButton, modelStateERROR);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // This is also re-evaluated when only enabled changes, because 0x4 is in 0x1c.
      BindingAdapters.setVisible(this.label, modelStateERRORNotEnabled);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // A non-null count is used directly as a color int and turned into a drawable.
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(countColor));
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Attached only on a full bind. Because the listener reads status at click time, later
      // setStatus calls need no rebind.
      this.actionButton.setOnClickListener(callback);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int callbackId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // status != null
    boolean statusJavaLangObjectNull = false;
    // status
    ActionCallback status = this.status;

    // True when a status callback is set. With none, the click is ignored.
    statusJavaLangObjectNull = (status) != (null);
    if (statusJavaLangObjectNull) {
      status.onAction();
    }
  }
}
