/*
 * Binds the form-core item layout with no variables and no observed data. The constructor maps 11
 * views, passes them to SkillRowBinding and requests one rebind, and executeBindings only clears
 * the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class ItemAttachmentBinding
  extends SkillRowBinding
{
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final LinearLayout rootLayout;

  static
  {
    // There are no included layouts, so mapBindings has nothing of that kind to bind.
    IncludedLayouts localIncludedLayouts = null;
    sIncludes = localIncludedLayouts;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Each id maps to a slot in the 11-slot array. Slot 0, the root, has no entry and is found by
    // its tag.
    localSparseIntArray.put(R.id.subview_form_core_container, 1);
    localSparseIntArray.put(R.id.subview_form_core_input_hidden, 2);
    localSparseIntArray.put(R.id.subview_form_core_item_hidden, 3);
    localSparseIntArray.put(R.id.subview_form_core_message_hidden, 4);
    localSparseIntArray.put(R.id.subview_form_core_label_hidden, 5);
    localSparseIntArray.put(R.id.subview_form_core_container_hidden, 6);
    localSparseIntArray.put(R.id.subview_form_core_input, 7);
    localSparseIntArray.put(R.id.subview_form_core_item, 8);
    localSparseIntArray.put(R.id.subview_form_core_message, 9);
    localSparseIntArray.put(R.id.subview_form_core_label, 10);
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
   * them.
   */
  private long mDirtyFlags = -1L;

  public ItemAttachmentBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 11, sIncludes, sViewsWithIds));
  }

  private ItemAttachmentBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 means no observable fields. Each null stands for a view the superclass can hold but
    // this layout does not provide, and each cast takes its view by slot index.
    super(paramDataBindingComponent, paramView, 0, null, (ImageView)paramArrayOfObject[2], (ImageView)paramArrayOfObject[7], null, (RelativeLayout)paramArrayOfObject[1], (RelativeLayout)paramArrayOfObject[6], null, (View)paramArrayOfObject[3], (View)paramArrayOfObject[8], null, (AppCompatTextView)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[10], null, (AppCompatTextView)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[9]);
    rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x1 is the only flag this binding uses. It keeps hasPendingBindings true until
      // executeBindings runs.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields are registered, so every change report returns false.
    return false;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Returns true for every variable id while storing nothing, so setting a variable has no
    // effect on the views.
    return true;
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // There is nothing to bind, so running the bindings only marks them as done.
      mDirtyFlags = 0L;
    }
  }
}
