/*
 * Wraps a course detail layout whose views are exposed through the DetailPageBinding superclass,
 * without binding any data to them. The constructor fills a 36-slot array from the layout and
 * passes the views to the superclass. It then wraps the included view in slot 2 as an
 * ItemRatingBinding and marks the binding dirty. executeBindings only clears that dirty state,
 * because no variable or observable field feeds any view.
 */
package app.binding2;

import android.view.View;

public class CourseDetailBindingImpl extends DetailPageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids for slots 3 to 35. Slots 0, 1 and 2 (the scroll root, the container layout and the
     * included view) are located through layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131432086, 3);
        sViewsWithIds.put(2131429300, 4);
        sViewsWithIds.put(2131432091, 5);
        sViewsWithIds.put(2131430247, 6);
        sViewsWithIds.put(2131430248, 7);
        sViewsWithIds.put(2131432083, 8);
        sViewsWithIds.put(2131429854, 9);
        sViewsWithIds.put(2131429357, 10);
        sViewsWithIds.put(2131432070, 11);
        sViewsWithIds.put(2131432088, 12);
        sViewsWithIds.put(2131430116, 13);
        sViewsWithIds.put(2131428422, 14);
        sViewsWithIds.put(2131432139, 15);
        sViewsWithIds.put(2131429767, 16);
        sViewsWithIds.put(2131429770, 17);
        sViewsWithIds.put(2131429453, 18);
        sViewsWithIds.put(2131428303, 19);
        sViewsWithIds.put(2131429771, 20);
        sViewsWithIds.put(2131432071, 21);
        sViewsWithIds.put(2131432069, 22);
        sViewsWithIds.put(2131432073, 23);
        sViewsWithIds.put(2131430413, 24);
        sViewsWithIds.put(2131430030, 25);
        sViewsWithIds.put(2131429496, 26);
        sViewsWithIds.put(2131432085, 27);
        sViewsWithIds.put(2131429497, 28);
        sViewsWithIds.put(2131429501, 29);
        sViewsWithIds.put(2131429784, 30);
        sViewsWithIds.put(2131428313, 31);
        sViewsWithIds.put(2131429490, 32);
        sViewsWithIds.put(2131429769, 33);
        sViewsWithIds.put(2131431985, 34);
        sViewsWithIds.put(2131427856, 35);
    }
    /**
     * Null when slot 2 was not found in the inflated layout, so any use must check for null first.
     */
    private final ItemRatingBinding toolbarBinding;

    /**
     * Holds one bit, 0x1, which only invalidateAll sets. Starting at -1L keeps hasPendingBindings
     * true until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 36 is the slot count, one more than the highest index (35) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private CourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags that located the container and the scroll root, since neither view has
        // an entry in sViewsWithIds.
        this.containerLayout.setTag(null);
        // ItemRatingBinding.bind runs after the superclass constructor, so the superclass never
        // receives this included binding. A null slot leaves the field null instead of throwing.
        this.toolbarBinding = bindings[2] != null ? ItemRatingBinding.bind((View) bindings[2]) : null;
        this.mainScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single full-rebind bit. requestRebind then schedules
                // executeBindings, which has no view to update.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any id and any value, including null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is registered and
        // there is nothing to handle here.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole bind pass. hasPendingBindings then
        // reports false until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
