/*
 * Binds a page detail screen. A Resource2 drives an included loading-state binding and the
 * visibility of the actions row, a PageDetailBean supplies the summary text, and an ActionCallback
 * receives retry clicks. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock on this and updates only the
 * views those bits cover. The included binding is kept in step: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings are each forwarded to it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickCallbackImpl;
import app.balloon.ActionCallback;
import app.core.Resource2;
import app.recycler.BindingAdapters;

import com.garrinix.helperJetpack.Status;
import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse;

public class PageDetailBinding2 extends PageDetailBinding implements ClickCallbackImpl.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Fourteen slots. Slot 0, the root, has one include whose binding lands in slot 4, and the
        // map below fills slots 3 and 5 to 13. Slots 1 and 2 are not in the map; they are the
        // summary and actions views whose tags the constructor clears.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0
            , new String[] {"loading_state"}
            , new int[] {4}
            , new int[] {2131624441});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131428668, 3);
        viewsWithIds.put(2131432095, 5);
        viewsWithIds.put(2131429061, 6);
        viewsWithIds.put(2131427775, 7);
        viewsWithIds.put(2131427727, 8);
        viewsWithIds.put(2131427826, 9);
        viewsWithIds.put(2131431543, 10);
        viewsWithIds.put(2131431778, 11);
        viewsWithIds.put(2131431604, 12);
        viewsWithIds.put(2131429794, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final ActionCallback retryListener;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public PageDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 14-slot array that the
        // private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    @SuppressWarnings({"UnnecessaryLocalVariable"})

    private PageDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds a plain view that is wrapped with TextItemBinding3.bind. If that slot is
        // empty, the superclass gets null instead of a failed call.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (bindings[3] != null) ? TextItemBinding3.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[6]
            , (LoadingStateBinding) bindings[4]
            , (android.webkit.WebView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[5]
        );
        // Registers the included loading-state binding as a child of this one.
        setContainedBinding(this.contentView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the views this binding writes to; setRootTag then ties root to this
        // binding.
        this.rootLayout.setTag(null);
        this.summaryView.setTag(null);
        this.actionsLayout.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new ClickCallbackImpl(this, 1);
        // Runs after retryListener is created. The first pass carries the full-rebind bit, so it
        // hands that single callback to the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: flags become 0x10, which is inside both the 0x12 and 0x14 masks. The
                // next executeBindings therefore runs every branch, including the setStatus step.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, or its own views would keep stale values after
        // a full rebind.
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // finishes it through executeBindingsOn.
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (68 == variableId) {
            setDetailItem((Resource2) variable);
        }
        else if (67 == variableId) {
            setPageDetail((PageDetailBeanResponse.PageDetailBean) variable);
        }
        else if (91 == variableId) {
            setSectionItem((ActionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailItem(@Nullable Resource2 DetailItem) {
        this.detailItem = DetailItem;
        synchronized(this) {
            // Example: starting from flags 0 this gives 0x2. The next pass then runs the 0x12
            // branches (loading model and actions visibility) but not the summary branch, since
            // 0x2 & 0x14 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setPageDetail(@Nullable PageDetailBeanResponse.PageDetailBean PageDetail) {
        this.pageDetail = PageDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setSectionItem(@Nullable ActionCallback SectionItem) {
        this.sectionItem = SectionItem;
        synchronized(this) {
            // No branch of executeBindings tests 0x8. onClick reads sectionItem directly, so a new
            // callback takes effect at once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings follow one lifecycle.
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included loading-state binding, the only observed field given the
        // count of 1 passed to super.
        switch (localFieldId) {
            case 0 :
                return onLoadingStateChange((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingStateChange(LoadingStateBinding ContentView, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets 0x1 and reports a change. Bit 0x1 lies outside every mask in
            // executeBindings, so it only brings on a pass whose last step runs the included
            // binding.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and earns another pass, instead of its bits being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every branch below sees the same values.
        Resource2 detailItem = this.detailItem;
        PageDetailBeanResponse.PageDetailBean pageDetail = this.pageDetail;
        boolean detailItemGetStateEqualsEnumStatusSUCCESS = false;
        java.lang.String pageDetailName = null;

        if ((dirtyFlags & 0x12L) != 0) {
            Status detailItemGetState = null;
            if (detailItem != null) {
                // read detailItem.getState()
                detailItemGetState = detailItem.getState();
            }
            // A null detailItem or a null state leaves this false. The actions row then stays
            // hidden until the state is Status.SUCCESS.
            if (detailItemGetState == Status.SUCCESS) {
                detailItemGetStateEqualsEnumStatusSUCCESS = true;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            PageDetailBeanResponse.PageDetailBean.PageDetail pageDetailGetPageDetail = null;
            if (pageDetail != null) {
                // read pageDetail.getPageDetail()
                pageDetailGetPageDetail = pageDetail.getPageDetail();
            }
            // The name stays null if either the bean or its nested PageDetail is null, and setText
            // then receives null.
            if (pageDetailGetPageDetail != null) {
                // read pageDetail.getPageDetail().getName()
                pageDetailName = pageDetailGetPageDetail.getName();
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full rebind does this, since retryListener is final and set once in the
            // constructor.
            this.contentView.setStatus(retryListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.contentView.setModel(detailItem);
            BindingAdapters.setVisible(this.actionsLayout, detailItemGetStateEqualsEnumStatusSUCCESS);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, pageDetailName);
        }
        // Runs the included binding's pending work after its model and callback have been set
        // above.
        executeBindingsOn(contentView);
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0) {
        // localize variables for thread safety
        ActionCallback sectionItem = this.sectionItem;
        // sectionItem is copied to a local first, so a concurrent setSectionItem cannot null it
        // between the check and the call. The int argument is not used.
        if (sectionItem != null) {
            sectionItem.onAction();
        }
    }
    /* flag mapping
        flag 0 (0x1L): contentView
        flag 1 (0x2L): detailItem
        flag 2 (0x4L): pageDetail
        flag 3 (0x8L): sectionItem
        flag 4 (0x10L): null
    flag mapping end*/
}
