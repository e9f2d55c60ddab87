/*
 * Concrete data binding for a form screen whose views are exposed through DetailPageBinding
 * fields. Construction maps the layout's views into a 36-slot array, hands them to the superclass
 * and binds an included rating section. The binding has no variables or expressions, so
 * executeBindings only clears the dirty flag. hasPendingBindings, invalidateAll and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FormScreenBinding2 extends DetailPageBinding {

  /**
   * Null because no layout is included through the data-binding include table; slot 2 is bound
   * separately in the constructor.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view resource ids to slots 3 through 35 of the bindings array. Slots 0 to 2 are not
   * listed here, so mapBindings can fill them only from tags on the views, and a slot it cannot
   * fill stays null.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.top_layout, 3);
    sViewsWithIds.put(R.id.action_buttons_layout, 4);
    sViewsWithIds.put(R.id.share_btn, 5);
    sViewsWithIds.put(R.id.share_layout, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
    sViewsWithIds.put(R.id.share_title, 8);
    sViewsWithIds.put(R.id.share_icon, 9);
    sViewsWithIds.put(R.id.title_layout, 10);
    sViewsWithIds.put(R.id.date_label, 11);
    sViewsWithIds.put(R.id.instructions, 12);
    sViewsWithIds.put(R.id.form_instructions, 13);
    sViewsWithIds.put(R.id.rate_layout, 14);
    sViewsWithIds.put(R.id.status_text, 15);
    sViewsWithIds.put(R.id.grid_view, 16);
    sViewsWithIds.put(R.id.key_value_layout, 17);
    sViewsWithIds.put(R.id.layout1, 18);
    sViewsWithIds.put(R.id.key_text, 19);
    sViewsWithIds.put(R.id.modStar1, 20);
    sViewsWithIds.put(R.id.star1, 21);
    sViewsWithIds.put(R.id.star2, 22);
    sViewsWithIds.put(R.id.modStar2, 23);
    sViewsWithIds.put(R.id.layout2, 24);
    sViewsWithIds.put(R.id.layout3, 25);
    sViewsWithIds.put(R.id.star3, 26);
    sViewsWithIds.put(R.id.layout4, 27);
    sViewsWithIds.put(R.id.star4, 28);
    sViewsWithIds.put(R.id.layout5, 29);
    sViewsWithIds.put(R.id.star5, 30);
    sViewsWithIds.put(R.id.form_test, 31);
    sViewsWithIds.put(R.id.progress_bar_horizontal, 32);
    sViewsWithIds.put(R.id.loading_message, 33);
    sViewsWithIds.put(R.id.nested_list_view, 34);
    sViewsWithIds.put(R.id.view_submit_btn, 35);
  }

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 1,
   * the only flag this binding uses.
   */
  private long mDirtyFlags = -1L;

  private final ItemRatingBinding mboundView2;

  public FormScreenBinding2(DataBindingComponent bindingComponent, View root) {
    // 36 is the bindings array size, one above the highest slot that sViewsWithIds uses, 35.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds
    ));
  }

  private FormScreenBinding2(DataBindingComponent bindingComponent, View root, Object [] bindings
  ) {
    // The 0 is the count of observable fields. Arguments must match DetailPageBinding's
    // constructor parameter by parameter; slot numbers do not follow that order, and one parameter
    // gets null instead of a mapped view.
    super(bindingComponent, root, 0
              , (android.widget.Button) bindings[35]
              , (android.widget.LinearLayout) bindings[1]
              , (android.widget.TextView) bindings[19]
              , (android.widget.TextView) bindings[31]
              , (android.widget.TextView) bindings[14]
              , (android.widget.FrameLayout) bindings[4]
              , (android.widget.Button) bindings[10]
              , (android.widget.TextView) bindings[18]
              , (com.garrinix.spc.customviews.NestedListView) bindings[32]
              , (android.widget.LinearLayout) bindings[26]
              , (android.widget.LinearLayout) bindings[28]
              , (android.widget.ImageButton) bindings[29]
              , (android.widget.LinearLayout) bindings[16]
              , (android.widget.LinearLayout) bindings[33]
              , (android.widget.LinearLayout) bindings[17]
              , (android.widget.LinearLayout) bindings[20]
              , (android.widget.RelativeLayout) bindings[30]
              , (android.widget.RelativeLayout) bindings[9]
              , (android.widget.TextView) bindings[25]
              , (android.widget.TextView) bindings[13]
              , (android.widget.RelativeLayout) bindings[6]
              , (android.widget.ProgressBar) bindings[7]
              , (android.widget.TextView) bindings[24]
              , (android.widget.ScrollView) bindings[0]
              , (android.widget.EditText) bindings[34]
              , (android.widget.ToggleButton) bindings[22]
              , (android.widget.RelativeLayout) bindings[11]
              , (android.widget.TextView) bindings[8]
              , (android.widget.ToggleButton) bindings[21]
              , (android.widget.ListView) bindings[27]
              , (android.widget.LinearLayout) bindings[3]
              , null
              , (android.widget.TextView) bindings[12]
              , (android.widget.ToggleButton) bindings[23]
              , (android.webkit.WebView) bindings[5]
              , (android.widget.Button) bindings[15]
              );
    // Clears the binding tag that mapBindings used to find the view; mainScroll, the root in slot
    // 0, gets the same treatment below.
    this.containerLayout.setTag(null);
    // When slot 2 holds no view, mboundView2 stays null and no ItemRatingBinding is created, so
    // any use of it must allow for null.
    Object temp_0 = bindings[2];
    this.mboundView2 = (temp_0 != null) ? ItemRatingBinding.bind((android.view.View) temp_0) : null;
    this.mainScroll.setTag(null);
    // Marks the root view as belonging to this binding; invalidateAll then queues the first
    // binding pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use to write
    // them.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
// flag mapping
//flag 0 (0x1L): null
// flag mapping end
