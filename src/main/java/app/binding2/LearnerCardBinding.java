/*
 * Binds a learner model to a card that shows the learner's picture and full name. setLearner, or
 * setVariable with id 47, stores the learner and marks it dirty, while invalidateAll marks a full
 * refresh; each one asks for a rebind. executeBindings later takes the flags under the lock, reads
 * the name and picture URL once, and pushes them to the text and image views. The card root and
 * both child views come from a three-slot array built by mapBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel;

public class LearnerCardBinding extends LearnerItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * Dirty bits: 0x1 means the learner changed, and 0x2 means a full refresh requested by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LearnerCardBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        3,
                        sIncludes,
                        sViewsWithIds));
    }

    private LearnerCardBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // Slot 1 becomes the base class's imageView and slot 2 its textView. Slot 0, the card
        // root, is kept here in mboundView0.
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2] );
        this.imageView.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is accepted. Any other id returns false, which tells the caller the
        // value was not set here.
        if (47 == variableId) {
            setLearner((com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel.LearnerModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLearner(@Nullable LearnerListApiModel.LearnerModel Learner) {
        this.learner = Learner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock. A setLearner that lands while
            // the rest of this method runs therefore sets a fresh bit and triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String learnerLearnerPictureUrl = null;
        java.lang.String learnerFullName = null;
        com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel.LearnerModel learner = this.learner;

        // Either bit refreshes both views. For example, setLearner alone leaves dirtyFlags at 0x1,
        // and 0x1 & 0x3 is nonzero. A null learner leaves both strings null, and those nulls are
        // written to the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                if (learner != null) {
                    // read learner.fullName
                    learnerFullName = learner.getFullName();
                    // read learner.learnerPictureUrl
                    learnerLearnerPictureUrl = learner.getLearnerPictureUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.garrinix.util.ImageBindings.loadUrlImage(this.imageView, learnerLearnerPictureUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, learnerFullName);
        }
    }
}
