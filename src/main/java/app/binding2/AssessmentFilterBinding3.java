/*
 * Binds a filter screen layout whose nine views are gathered into one array and handed to the
 * parent binding's fields. It binds no variables, so a rebind only clears its pending flag.
 * Construction maps the views, clears the root's tag, sets the root tag and schedules the first
 * rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.chip.ChipGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssessmentFilterBinding3 extends AssessmentFilterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots one to eight are all found by id,
   * and slot zero holds the root layout that the constructor reads.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentAreaLayout, 1);
    sViewsWithIds.put(R.id.statusTextView, 2);
    sViewsWithIds.put(R.id.scoreTextView, 3);
    sViewsWithIds.put(R.id.chipGroup, 4);
    sViewsWithIds.put(R.id.headerLayout, 5);
    sViewsWithIds.put(R.id.statusTextViewHeader, 6);
    sViewsWithIds.put(R.id.scoreTextViewHeader, 7);
    sViewsWithIds.put(R.id.attemptTextViewHeader, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set. The constructor's call to invalidateAll narrows it to the single
   * bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public AssessmentFilterBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AssessmentFilterBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        , (ListView) bindings[8]
        , (ChipGroup) bindings[4]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
