/*
 * Binds a TaskEvaluatorBean to an evaluator row by loading its picture URL into the circular
 * avatar. The selection image, panel and the two evaluator text views are mapped by id and handed
 * to the base but are not written here. Dirty bits are 1 for a new evaluator and 2 for a full
 * rebind, and both lead to the same avatar reload.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluatorBean;
import com.garrinix.util.CircleImageView;

import app.recycler.BindingAdapters;

public class TaskEvaluatorItemBinding2 extends TaskEvaluatorItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 5 are found by id; slot 0 is the root and slot 1 the avatar, whose tag is
        // cleared in the constructor.
        sViewsWithIds.put(R.id.selection_view, 2);
        sViewsWithIds.put(R.id.panel_lyt, 3);
        sViewsWithIds.put(R.id.evaluator_txt, 4);
        sViewsWithIds.put(R.id.evaluator_email_txt, 5);
    }

    private long mDirtyFlags = -1L;

    public TaskEvaluatorItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root, the tagged avatar and the four ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private TaskEvaluatorItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root in slot 0 is passed to the base as the content layout, so there is no separate
        // root field and its tag is cleared through contentLayout.
        super(bindingComponent, view, 0
                , (CircleImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]);

        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = false;

        // Only id 47 is accepted; any other returns false to signal the variable is not part of
        // this layout.
        if (47 == variableId) {
            setTaskEvaluator((TaskEvaluatorBean) variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void setTaskEvaluator(final TaskEvaluatorBean TaskEvaluator) {
        this.taskEvaluator = TaskEvaluator;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        TaskEvaluatorBean taskEvaluator = this.taskEvaluator;

        // Mask 3 reloads the avatar when a new evaluator was set or a full rebind is pending.
        long taskEvaluatorFlag = dirtyFlags & 3L;

        String pictureUrl = null;
        if (taskEvaluatorFlag != 0L) {
            // With no evaluator bound, pictureUrl stays null and null is what reaches
            // loadCircleImage.
            if (taskEvaluator != null) {
                pictureUrl = taskEvaluator.getPictureUrl();
            }
        }

        if (taskEvaluatorFlag != 0L) {
            // Only the avatar depends on the evaluator here, so the name and email views keep
            // whatever they showed before.
            BindingAdapters.loadCircleImage(this.avatarView, pictureUrl);
        }
    }
}
