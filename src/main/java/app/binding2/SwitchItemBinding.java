/*
 * Binds one boolean, expanded, to a row layout. When expanded is true, the icon and detail text
 * are shown and the guideline is set to 0.6; otherwise both views are hidden and the guideline
 * goes to 0. setExpanded or setVariable stores the value and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the lock before calling the three
 * adapters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.recycler.BindingAdapters;


public class SwitchItemBinding extends BaseSwitchItemBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Twelve id-only views mapped to slots 4 through 15; slots 1 to 3 are the bound views whose tags
   * are cleared in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1 sets every bit so the first pass applies all values; 0x1 marks a new expanded value and 0x2
   * a full rebind.
   */
  private long pDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428869, 4);
    sViewsWithIds.put(2131428363, 5);
    sViewsWithIds.put(2131429048, 6);
    sViewsWithIds.put(2131431057, 7);
    sViewsWithIds.put(2131431058, 8);
    sViewsWithIds.put(2131430771, 9);
    sViewsWithIds.put(2131430701, 10);
    sViewsWithIds.put(2131431385, 11);
    sViewsWithIds.put(2131430291, 12);
    sViewsWithIds.put(2131430080, 13);
    sViewsWithIds.put(2131428792, 14);
    sViewsWithIds.put(2131431354, 15);
  }

  public SwitchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots cover the root, three bound views and the twelve id-only views.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioGroup) bindings[12]
        , (android.view.View) bindings[10]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RadioButton) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
    // Clears the layout tags that mapBindings used to find the bound views.
    this.icon.setTag(null);
    this.guideline.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The assignment drops earlier bits but keeps 0x2 inside the 0x3 mask, so the pending pass
      // still applies the current expanded value.
      pDirtyFlags = 2;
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
    // Only id 59 is accepted. The value is cast to Boolean and unboxed, so a null variable throws
    // NullPointerException and a non-Boolean throws ClassCastException.
    if (59 == variableId) {
      setExpanded((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(boolean Expanded) {
    // Written outside the lock; executeBindings reads it after taking the dirty bits, so the pass
    // requested here sees this value.
    this.expanded = Expanded;
    synchronized(this) {
      pDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long pDirtyFlags = 0;
    synchronized(this) {
      pDirtyFlags = this.pDirtyFlags;
      this.pDirtyFlags = 0;
    }
    // The field is read once, so all three adapters use the same value.
    boolean Expanded = this.expanded;
    float bindingAdaptersGuideLinePercentage = 0.0f;

    long dirtyFlagsExpanded3 = pDirtyFlags & 0x3L;
    if (dirtyFlagsExpanded3 != 0) {
      if(dirtyFlagsExpanded3 != 0) {
        if(Expanded) {
            pDirtyFlags |= 0x8L;
        } else {
            pDirtyFlags |= 0x4L;
        }
      }

      // Example: expanded=true gives 0.6 and shows icon and detailText; expanded=false leaves 0.0
      // and hides both.
      if(Expanded) {
          bindingAdaptersGuideLinePercentage = 0.6f;
      }
    }
    if ((pDirtyFlags & 0x3L) != 0) {
       BindingAdapters.setVisible(this.icon, Expanded);
       BindingAdapters.setGuidelinePercent(this.guideline, bindingAdaptersGuideLinePercentage);
       BindingAdapters.setVisible(this.detailText, Expanded);
    }
  }
}
