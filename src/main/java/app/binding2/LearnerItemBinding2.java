/*
 * Binds a learner model to a list row with a checkbox, an avatar, three text views and one extra
 * view, and writes checkbox taps back to the model. setLearner and invalidateAll set dirty bits
 * and request a rebind. executeBindings copies the picture, full name and checked state into the
 * views, and shows nameView or statusView depending on whether the learner has an id and a
 * positive duration. inputChangeListener, attached on passes carrying bit 0x2, runs the reverse
 * path from the checkbox to learner.setChecked.
 */
package app.binding2;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.util.ImageBindings;

public class LearnerItemBinding2 extends LearnerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id has no binding tag. mapBindings therefore finds it by id and
        // places it in slot 6, which the superclass receives as a plain View.
        sViewsWithIds.put(2131430699, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener inputChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of learner.checked
            //         is learner.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // learner
            com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel.LearnerModel learner = mLearner;
            // learner != null
            boolean learnerJavaLangObjectNull = false;

            // The learner is read from mLearner at tap time, so a tap updates whichever learner is
            // bound now. With no learner bound, only the checkbox itself changes.
            learnerJavaLangObjectNull = (learner) != (null);
            if (learnerJavaLangObjectNull) {
                learner.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };

    public LearnerItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots: 0 is the root ConstraintLayout, 1 to 5 are the tagged views, and 6 is
        // the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LearnerItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (com.garrinix.util.CircleImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.emailView.setTag(null);
        this.statusView.setTag(null);
        // invalidateAll is the only method that sets bit 0x2. The checkbox listener is therefore
        // attached on this first bind and on later invalidateAll calls, but not after setLearner.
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
        // 47: binding variable id of the learner
        if (47 == variableId) {
            setLearner((com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel.LearnerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLearner(@Nullable com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel.LearnerModel learner) {
        // Bit 0x1 marks a new learner. It refreshes every value but leaves the checkbox listener
        // as it is.
        this.mLearner = learner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // learner != null
        boolean learnerIdJavaLangObjectNull = false;
        // learner.id != null
        boolean hasComment = false;
        // learnerPictureUrl
        java.lang.String learnerPictureUrl = null;
        // learner.id
        java.lang.String learnerId = null;
        // learner.fullName
        java.lang.String learnerFullName = null;
        // learner
        com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel.LearnerModel learner = mLearner;
        // learner.hasPositiveDuration, only while hasComment
        boolean learnerHasPositiveDuration = false;
        // !learner.hasPositiveDuration, only while hasComment
        boolean learnerHasNoPositiveDuration = false;
        // learner.checked
        java.lang.Boolean learnerChecked = null;
        // visibility of the name view
        int hasCommentFullNameViewVISIBLEFullNameViewINVISIBLE = 0;
        // visibility of the status view
        int hasCommentCommentViewVISIBLECommentViewINVISIBLE = 0;
        // learner.checked
        boolean learnerCheckedBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // read learner != null
            learnerIdJavaLangObjectNull = (learner) != (null);
            if (learnerIdJavaLangObjectNull) {
                // read learner.learnerPictureUrl
                learnerPictureUrl = learner.getLearnerPictureUrl();
                // read learner.id
                learnerId = learner.getId();
                // read learner.fullName
                learnerFullName = learner.getFullName();
                // read learner.checked
                learnerChecked = learner.isChecked();
            }

            // hasComment means only that the learner has an id. A null learner or a null id makes
            // it false, which later forces both visibility views to INVISIBLE.
            hasComment = (learnerId) != (null);
            // read learner.checked
            learnerCheckedBoolean = ViewDataBinding.safeUnbox(learnerChecked);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasComment) {
                        // 0xa0 combines 0x80 and 0x20, which lets the next block read
                        // hasPositiveDuration. 0x50 skips that read when there is no id.
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
        }

        if ((dirtyFlags & 0xa0L) != 0) {

            // Whenever this block runs, learner is non-null, since the id that set 0xa0 was read
            // from it.
            if (learner != null) {
                // read learner.hasPositiveDuration
                learnerHasPositiveDuration = learner.hasPositiveDuration();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                learnerHasNoPositiveDuration = !learnerHasPositiveDuration;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Without an id, both flags are forced false so that neither view shows.
            if (!hasComment) {
                learnerHasNoPositiveDuration = false;
            }
            if (!hasComment) {
                learnerHasPositiveDuration = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= learnerHasNoPositiveDuration ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= learnerHasPositiveDuration ? 0x8L : 0x4L;
            }
            // For example, an id with hasPositiveDuration true gives statusView VISIBLE and
            // nameView INVISIBLE; an id with false gives the reverse; a null id gives both
            // INVISIBLE.
            hasCommentFullNameViewVISIBLEFullNameViewINVISIBLE = ((learnerHasNoPositiveDuration) ? (View.VISIBLE) : (View.INVISIBLE));
            hasCommentCommentViewVISIBLECommentViewINVISIBLE = ((learnerHasPositiveDuration) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter calls setChecked only when the box differs from the value, so pushing an
            // unchanged state does not fire the listener again.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, learnerCheckedBoolean);
            ImageBindings.loadUrlImage(this.avatarView, learnerPictureUrl);
            this.nameView.setVisibility(hasCommentFullNameViewVISIBLEFullNameViewINVISIBLE);
            TextViewBindingAdapter.setText(this.emailView, learnerFullName);
            this.statusView.setVisibility(hasCommentCommentViewVISIBLECommentViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the inverse listener is installed; the plain OnCheckedChangeListener slot is
            // null.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, inputChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
