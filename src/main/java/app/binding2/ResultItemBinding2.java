/*
 * Binds one entry of a results list. From a ResultsListBean.Result it derives a status text, a
 * status icon and name, and the learner's picture, and writes them into the row's views. The
 * result arrives through setResult, or setVariable with id 90, which sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock and, if either bit is set, turns the result's fields into display values through
 * StatusLookup and pushes them to the views. Six slots come from mapBindings: the root, three
 * tagged views and two views found by id.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.recycler.BindingAdapters;
import app.status.StatusLookup;

import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean;
import com.garrinix.util.CircleImageView;

public class ResultItemBinding2 extends ResultsListItemBinding {

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change made during the pass sets a
        // fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so every value derived in this pass comes from the same result.
        final ResultsListBean.Result result = this.mResult;
        // 0x1: result changed, 0x2: everything invalidated
        final long n = dirtyFlags & 0x3L;
        // Never reassigned, so when the result has no completion status the key stays null and
        // unboxes to 0.
        Integer completionStatusKey = null;
        String statusText = null;
        String learnerPictureURL;
        Drawable statusIcon;
        String statusName;
        // When neither bit is set, nothing is computed and the views keep their previous values.
        if (n != 0L) {
            Integer orderApprovalStatus;
            Integer registrationStatus;
            ResultsListBean.Result.CompletionStatus completionStatus;
            // A null result gives null for every field, which the unboxing below turns into 0. For
            // example, setResult(null) shows the status text for registration 0 and approval 0,
            // and the icon and name for key 0.
            if (result != null) {
                orderApprovalStatus = result.getOrderApprovalStatus();
                registrationStatus = result.getRegistrationStatus();
                learnerPictureURL = result.getLearnerPictureURL();
                completionStatus = result.getCompletionStatus();
            } else {
                orderApprovalStatus = null;
                registrationStatus = null;
                completionStatus = null;
                learnerPictureURL = null;
            }
            // safeUnbox maps a null Integer to 0, so missing statuses never throw here.
            final int orderApproval = ViewDataBinding.safeUnbox(orderApprovalStatus);
            final int registration = ViewDataBinding.safeUnbox(registrationStatus);
            final Integer key = completionStatus != null ? completionStatus.getKey() : completionStatusKey;
            final StatusLookup instance = StatusLookup.INSTANCE;
            // Registration is passed first, then order approval.
            statusText = instance.getStatusText(registration, orderApproval);
            final int completionKey = ViewDataBinding.safeUnbox(key);
            statusIcon = instance.getStatusIcon(completionKey);
            statusName = instance.getStatusName(completionKey);
        } else {
            statusName = null;
            statusIcon = null;
            learnerPictureURL = null;
        }
        if (n != 0L) {
            // The status text goes to titleText, while detailText receives both the icon, as its
            // start drawable, and the status name.
            TextViewBindingAdapter.setText(this.titleText, statusText);
            TextViewBindingAdapter.setDrawableStart(this.detailText, statusIcon);
            TextViewBindingAdapter.setText(this.detailText, statusName);
            // A null URL is still passed on when the result is null; how it is shown is left to
            // BindingAdapters.loadCircleImage.
            BindingAdapters.loadCircleImage(this.avatarImage, learnerPictureURL);
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428149, 4);
        sViewsWithIds.put(2131429429, 5);
    }

    public ResultItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 6 is the slot count: the root, three tagged views in slots 1–3, and the two ids mapped
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, ResultItemBinding2.sIncludes, ResultItemBinding2.sViewsWithIds));
    }

    private ResultItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slots 1–3 are the views carrying bindings, located by their layout tags; slots 4 and 5
        // come from the ids in sViewsWithIds.
        super(bindingComponent, root, 0, (AppCompatTextView) array[2], (AppCompatTextView) array[3], (AppCompatCheckBox) array[4], (CircleImageView) array[1], (AppCompatTextView) array[5]);
        // Clears the tags mapBindings used to find these views, now that they are stored in
        // fields.
        this.titleText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.rootLayout = (LinearLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; executeBindings treats it like a result change.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        // Only id 90 is recognised; any other id returns false so the caller knows it was not
        // handled. The value must be a Result, or the cast throws.
        if (90 == variableId) {
            this.setResult((ResultsListBean.Result) variable);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setResult(@Nullable final ResultsListBean.Result result) {
        this.mResult = result;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 90, then requests the rebind that runs executeBindings.
        this.notifyPropertyChanged(90);
        super.requestRebind();
    }
}
