/*
 * Drives a panel's dim state from one bindable boolean: setEnabled, or setVariable with id 59,
 * stores the value and flags it, and executeBindings later moves a guideline and shows or hides an
 * overlay view. The dirty bits are shared state guarded by synchronized(this): setters and
 * invalidateAll set bits, executeBindings takes and clears them in one step, and
 * hasPendingBindings reports whether any are left.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.recycler.BindingAdapters;


public class DimmableBinding extends SwitchPanelBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131428675, 4);
    sViewsWithIds.put(2131430757, 5);
    sViewsWithIds.put(2131430753, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final View overlay;
  // Dirty flags, one bit per bound variable.
  private long dirtyFlags = -1;

  public DimmableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DimmableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4] holds an included layout root, which is wrapped with DualTextBinding.bind only
    // when present; the zero tells the base class that no observable fields are tracked.
    super(bindingComponent, root, 0
        , (DualTextBinding) (bindings[4] != null ? DualTextBinding.bind((android.view.View) bindings[4]) : null)
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
    );
    this.guideline.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.overlay = (android.view.View) bindings[3];
    this.overlay.setTag(null);
    super.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags; 0x2 alone falls inside the 0x3 mask, so the next pass
      // rebinds both views.
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (59 == variableId) {
      // The cast unboxes, so a null or non-Boolean variable throws instead of returning false.
      setEnabled((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and then zeroing under the lock means a change that arrives during binding leaves
      // a fresh bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean enabled = this.mEnabled;
    float enabledFloat351Float10;
    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {
        if (enabled) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      // read enabled ? 0.35f : 1.0f
      enabledFloat351Float10 = (enabled) ? (0.35f) : (1.0f);
    } else {
      enabledFloat351Float10 = 0.0f;
    }

    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setGuidelinePercent(this.guideline, enabledFloat351Float10);
      BindingAdapters.setVisible(this.overlay, enabled);
    }
  }

  @Override
  public void setEnabled(boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
}
