/*
 * Looks up the views of a detail screen and hands them to the superclass, and also binds an
 * included rating layout when one is present; no values are bound. The constructor maps 37 slots,
 * clears the binding tags on the root and the container, and wraps the included view with
 * ItemRatingBinding. After that, invalidateAll sets one dirty bit and executeBindings only clears
 * it, so hasPendingBindings is true only between those two calls.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.spc.customviews.NestedListView;

public class ScreenDetailBinding2 extends DetailPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Null when slot 2 is empty, meaning the included layout's root was not found in this view
     * tree.
     */
    @Nullable
    private final ItemRatingBinding includedLayout;
    private long mDirtyFlags;

    static {
        // Slots 3 to 36 come from view IDs. Slots 0, 1 and 2 (the root, the container and the
        // included layout's root) are filled by mapBindings from their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131430591, 3);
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
        sViewsWithIds.put(2131429784, 24);
        sViewsWithIds.put(2131428313, 25);
        sViewsWithIds.put(2131429490, 26);
        sViewsWithIds.put(2131429769, 27);
        sViewsWithIds.put(2131431985, 28);
        sViewsWithIds.put(2131427856, 29);
        sViewsWithIds.put(2131432087, 30);
        sViewsWithIds.put(2131430413, 31);
        sViewsWithIds.put(2131430030, 32);
        sViewsWithIds.put(2131429496, 33);
        sViewsWithIds.put(2131432085, 34);
        sViewsWithIds.put(2131429497, 35);
        sViewsWithIds.put(2131429501, 36);
    }

    public ScreenDetailBinding2(@Nullable DataBindingComponent componentIn, @NonNull View viewRoot) {
        // 37 slots: the root at 0 up to the highest ID-mapped slot, 36.
        this(componentIn, viewRoot, ScreenDetailBinding2.mapBindings(componentIn, viewRoot, 37, includes, sViewsWithIds));
    }

    private ScreenDetailBinding2(DataBindingComponent componentIn, View viewRoot, Object[] bindings) {
        // Zero observed local fields. The fixed slot indices and casts must match the layout, and
        // a type mismatch throws ClassCastException. One view argument is null because no slot
        // holds it.
        super(componentIn, viewRoot, 0, ((Button) bindings[29]), ((LinearLayout) bindings[1]), ((TextView) bindings[19]), ((TextView) bindings[25]), ((TextView) bindings[14]), ((FrameLayout) bindings[4]), ((Button) bindings[10]), ((TextView) bindings[18]), ((NestedListView) bindings[26]), ((LinearLayout) bindings[33]), ((LinearLayout) bindings[35]), ((ImageButton) bindings[36]), ((LinearLayout) bindings[16]), ((LinearLayout) bindings[27]), ((LinearLayout) bindings[17]), ((LinearLayout) bindings[20]), ((RelativeLayout) bindings[24]), ((RelativeLayout) bindings[9]), ((TextView) bindings[32]), ((TextView) bindings[13]), ((RelativeLayout) bindings[6]), ((ProgressBar) bindings[7]), ((TextView) bindings[31]), ((ScrollView) bindings[3]), ((EditText) bindings[28]), ((ToggleButton) bindings[22]), ((RelativeLayout) bindings[11]), ((TextView) bindings[8]), ((ToggleButton) bindings[21]), ((ListView) bindings[34]), null, ((ScrollView) bindings[30]), ((TextView) bindings[12]), ((ToggleButton) bindings[23]), ((WebView) bindings[5]), ((Button) bindings[15]));
        this.mDirtyFlags = -1L;
        // Only the container and the root carried binding tags; they are cleared now that mapping
        // is done.
        this.containerLayout.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        Object includedView = bindings[2];
        // The included layout's children are resolved by its own binding class rather than mapped
        // here.
        this.includedLayout = includedView != null ? ItemRatingBinding.bind((View) includedView) : null;
        this.setRootTag(viewRoot);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since executeBindings computes nothing.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No fields are observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written.
            this.mDirtyFlags = 0L;
        }
    }
}
