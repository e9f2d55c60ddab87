/*
 * Shows a three-row count summary from a CommonCountModel. setVariable or setViewModel stores the
 * model, marks it dirty and requests a rebind. executeBindings later copies the header name and
 * icon, plus the name, count and image of each of the first three count items, into fixed views.
 * The dirty-flag field is shared by these methods under the binding's lock: bit 0x1 marks a new
 * model and bit 0x2 a full invalidation. The other mapped views, such as guidelines, barriers and
 * dividers, are only held as references for the superclass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;


import dashboard.counts.CommonCountModel;

import java.util.List;

public class DetailBinding extends DetailCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids mapped here fill slots 11 to 30. Slots 1 to 10 are not in this table; they hold the
        // ten views whose tags the constructor clears and which executeBindings writes. With slot
        // 0 as the root, that makes 31 slots.
        sViewsWithIds.put(R.id.lnr_1, 11);
        sViewsWithIds.put(R.id.vr_3, 12);
        sViewsWithIds.put(R.id.view_3, 13);
        sViewsWithIds.put(R.id.hr_1, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.grp_3, 17);
        sViewsWithIds.put(R.id.hr_2, 18);
        sViewsWithIds.put(R.id.hr_3, 19);
        sViewsWithIds.put(R.id.hr_4, 20);
        sViewsWithIds.put(R.id.vr_2, 21);
        sViewsWithIds.put(R.id.vr_1, 22);
        sViewsWithIds.put(R.id.view_1, 23);
        sViewsWithIds.put(R.id.view_2, 24);
        sViewsWithIds.put(R.id.vr_4, 25);
        sViewsWithIds.put(R.id.vr_5, 26);
        sViewsWithIds.put(R.id.vr_6, 27);
        sViewsWithIds.put(R.id.barrier2, 28);
        sViewsWithIds.put(R.id.barrier3, 29);
        sViewsWithIds.put(R.id.txt_value_1, 30);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts as all ones. invalidateAll in the constructor replaces it with 2, so the first pass
     * runs even before any model is set.
     */
    private long mDirtyFlags = -1L;

    public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root
                , 31
                , includedLayouts
                , sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order and must match the layout's view types; a
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[27]
                , (com.google.android.material.card.MaterialCardView) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[16]
                , (com.google.android.material.divider.MaterialDivider) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (com.google.android.material.divider.MaterialDivider) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (com.google.android.material.divider.MaterialDivider) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Barrier) bindings[21]
                , (androidx.constraintlayout.widget.Barrier) bindings[22]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[30]
        );

        // Clears the tags on the ten bound views and on the root, and setRootTag then links this
        // binding to the root view.
        this.leadingIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.txtDescription.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit and drops any earlier bits. executeBindings treats
            // either bit the same, so the next pass rereads the whole model.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is handled. The value is cast to CommonCountModel, so an object of
        // another type throws ClassCastException. Any other id returns false with no side effects.
        if (23 == variableId) {
            setViewModel((CommonCountModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonCountModel ViewModel) {
        // Storing the model does not update any view. The OR'd bit plus requestRebind defers
        // reading it to executeBindings, and notifyPropertyChanged tells observers of this binding
        // that the variable changed. Example: after construction the flags are 2, this call makes
        // them 3, and the next pass sees 3 & 0x3 as nonzero.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setViewModel call made while this
        // pass reads the model therefore sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one model even if it is
        // replaced meanwhile.
        CommonCountModel viewModel = this.viewModel;

        List<CommonCountModel.CountItem> countItemList = null;
        CommonCountModel.CountItem model_countItemList_0 = null;
        CommonCountModel.CountItem model_countItemList_1 = null;
        CommonCountModel.CountItem model_countItemList_2 = null;
        int countItemImageRes0 = 0;
        int countItemImageRes1 = 0;
        int countItemImageRes2 = 0;
        int headerImgRes = 0;
        java.lang.String countItemItemCount0 = null;
        java.lang.String countItemItemCount1 = null;
        java.lang.String countItemItemCount2 = null;
        java.lang.String headerName = null;
        java.lang.String countItemItemName0 = null;
        java.lang.String countItemItemName1 = null;
        java.lang.String countItemItemName2 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every value keeps its default. All text views then receive null
            // text and every image id passed is 0.
            if (viewModel != null) {
                // read viewModel.countItemList
                countItemList = viewModel.getCountItemList();
                // read viewModel.headerName
                headerName = viewModel.getHeaderName();
                // read viewModel.headerImgRes
                headerImgRes = viewModel.getHeaderImgRes();
            }


            // A non-null list must hold at least three items, because get(2) runs first and throws
            // IndexOutOfBoundsException on a shorter list. A null entry only leaves that row's
            // values at null and 0.
            if (countItemList != null) {
                // read countItemList[2]
                model_countItemList_2 = countItemList.get(2);
                // read countItemList[1]
                model_countItemList_1 = countItemList.get(1);
                // read countItemList[0]
                model_countItemList_0 = countItemList.get(0);
            }


            if (model_countItemList_2 != null) {
                // read countItemList[2].itemName
                countItemItemName2 = model_countItemList_2.getItemName();
                // read countItemList[2].itemCount
                countItemItemCount2 = model_countItemList_2.getItemCount();
                // read countItemList[2].imageRes
                countItemImageRes2 = model_countItemList_2.getImageRes();
            }
            if (model_countItemList_1 != null) {
                // read countItemList[1].itemName
                countItemItemName1 = model_countItemList_1.getItemName();
                // read countItemList[1].itemCount
                countItemItemCount1 = model_countItemList_1.getItemCount();
                // read countItemList[1].imageRes
                countItemImageRes1 = model_countItemList_1.getImageRes();
            }
            if (model_countItemList_0 != null) {
                // read countItemList[0].itemName
                countItemItemName0 = model_countItemList_0.getItemName();
                // read countItemList[0].imageRes
                countItemImageRes0 = model_countItemList_0.getImageRes();
                // read countItemList[0].itemCount
                countItemItemCount0 = model_countItemList_0.getItemCount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Item 2 fills leadingIcon, titleText (name) and dateText (count). Item 1 fills
            // statusIcon, timeText (name) and locationText (count). Item 0 fills actionIcon,
            // countText (name) and statusText (count).
            BindingAdapters.setImageResourceId(this.leadingIcon, countItemImageRes2);
            BindingAdapters.setImageResourceId(this.actionIcon, countItemImageRes0);
            BindingAdapters.setImageResourceId(this.statusIcon, countItemImageRes1);
            TextViewBindingAdapter.setText(this.titleText, countItemItemName2);
            // The header name and header image both go to txtDescription, with the image set as its
            // start drawable.
            TextViewBindingAdapter.setText(this.txtDescription, headerName);
            BindingAdapters.setStartDrawable(this.txtDescription, headerImgRes);
            TextViewBindingAdapter.setText(this.dateText, countItemItemCount2);
            TextViewBindingAdapter.setText(this.timeText, countItemItemName1);
            TextViewBindingAdapter.setText(this.locationText, countItemItemCount1);
            TextViewBindingAdapter.setText(this.statusText, countItemItemCount0);
            TextViewBindingAdapter.setText(this.countText, countItemItemName0);
        }
    }
}
