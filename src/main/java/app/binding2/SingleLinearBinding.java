/*
 * Provides a data binding for a layout of a single LinearLayout with no bound values, no observed
 * fields and no variables. The usual cycle still runs: construction maps the root and marks it
 * dirty, and executeBindings only clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleLinearBinding extends AbstractScreenBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout rootView;

  private long dirtyFlags = -1L;

  public SingleLinearBinding(@Nullable final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
    // mapBindings is asked for a single slot, the root, and there are neither includes nor id-only
    // views.
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private SingleLinearBinding(final DataBindingComponent bindingComponent, final View root,
                              final Object[] bindings) {
    // Zero observed fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0);
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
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
      // Bit 0x1 is the only flag. executeBindings clears it without writing any view, so
      // hasPendingBindings turns false after one pass.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
