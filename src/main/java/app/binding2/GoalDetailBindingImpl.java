/*
 * Concrete data binding for a scrolling form whose only bound expression caps the length of
 * secondInput. The constructor maps the layout into fifteen view slots, passes them to the
 * parent's fields and queues a first pass. executeBindings applies the cap once per full
 * invalidation, because setVariable stores nothing and field changes are ignored.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.status.StatusLookup;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoalDetailBindingImpl extends EditableFieldsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding slots 2 through 14. Slots 0 and 1 are not listed, so mapBindings
   * finds those two views by their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131429404, 2);
    sViewsWithIds.put(2131429413, 3);
    sViewsWithIds.put(2131429403, 4);
    sViewsWithIds.put(2131429402, 5);
    sViewsWithIds.put(2131429416, 6);
    sViewsWithIds.put(2131429408, 7);
    sViewsWithIds.put(2131429407, 8);
    sViewsWithIds.put(2131429426, 9);
    sViewsWithIds.put(2131429420, 10);
    sViewsWithIds.put(2131429419, 11);
    sViewsWithIds.put(2131429425, 12);
    sViewsWithIds.put(2131429424, 13);
    sViewsWithIds.put(2131430448, 14);
  }

  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  private long dirtyFlags = -1L;

  public GoalDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private GoalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One parent slot receives null, so the matching parent field holds no view. Every other
    // argument is cast from its slot.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[5]
        , (LinearLayout) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatEditText) bindings[8]
        , (AppCompatTextView) bindings[7]
        , (LinearLayout) bindings[3]
        , (AppCompatEditText) bindings[1]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[11]
        , (LinearLayout) bindings[10]
        , null
        , (AppCompatTextView) bindings[13]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[9]
        , (AppCompatTextView) bindings[14]
        );
    // The two tag-mapped views, secondInput and the root ScrollView, have their binding tags
    // cleared once their slots are filled.
    this.secondInput.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this class uses. It is set here and tested in executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object key, int fieldId) {
    return false;
  }

  /**
   * Returns true for any id without storing the value, so setting a variable never triggers a
   * rebind.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {

        // Caps secondInput at the length returned by StatusLookup's getDefaultCode. The value is
        // read at bind time, not stored.
        TextViewBindingAdapter.setMaxLength(this.secondInput, StatusLookup.INSTANCE.getDefaultCode());
    }
  }
}
