/*
 * Binds a scroll view layout that holds a flexbox and a text view but takes no variables. The
 * constructor maps three views, passes the flexbox and text view to the superclass, keeps the
 * scroll view root in a private field and requests a first pass. executeBindings only clears the
 * dirty flags, so hasPendingBindings turns false after that pass and no view is ever written here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FlexLayoutBinding extends FlexTagsBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id fill slots 1 and 2; the constructor casts slot 1 to the text view and slot
    // 2 to the flexbox.
    sViewsWithIds.put(2131431192, 1);
    sViewsWithIds.put(2131428844, 2);
  }
  // views
  @NonNull
  private final ScrollView scrollRoot;
  // state
  private long mDirtyFlags = -1L;
  public FlexLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FlexLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.flexbox.FlexboxLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.scrollRoot = (android.widget.ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only state this binding keeps, standing for a full rebind.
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
    // Returns true for every variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is the whole binding pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
