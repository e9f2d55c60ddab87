/*
 * Binds its layout to the SpcResultsBinding view fields with no variables and no observed data.
 * The constructor maps 14 slots, passes the views to the superclass, binds an included layout when
 * its view is present and requests one rebind. executeBindings only clears the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrinix.spc.page.renderer.SPCScrollView;

public class ScreenRefreshBinding
  extends SpcResultsBinding
{
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final LinearLayout rootLayout;

  static
  {
    IncludedLayouts localIncludedLayouts = null;
    sIncludes = localIncludedLayouts;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // These ids fill slots 3 to 13. Slots 0 to 2 have no entry and are found by their tags.
    localSparseIntArray.put(R.id.results_recycler, 3);
    localSparseIntArray.put(R.id.spc_previous_page, 4);
    localSparseIntArray.put(R.id.spc_progress_bar, 5);
    localSparseIntArray.put(R.id.spc_next_page, 6);
    localSparseIntArray.put(R.id.spc_submit, 7);
    localSparseIntArray.put(R.id.spc_layout_content, 8);
    localSparseIntArray.put(R.id.spc_filters, 9);
    localSparseIntArray.put(R.id.filters_list, 10);
    localSparseIntArray.put(R.id.filters_list_layout, 11);
    localSparseIntArray.put(R.id.filters_count, 12);
    localSparseIntArray.put(R.id.filter_save, 13);
  }

  private long mDirtyFlags = -1L;
  /**
   * Stays null when slot 2 holds no view, so any use of it must check for null first.
   */
  @Nullable
  private final ProgressStepsBinding includedToolbar;

  public ScreenRefreshBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 14, sIncludes, sViewsWithIds));
  }

  private ScreenRefreshBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 means no observable fields. Each null is a superclass view this layout does not
    // supply, and each cast takes its view by slot index.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[13], null, null, null, (EditText)paramArrayOfObject[5], (LinearLayout)paramArrayOfObject[10], (LinearLayout)paramArrayOfObject[12], (LinearLayout)paramArrayOfObject[3], null, null, (TextView)paramArrayOfObject[11], (LinearLayout)paramArrayOfObject[1], (LinearLayout)paramArrayOfObject[9], (SPCScrollView)paramArrayOfObject[8], (Button)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[4], (SwipeRefreshLayout)paramArrayOfObject[7], null, null);
    rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    rootLayout.setTag(null);
    ProgressStepsBinding localProgressStepsBinding = null;
    Object localObject = paramArrayOfObject[2];
    // When slot 2 is empty, no included binding is created.
    if (localObject != null) {
      // Wraps the included view in its own ProgressStepsBinding object.
      localProgressStepsBinding = ProgressStepsBinding.bind((View)localObject);
    }
    includedToolbar = localProgressStepsBinding;
    // Clears the tag of a superclass view that was found by its tag, in the same way as the root.
    SPCTitleView.setTag(null);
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
      // 0x1 is the only flag used. It keeps hasPendingBindings true until executeBindings clears
      // it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Reports every variable id as set while storing nothing.
    return true;
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // There are no values to push to the views, so running the bindings only marks them as done.
      mDirtyFlags = 0L;
    }
  }
}
