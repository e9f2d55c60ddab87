/*
 * Binds a count model to a summary card: a header name and icon, plus the first three entries of
 * the model's count list, each of which supplies a count, a name and an image resource.
 * setViewModel or setVariable stores the model, raises a dirty bit and requests a rebind.
 * executeBindings then copies the values under the object lock and writes them to the inherited
 * views. Views are found once, in the constructor, through a 28-slot mapping and are passed to the
 * superclass, with three of its view slots set to null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import dashboard.counts.CommonCountModel;
import app.recycler.BindingAdapters;

import java.util.List;

/**
 * The view fields and the viewModel field are inherited from DetailCardBinding.
 */
public class ChecklistSummaryBinding extends DetailCardBinding {

    // Data Binding: included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Data Binding: SparseIntArray of all views with @+id/ references
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists the views that have no binding expression, in slots 11 to 27. Slots 0 to 10 hold
        // the root and the ten views written in executeBindings, which gives 28 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.profile_pic, 12);
        sViewsWithIds.put(R.id.actionBarrier, 13);
        sViewsWithIds.put(R.id.actionIcon, 14);
        sViewsWithIds.put(R.id.statusBarrier, 15);
        sViewsWithIds.put(R.id.statusContainer, 16);
        sViewsWithIds.put(R.id.topDivider, 17);
        sViewsWithIds.put(R.id.dataContainer, 18);
        sViewsWithIds.put(R.id.bottomBarrier, 19);
        sViewsWithIds.put(R.id.topGuideline, 20);
        sViewsWithIds.put(R.id.topVDivider, 21);
        sViewsWithIds.put(R.id.firstDetails, 22);
        sViewsWithIds.put(R.id.mainDetails, 23);
        sViewsWithIds.put(R.id.first_details_container, 24);
        sViewsWithIds.put(R.id.barrierEnd, 25);
        sViewsWithIds.put(R.id.bottomVDivider, 26);
        sViewsWithIds.put(R.id.bottom_details_container, 27);
    }

    // Data Binding: views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Data Binding: Invalidate flag
    private long mDirtyFlags = -1L;

    public ChecklistSummaryBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    // Data Binding Constructor
    private ChecklistSummaryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes views in the superclass's parameter order, which is not slot order. Each slot is
        // cast to that parameter's type, so a layout view of another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (View
) bindings[23]
                , (View
) bindings[25]
                , (View
) bindings[24]
                , (MaterialCardView) bindings[11]
                , (Barrier
) bindings[16]
                , (MaterialDivider
) bindings[15]
                , (Guideline
) bindings[13]
                , null
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , null
                , null
                , (Guideline
) bindings[17]
                , (MaterialDivider
) bindings[19]
                , (Guideline
) bindings[18]
                , (MaterialDivider
) bindings[20]
                , (Guideline
) bindings[12]
                , (Barrier
) bindings[21]
                , (Barrier
) bindings[22]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[26]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[27]
        );
        // Clears the tags of the root and of the ten views that executeBindings writes; setRootTag
        // then tags the root so this binding can be found from it.
        this.leadingIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.txtDescription.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Invalidate flag
        invalidateAll();
    }

    /**
     * This returns true from construction on, because mDirtyFlags starts with every bit set. It
     * turns false only after executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 falls inside the 0x3 mask, so a full invalidate rewrites all ten views. With no
     * model set, every text is written as null and every image resource as 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The model is not observed, so edits made inside it show only after setViewModel or
     * invalidateAll is called.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Variable id 23 goes to setViewModel; any other id returns false with no side effect. The
     * cast throws if id 23 carries something other than a CommonCountModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((CommonCountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x1, then notifies listeners of property 23 and
     * schedules a rebind. The views change on the next executeBindings, not during this call.
     */
    @Override
    public void setViewModel(@Nullable CommonCountModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter call that lands mid-bind sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonCountModel viewModel = this.viewModel;
        int thirdItemListGetImageRes = 0;
        java.lang.String viewModelHeaderName = null;
        int viewModelHeaderImgRes = 0;
        java.lang.String thirdItemListGetItemCount = null;
        java.lang.String thirdItemListGetItemName = null;
        java.lang.String secondItemListGetItemCount = null;
        java.lang.String secondItemListGetItemName = null;
        int secondItemListGetImageRes = 0;
        java.lang.String firstItemListGetItemName = null;
        int firstItemListGetImageRes = 0;
        java.lang.String firstItemListGetItemCount = null;

        // When the model is null, all values keep their null or 0 defaults, and the views are
        // still written with them rather than skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            List<CommonCountModel.CountItem> viewModelCountItemList = null;
            if (viewModel != null) {
                // read viewModel.countItemList
                viewModelCountItemList = viewModel.getCountItemList();
                // read viewModel.headerName
                viewModelHeaderName = viewModel.getHeaderName();
                // read viewModel.headerImgRes
                viewModelHeaderImgRes = viewModel.getHeaderImgRes();
            }

            CommonCountModel.CountItem thirdItemList = null;
            CommonCountModel.CountItem secondItemList = null;
            CommonCountModel.CountItem firstItemList = null;
            // A non-null list must hold at least three entries. get(2) runs first and throws
            // IndexOutOfBoundsException on a shorter list; for example, a two-entry list fails
            // before any view is touched.
            if (viewModelCountItemList != null) {
                // read viewModel.countItemList.get(2)
                thirdItemList = viewModelCountItemList.get(2);
                // read viewModel.countItemList.get(1)
                secondItemList = viewModelCountItemList.get(1);
                // read viewModel.countItemList.get(0)
                firstItemList = viewModelCountItemList.get(0);
            }

            // Each entry can be null on its own. A null entry leaves its count, name and image at
            // null and 0, while the other entries still bind.
            if (thirdItemList != null) {
                thirdItemListGetItemCount = thirdItemList.getItemCount();
                thirdItemListGetItemName = thirdItemList.getItemName();
                thirdItemListGetImageRes = thirdItemList.getImageRes();
            }
            if (secondItemList != null) {
                secondItemListGetItemCount = secondItemList.getItemCount();
                secondItemListGetItemName = secondItemList.getItemName();
                secondItemListGetImageRes = secondItemList.getImageRes();
            }
            if (firstItemList != null) {
                firstItemListGetItemCount = firstItemList.getItemCount();
                firstItemListGetImageRes = firstItemList.getImageRes();
                firstItemListGetItemName = firstItemList.getItemName();
            }
        }
        // Entry 2 feeds leadingIcon, titleText (count) and dateText (name). Entry 1 feeds
        // statusIcon, timeText (count) and locationText (name). Entry 0 feeds actionIcon,
        // countText (count) and statusText (name). The header name and header image both go to
        // txtDescription, with the image used as its start drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageResourceId(this.leadingIcon, thirdItemListGetImageRes);
            BindingAdapters.setImageResourceId(this.actionIcon, firstItemListGetImageRes);
            BindingAdapters.setImageResourceId(this.statusIcon, secondItemListGetImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, thirdItemListGetItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, viewModelHeaderName);
            BindingAdapters.setStartDrawable(this.txtDescription, viewModelHeaderImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, thirdItemListGetItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, secondItemListGetItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, secondItemListGetItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, firstItemListGetItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, firstItemListGetItemCount);
        }
    }
}
