/*
 * Renders one task comment. setTaskComment stores the bean and marks it dirty, and the next
 * executeBindings reads the owner name, comment text, profile image and creation date and time
 * from it. It then loads the avatar and sets three text views. Either flag bit, 0x1 from
 * setTaskComment or 0x2 from invalidateAll, causes the full refresh, since every view depends on
 * the same variable. A null bean or owner leaves the image, name and comment values null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.util.CircleImageView;

public class TaskCommentBinding extends TaskCommentItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 5 is found by id. Slots 1 to 4 are located through their binding tags, which
        // the constructor later clears.
        sViewsWithIds.put(2131428310, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    // internal members
    private long mDirtyFlags = -1L;

    public TaskCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, four tagged views, and the id-mapped view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TaskCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot 5 view goes first as a plain View. It carries no expression and so has no tag
        // to clear.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (CircleImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // A separate bit from setTaskComment's; both fall under the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable )  {
        boolean variableSet = true;
        // 47 is the binding id of the taskComment variable
        if (47 == variableId) {
            setTaskComment((com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskComment(com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean TaskComment) {
        // Stores the bean and ORs in 0x1 so earlier dirty bits survive. It then notifies listeners
        // of property 47 and schedules a rebind; the views change only when that pass runs.
        this.taskComment = TaskComment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A setTaskComment arriving during the pass sets
            // 0x1 again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskCommentOwnerName = null;
        // Read once into a local, so the whole pass uses one bean even if the field is replaced
        // meanwhile.
        com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean taskComment = this.taskComment;
        com.garrinix.spc.bean.SabaDateMoshi taskCommentCreatedOnSabaDateMoshi = null;
        java.lang.String taskCommentDateTaskCommentCreatedOnDateInUserTimeZone = null;
        com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean.Owner taskCommentOwner = null;
        java.lang.String taskCommentComment = null;
        java.lang.String taskCommentProfileImage = null;
        java.lang.String taskCommentCreatedOnSabaDateMoshiTimeInUserTimeZone = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The getters run only on a non-null bean, so a null taskComment leaves the image,
                // comment, owner and date parts null.
                if (taskComment != null) {
                    // read taskComment.owner
                    taskCommentOwner = taskComment.getOwner();
                    // read taskComment.comment
                    taskCommentComment = taskComment.getComment();
                    // read taskComment.profileImage
                    taskCommentProfileImage = taskComment.getProfileImage();
                    // read taskComment.createdOn
                    taskCommentCreatedOnSabaDateMoshi = taskComment.getCreatedOn();
                }


                if (taskCommentOwner != null) {
                    // read taskComment.owner.name
                    taskCommentOwnerName = taskCommentOwner.getName();
                }


                if (taskCommentCreatedOnSabaDateMoshi != null) {
                    // read taskComment.createdOn.dateInUserTimeZone
                    taskCommentDateTaskCommentCreatedOnDateInUserTimeZone = taskCommentCreatedOnSabaDateMoshi.getDateInUserTimeZone();
                    // read taskComment.createdOn.timeInUserTimeZone
                    taskCommentCreatedOnSabaDateMoshiTimeInUserTimeZone = taskCommentCreatedOnSabaDateMoshi.getTimeInUserTimeZone();
                }
                // These four steps build the date line as date, space, bar, space, time: with date
                // D and time T the text is D | T. A null createdOn turns each missing part into
                // the string null through Java concatenation.
                if((dirtyFlags & 0x3L) != 0) {
                        // read (taskComment.createdOn.dateInUserTimeZone) + (" ")
                        taskCommentDateTaskCommentCreatedOnDateInUserTimeZone = taskCommentDateTaskCommentCreatedOnDateInUserTimeZone + (" ");
                }
                if((dirtyFlags & 0x3L) != 0) {
                        // read ((taskComment.createdOn.dateInUserTimeZone) + (" ")) + ("|")
                        taskCommentDateTaskCommentCreatedOnDateInUserTimeZone = taskCommentDateTaskCommentCreatedOnDateInUserTimeZone + ("|");
                }
                if((dirtyFlags & 0x3L) != 0) {
                        // read (((taskComment.createdOn.dateInUserTimeZone) + (" ")) + ("|")) + (" ")
                        taskCommentDateTaskCommentCreatedOnDateInUserTimeZone = taskCommentDateTaskCommentCreatedOnDateInUserTimeZone + (" ");
                }
                if((dirtyFlags & 0x3L) != 0) {
                        // read ((((taskComment.createdOn.dateInUserTimeZone) + (" ")) + ("|")) + (" ")) + (taskComment.createdOn.timeInUserTimeZone)
                        taskCommentDateTaskCommentCreatedOnDateInUserTimeZone = taskCommentDateTaskCommentCreatedOnDateInUserTimeZone + (taskCommentCreatedOnSabaDateMoshiTimeInUserTimeZone);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are refreshed together because all derive from taskComment. loadImage
            // receives a URL string that may be null.
            app.recycler.BindingAdapters.loadImage(this.avatar, taskCommentProfileImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, taskCommentOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, taskCommentDateTaskCommentCreatedOnDateInUserTimeZone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, taskCommentComment);
        }
    }
}
